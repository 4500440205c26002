package com.garrino.loader;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

/**
 * A command map implementation for Fabric mods
 */
public class FabricCommandMap implements CommandMap {
    
    /**
     * Maps lowercased labels, including fallback "prefix:label" forms, to commands. Aliases are
     * kept in a separate map.
     */
    private final Map<String, Command> commands = new HashMap<>();
    
    @Override
    public void registerAll(String fallbackPrefix, List<Command> commands) {
        for (Command command : commands) {
            register(fallbackPrefix, command);
        }
    }
    
    @Override
    public boolean register(String fallbackPrefix, Command command) {
        // Uses the command's own name as the primary label.
        return register(command.getName(), fallbackPrefix, command);
    }
    
    @Override
    public boolean register(String label, String fallbackPrefix, Command command) {
        // Locale.ENGLISH keeps case folding independent of the default locale; a Turkish locale,
        // for example, would lowercase "I" to a dotless "ı".
        label = label.toLowerCase(Locale.ENGLISH);
        String fallbackLabel = fallbackPrefix.toLowerCase(Locale.ENGLISH) + ":" + label;
        
        // The first registration wins the bare label. With prefix "MyPlugin" and label "Heal", the
        // command is stored as "heal"; a second "heal" becomes "myplugin:heal"; a third returns
        // false and keeps its old label.
        if (!commands.containsKey(label)) {
            commands.put(label, command);
            command.setLabel(label);
            return true;
        } else if (!commands.containsKey(fallbackLabel)) {
            commands.put(fallbackLabel, command);
            command.setLabel(fallbackLabel);
            return true;
        }
        
        return false;
    }
    
    @Override
    public boolean dispatch(CommandSender sender, String commandLine) throws org.bukkit.command.CommandException {
        // Splits on single spaces, so "heal  bob" yields an empty middle argument and trailing
        // spaces are dropped. A leading slash is kept, so "/heal" does not match "heal".
        String[] args = commandLine.split(" ");
        String commandName = args[0].toLowerCase(Locale.ENGLISH);
        
        Command command = getCommand(commandName);
        if (command == null) {
            return false;
        }
        
        String[] commandArgs = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[0];
        
        try {
            // Passes the lowercased name as the label. Any exception from the command, checked or
            // runtime, is rethrown wrapped in CommandException.
            return command.execute(sender, commandName, commandArgs);
        } catch (Exception e) {
            throw new org.bukkit.command.CommandException("Unhandled exception executing command", e);
        }
    }
    
    @Override
    public void clearCommands() {
        commands.clear();
        // Aliases are cleared too, or they would still resolve the commands just removed.
        aliases.clear();
    }
    
    @Override
    public Command getCommand(String name) {
        // Direct labels are checked before aliases, so an alias never shadows a registered
        // command.
        Command command = commands.get(name.toLowerCase(Locale.ENGLISH));
        if (command == null) {
            command = aliases.get(name.toLowerCase(Locale.ENGLISH));
        }
        return command;
    }
    
    @Override
    public List<String> tabComplete(CommandSender sender, String cmdLine) throws IllegalArgumentException {
        return tabComplete(sender, cmdLine, null);
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String cmdLine, Location location) throws IllegalArgumentException {
        // Limit -1 keeps trailing empty strings, so "heal " yields an empty last argument for the
        // command to complete.
        String[] args = cmdLine.split(" ", -1);
        if (args.length == 0) {
            return Collections.emptyList();
        }
        
        String commandName = args[0];
        Command command = getCommand(commandName);
        
        if (command == null) {
            return Collections.emptyList();
        }
        
        String[] commandArgs = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[0];
        
        try {
            // Unlike dispatch, the label keeps the caller's case. Location is null when reached
            // through the two-argument overload. Any exception yields an empty list instead of
            // propagating.
            return command.tabComplete(sender, commandName, commandArgs, location);
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Register server aliases
     */
    public void registerServerAliases() {
    }
    
    // Map to store command aliases
    private final Map<String, Command> aliases = new HashMap<>();
    
    /**
     * Register a command alias
     * @param alias The alias to register
     * @param command The original command
     */
    public void registerAlias(String alias, String command) {
        // The target is resolved now. An unknown target stores null, and re-registering the target
        // later does not update the alias. A target may itself be an alias.
        aliases.put(alias.toLowerCase(Locale.ENGLISH), getCommand(command));
    }
    
    /**
     * Get all commands registered in this map
     * @return Collection of all commands
     */
    public Collection<Command> getCommands() {
        // A read-only live view. It reflects later registrations but excludes aliases.
        return Collections.unmodifiableCollection(commands.values());
    }
    
    /**
     * Get all known commands
     * @return Map of all commands
     */
    @Override
    public Map<String, Command> getKnownCommands() {
        // A copy without aliases; edits to it leave this map unchanged.
        return new HashMap<>(commands);
    }
    
    /**
     * Set fallback commands
     */
    public void setFallbackCommands() {
    }
}
