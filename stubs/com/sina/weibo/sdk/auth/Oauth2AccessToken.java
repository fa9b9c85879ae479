// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): not the vendor's code; only the members this app calls.
package com.sina.weibo.sdk.auth;

/** A Weibo session: the user's id, the access token and when it expires. */
public class Oauth2AccessToken {
    private String uid;
    private String accessToken;
    private long expiresAtMillis;

    /** True while a token is held that has not expired. */
    public boolean isSessionValid() {
        return accessToken != null && !accessToken.isEmpty() && System.currentTimeMillis() < expiresAtMillis;
    }

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
