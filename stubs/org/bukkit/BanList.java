// Stands in for the server's API here: bans stored by name, readable back.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {

    public enum Type { NAME }

    /** A stored ban. A null expiry never expires. */
    public record Entry(String reason, Date expires, String source) {}

    private final Map<String, Entry> bans = new HashMap<>();

    /** A later ban on the same name replaces the earlier one. */
    public void addBan(String name, String reason, Date expires, String source) {
        bans.put(name, new Entry(reason, expires, source));
    }

    public Entry getBanEntry(String name) {
        return bans.get(name);
    }
}
