// Stand-in for Bukkit's FileConfiguration, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Object root;

	public FileConfiguration(InputStream in) {
		root = new Yaml().load(in);
	}

	Object get(String path) {
		Object value = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length; i++) {
			value = value instanceof Map<?, ?> map ? map.get(keys[i]) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		// Items are not converted here; Bukkit turns numbers and booleans in the list into
		// strings.
		return value instanceof List ? (List<String>) value : List.of();
	}
}
