package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for the game server's plugin manager: the loaded plugins by name, and the
 * @EventHandler methods of the registered listeners, called with each event of their parameter's
 * type, until their plugin is disabled.
 */
public class PluginManager {

	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();
	private final List<Plugin> owners = new ArrayList<Plugin>();
	private final Set<Plugin> disabled = new HashSet<Plugin>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
				owners.add(plugin);
			}
		}
	}

	/**
	 * Calls the plugin's onDisable once and drops its listeners, as the game server does.
	 */
	public void disablePlugin(Plugin plugin) {
		if (!disabled.add(plugin)) {
			return;
		}
		for (int i = handlers.size() - 1; i >= 0; i--) {
			if (owners.get(i) == plugin) {
				listeners.remove(i);
				handlers.remove(i);
				owners.remove(i);
			}
		}
		plugin.onDisable();
	}

	public boolean isPluginEnabled(Plugin plugin) {
		return plugins.containsValue(plugin) && !disabled.contains(plugin);
	}

	/**
	 * A handler that throws is reported on the error stream, as the game server does, and the
	 * other handlers still run.
	 */
	public void callEvent(Object event) {
		for (int i = 0; i < handlers.size(); i++) {
			Method method = handlers.get(i);
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
