// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.command;

import java.util.Collections;
import java.util.List;
import org.bukkit.Location;

public abstract class Command {
    private final String name;
    private String label;

    protected Command(String name) {
        this.name = name;
        this.label = name;
    }

    public String getName() {
        return name;
    }

    public boolean setLabel(String name) {
        this.label = name;
        return true;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public List<String> tabComplete(CommandSender sender, String alias, String[] args, Location location) throws IllegalArgumentException {
        return Collections.emptyList();
    }
}
