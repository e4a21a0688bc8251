// Stands in for the server's API here: a plug-in that the server enables.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {

    Logger getLogger();

    void onEnable();
}
