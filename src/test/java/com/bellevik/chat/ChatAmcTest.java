/*
 * Tests the plugin by feeding console lines to the stub server and comparing everything printed to
 * standard output. JUnit makes a new instance for each test, so the constructor gives every test a
 * fresh server with no config file left over. run then returns the output of one batch of lines.
 */
package com.bellevik.chat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

public class ChatAmcTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	public ChatAmcTest() throws Exception {
		Files.deleteIfExists(Path.of("plugins/ChatAmc/config.yml"));
		// Stub players and command senders print with println, so capturing standard output
		// captures all chat.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
	}

	String run(String... lines) throws Exception {
		// Cleared first so each call returns only what its own lines printed.
		out.reset();
		for (int i = 0; i < lines.length; i++) {
			server.run(lines[i]);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void chatamc() throws Exception {
		assertEquals("§eChatAmc 1.0 by Example_Author\n", run("/chatamc"));
		assertEquals("§4Unknown command ! Check command help.\n", run("/chatamc x"));
		Files.writeString(Path.of("plugins/ChatAmc/config.yml"), "enabled_chat_groups: [v]\nv: {tablist_prefix: v, message_color: 'V ', permission: v}");
		assertEquals("§2ChatAmc config has successfully reloaded !\n", run("join a w v", "/chatamc reload"));
		assertEquals("[a] tab-list name: v\nV hi\n", run("chat a hi"));
	}

	@Test
	public void clearchat() throws Exception {
		// Each player gets 100 blank lines, in the order they joined.
		assertEquals("[a] \n".repeat(100) + "[b] \n".repeat(100), run("join a w", "join b w", "/clearchat"));
	}

	@Test
	public void chat() throws Exception {
		// The percent sign checks that the message reaches String.format as an argument and not as
		// part of the format.
		assertEquals("[a] tab-list name: §7a\n[a] tab-list name: §ca\n".repeat(2) + "§c[w] a: §ehello world 100%\n", run("join a w chat.member chat.admin", "chat a hello world 100%"));
		run("join b lobby chat.admin");
		assertEquals("[b] tab-list name: b\n<b> hi\n", run("chat b hi"));
	}
}
