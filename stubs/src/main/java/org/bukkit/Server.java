// Stand-in for a Bukkit server: loads one plugin as a server does and runs typed console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final JavaPlugin plugin;
	private final Map<?, ?> commands;
	private final List<Object[]> handlers = new ArrayList<>();

	public Server(final File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	/**
	 * Returns this server, unlike Bukkit's separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Handlers run in getMethods order and their priority is ignored, unlike Bukkit, which orders
	 * them by EventPriority.
	 */
	public void registerEvents(final Listener listener, final JavaPlugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public List<String> run(final String... lines) throws Exception {
		List<String> out = new ArrayList<>();
		for (String line : lines) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("place") || words[0].equals("break")) {
				Event event = words[0].equals("place") ? new BlockPlaceEvent() : new BlockBreakEvent();
				for (Object[] handler : handlers) {
					Method method = (Method) handler[1];
					if (method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(handler[0], event);
					}
				}
				out.add(event.isCancelled() ? "Cancelled" : "Done");
			} else if (!commands.containsKey(words[0]) || !plugin.onCommand(out::add,
					new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// When onCommand returns false, this line is also added, whereas Bukkit would send
				// the command's usage from plugin.yml.
				out.add("Unknown command");
			}
		}
		return out;
	}

	public static void main(final String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			server.run(in.nextLine()).forEach(System.out::println);
		}
	}
}
