// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.command;

import java.util.Map;
import org.bukkit.Server;

public class SimpleCommandMap {
    public SimpleCommandMap(Server server, Map<String, Command> knownCommands) {
    }
}
