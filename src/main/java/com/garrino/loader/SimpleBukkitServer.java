package com.garrino.loader;

import net.minecraft.server.MinecraftServer;

/**
 * A minimal subclass of BukkitServerMock
 */
public abstract class SimpleBukkitServer extends BukkitServerMock {
    
    /**
     * Still abstract; it only forwards the server to the BukkitServerMock constructor.
     */
    public SimpleBukkitServer(MinecraftServer minecraftServer) {
        super(minecraftServer);
    }
}
