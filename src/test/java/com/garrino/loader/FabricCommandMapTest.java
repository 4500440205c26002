package com.garrino.loader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class FabricCommandMapTest {

    /** A plugin command that keeps the arguments it is given and fails on "fail". */
    static class EchoCommand extends Command {
        String[] lastArgs;

        EchoCommand(String name) {
            super(name);
        }

        @Override
        public boolean execute(CommandSender sender, String commandLabel, String[] args) {
            // Throwing here lets the test check that dispatch wraps a command's exception in
            // CommandException.
            if (args.length > 0 && args[0].equals("fail")) {
                throw new IllegalStateException("boom");
            }
            lastArgs = args;
            return true;
        }

        @Override
        public List<String> tabComplete(CommandSender sender, String alias, String[] args, Location location) {
            // Echoes the alias and args, which shows how the line was split.
            return List.of(alias + " " + String.join(",", args));
        }
    }

    @Test
    void registerTakesTheLabelThenTheFallbackPrefix() {
        FabricCommandMap map = new FabricCommandMap();
        assertTrue(map.register("First", new EchoCommand("Home")));
        // Same name under a second prefix: "home" stays with the first command, and this one gets
        // only "second:home".
        assertTrue(map.register("Second", new EchoCommand("Home")));
        // The same name and prefix again, with case ignored, finds both keys taken, so register
        // returns false.
        assertFalse(map.register("second", new EchoCommand("home")));
        // Keys are lower case, and "first:home" is absent because the first registration took only
        // the bare label.
        assertEquals(Set.of("home", "second:home"), map.getKnownCommands().keySet());
    }

    @Test
    void dispatchAliasesTabCompleteAndClear() {
        FabricCommandMap map = new FabricCommandMap();
        EchoCommand home = new EchoCommand("home");
        map.register("demo", home);
        map.registerAlias("h", "home");

        // The alias runs home with the words after the label as args.
        assertTrue(map.dispatch(null, "h bed north"));
        assertArrayEquals(new String[]{"bed", "north"}, home.lastArgs);
        // An unknown command gives false rather than an exception.
        assertFalse(map.dispatch(null, "unknown"));
        CommandException e = assertThrows(CommandException.class, () -> map.dispatch(null, "home fail"));
        assertInstanceOf(IllegalStateException.class, e.getCause());
        // Lookup ignores case.
        assertSame(home, map.getCommand("HOME"));
        // "home be" gives args ["be"], while a trailing space adds an empty arg, so "home bed "
        // gives "bed,".
        assertEquals(List.of("home be"), map.tabComplete(null, "home be"));
        assertEquals(List.of("home bed,"), map.tabComplete(null, "home bed "));

        map.clearCommands();
        assertTrue(map.getKnownCommands().isEmpty());
        // Clearing also drops the alias h.
        assertFalse(map.dispatch(null, "h"));
    }
}
