// Stands in for the server's API here: runs a player's task at once.
package io.papermc.paper.threadedregions.scheduler;

import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

public class EntityScheduler {

    public ScheduledTask run(Plugin plugin, Consumer<ScheduledTask> task, Runnable retired) {
        ScheduledTask scheduled = new ScheduledTask() {};
        task.accept(scheduled);
        return scheduled;
    }
}
