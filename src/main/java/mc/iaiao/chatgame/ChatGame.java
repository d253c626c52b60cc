/*
 * Runs a chat scramble game: a repeating task picks a random configured word, shuffles its letters
 * and broadcasts the puzzle, and the chat listener checks each message against that word. A
 * correct answer triggers a win broadcast with elapsed time, then reward commands on the main
 * thread, then clears wordNow so each round is won only once.
 */
package mc.iaiao.chatgame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatGame extends JavaPlugin implements Listener {

    private String wordNow;
    private long time;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        Bukkit.getPluginManager().registerEvents(this, this);

        wordNow = "";

        List<String> words = getConfig().getStringList("words");

        // First run after 100 ticks, then every 6000 ticks.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> {
            // Gives an index from 0 to size-1, e.g. size 4 and random 0.99 give floor(3.96) = 3.
            int i = (int) Math.floor(Math.random() * words.size());
            wordNow = words.get(i);
            // scramble the letters of the chosen word
            List<Character> chars = new ArrayList<>();
            for (char ch : wordNow.toCharArray()) {
                chars.add(ch);
            }
            Collections.shuffle(chars);
            StringBuilder sb = new StringBuilder();
            for (char ch : chars) {
                sb.append(ch);
            }
            // Marks the round start; the win message and rewards subtract it to get elapsed time.
            time = System.currentTimeMillis();
            getServer().broadcastMessage(getConfig().getString("messages.question").replace("{!Word!}", sb.toString()).replace("&", "§"));
        }, 100, 6000);
    }

    @EventHandler
    public synchronized void messageCheck(AsyncPlayerChatEvent e) {
        // The exact match is tried first; ignoreCase only widens it.
        if (e.getMessage().equals(wordNow) || (getConfig().getBoolean("ignoreCase") && e.getMessage().equalsIgnoreCase(wordNow))) {
            Player p = e.getPlayer();

            Bukkit.getServer().broadcastMessage(getConfig().getString("messages.win").replace("&", "§")
                    .replace("{!Player!}", p.getName())
                    .replace("{!Millis!}", Long.toString(System.currentTimeMillis() - time))
                    .replace("{!Seconds!}", Long.toString(Math.round(System.currentTimeMillis() - time)/1000))
                    .replace("{!Word!}", wordNow));

            List<String> rewards = getConfig().getStringList("rewardCommands");
            // the word is reset below before the sync task runs
            String word = wordNow;

            // The chat event arrives off the main thread, so commands are dispatched through the
            // scheduler.
            getServer().getScheduler().callSyncMethod(this, () -> {
                for (String cmd : rewards) {
                    getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("{!Player!}", p.getName()).replace("&", "§")
                            .replace("{!Player!}", p.getName())
                            .replace("{!Millis!}", Long.toString(System.currentTimeMillis() - time))
                            .replace("{!Seconds!}", Long.toString(Math.round(System.currentTimeMillis() - time)/1000))
                            .replace("{!Word!}", word));
                }
                return null;
            });

            wordNow = "";
            // Hides the winning answer from chat.
            e.setCancelled(true);
        }
    }
}
