// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	Server server;
	PluginDescriptionFile description;
	File configFile;
	FileConfiguration config;
	Map<String, Command> commands = new HashMap<>();

	public void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		configFile = new File("plugins/" + description.getName(), "config.yml");
	}

	public void onEnable() {
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Command getCommand(String name) {
		return commands.computeIfAbsent(name, k -> new Command());
	}

	public FileConfiguration getConfig() {
		// Gives null until reloadConfig runs, whereas Bukkit loads the file on the first call.
		return config;
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		// A missing file throws here; Bukkit logs the problem and keeps the defaults from the jar.
		try (InputStream in = new FileInputStream(configFile)) {
			config = new FileConfiguration(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
