/*
 * Shared status codes: 200 marks success, and -1 is what NetCallback reports when a call fails
 * without any response.
 */
package com.dorsavik.ukaka.net;

public class NetRequest {

    public static final int SUCCESS_CODE = 200;
    public static final int CLIENT_ERROR_CODE = -1;
}
