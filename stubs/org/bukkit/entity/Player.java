// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, World getWorld, List<String> permissions) implements CommandSender {

	public boolean hasPermission(String permission) {
		// Only the listed names count; Bukkit also weighs operator status.
		return permissions.contains(permission);
	}

	public void setPlayerListName(String listName) {
		System.out.println("[" + getName + "] tab-list name: " + listName);
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName + "] " + message);
	}
}
