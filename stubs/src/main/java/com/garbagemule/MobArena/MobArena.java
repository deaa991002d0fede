package com.garbagemule.MobArena;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the MobArena plugin: one arena, which players enter with "ma join" and leave
 * with "ma leave".
 */
public class MobArena extends JavaPlugin {

	/** The enabled MobArena of the running server, which MobArenaHandler reaches. */
	static MobArena running;

	final Set<String> players = new HashSet<String>();

	@Override
	public void onEnable() {
		running = this;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("join")) {
			players.add(sender.getName());
			sender.sendMessage("You joined the arena.");
			return true;
		}
		if (args.length == 1 && args[0].equalsIgnoreCase("leave")) {
			players.remove(sender.getName());
			sender.sendMessage("You left the arena.");
			return true;
		}
		return false;
	}
}
