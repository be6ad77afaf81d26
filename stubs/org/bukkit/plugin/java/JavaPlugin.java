// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private PluginLoader loader;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(PluginLoader loader, File dataFolder, Map<String, Map<String, String>> commands) {
        this.loader = loader;
        this.dataFolder = dataFolder;
        commands.forEach((name, keys) -> this.commands.put(name, new PluginCommand(keys.get("usage"))));
    }

    public void onEnable() {}

    public void onDisable() {}

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * No defaults from the jar's config.yml are attached, unlike Bukkit, so missing keys read as
     * null, 0 or false.
     */
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try {
            if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public File getDataFolder() { return dataFolder; }

    public PluginLoader getPluginLoader() { return loader; }

    public PluginCommand getCommand(String name) { return commands.get(name); }
}
