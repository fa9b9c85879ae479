package com.dorsavik.ukaka.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in the app's "share_data" SharedPreferences file.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * The stored value of the same type as defaultValue (String, Integer, Boolean, Float or Long),
     * or defaultValue when there is none.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return defaultValue;
    }
}
