// Stands in for the server's API here: the server's one ban list by name.
package org.bukkit;

public final class Bukkit {

    private static final BanList NAME_BANS = new BanList();

    public static BanList getBanList(BanList.Type type) {
        return NAME_BANS;
    }
}
