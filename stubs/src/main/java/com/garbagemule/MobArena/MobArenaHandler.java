package com.garbagemule.MobArena;

/**
 * Stand-in for MobArena's handler for other plugins: tells whether a player is inside the arena.
 */
public class MobArenaHandler {

	private final MobArena mobArena = MobArena.running;

	public boolean isPlayerInArena(String playerName) {
		return mobArena.players.contains(playerName);
	}
}
