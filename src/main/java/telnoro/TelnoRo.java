/*
 * Binds each player name to the first IP address it logs in from, kept in the plugin config, and
 * refuses logins from any other address while the AntiHackerJoin flag is true. onEnable seeds the
 * flag and registers the login listener. onPlayerLoginEvent records or compares addresses through
 * getStoredIP, which also reads an older top-level key layout. onCommand lets permitted senders
 * switch the flag or reload the config, and every change is saved to disk at once.
 */
package telnoro;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TelnoRo extends JavaPlugin implements Listener{
	private String CheckedIP;
	@Override
	public void onEnable() {
		// Writing the default into the file and then reloading makes sure the flag key exists on
		// disk, so a fresh install starts with the check on.
		getConfig()
				.addDefault("AntiHackerJoin", true);
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
		PluginManager pm = getServer().getPluginManager();
		// Without this registration onPlayerLoginEvent is never called.
		pm.registerEvents(this, this);
	}
	private String getStoredIP(final String name){
		final String ip = getConfig().getString("Players." + name + ".IP");
		if(ip != null){
			return ip;
		}
		final Object legacy = getConfig().get(name + ".IP");
		return legacy instanceof String ? (String) legacy : null;
	}
	private String getPrefix(){
		return ChatColor.RED + "[" + ChatColor.GREEN + "AntiHackerJoin" + ChatColor.RED + "] ";
	}
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel,
			final String[] args) {
		// With no arguments the help text is shown; an unknown subcommand falls through every
		// branch and sends nothing.
		if(args.length == 0){
			sender.sendMessage(getPrefix() + ChatColor.RED + "Commands:");
			sender.sendMessage(getPrefix() + ChatColor.RED + "AntiHackerJoin prevents hackers "
					+ "from stealing your account by checking their IP at joining.\n"
					+ "If their IP is different from yours, AntiHackerJoin will kick the hacker.");
			sender.sendMessage(getPrefix() + ChatColor.RED + "/ahj on: Enable AntiHackerJoin. Default setting and recommended for your account safety.");
			sender.sendMessage(getPrefix() + ChatColor.RED + "/ahj off: Disable AntiHackerJoin.");
			sender.sendMessage(getPrefix() + ChatColor.RED + "/ahj reload: Reload AntiHackerJoin.");
			sender.sendMessage(getPrefix() + ChatColor.RED + "/ahj about: Show about AntiHackerJoin.");
		} else if(args[0].equalsIgnoreCase("on")){
			if(sender.hasPermission("antihackerjoin.on")){
				getConfig().set("AntiHackerJoin", true);
				saveConfig();
				sender.sendMessage(getPrefix() + ChatColor.GREEN + "You enabled AntiHackerJoin.");
			} else {
				sender.sendMessage(getPrefix() + ChatColor.RED + "You do not have permission to enable AntiHackerJoin.");
			}
		} else if(args[0].equalsIgnoreCase("off")){
			if(sender.hasPermission("antihackerjoin.off")){
				getConfig().set("AntiHackerJoin", false);
				saveConfig();
				sender.sendMessage(getPrefix() + ChatColor.GREEN + "You disabled AntiHackerJoin.");
			} else {
				sender.sendMessage(getPrefix() + ChatColor.RED + "You do not have permission to disable AntiHackerJoin.");
			}
		} else if(args[0].equalsIgnoreCase("reload")){
			if(sender.hasPermission("antihackerjoin.reload")){
				// Reloading before saving picks up on-disk edits, then writes the in-memory config
				// back.
				reloadConfig();
				saveConfig();
				sender.sendMessage(getPrefix() + ChatColor.GREEN + "You reloaded AntiHackerJoin.");
			} else {
				sender.sendMessage(getPrefix() + ChatColor.RED + "You do not have permission to reload AntiHackerJoin.");
			}
		} else if(args[0].equalsIgnoreCase("about")){
			sender.sendMessage(getPrefix() + ChatColor.GOLD + "AntiHackerJoin 1.0");
			sender.sendMessage(getPrefix() + ChatColor.GOLD + "Created by SampleDev for preventing hackers from stealing your accounts.");
		}
		return false;
	}
	@EventHandler
	public void onPlayerLoginEvent(final PlayerLoginEvent login){
		// The first address a player logs in from is stored as the trusted one
		if(getStoredIP(login.getPlayer().getName()) == null){
			getConfig().set("Players." + login.getPlayer().getName() + ".IP", login.getAddress().getHostAddress());
			saveConfig();
		}
		// Addresses are recorded above even while the flag is false, so they are still learned
		// with the check off.
		if(getConfig().getBoolean("AntiHackerJoin")){
			// A player's first login always passes, because the address just stored equals the
			// current one.
			if(!login.getAddress().getHostAddress().equalsIgnoreCase(getStoredIP(login.getPlayer().getName()))){
				login.setResult(PlayerLoginEvent.Result.KICK_OTHER);
				login.setKickMessage(ChatColor.RED + "You cannot steal " + login.getPlayer().getName() + "'s account.");
				// With nobody online the verdict goes to the server log instead of a broadcast.
				if(!getServer().getOnlinePlayers().isEmpty()){
					getServer().broadcastMessage(getPrefix() + ChatColor.RED + login.getPlayer().getName() + " is an hacker.");
				} else {
					getLogger().log(Level.WARNING, ChatColor.RED + login.getPlayer().getName() + " is an hacker. He's IP is: " + login.getAddress().getHostAddress());
				}
			} else {
				if(!getServer().getOnlinePlayers().isEmpty()){
					getServer().broadcastMessage(getPrefix() + ChatColor.GREEN + login.getPlayer().getName() + " is not an hacker.");
				} else {
					getLogger().log(Level.INFO, ChatColor.GREEN + login.getPlayer().getName() + " is not an hacker.");
				}
			}
		}
	}
}
