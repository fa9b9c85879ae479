package com.dorsavik.ukaka.util;

/**
 * Base64 for data the server sends encoded, such as the sensitive word list.
 */
public class Base64 {

    /**
     * Decodes standard Base64; line breaks and other characters outside the alphabet are skipped.
     * Null or empty text gives an empty array.
     */
    public static byte[] decode(String text) {
        if (text == null || text.isEmpty()) {
            return new byte[0];
        }
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
