// Stand-in for Minecraft's dedicated server (a host program, not rebuilt): answers, under the intermediary
// method names that the loader calls, what the host started it with.
package net.minecraft.server;

import java.nio.file.Path;

public class MinecraftServer {
    private final Path runDirectory;
    private final int port;
    private final boolean hardcore;
    private final String ip;
    private final PlayerManager playerManager;
    private boolean stopping;

    public MinecraftServer(Path runDirectory, int port, int maxPlayers, int viewDistance, boolean hardcore, String ip) {
        this.runDirectory = runDirectory;
        this.port = port;
        this.hardcore = hardcore;
        this.ip = ip;
        this.playerManager = new PlayerManager(maxPlayers, viewDistance);
    }

    /** The run directory. */
    public Path method_3831() {
        return runDirectory;
    }

    /** The player list. */
    public PlayerManager method_3760() {
        return playerManager;
    }

    /** Whether the world is hardcore. */
    public boolean method_3754() {
        return hardcore;
    }

    /** The server port. */
    public int method_3756() {
        return port;
    }

    /** The server IP. */
    public String method_3819() {
        return ip;
    }

    /** Whether the server is stopping. */
    public boolean method_3750() {
        return stopping;
    }

    /** Stops the server. */
    public void method_3747(boolean waitForShutdown) {
        // Only sets the flag and ignores waitForShutdown. The real server actually stops.
        stopping = true;
    }

    public static class PlayerManager {
        private final int maxPlayers;
        private final int viewDistance;

        PlayerManager(int maxPlayers, int viewDistance) {
            this.maxPlayers = maxPlayers;
            this.viewDistance = viewDistance;
        }

        /** The maximum number of players. */
        public int method_14592() {
            return maxPlayers;
        }

        /** The view distance. */
        public int method_14568() {
            return viewDistance;
        }
    }
}
