// Stand-in for the Paper API (not served on Maven Central).
package io.papermc.paper.datapack;

public interface DatapackManager {
}
