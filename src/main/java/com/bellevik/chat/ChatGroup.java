/*
 * Holds one chat group's settings, read once from the config section that the group name points to
 * when it is constructed.
 */
package com.bellevik.chat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ChatGroup {

	private String prefix;
	private String tablist_prefix;
	private String message_color;
	private String permission;
	private List<String> disable_worlds = new ArrayList<String>();

	public ChatGroup(JavaPlugin plugin, String name) {
		this.prefix = plugin.getConfig().getString(name + ".prefix");
		// Only the prefix gets a null fallback and an early colour-code swap, so "&a[VIP] " is
		// stored as "§a[VIP] ". The other values keep whatever the config returns.
		prefix = prefix == null ? "" : prefix.replace('&', '§');
		this.tablist_prefix = plugin.getConfig().getString(name + ".tablist_prefix");
		this.message_color = plugin.getConfig().getString(name + ".message_color");
		this.permission = plugin.getConfig().getString(name + ".permission");
		this.disable_worlds = plugin.getConfig().getStringList(name + ".disable_on_worlds");
	}

	public String getPrefix() {
		return prefix;
	}

	public String getTablist_prefix() {
		return tablist_prefix;
	}

	public String getMessage_color() {
		return message_color;
	}

	public String getPermission() {
		return permission;
	}

	public List<String> getDisable_worlds() {
		return disable_worlds;
	}

}
