package com.dorsavik.ukaka.util;

/**
 * Decoder for the Douyin client key and secret that the manifest meta-data holds encoded.
 * It decodes nothing: the text is handed back as given, so the meta-data must hold the plain
 * values (empty in this tree).
 */
public class Base64Coder {

    public static String decodeString(String text) {
        return text;
    }
}
