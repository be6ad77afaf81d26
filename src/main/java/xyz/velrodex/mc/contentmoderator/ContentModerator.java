/*
 * Plugin entry point. Enabling stores a static self reference, writes the default config,
 * registers the command and the chat/join listener, and then loads and saves players.yml. Other
 * classes reach the config through getInstance.
 */
package xyz.velrodex.mc.contentmoderator;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.velrodex.mc.contentmoderator.command.CMCommand;
import xyz.velrodex.mc.contentmoderator.file.PlayersConfig;

public final class ContentModerator extends JavaPlugin {

    private static ContentModerator instance;

    @Override
    public void onEnable() {
        // Set first, because GetConfig, ConsoleReport and the listener read it through
        // getInstance.
        instance = this;
        saveDefaultConfig();
        new CMCommand();
        Bukkit.getPluginManager().registerEvents(new EventListener(), this);
        ConsoleReport.Info("Registering files...");
        PlayersConfig.setup();
        PlayersConfig.get().options().copyDefaults(true);
        PlayersConfig.save();
        ConsoleReport.Info("Successfully enabled!");
    }

    @Override
    public void onDisable() {
        ConsoleReport.Info("Disabling... Bye bye!");
    }

    public static ContentModerator getInstance(){
        return instance;
    }
}
