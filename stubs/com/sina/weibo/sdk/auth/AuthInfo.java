// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): not the vendor's code; only the members this app calls.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's key at Weibo, its redirect url and the scope it asks for. */
public class AuthInfo {
    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
