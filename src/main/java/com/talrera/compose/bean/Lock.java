package com.talrera.compose.bean;

/**
 * While locking is true (a quiet login is running), IM does not reconnect on its own.
 */
public class Lock {
    public volatile boolean locking;
}
