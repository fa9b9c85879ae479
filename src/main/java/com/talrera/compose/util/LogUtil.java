package com.talrera.compose.util;

import android.util.Log;

/**
 * Logcat output of the library: d for debug lines, i for info, dx for lines that are always kept.
 */
public class LogUtil {
    public static final String TAG = "COMPOSE";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void dx(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
