/*
 * Describes a request to the Douyin open platform user-info endpoint, on the same host as the
 * token request. It carries an access token and an open id. Unlike the token request, it sets no
 * body type and no header interceptor.
 */
package com.dorsavik.ukaka.douyinapi;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

class DouyinUserInfoApi implements IRequestHost, IRequestApi {

    public String accessToken;
    public String openId;

    public DouyinUserInfoApi() {}

    public String getAccess_token() {
        return accessToken;
    }

    public void setAccess_token(String access_token) {
        this.accessToken = access_token;
    }

    public String getOpen_id() {
        return openId;
    }

    public void setOpen_id(String open_id) {
        this.openId = open_id;
    }

    @NonNull
    @Override
    public String getApi() {
        return "oauth/userinfo/";
    }

    @NonNull
    @Override
    public String getHost() {
        return "https://open.douyin.com/";
    }

}
