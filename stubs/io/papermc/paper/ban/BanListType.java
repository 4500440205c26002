// Stand-in for the Paper API (not served on Maven Central).
package io.papermc.paper.ban;

public interface BanListType<T> {
}
