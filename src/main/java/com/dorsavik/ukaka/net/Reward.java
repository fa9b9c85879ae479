/*
 * Holds a server response with a code, a message, and nested data carrying an integer amount.
 */
package com.dorsavik.ukaka.net;

public class Reward {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public int amount;
    }
}
