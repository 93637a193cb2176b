// Stand-in for the Bukkit API: only the colours the plugins use.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GREEN('a'), RED('c'), DARK_AQUA('3'), GOLD('6');

	private final char code;

	ChatColor(final char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
