// Bukkit API stand-in.
package org.bukkit.plugin;

public interface PluginLoader {
    void disablePlugin(Plugin plugin);
}
