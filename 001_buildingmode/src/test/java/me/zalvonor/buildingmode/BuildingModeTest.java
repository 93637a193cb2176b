/*
 * Feeds console lines to the stub Server holding the plugin compiled into target/classes and
 * compares the collected output with the expected German messages.
 */
package me.zalvonor.buildingmode;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import org.bukkit.Server;
import org.junit.Test;

public class BuildingModeTest {
	private final String off = "§8[§bSkyPvP§8] §7Bauen ist nun §cdeaktiviert";
	private final String on = "§8[§bSkyPvP§8] §7Bauen ist nun §aaktiviert";

	@Test
	public void buildCommand() throws Exception {
		// Bare build prints the state and then the usage, so four inputs give five lines; AN shows
		// that case is ignored.
		assertEquals(Arrays.asList(off, "§8[§bSkyPvP§8] §7Der Baumodus ist gerade §cdeaktiviert",
				"§8[§bSkyPvP§8] §7Benutze: §e/build §8[§aan §8| §caus§8]", on,
				"§8[§bSkyPvP§8] §7Benutze: §e/build §8[ §aan§8|§caus §8]"),
				new Server(new File("target/classes")).run("build aus", "build", "build AN", "build bau"));
	}

	@Test
	public void blocksOnlyWhileBuilding() throws Exception {
		// Starting with build aus fixes the mode, whatever it was before.
		assertEquals(Arrays.asList(off, "Cancelled", "Cancelled", on, "Done", "Done"),
				new Server(new File("target/classes")).run("build aus", "place", "break", "build an", "place", "break"));
	}
}
