// Stands in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.command.CommandSender;

public class PlayerLoginEvent {
	/**
	 * Bukkit also has KICK_FULL, KICK_BANNED and KICK_WHITELIST; this stub has only two.
	 */
	public enum Result { ALLOWED, KICK_OTHER }
	private final CommandSender player;
	private final InetAddress address;
	private Result result = Result.ALLOWED;
	private String kickMessage = "";

	public PlayerLoginEvent(final CommandSender player, final InetAddress address) {
		this.player = player;
		this.address = address;
	}
	public CommandSender getPlayer() {
		return player;
	}
	public InetAddress getAddress() {
		return address;
	}
	public Result getResult() {
		return result;
	}
	public void setResult(final Result result) {
		this.result = result;
	}
	public String getKickMessage() {
		return kickMessage;
	}
	public void setKickMessage(final String kickMessage) {
		this.kickMessage = kickMessage;
	}
}
