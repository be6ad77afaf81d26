/*
 * Prints plugin console messages in colour with a "CM" level tag. The fatal variant also disables
 * the plugin, so it depends on the main class's instance having been set in onEnable.
 */
package xyz.velrodex.mc.contentmoderator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class ConsoleReport {

    public static void Info(String message){
        Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "CM : INFO > " + message);
    }

    public static void Warn(String message){
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "CM : WARN > " + message);
    }

    public static void Error(String message){
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "CM : ERROR > " + message);
    }

    /**
     * After logging, the plugin is disabled through its loader, which runs onDisable, and then
     * control returns to the caller.
     */
    public static void ShutdownError(String message){
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "CM : FATAL > " + message);
        ContentModerator.getInstance().getPluginLoader().disablePlugin(ContentModerator.getInstance());
    }
}
