/*
 * Handles the chatamc command: the single argument "reload" rereads the config and rebuilds the
 * groups, any other single argument reports an unknown command, and zero or several arguments
 * print the plugin name and version.
 */
package com.bellevik.chat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmnd, String commandLabel, String[] args) {
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				ChatAmc.plugin.reloadConfig();
				sender.sendMessage("§2ChatAmc config has successfully reloaded !");
			}
			else {
				sender.sendMessage("§4Unknown command ! Check command help.");
			}
		}
		else {
			sender.sendMessage("§e" + ChatAmc.plugin.getDescription().getName() + " " + ChatAmc.plugin.getDescription().getVersion() + " by Example_Author");
		}
		return true;
	}

}
