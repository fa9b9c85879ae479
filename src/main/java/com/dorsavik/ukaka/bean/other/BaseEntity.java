package com.dorsavik.ukaka.bean.other;

/**
 * Envelope of a server answer read by com.dorsavik.ukaka.net.Tcallback: a code (200 = ok), a
 * message and the payload.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
