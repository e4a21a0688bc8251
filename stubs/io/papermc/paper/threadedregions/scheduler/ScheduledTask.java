// Stands in for the server's API here: a task handed to the scheduler.
package io.papermc.paper.threadedregions.scheduler;

public interface ScheduledTask {}
