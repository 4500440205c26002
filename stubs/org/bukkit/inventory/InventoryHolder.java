// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.inventory;

public interface InventoryHolder {
}
