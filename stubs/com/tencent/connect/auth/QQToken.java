// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): not the vendor's code; only the members this app calls.
package com.tencent.connect.auth;

/** The app id, openid and access token of a QQ session, as the Tencent instance held them. */
public class QQToken {
    private final String appId;
    private final String openId;
    private final String accessToken;

    public QQToken(String appId, String openId, String accessToken) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = accessToken;
    }
}
