// Stands in for the server's API here: an online player that a kick takes offline.
package org.bukkit.entity;

import io.papermc.paper.threadedregions.scheduler.EntityScheduler;

public class Player {

    private final String name;
    private final EntityScheduler scheduler = new EntityScheduler();
    private boolean online = true;
    private String kickMessage;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    public void kickPlayer(String message) {
        online = false;
        kickMessage = message;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public EntityScheduler getScheduler() {
        return scheduler;
    }
}
