// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.command.SimpleCommandMap;

public class SimplePluginManager implements PluginManager {
    /**
     * Both arguments are ignored, whereas Bukkit's keeps them.
     */
    public SimplePluginManager(Server server, SimpleCommandMap commandMap) {
    }
}
