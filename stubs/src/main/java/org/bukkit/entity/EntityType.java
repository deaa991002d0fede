package org.bukkit.entity;

/**
 * Stand-in for the game server's entity types: the ones the plugins name.
 */
public enum EntityType {
	BAT, BLAZE, CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDER_DRAGON, ENDERMAN, GHAST, GIANT, HORSE,
	MAGMA_CUBE, MUSHROOM_COW, OCELOT, PIG, PIG_ZOMBIE, PLAYER, SHEEP, SILVERFISH, SKELETON, SLIME,
	SPIDER, SQUID, VILLAGER, WITCH, WITHER, WOLF, ZOMBIE
}
