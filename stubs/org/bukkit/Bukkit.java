// Stand-in for the Bukkit API and a server that loads the plugin and sends each typed line as chat.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    static final Bukkit server = new Bukkit();
    final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
    final List<Listener> listeners = new ArrayList<>();

    public static Bukkit getServer() { return server; }
    public static Bukkit getPluginManager() { return server; }
    public static CommandSender getConsoleSender() { return () -> "CONSOLE"; }
    public Bukkit getScheduler() { return this; }
    public void broadcastMessage(String message) { System.out.println(message); }
    public void dispatchCommand(CommandSender sender, String command) { System.out.println(sender.getName() + " runs /" + command); }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public <T> Future<T> callSyncMethod(JavaPlugin plugin, Callable<T> task) { return main.submit(task); }
    /**
     * Returns no task id, unlike Bukkit, which returns an int.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { main.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS); }

    public static void main(String[] args) throws Exception {
        Map<String, String> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(plugin.get("main")).getConstructor().newInstance()).onEnable();
        for (Scanner in = new Scanner(System.in).useDelimiter("\\R+"); in.hasNext(); ) {
            var event = new AsyncPlayerChatEvent(() -> "Steve", in.next());
            for (var listener : server.listeners)
                for (var method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
            if (!event.isCancelled()) System.out.println("<Steve> " + event.getMessage());
        }
        server.main.shutdown();
    }
}
