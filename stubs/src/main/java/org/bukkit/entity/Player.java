package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for an online player: what a plugin sends prints on the server console as
 * "[NAME] text". A permission is the one set explicitly, else the default a plugin.yml declares,
 * else operators only.
 */
public class Player extends LivingEntity implements CommandSender {

	private final Server server;
	private final String name;
	private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
	private boolean op;

	public Player(Server server, String name, World world) {
		super(EntityType.PLAYER, world);
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public boolean hasPermission(String node) {
		Boolean set = permissions.get(node);
		return set != null ? set : server.permissionDefault(node, op);
	}

	public void setPermission(String node, boolean value) {
		permissions.put(node, value);
	}

	public void setOp(boolean value) {
		op = value;
	}
}
