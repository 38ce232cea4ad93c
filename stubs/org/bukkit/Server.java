// Stands in for Bukkit's Server: a server running this plug-in, and the start.
package org.bukkit;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;

import telnoro.TelnoRo;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<CommandSender> onlinePlayers = new ArrayList<>();
	private final TelnoRo plugin = new TelnoRo();

	public Server(final File folder) {
		plugin.init(this, new File(folder, "plugins/AntiHackerJoin"));
		plugin.onEnable();
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public List<CommandSender> getOnlinePlayers() {
		return onlinePlayers;
	}
	public void broadcastMessage(final String message) {
		for(final CommandSender player : onlinePlayers){
			player.sendMessage(message);
		}
		new CommandSender("console").sendMessage(message);
	}
	/**
	 * Bukkit's Server has no such method; it turns "join name address" into a login event, or
	 * sends words[1] as the command label.
	 */
	public void run(final String line) throws Exception {
		final String[] words = line.split(" ");
		if(words[0].equals("join")){
			final PlayerLoginEvent login = new PlayerLoginEvent(new CommandSender(words[1]), InetAddress.getByName(words[2]));
			pluginManager.callEvent(login);
			if(login.getResult() == PlayerLoginEvent.Result.ALLOWED){
				onlinePlayers.add(login.getPlayer());
			}
			System.out.println(words[1] + " " + login.getResult() + " " + login.getKickMessage());
		} else {
			plugin.onCommand(new CommandSender(words[0]), new Command(), words[1], Arrays.copyOfRange(words, 2, words.length));
		}
	}
	public static void main(final String[] args) {
		final Server server = new Server(new File("."));
		final Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			try {
				server.run(in.nextLine());
			} catch(final Exception e){
				System.out.println(e);
			}
		}
	}
}
