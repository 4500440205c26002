// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }
}
