/*
 * Thin getters over the plugin's config.yml that return null for an empty path. Otherwise Bukkit's
 * defaults apply, such as 0 for a missing int and false for a missing boolean.
 */
package xyz.velrodex.mc.contentmoderator;

public class GetConfig {
    public static String getString(String path){
        if(path.isEmpty()) return null;
        return ContentModerator.getInstance().getConfig().getString(path);
    }

    public static Boolean getBool(String path){
        if(path.isEmpty()) return null;
        return ContentModerator.getInstance().getConfig().getBoolean(path);
    }

    public static Integer getInt(String path){
        if(path.isEmpty()) return null;
        return ContentModerator.getInstance().getConfig().getInt(path);
    }

}
