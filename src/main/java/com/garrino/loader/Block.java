package com.garrino.loader;

/**
 * Declares no members; code can only use it as a type in this package.
 */
public interface Block {}
