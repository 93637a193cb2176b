/*
 * Feeds console lines to the stub Server holding the plugin from target/classes and compares the
 * collected output with the expected English messages.
 */
package me.zalvonor.buildingmode;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import org.bukkit.Server;
import org.junit.Test;

public class BuildingModeTest {
	private final String off = "§3[Build] §6Building is now §cdisabled";
	private final String on = "§3[Build] §6Building is now §aenabled";

	@Test
	public void buildCommand() throws Exception {
		// Bare build prints the state and then the usage; ON is accepted despite its case, and the
		// unknown argument up gets the same usage line.
		assertEquals(Arrays.asList(off, "§3[Build] §6Building is currently §cdisabled",
				"§3[Build] §6Usage: §c/build [on|off]", on, "§3[Build] §6Usage: §c/build [on|off]"),
				new Server(new File("target/classes")).run("build off", "build", "build ON", "build up"));
	}

	@Test
	public void blocksOnlyWhileBuilding() throws Exception {
		assertEquals(Arrays.asList(off, "Cancelled", "Cancelled", on, "Done", "Done"),
				new Server(new File("target/classes")).run("build off", "place", "break", "build on", "place", "break"));
	}
}
