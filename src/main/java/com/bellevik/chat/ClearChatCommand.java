/*
 * Clears every online player's chat by sending each one blank messages; the sender and the
 * arguments are not used.
 */
package com.bellevik.chat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmnd, String commandLabel, String[] args) {
		// A chat window shows the last 100 lines.
		Player[] players = ChatAmc.plugin.getServer().getOnlinePlayers().toArray(new Player[0]);
		for (int i = 0; i < players.length; i++) {
			for (int k = 0; k < 100; k++) {
				players[i].sendMessage("");
			}
		}
		// Returning true tells the server the command was handled, so no usage text is shown.
		return true;
	}

}
