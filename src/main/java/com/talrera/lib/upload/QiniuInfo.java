package com.talrera.lib.upload;

/**
 * The upload token the server hands out for a Qiniu upload (JSON {"token": "..."}).
 */
public class QiniuInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
