/*
 * Kicks a player with the configured kickPrefix, a blank line, then the message, converting "&" to
 * "§". An empty message skips the kick.
 */
package xyz.velrodex.mc.contentmoderator;

import org.bukkit.entity.Player;

public class PlayerKick {

    public static void kick(Player player, String message){
        if(message.isEmpty()) return;
        player.kickPlayer(GetConfig.getString("kickPrefix").replaceAll("&", "§") + "\n\n" + message.replaceAll("&", "§"));
    }
}
