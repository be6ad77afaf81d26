// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    protected final Map<String, Object> root = new LinkedHashMap<>();

    public FileConfigurationOptions options() { return new FileConfigurationOptions(); }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    public List<?> getList(String path) { return get(path) instanceof List<?> list ? list : null; }

    public List<String> getStringList(String path) { return Objects.requireNonNullElse(getList(path), List.of()).stream().map(String::valueOf).toList(); }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

    public boolean contains(String path) { return get(path) != null; }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        // Null is stored as an entry here; Bukkit's set removes the key instead.
        section.put(keys[keys.length - 1], value);
    }

    /**
     * Parent folders are not created, unlike Bukkit's save.
     */
    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(root)); }
}
