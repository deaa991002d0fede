package org.bukkit.plugin;

/**
 * Stand-in for a plugin as the game server sees it.
 */
public interface Plugin {

	String getName();

	void onDisable();
}
