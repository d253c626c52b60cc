// Stand-in for the Bukkit API's plugin base: its config is the config.yml in the plugin's jar.
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    final Config config = new Config();

    public void onEnable() {}
    public Bukkit getServer() { return Bukkit.getServer(); }
    public void saveDefaultConfig() { config.root = new Yaml().load(getClass().getResourceAsStream("/config.yml")); }
    public Config getConfig() { return config; }

    public static class Config {
        Object root;

        Object get(String path) {
            Object value = root;
            for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
            return value;
        }
        public String getString(String path) { return (String) get(path); }
        /**
         * A missing key throws here, where Bukkit returns false.
         */
        public boolean getBoolean(String path) { return (Boolean) get(path); }
        public List<String> getStringList(String path) { return (List<String>) get(path); }
    }
}
