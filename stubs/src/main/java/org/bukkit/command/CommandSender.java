package org.bukkit.command;

/**
 * Stand-in for whoever types a command: a player or the server console.
 */
public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
