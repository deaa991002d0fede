package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;

/**
 * Stand-in for a living entity of the game server: its type, world, id and the player who
 * killed it.
 */
public class LivingEntity {

	private final EntityType type;
	private final World world;
	private final UUID uniqueId = UUID.randomUUID();
	private Player killer;

	public LivingEntity(EntityType type, World world) {
		this.type = type;
		this.world = world;
	}

	public EntityType getType() {
		return type;
	}

	public World getWorld() {
		return world;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
