// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.map;

public interface MapView {
}
