package com.garrino.loader;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** A plugin on the test class path that records the lifecycle calls it gets. */
public class RecordingPlugin extends JavaPlugin {

    /**
     * Static because the loader creates the instance. Every instance appends here, and nothing
     * clears it.
     */
    static final List<String> CALLS = new ArrayList<>();

    @Override
    public void onLoad() {
        CALLS.add("onLoad " + getName() + " " + getDescription().getVersion());
    }

    @Override
    public void onEnable() {
        CALLS.add("onEnable");
    }

    @Override
    public void onDisable() {
        CALLS.add("onDisable");
    }
}
