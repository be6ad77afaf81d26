/*
 * Holds players.yml in static fields. setup resolves the file in the plugin's data folder, creates
 * it if missing and loads it; get exposes the in-memory YAML that callers edit, and save writes it
 * back. setup must run before get, save or reload, because both fields start null.
 */
package xyz.velrodex.mc.contentmoderator.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import xyz.velrodex.mc.contentmoderator.ConsoleReport;

public class PlayersConfig {

    private static File file;
    private static FileConfiguration playersConfigFile;

    public static void setup(){
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("ContentModerator").getDataFolder(), "players.yml");
        if (!file.exists()){
            try {
                // createNewFile does not create parent directories, so it relies on onEnable
                // calling saveDefaultConfig first, which creates the data folder.
                file.createNewFile();
            }catch (IOException e){
                ConsoleReport.ShutdownError("Failed to setup player.yml!");
            }
        }
        playersConfigFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get(){ return playersConfigFile; }

    public static void save(){
        try {
            // A failed save disables the whole plugin through ShutdownError.
            playersConfigFile.save(file);
        } catch (IOException e){
            ConsoleReport.ShutdownError("Could`t save players.yml!");
        }
    }

    public static void reload(){ playersConfigFile = YamlConfiguration.loadConfiguration(file); }
}
