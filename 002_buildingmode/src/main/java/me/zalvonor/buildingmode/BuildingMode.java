/*
 * Blocks all block placing and breaking behind one server-wide switch that the build command turns
 * on or off. The plugin registers itself as its own listener, so both block handlers read the same
 * static flag the command writes.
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
	public static final String prefix = ChatColor.DARK_AQUA + "[Build] " + ChatColor.GOLD;
	/**
	 * Starts false, so building is blocked until someone runs the on subcommand.
	 */
	private static boolean build = false;
	
	@Override
	public final void onEnable() {
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("build")) {
			// With no arguments, this only reports the state and the usage, and the flag is left
			// unchanged; any arguments after the first are ignored.
			if (args.length == 0) {
				sender.sendMessage(prefix + "Building is currently " + (build ? ChatColor.GREEN + "enabled" : ChatColor.RED + "disabled"));
				sender.sendMessage(prefix + "Usage: " + ChatColor.RED + "/build [on|off]");
			}
			else {
				if (args[0].equalsIgnoreCase("on")) {
					build = true;
					sender.sendMessage(prefix + "Building is now " + (build ? ChatColor.GREEN + "enabled" : ChatColor.RED + "disabled"));
				}
				else if (args[0].equalsIgnoreCase("off")) {
					build = false;
					sender.sendMessage(prefix + "Building is now " + (build ? ChatColor.GREEN + "enabled" : ChatColor.RED + "disabled"));
				}
				else {
					sender.sendMessage(prefix + "Usage: " + ChatColor.RED + "/build [on|off]");
				}
			}
			// Returning true, even for a bad argument, stops Bukkit from also sending the usage
			// text from plugin.yml.
			return true;
		}
		return false;
	}
	
	/**
	 * HIGHEST runs after every priority but MONITOR, so while building is off this cancel overrides
	 * earlier listeners.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public final void onBlockPlace(BlockPlaceEvent e) {
		if (!build) {
			e.setCancelled(true);
		}
	}
	
	/**
	 * Uses the same flag and priority as placing.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public final void onBlockBreak(BlockBreakEvent e) {
		if (!build) {
			e.setCancelled(true);
		}
	}
}
