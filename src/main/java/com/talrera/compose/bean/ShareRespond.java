package com.talrera.compose.bean;

/**
 * Result of a share, posted on the EventBus: code 1 complete, 2 cancel, 3 error, 4 warning.
 */
public class ShareRespond {
    public String sharePlatform;
    public int code;
    public String msg;
}
