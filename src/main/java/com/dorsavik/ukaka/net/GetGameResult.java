/*
 * Holds a server response with an integer code, integer data and message text.
 */
package com.dorsavik.ukaka.net;

public class GetGameResult {

    public int code;
    public int data;
    public String msg;

}
