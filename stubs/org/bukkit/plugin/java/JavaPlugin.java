// Stands in for the server's API here: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final Logger logger = Logger.getLogger(getClass().getSimpleName());

    public Logger getLogger() {
        return logger;
    }

    public void onEnable() {}
}
