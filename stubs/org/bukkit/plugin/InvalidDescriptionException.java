// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.plugin;

/** A plugin.yml that can't be read or lacks a required entry. */
public class InvalidDescriptionException extends Exception {
    public InvalidDescriptionException(String message) {
        super(message);
    }
}
