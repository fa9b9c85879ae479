package com.talrera.compose.im;

/**
 * Marks the context IM is first registered from at start-up: its receiver skips the connectivity
 * broadcast that registering delivers at once.
 */
public interface StartupActivityMarker {
}
