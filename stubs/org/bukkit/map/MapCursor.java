// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.map;

public class MapCursor {
    public interface Type {
    }
}
