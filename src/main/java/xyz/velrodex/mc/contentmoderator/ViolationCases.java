/*
 * Creates a players.yml entry keyed by the player's name, storing the UUID and a case count of 0,
 * then saves the file immediately and logs it. An existing entry for that name is overwritten.
 */
package xyz.velrodex.mc.contentmoderator;

import org.bukkit.entity.Player;

import xyz.velrodex.mc.contentmoderator.file.PlayersConfig;

public class ViolationCases {
    public static void register(Player player){
        String playerName = player.getName(), playerUUID = player.getUniqueId().toString();
        PlayersConfig.get().set("players." + playerName + ".uuid", playerUUID);
        PlayersConfig.get().set("players." + playerName + ".cases", 0);
        PlayersConfig.save();
        ConsoleReport.Info("Player ... added to player.yml".replace("...", playerName));
    }
}
