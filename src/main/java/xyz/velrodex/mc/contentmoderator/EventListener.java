/*
 * Enforces word filters from config.yml. A joining player is kicked when their name contains any
 * "names" entry. A chat message containing any "words" entry is cancelled and warned about, and
 * unless settings.limits.maxCases is 0 it is counted per player in players.yml until the player is
 * kicked. Both checks are case-insensitive substring matches that stop at the first hit.
 */
package xyz.velrodex.mc.contentmoderator;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.velrodex.mc.contentmoderator.file.PlayersConfig;

public class EventListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e){ //When someone got join
        String joinedPlayerName = e.getPlayer().getName();
        // The loop bound comes from getList and the entries from getStringList, and requireNonNull
        // makes a missing "names" key throw. Example: "CoolBadGuy" lowercases to "coolbadguy",
        // which contains the entry "Bad" lowercased to "bad", so the player is kicked.
        for(int i = 0; i < Objects.requireNonNull(ContentModerator.getInstance().getConfig().getList("names")).toArray().length; i++) {
            Object[] namesList = ContentModerator.getInstance().getConfig().getStringList("names").toArray();
            if(joinedPlayerName.toLowerCase().contains(namesList[i].toString().toLowerCase())){ // Check if player`s name is contains banned words
                ConsoleReport.Info(joinedPlayerName + " has bad name, and was kicked");
                PlayerKick.kick(e.getPlayer(), GetConfig.getString("messages.kickedByBadName"));
                return; // Cancel check if player`s nickname is contains any banned words
            }
        }
    }

    @EventHandler
    public synchronized void onChat(AsyncPlayerChatEvent e) {

        for (int i = 0; i < Objects.requireNonNull(ContentModerator.getInstance().getConfig().getList("words")).toArray().length; i++) {
            Object[] wordsList = ContentModerator.getInstance().getConfig().getStringList("words").toArray();
            if (e.getMessage().toLowerCase().contains(wordsList[i].toString().toLowerCase())) { // Check if player`s message is contains any banned words
                if(GetConfig.getBool("settings.logWordDetect")) ConsoleReport.Info(e.getPlayer().getName() + " tried to say bad word!");
                if(!(GetConfig.getInt("settings.limits.maxCases") == 0)){
                    // A player without an entry is only registered with 0 cases on this hit, so
                    // counting starts from the next detection.
                    if (PlayersConfig.get().contains("players." + e.getPlayer().getName())) {
                        int cases = PlayersConfig.get().getInt("players." + e.getPlayer().getName() + ".cases");
                        PlayersConfig.get().set("players." + e.getPlayer().getName() + ".cases", cases + 1);
                        // Compares the count from before the increment. With maxCases 3 and a
                        // stored count of 3, the entry becomes 4, the kick is queued, and the
                        // count is reset to 0.
                        if (cases >= GetConfig.getInt("settings.limits.maxCases")){
                            // Kicking must happen on the main thread
                            Bukkit.getScheduler().runTask(ContentModerator.getInstance(), ()->PlayerKick.kick(e.getPlayer(), GetConfig.getString("messages.kickedByMaxCasesLimit")));
                            PlayersConfig.get().set("players." + e.getPlayer().getName() + ".cases", 0);
                        }
                        PlayersConfig.save();
                    }else ViolationCases.register(e.getPlayer());
                }
                MessageSender.sendStyleMessage(e.getPlayer(), GetConfig.getString("messagePrefix"));
                e.getPlayer().sendMessage(ChatColor.RED + "  " + GetConfig.getString("messages.wordDetect"));
                if(!(GetConfig.getInt("settings.limits.maxCases") == 0)){
                    // Read after the update, so it shows the incremented value, or 0 after a reset
                    // or a first registration.
                    e.getPlayer().sendMessage(ChatColor.RED + "  You have " + PlayersConfig.get().getInt("players." + e.getPlayer().getName() + ".cases") + " cases!");
                }
                // Cancelling stops the message from being delivered to other players.
                e.setCancelled(true);
                return; // Cancel check if player`s message is contains any banned words
            }
        }
    }
}
