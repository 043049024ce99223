/*
 * Applies per-group chat and tab-list formatting read from the plugin config. Enabling saves the
 * default config, then reloadConfig reads the enabled group names and rebuilds the shared static
 * group list. The chat and join handlers scan that list against each player's permissions. The
 * static plugin reference set here is what the command executors use.
 */
package com.bellevik.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatAmc extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable; ChatCommand reads it to reach the config and the plugin description.
	 */
	static JavaPlugin plugin;
	Logger log;

	/**
	 * Group names from enabled_chat_groups; each one names a config section that is loaded into
	 * groups.
	 */
	static List<String> chat_groups = new ArrayList<String>();
	public static List<ChatGroup> groups = new ArrayList<ChatGroup>();

	public void onEnable() {
		plugin = this;
		log = getLogger();
		saveDefaultConfig();
		reloadConfig();
		getServer().getPluginManager().registerEvents(this, plugin);
		getCommand("chatamc").setExecutor(new ChatCommand());
		getCommand("clearchat").setExecutor(new ClearChatCommand());
	}
	public void onDisable() {

	}

	/**
	 * Every reload also rebuilds the groups, including the reload in onEnable and the one from the
	 * reload command.
	 */
	public void reloadConfig() {
		super.reloadConfig();
		chat_groups = getConfig().getStringList("enabled_chat_groups");
		loadGroups();
	}

	private static void loadGroups() {
		// Cleared first so a reload replaces the groups instead of appending duplicates.
		groups.clear();
		for (int i = 0; i < chat_groups.size(); i++) {
			groups.add(new ChatGroup(plugin, chat_groups.get(i)));
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();

		// Every group is checked, so if several match, the last one's format and tab name win,
		// unless a disabled world returns early.
		for (int i = 0; i < groups.size(); i++) {
			if (p.hasPermission(groups.get(i).getPermission())) {
				String wName = p.getWorld().getName();
				for (int k = 0; k < groups.get(i).getDisable_worlds().size(); k++) {
					if (wName.equalsIgnoreCase(groups.get(i).getDisable_worlds().get(k))){
						// Percent signs are doubled because the format is used as a String.format
						// pattern.
						e.setFormat("<" + p.getName() + "> " + e.getMessage().replace("%", "%%"));
						p.setPlayerListName(p.getName());
						return;
					}

				}

				e.setFormat(groups.get(i).getPrefix()
						.replaceAll("&", "§")
						.replace("(world)", p.getWorld().getName())
						.replace("(player_name)", p.getName()) +
						groups.get(i).getMessage_color()
						.replace("&", "§")
						.replace("(world)", p.getWorld().getName())
						.replace("(player_name)", p.getName()) +
						e.getMessage()
						.replace("%", "%%")
						.replace("&", "§")
						.replace("(world)", p.getWorld().getName())
						.replace("(player_name)", p.getName()));

						p.setPlayerListName(groups.get(i)
								.getTablist_prefix()
								.replaceAll("&", "§")
								.replace("(world)",
										p.getWorld().getName())
								.replace("(player_name)",
										p.getName()));
			}
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		for (int i = 0; i < groups.size(); i++) {
			if (p.hasPermission(groups.get(i).getPermission())) {

				p.setPlayerListName(groups.get(i).getTablist_prefix()
						.replaceAll("&", "§")
						.replace("(world)", p.getWorld().getName())
						.replace("(player_name)", p.getName()));
			}
		}
	}

}
