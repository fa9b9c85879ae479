package com.dorsavik.ukaka.bean.other;

/**
 * A server error posted on the EventBus; 304 means the login has expired.
 */
public class ErrorCode {
    private int code;
    public String msg;

    public ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
