/*
 * Hashes text with MD5 and writes the 16-byte digest as 32 hex digits, two per byte, high half
 * first.
 */
package com.talrera.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as 32 lower-case hex digits (used to name downloaded share pictures).
 */
public class MD5 {

    public static String hexdigest(String text) {
        try {
            // String.valueOf turns a null argument into the text "null", so null input is hashed
            // instead of rejected.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xF undoes the sign extension of a negative byte; for example -1
                // (0xFF) gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
