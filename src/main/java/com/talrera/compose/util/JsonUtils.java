/*
 * Wraps one shared Gson, built with NullAdapterFactory, in parse, serialize and array-check
 * helpers. Failures are reported by printing the stack trace and returning null or false instead
 * of throwing.
 */
package com.talrera.compose.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class JsonUtils {
    public static Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullAdapterFactory()).create();

    public static <T> T parseObject(String jsonStr, Class<T> cls) {
        try {
            return gson.fromJson(jsonStr, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        // Returns null rather than letting Gson write the text "null".
        if (object == null) {
            return null;
        }
        return gson.toJson(object);
    }

    public static boolean isValidArray(String jsonStr) {
        try {
            List<?> list = gson.fromJson(jsonStr, List.class);
            // A null result, such as from null input, counts as not an array. Input Gson cannot
            // read as a list ends in the catch.
            if (list == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
