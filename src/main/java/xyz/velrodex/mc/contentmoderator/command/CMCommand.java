/*
 * Handles the cm command: a first argument of reload, in any case, rereads config.yml and
 * players.yml and confirms in green, while no argument or any other one returns false; further
 * arguments are ignored. Creating it binds it as the executor of cm, so the plugin instance and
 * its cm command must already exist.
 */
package xyz.velrodex.mc.contentmoderator.command;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import xyz.velrodex.mc.contentmoderator.ContentModerator;
import xyz.velrodex.mc.contentmoderator.file.PlayersConfig;

public class CMCommand implements CommandExecutor {

    public CMCommand(){
        ContentModerator.getInstance().getCommand("cm").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        // false has the server send the usage from plugin.yml
        if(args.length == 0 || !args[0].equalsIgnoreCase("reload")) return false;
        ContentModerator.getInstance().reloadConfig();
        PlayersConfig.reload();
        sender.sendMessage(ChatColor.GREEN + "config.yml and players.yml reloaded!");
        return true;
    }
}
