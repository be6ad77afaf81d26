// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four colors exist here; Bukkit's ChatColor has many more.
     */
    BLUE('9'), YELLOW('e'), RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
