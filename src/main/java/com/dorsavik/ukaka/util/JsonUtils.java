/*
 * Validates JSON text with Gson's parser before deserializing it with fastjson. isValidArray and
 * isValidObject parse the whole string and report its top-level kind, turning any parse exception
 * into false. parseObject uses isValidObject as a gate, so null, malformed or non-object text
 * yields null instead of a fastjson exception.
 */
package com.dorsavik.ukaka.util;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonUtils {

    public static boolean isValidArray(String jsonStr) {
        try {
            JsonElement jsonElement = JsonParser.parseString(jsonStr);
            if (jsonElement == null) {
                return false;
            }
            return jsonElement.isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isValidObject(String jsonStr) {
        try {
            JsonElement jsonElement = JsonParser.parseString(jsonStr);
            if (jsonElement == null) {
                return false;
            }
            return jsonElement.isJsonObject();
        } catch (Exception e) {
            return false;
        }
    }

    public static final <T> T parseObject(String text, Class<T> clazz) {
        if (!isValidObject(text)) {
            return null;
        }
        return JSON.parseObject(text, clazz);
    }

}
