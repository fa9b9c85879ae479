package com.dorsavik.ukaka.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text with a pattern chosen beforehand: applyFormat sets the pattern that the following
 * formatDate calls use.
 */
public class T {

    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static void applyFormat(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * @param millis a time in milliseconds
     */
    public static String formatDate(long millis) {
        return format.format(new Date(millis));
    }
}
