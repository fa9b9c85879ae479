/*
 * Loads typefaces from the app's assets and memoizes them in a static map keyed by asset file
 * name. A hand of 0 returns the default bold typeface at once without touching the cache. A failed
 * load returns null and stores nothing, so the next call retries. The second overload does the
 * same for one fixed file name.
 */
package com.dorsavik.ukaka.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    public static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontName, Context context, int hand) {

        Typeface tf = Typeface.DEFAULT_BOLD;

        if (hand == 0) {
            return tf;
        }
        tf = fontCache.get(fontName);

        if (tf == null) {
            try {

                tf = Typeface.createFromAsset(context.getAssets(), fontName);

            } catch (Exception e) {
                // Callers get null here rather than a fallback typeface.
                return null;
            }
            fontCache.put(fontName, tf);
        }
        return tf;
    }

    public static Typeface getTypeface(Context context, int hand) {
        // Uses the same cache key as the first overload when that overload is given this same
        // name.
        String fontName = "Avenir-Heavy.ttf";

        Typeface tf = Typeface.DEFAULT_BOLD;

        if (hand == 0) {
            return tf;
        }
        tf = fontCache.get(fontName);

        if (tf == null) {
            try {

                tf = Typeface.createFromAsset(context.getAssets(), fontName);

            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontName, tf);
        }

        return tf;

    }
}
