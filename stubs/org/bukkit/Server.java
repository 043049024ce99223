// Stand-in for a Bukkit server; also the start, with a console on standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	JavaPlugin plugin;
	List<Listener> listeners = new ArrayList<>();
	Map<String, Player> players = new LinkedHashMap<>();

	public Server() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	void callEvent(Object event) throws Exception {
		for (int i = 0; i < listeners.size(); i++) {
			Method[] methods = listeners.get(i).getClass().getMethods();
			for (int k = 0; k < methods.length; k++) {
				if (methods[k].isAnnotationPresent(EventHandler.class) && methods[k].getParameterTypes()[0] == event.getClass()) {
					methods[k].invoke(listeners.get(i), event);
				}
			}
		}
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], () -> words[2], Arrays.asList(words).subList(3, words.length)));
			callEvent(new PlayerJoinEvent(players.get(words[1])));
		} else if (words[0].equals("chat")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(words[1]), line.split(" ", 3)[2]);
			// The event runs synchronously on the console thread here, while Bukkit fires player
			// chat asynchronously.
			callEvent(event);
			System.out.println(String.format(event.getFormat(), words[1], event.getMessage()));
		} else if (words[0].startsWith("/")) {
			String label = words[0].substring(1);
			Command command = plugin.getCommand(label);
			// The result of onCommand is ignored here, whereas Bukkit shows the command's usage
			// when it returns false.
			command.executor.onCommand(System.out::println, command, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			server.run(console.nextLine());
		}
	}
}
