/*
 * Describes a request, for the com.hjq.http library, that trades a Douyin authorization code for
 * an access token on the Douyin open platform. The host and api path together give the endpoint
 * URL. The body strategy selects JSON, and the interceptor adds a JSON Content-Type header to each
 * built request. The client key and secret come from manifest meta-data: the app-name string is
 * removed from each value and the rest is Base64-decoded, so both entries must be stored in that
 * form.
 */
package com.dorsavik.ukaka.douyinapi;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;
import com.hjq.http.request.HttpRequest;
import com.talrera.compose.util.LogUtil;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.Base64Coder;

import okhttp3.Request;

public class DouyinAccessTokenApi implements IRequestHost, IRequestApi, IRequestType, IRequestInterceptor {

    /**
     * Stays null until setCode is called.
     */
    public String code;//授权码
    public String grantType = "authorization_code";//固定值 authorization_code

    public String getClient_key() {//在抖音开放平台申请的应用ID
        // The meta-data entry must exist, since replace is called on the value directly. Every
        // occurrence of the app-name string resource is removed, and only the remaining characters
        // are Base64-decoded.
        String appId = APPUtils.getMetaValue(App.mContext, "TH_DOUYIN_APPID");
        LogUtil.dx("douyin： client_key=" + appId);
        appId = appId.replace(App.mContext.getString(R.string.my_app_name), "");
        LogUtil.dx("douyin：replace -> client_key=" + appId);
        appId = Base64Coder.decodeString(appId);
        LogUtil.dx("douyin：base64 decode -> client_key=" + appId);

        return appId;
    }

    public String getClient_secret() {
        String client_secret = APPUtils.getMetaValue(App.mContext, "TH_DOUYIN_SECRET");
        // Only step labels are logged here, not the secret itself, unlike getClient_key, which
        // logs the key's value after each step.
        LogUtil.dx("douyin： client_secret");
        client_secret = client_secret.replace(App.mContext.getString(R.string.my_app_name), "");
        LogUtil.dx("douyin：replace -> client_secret");
        client_secret = Base64Coder.decodeString(client_secret);
        LogUtil.dx("douyin：base64 decode -> client_secret");

        return client_secret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGrant_type() {
        return grantType;
    }

    /**
     * Replaces the default authorization_code value.
     */
    public void setGrant_type(String grant_type) {
        grantType= grant_type;
    }

    @NonNull
    @Override
    public String getApi() {
        return "oauth/access_token/";
    }

    @NonNull
    @Override
    public String getHost() {
        return "https://open.douyin.com/";
    }

    @NonNull
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @NonNull
    @Override
    public Request interceptRequest(@NonNull HttpRequest<?> httpRequest, @NonNull Request request) {
        // Copies the outgoing request with an application/json Content-Type header added;
        // addHeader appends, so a Content-Type header that is already present is kept too.
        return request.newBuilder().addHeader("Content-Type", "application/json").build();
    }

}
