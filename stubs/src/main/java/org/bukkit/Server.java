package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.garbagemule.MobArena.MobArena;

/**
 * Stand-in for the game server, with a console that reads one line at a time (see README.md).
 * The server folder holds plugins/NAME/ data folders. It enables the stand-in plugins Vault and
 * MobArena, then each plugin jar or classes folder from its plugin.yml. What the plugins send
 * and log is the console's output.
 */
public class Server {

	private final File folder;
	private final StringBuilder out = new StringBuilder();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final List<JavaPlugin> enabled = new ArrayList<JavaPlugin>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final Map<String, String> usages = new HashMap<String, String>();
	private final Map<String, String> permissionDefaults = new HashMap<String, String>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, LivingEntity> spawned = new HashMap<String, LivingEntity>();
	private final Logger log = Logger.getLogger("Minecraft");
	private final Handler logHandler = new Handler() {
		@Override
		public void publish(LogRecord record) {
			print(record.getMessage());
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "console";
		}

		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private int nextId = 1;
	private boolean stopped;

	public Server(File folder) {
		this.folder = folder;
		log.setUseParentHandlers(false);
		log.addHandler(logHandler);
		enable(new Vault(), "Vault", null);
		MobArena mobArena = new MobArena();
		commands.put("ma", mobArena);
		usages.put("ma", "/<command> join|leave");
		enable(mobArena, "MobArena", null);
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("."));
		for (String plugin : args) {
			System.out.print(server.load(new File(plugin)));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (!server.stopped && (line = in.readLine()) != null) {
			System.out.print(server.type(line));
		}
		if (!server.stopped) {
			System.out.print(server.type("stop"));
		}
	}

	/**
	 * Loads a plugin jar or classes folder from its plugin.yml and enables it; returns what that
	 * printed.
	 */
	public String load(File plugin) throws IOException {
		out.setLength(0);
		URLClassLoader loader = new PluginLoader(plugin.toURI().toURL(), getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = description.get("name").toString();
		JavaPlugin instance;
		try {
			instance = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot load " + plugin, e);
		}
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<?, ?> command : declared.entrySet()) {
				commands.put(command.getKey().toString(), instance);
				Map<?, ?> properties = (Map<?, ?>) command.getValue();
				if (properties != null && properties.get("usage") != null) {
					usages.put(command.getKey().toString(), properties.get("usage").toString());
				}
			}
		}
		Map<?, ?> permissions = (Map<?, ?>) description.get("permissions");
		if (permissions != null) {
			for (Map.Entry<?, ?> permission : permissions.entrySet()) {
				Map<?, ?> properties = (Map<?, ?>) permission.getValue();
				if (properties != null && properties.get("default") != null) {
					permissionDefaults.put(permission.getKey().toString(), properties.get("default").toString());
				}
			}
		}
		enable(instance, name, loader.findResource("config.yml"));
		return out.toString();
	}

	private void enable(JavaPlugin plugin, String name, URL defaults) {
		plugin.init(this, name, new File(folder, "plugins/" + name), defaults);
		pluginManager.addPlugin(plugin);
		try {
			plugin.onEnable();
			enabled.add(plugin);
		} catch (RuntimeException e) {
			print("Error enabling " + name + ": " + e);
			e.printStackTrace();
		}
	}

