package com.garrino.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.launch.server.FabricServerLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The host reads fabric.mod.json, starts the mod and runs a server start and stop over a plugin in plugins/. */
class ServerStartTest {

    @Test
    void hostStartsModWhichLoadsEnablesAndDisablesPlugin(@TempDir Path gameDir) throws Exception {
        // Version 2.1 lets the onLoad entry show that the description was read before onLoad ran.
        TestJars.pluginJar(gameDir.resolve("plugins/recording.jar"),
                "name: Recording\nversion: 2.1\nmain: " + RecordingPlugin.class.getName());
        System.setProperty("fabric.gameDir", gameDir.toString());

        FabricServerLauncher.main(new String[0]);

        // CALLS is static and never cleared, so this exact list holds only when no other
        // RecordingPlugin ran earlier in the JVM.
        assertEquals(List.of("onLoad Recording 2.1", "onEnable", "onDisable"), RecordingPlugin.CALLS);
        // After the stop, no plugin remains in the loaded set.
        assertTrue(GarriNoLoader.getInstance().getLoadedPlugins().isEmpty());
    }
}
