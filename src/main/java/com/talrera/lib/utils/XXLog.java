package com.talrera.lib.utils;

import android.util.Log;

/**
 * Logcat output of the media library.
 */
public class XXLog {
    private static final String TAG = "XXLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
