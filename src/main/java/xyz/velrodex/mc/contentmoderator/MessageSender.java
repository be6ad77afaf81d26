/*
 * Sends a player a message with "&" colour codes converted to "§", and skips empty text.
 */
package xyz.velrodex.mc.contentmoderator;

import org.bukkit.entity.Player;

public class MessageSender {
    public static void sendStyleMessage(Player player, String message){
        if(message.isEmpty()) return;
        player.sendMessage(message.replaceAll("&", "§"));
    }
}
