/*
 * Tells whether a path exists on disk, treating null as absent.
 */
package com.talrera.lib.utils;

import java.io.File;

/**
 * File checks.
 */
public class ALFileManager {

    public static boolean isFileExsit(String path) {
        return path != null && new File(path).exists();
    }
}
