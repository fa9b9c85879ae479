package com.talrera.compose.bean;

/**
 * The app id (and secret) of one share/login platform.
 */
public class ShareConfig {
    public String appId;
    public String appSecret;

    public ShareConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
