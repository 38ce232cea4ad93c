// Stands in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three of Bukkit's colors.
	 */
	RED('c'), GREEN('a'), GOLD('6');
	private final char code;

	ChatColor(final char code) {
		this.code = code;
	}
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
