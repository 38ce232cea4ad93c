// Stands in for Bukkit's CommandSender: the console or a player.
package org.bukkit.command;

public class CommandSender {
	private final String name;

	public CommandSender(final String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void sendMessage(final String message) {
		System.out.println(name + " < " + message);
	}
	/**
	 * Only console has permissions.
	 */
	public boolean hasPermission(final String permission) {
		return name.equals("console");
	}
}
