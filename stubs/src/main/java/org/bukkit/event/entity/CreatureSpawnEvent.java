package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * Stand-in for the game server's event of a creature spawning, with the reason it spawned.
 */
public class CreatureSpawnEvent {

	/**
	 * Why a creature spawned.
	 */
	public enum SpawnReason {
		NATURAL, SPAWNER, SPAWNER_EGG
	}

	private final LivingEntity entity;
	private final SpawnReason reason;

	public CreatureSpawnEvent(LivingEntity entity, SpawnReason reason) {
		this.entity = entity;
		this.reason = reason;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public SpawnReason getSpawnReason() {
		return reason;
	}
}
