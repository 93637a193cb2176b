/*
 * Blocks every block place and break on the server unless a single build flag is on, which the
 * /build command reports or switches with the arguments an and aus. Enabling registers the plugin
 * as its own listener, the command writes the shared static flag, and both event handlers read it.
 */
package me.zalvonor.buildingmode;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class BuildingMode extends JavaPlugin implements Listener {
	
	public static final String prefix = "§8[§bSkyPvP§8] " + ChatColor.GRAY;

	/**
	 * One global switch for all players, not per player, starting false each time the class loads.
	 */
	private static boolean build = false;

	@Override
	public final void onEnable() {
		// Without this registration neither handler fires and building is never restricted.
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public final boolean onCommand(final CommandSender sender, final Command cmd, final String label,
			final String[] args) {
		// Returning false for other command names lets Bukkit show that command's usage text.
		if (cmd.getName().equalsIgnoreCase("build")) {
			// With no argument the flag is only reported, never changed.
			if (args.length == 0) {
				sender.sendMessage(prefix + "Der Baumodus ist gerade " + 
						(build ? ChatColor.GREEN + "aktiviert" : (ChatColor.RED + "deaktiviert")));
				sender.sendMessage(prefix + "Benutze: §e/build §8[§aan §8| §caus§8]");
				return true;
			}

			if (args[0].equalsIgnoreCase("an")) {
				build = true;
				sender.sendMessage(prefix + "Bauen ist nun " + 
						(build ? ChatColor.GREEN + "aktiviert" : (ChatColor.RED + "deaktiviert")));
			} else if (args[0].equalsIgnoreCase("aus")) {
				build = false;
				sender.sendMessage(prefix + "Bauen ist nun " + 
						(build ? ChatColor.GREEN + "aktiviert" : (ChatColor.RED + "deaktiviert")));
			} else {
				// Any other argument leaves the flag unchanged and only prints usage.
				sender.sendMessage(prefix + "Benutze: §e/build §8[ §aan§8|§caus §8]");
			}
			return true;
		}
		return false;
	}

	/**
	 * HIGHEST runs after lower priorities, so this cancellation wins over them; when building is
	 * on, it never clears a cancellation from another plugin.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public final void onBlockPlace(final BlockPlaceEvent event) {
		if (!build) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public final void onBlockBreak(final BlockBreakEvent event) {
		if (!build) {
			event.setCancelled(true);
		}
	}

	
}
