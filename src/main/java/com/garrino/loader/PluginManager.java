package com.garrino.loader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.UnknownDependencyException;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 插件管理器：加载、启用和禁用 plugins/ 中的 Bukkit 插件
 */
public class PluginManager implements org.bukkit.plugin.PluginManager {

    private final GarriNoLoader loader;

    public PluginManager(GarriNoLoader loader) {
        this.loader = loader;
    }

    /**
     * 读取插件 JAR 的 plugin.yml，创建其主类并调用 onLoad()
     */
    public Plugin loadPlugin(File file) throws InvalidPluginException, UnknownDependencyException {
        PluginDescriptionFile description;
        try (JarFile jar = new JarFile(file)) {
            JarEntry entry = jar.getJarEntry("plugin.yml");
            // A jar without plugin.yml is rejected before any class is loaded, and this message
            // becomes the logged reason.
            if (entry == null) {
                throw new InvalidPluginException("插件 JAR 中没有 plugin.yml");
            }
            try (InputStream stream = jar.getInputStream(entry)) {
                description = new PluginDescriptionFile(stream);
            }
        } catch (IOException | InvalidDescriptionException e) {
            // Wrapping makes the message the cause's class name plus its text, e.g.
            // "org.bukkit.plugin.InvalidDescriptionException: name and main must be defined".
            throw new InvalidPluginException(e);
        }

        // Each depend entry must already be in the loaded set, because nothing here loads it
        // first.
        for (String depend : description.getDepend()) {
            if (!loader.getLoadedPlugins().containsKey(depend)) {
                throw new UnknownDependencyException(depend);
            }
        }

        JavaPlugin plugin;
        try {
            // The nested-jar loader is the parent, so plugin classes can use classes from nested
            // jars.
            ClassLoader classLoader = new URLClassLoader(new URL[]{file.toURI().toURL()}, GarriNoLoader.getNestedJarLoader());
            // Passing true initializes the class now. A missing superclass surfaces here as a
            // linking error, not as InvalidPluginException.
            plugin = Class.forName(description.getMain(), true, classLoader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new InvalidPluginException("找不到主类: " + description.getMain());
        } catch (IOException | ReflectiveOperationException e) {
            throw new InvalidPluginException(e);
        }
        // init must run before onLoad, because onLoad may call getName() and getDescription().
        plugin.init(description);
        plugin.onLoad();
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
    }
}
