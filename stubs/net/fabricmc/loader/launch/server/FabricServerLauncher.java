// Stand-in for the Fabric dedicated server launcher (a host, not rebuilt): starts the mods of fabric.mod.json
// in the game directory and runs one server start and stop through the lifecycle events.
package net.fabricmc.loader.launch.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public final class FabricServerLauncher {
    public static void main(String[] args) throws Exception {
        try (Reader reader = new InputStreamReader(FabricServerLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("server")) {
                ((DedicatedServerModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeServer();
            }
        }
        MinecraftServer server = new MinecraftServer(FabricLoader.getInstance().getGameDir(), 25565, 20, 10, false, "");
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
    }
}
