package com.talrera.compose.bean;

/**
 * Envelope of every server answer: a code (200 = ok), a message and the payload.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
