// Stand-in for the Bukkit API's chat event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
    final Player player;
    /**
     * Fixed here; Bukkit's chat event also has setMessage.
     */
    final String message;
    boolean cancelled;

    public AsyncPlayerChatEvent(Player p, String m) { player = p; message = m; }
    public Player getPlayer() { return player; }
    public String getMessage() { return message; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean c) { cancelled = c; }
}
