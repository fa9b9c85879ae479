/*
 * Percent-encodes a string for a URL query component by reflectively calling the canonicalize
 * method of OkHttp's HttpUrl with a fixed set of characters to escape.
 */
package com.dorsavik.ukaka.net;

import com.dorsavik.ukaka.util.PrivateUtil;

import java.net.URI;

import okhttp3.HttpUrl;

public class SBEncode {

    public static final String QUERY_COMPONENT_ENCODE_SET = " !\"#$&'(),/:;<=>?@[]\\^`{|}~";

    public static String fuckCode(String string) {
        // The URL only supplies an HttpUrl instance to invoke the method on; its value plays no
        // part in the result.
        HttpUrl instance = HttpUrl.get(URI.create("http://fuck/Code"));
        Object object = PrivateUtil.invoke(instance, "canonicalize", new Class[]{String.class, String.class, boolean.class, boolean.class, boolean.class, boolean.class}, new Object[]{string, QUERY_COMPONENT_ENCODE_SET, false, false, true, true});
        return (String) object;
    }
}
