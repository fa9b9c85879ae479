package com.dorsavik.ukaka.module.live;

/**
 * Final and empty; it holds no state or behaviour.
 */
public final class LiveModule {
}
