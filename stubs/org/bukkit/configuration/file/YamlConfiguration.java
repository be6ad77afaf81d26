// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
            if (values != null) config.root.putAll(values);
        } catch (Exception e) {
            // A missing file is reported too, unlike Bukkit, which skips it silently.
            Bukkit.getConsoleSender().sendMessage("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
