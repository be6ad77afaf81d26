// Bukkit API and Minecraft server stand-in: loads the plugin of plugin.yml and takes console lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit implements PluginManager, BukkitScheduler, PluginLoader, ConsoleCommandSender {
    private static Bukkit server;
    private final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private final Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    private final PrintStream out;
    private JavaPlugin plugin;
    private boolean disabled;

    private Bukkit(PrintStream out) { this.out = out; }

    public static void main(String[] args) throws Exception { start(new File("."), new Scanner(System.in), System.out); }

    public static void start(File root, Scanner console, PrintStream out) throws Exception { (server = new Bukkit(out)).run(root, console); }

    @SuppressWarnings("unchecked")
    private void run(File root, Scanner console) throws Exception {
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")), (Map<String, Map<String, String>>) description.get("commands"));
        plugin.onEnable();
        for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
            String[] words = line.split(" ");
            PluginCommand command = plugin.getCommand(words[0]);
            if (words[0].equals("join") && words.length == 2) {
                players.put(words[1], player(words[1]));
                call(new PlayerJoinEvent(players.get(words[1])));
            } else if (words[0].equals("chat") && words.length > 2 && players.containsKey(words[1])) {
                // Fired synchronously on the console thread here, unlike Bukkit, which fires this
                // chat event off the main server thread.
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(words[1]), line.substring(line.indexOf(' ', 5) + 1));
                call(event);
                if (!event.isCancelled()) out.println("<" + words[1] + "> " + event.getMessage());
            } else if (command != null) {
                command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                out.println("No such command or online player: " + line);
            }
            while (!tasks.isEmpty()) tasks.remove(0).run();
        }
        disablePlugin(plugin);
    }

    private void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            // Only public handler methods are found, unlike Bukkit, which also registers
            // non-public ones declared on the listener class.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }

    private Player player(String name) {
        return new Player() {
            public String getName() { return name; }

            public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

            public void kickPlayer(String message) {
                out.println(name + " was kicked: " + message);
                players.remove(name, this);
            }

            public void sendMessage(String message) { out.println("[to " + name + "] " + message); }
        };
    }

    public static Server getServer() { return () -> server; }

    public static ConsoleCommandSender getConsoleSender() { return server; }

    public static PluginManager getPluginManager() { return server; }

    public static BukkitScheduler getScheduler() { return server; }

    public void sendMessage(String message) { out.println(message); }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public Plugin getPlugin(String name) { return name.equals(description.get("name")) ? plugin : null; }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
        return new BukkitTask() {
        };
    }

    /**
     * The argument is ignored and the one loaded plugin is disabled; Bukkit disables the plugin it
     * is given.
     */
    public void disablePlugin(Plugin plugin) {
        if (disabled) return;
        disabled = true;
        listeners.clear();
        this.plugin.onDisable();
    }
}
