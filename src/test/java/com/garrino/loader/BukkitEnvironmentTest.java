package com.garrino.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Bukkit environment that the mod sets up when the host fires SERVER_STARTING. */
class BukkitEnvironmentTest {

    @TempDir
    static Path gameDir;

    /**
     * Holds every formatted message of the GarriNoLoader logger for the whole class, so tests
     * check with contains rather than by position.
     */
    static final List<String> LOG = new ArrayList<>();
    static GarriNoLoader loader;
    static MinecraftServer minecraftServer;

    @BeforeAll
    static void startServer() throws Exception {
        Path plugins = gameDir.resolve("plugins");
        // One good jar and four that each fail for a different reason, which gives the counts "成功:
        // 1" and "失败: 4".
        TestJars.pluginJar(plugins.resolve("good.jar"), "name: Good\nversion: 1.0\nmain: " + RecordingPlugin.class.getName());
        TestJars.jar(plugins.resolve("no-description.jar"), Map.of("README", new byte[0]));
        // An empty plugin.yml loads as null, so the name and main check rejects it.
        TestJars.jar(plugins.resolve("empty-description.jar"), Map.of("plugin.yml", new byte[0]));
        // No plugin named Missing exists, so the dependency check fails.
        TestJars.pluginJar(plugins.resolve("needs-missing.jar"), "name: NeedsMissing\nversion: 1.0\nmain: " + RecordingPlugin.class.getName() + "\ndepend: [Missing]");
        // Broken's superclass is not in its jar, so its main class fails to link
        Path classes = Files.createDirectories(gameDir.resolve("classes"));
        TestJars.compile(classes, Map.of("Gone", "public class Gone extends org.bukkit.plugin.java.JavaPlugin {}",
                "Broken", "public class Broken extends Gone {}"));
        TestJars.jar(plugins.resolve("broken.jar"), Map.of("plugin.yml", "name: Broken\nversion: 1.0\nmain: Broken".getBytes(),
                "Broken.class", Files.readAllBytes(classes.resolve("Broken.class"))));

        // Attached before the loader starts, so the load summary and every error line are
        // captured.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                LOG.add(event.getMessage().getFormattedMessage());
            }
        };
        // Log4j skips appenders that are not started.
        appender.start();
        ((Logger) LogManager.getLogger("GarriNoLoader")).addAppender(appender);

        // Must be set before the loader starts, because the game dir puts plugins/ under gameDir.
        System.setProperty("fabric.gameDir", gameDir.toString());
        loader = new GarriNoLoader();
        loader.onInitializeServer();
        // Port 25570, 42 players, view distance 7 and hardcore are all distinct, so each getter
        // assertion shows which value it read.
        minecraftServer = new MinecraftServer(gameDir, 25570, 42, 7, true, "localhost");
        // Plugin loading and the Bukkit server both depend on this event, so every test relies on
        // it.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(minecraftServer);
    }

    @Test
    void bukkitServerAnswersFromMinecraftServer() {
        Server server = Bukkit.getServer();
        assertEquals(42, server.getMaxPlayers());
        assertEquals(25570, server.getPort());
        assertEquals("localhost", server.getIp());
        assertEquals(7, server.getViewDistance());
        assertTrue(server.isHardcore());
        assertSame(loader.getCommandMap(), server.getCommandMap());
        assertSame(loader.getPluginManager(), server.getPluginManager());
        assertEquals(gameDir.resolve("plugins").toFile(), server.getPluginsFolder());
        assertTrue(server.getPluginsFolder().isDirectory());
        assertFalse(server.isStopping());
        server.shutdown();
        assertTrue(server.isStopping());
    }

    @Test
    void failedPluginsAreCountedWithTheirReasonsAndTheOthersStillLoad() {
        // Only Good ends up loaded, and none of the four failures stops the others from being
        // tried.
        assertEquals(Set.of("Good"), loader.getLoadedPlugins().keySet());
        assertTrue(LOG.contains("成功: 1 个插件"), LOG::toString);
        assertTrue(LOG.contains("失败: 4 个插件"), LOG::toString);
        assertTrue(LOG.contains("加载插件出错: no-description - 插件 JAR 中没有 plugin.yml"), LOG::toString);
        assertTrue(LOG.contains("加载插件出错: empty-description - org.bukkit.plugin.InvalidDescriptionException: name and main must be defined"), LOG::toString);
        assertTrue(LOG.contains("加载插件出错: needs-missing - 缺少依赖: Missing"), LOG::toString);
        // A class missing at link time is reported by its name, Gone.
        assertTrue(LOG.contains("加载插件出错: broken - 缺少必需的类定义: Gone"), LOG::toString);
    }

    @Test
    void nestedJarClassesLoadThroughThePluginClassLoader() throws Exception {
        Path classes = Files.createDirectories(gameDir.resolve("nested-classes"));
        // NestedUser's onLoad creates a Nested, so loadPlugin fails unless Nested is found through
        // the parent loader.
        TestJars.compile(classes, Map.of("Nested", "public class Nested {}",
                "NestedUser", "public class NestedUser extends org.bukkit.plugin.java.JavaPlugin { public void onLoad() { new Nested(); } }"));
        NestedJarClassLoader nestedJarLoader = GarriNoLoader.getNestedJarLoader();
        // Nested.class lives only in nested.jar, not in the plugin jar.
        nestedJarLoader.addNestedJar(TestJars.jar(gameDir.resolve("nested.jar"), Map.of("Nested.class", Files.readAllBytes(classes.resolve("Nested.class")))));
        Path pluginJar = TestJars.jar(gameDir.resolve("nested-user.jar"), Map.of("plugin.yml", "name: NestedUser\nversion: 1.0\nmain: NestedUser".getBytes(),
                "NestedUser.class", Files.readAllBytes(classes.resolve("NestedUser.class"))));

        Plugin plugin = loader.getPluginManager().loadPlugin(pluginJar.toFile());

        ClassLoader pluginClassLoader = plugin.getClass().getClassLoader();
        // The plugin loader delegates to the nested-jar loader, so both give the very same Class
        // object.
        assertSame(nestedJarLoader, pluginClassLoader.getParent());
        assertSame(nestedJarLoader.loadClass("Nested"), pluginClassLoader.loadClass("Nested"));
    }
}
