// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.generator;

public abstract class ChunkGenerator {
    public interface ChunkData {
    }
}
