// Stand-in for Fabric (a host, not served on Maven Central).
package net.fabricmc.api;

public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
