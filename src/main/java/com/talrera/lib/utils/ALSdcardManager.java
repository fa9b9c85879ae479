/*
 * Reports whether external storage is mounted read-write, by comparing its state with
 * MEDIA_MOUNTED.
 */
package com.talrera.lib.utils;

import android.os.Environment;

/**
 * External storage state.
 */
public class ALSdcardManager {

    public static boolean isExtStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
