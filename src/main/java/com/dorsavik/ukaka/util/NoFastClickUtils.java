package com.dorsavik.ukaka.util;

import android.os.SystemClock;

/**
 * Drops repeated taps. All callers share one clock, so a tap anywhere counts for every button.
 */
public class NoFastClickUtils {

    /**
     * Time of the last tap that was let through, in SystemClock.elapsedRealtime() milliseconds.
     * Setting it to 0 lets the next tap through at once.
     */
    public static long lastNoDelayClickTime = 0;

    /**
     * True (drop the tap) when the last accepted tap is less than delay ms ago. An accepted tap
     * restarts the interval.
     */
    public static boolean isFastClickNoDelay(int delay) {
        long now = SystemClock.elapsedRealtime();
        if (lastNoDelayClickTime != 0 && now - lastNoDelayClickTime < delay) {
            return true;
        }
        lastNoDelayClickTime = now;
        return false;
    }
}
