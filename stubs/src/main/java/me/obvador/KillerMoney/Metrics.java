package me.obvador.KillerMoney;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the usage-statistics client: its server can't be reached, so it keeps the plugin
 * and sends nothing.
 */
public class Metrics {

	private final Plugin plugin;

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public boolean start() {
		return true;
	}
}