	/**
	 * Runs one console line and returns what it printed.
	 */
	public String type(String line) {
		out.setLength(0);
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				World world = world(words.length > 2 ? words[2] : "world");
				players.put(words[1], new Player(this, words[1], world));
				print(words[1] + " joined " + world.getName());
			} else if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[0].equals("perm")) {
				player(words[1]).setPermission(words[2], Boolean.parseBoolean(words[3]));
			} else if (words[0].equals("as")) {
				dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("spawn")) {
				spawn(EntityType.valueOf(words[1]), CreatureSpawnEvent.SpawnReason.valueOf(words[2]));
			} else if (words[0].equals("kill")) {
				kill(player(words[1]), words[2]);
			} else if (words[0].equals("money")) {
				money(words);
			} else if (words[0].equals("stop")) {
				stop();
			} else if (!words[0].isEmpty()) {
				dispatch(console, words);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			print("Cannot run '" + line + "': " + e.getMessage());
		}
		return out.toString();
	}

	private World world(String name) {
		World world = worlds.get(name);
		if (world == null) {
			world = new World(name);
			worlds.put(name, world);
		}
		return world;
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void spawn(EntityType type, CreatureSpawnEvent.SpawnReason reason) {
		LivingEntity entity = new LivingEntity(type, world("world"));
		String id = String.valueOf(nextId++);
		spawned.put(id, entity);
		pluginManager.callEvent(new CreatureSpawnEvent(entity, reason));
		print(type + " spawned with id " + id);
	}

	/**
	 * The target is an online player's name, an id from spawn, or a type: a new entity in the
	 * killer's world.
	 */
	private void kill(Player killer, String target) {
		LivingEntity victim = players.get(target);
		if (victim == null && target.matches("\\d+")) {
			victim = spawned.remove(target);
			if (victim == null) {
				throw new IllegalArgumentException("no entity with id " + target);
			}
		}
		if (victim == null) {
			victim = new LivingEntity(EntityType.valueOf(target), killer.getWorld());
		}
		victim.setKiller(killer);
		pluginManager.callEvent(new EntityDeathEvent(victim));
		victim.setKiller(null);
	}

	private void money(String[] words) {
		Economy economy = servicesManager.getRegistration(Economy.class).getProvider();
		if (words.length > 2) {
			economy.withdrawPlayer(words[1], economy.getBalance(words[1]));
			economy.depositPlayer(words[1], Double.parseDouble(words[2]));
		}
		print(words[1] + " has " + economy.getBalance(words[1]));
	}

	/**
	 * When onCommand returns false, the sender gets the command's usage, as on the game server.
	 */
	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(label);
		if (plugin == null) {
			print("Unknown command: " + label);
			return;
		}
		if (!pluginManager.isPluginEnabled(plugin)) {
			throw new IllegalArgumentException(plugin.getName() + " is disabled");
		}
		// No permission declared for the command in plugin.yml is tested before onCommand, unlike
		// Bukkit's PluginCommand, which refuses a sender without it.
		if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))
				&& usages.get(label) != null) {
			sender.sendMessage(usages.get(label).replace("<command>", label));
		}
	}

	private void stop() {
		for (int i = enabled.size() - 1; i >= 0; i--) {
			pluginManager.disablePlugin(enabled.get(i));
		}
		enabled.clear();
		log.removeHandler(logHandler);
		stopped = true;
	}

	public void print(String line) {
		out.append(line).append('\n');
	}

	/**
	 * The default that a loaded plugin.yml declares for a permission (true, false, op, not op),
	 * else operators only.
	 */
	public boolean permissionDefault(String node, boolean op) {
		// Only "op", "not op" and "true" in any case are read as such, and every other value
		// counts as false, unlike Bukkit, which also accepts spellings such as "notop" or "isop"
		// and rejects unknown ones.
		String value = permissionDefaults.get(node);
		if (value == null || value.equals("op")) {
			return op;
		}
		return value.equals("not op") ? !op : Boolean.parseBoolean(value);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/**
	 * Finds only the exact name, unlike the usual Bukkit server, whose getPlayer also matches the
	 * start of an online player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public File getWorldContainer() {
		return folder;
	}

	/**
	 * Takes the plugin's own classes from the plugin before asking the parent, so each server has
	 * its own copy of the plugin's static fields.
	 */
	private static class PluginLoader extends URLClassLoader {

		PluginLoader(URL url, ClassLoader parent) {
			super(new URL[] {url}, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					try {
						loaded = findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
				if (resolve) {
					resolveClass(loaded);
				}
				return loaded;
			}
		}
	}
}
