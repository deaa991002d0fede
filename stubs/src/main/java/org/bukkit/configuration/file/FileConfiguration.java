/*
 * Reads the file and the defaults once, when constructed; Bukkit's FileConfiguration is abstract,
 * with YamlConfiguration doing the loading, and has no such constructor.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a plugin's YAML configuration: the values of its file over the defaults of the
 * config.yml in its jar, by dotted path. A missing key reads as false, 0 or null.
 */
public class FileConfiguration {

	private final Map<?, ?> values;
	private final Map<?, ?> defaults;

	public FileConfiguration(File file, URL defaults) {
		try {
			this.values = file.exists() ? load(new FileInputStream(file)) : null;
			this.defaults = defaults != null ? load(defaults.openStream()) : null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<?, ?> load(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return new Yaml().load(stream);
		}
	}

	private static Object find(Map<?, ?> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
