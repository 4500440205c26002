// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.plugin;

public interface Plugin {
    String getName();
    PluginDescriptionFile getDescription();
    void onLoad();
    void onEnable();
    void onDisable();
}
