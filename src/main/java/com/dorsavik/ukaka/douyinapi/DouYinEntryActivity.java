/*
 * Runs Douyin sign-in from request to result. loginIntoDouyin() sends an authorization request.
 * Douyin then starts this activity, whose onCreate or onNewIntent passes the intent to the SDK,
 * and the SDK calls onResp or onErrorIntent. A successful response hands its code to fetchUser()
 * on a new thread, which makes two HTTP calls through data() and posts the profile. Each failure
 * path, thrown exceptions included, ends in postResult(2, null).
 */
package com.dorsavik.ukaka.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.util.LogUtil;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.bean.ThirdPartyUser;

import org.json.JSONObject;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 抖音登录: asks the Douyin app to authorize the user; Douyin answers to this activity (its
 * callback entry). The authorization code is exchanged for an access token and the user's
 * profile, and the result is posted as a ThirdPartyRespond with platform "douyin" (code 1 on
 * success, 2 on failure). The sign-in hosts follow the ukaka.server setting (AppConfig.server).
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    public static final String PLATFORM = "douyin";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void loginIntoDouyin(Activity activity) {
        // A null activity returns without posting anything, so no listener hears back.
        if (activity == null) {
            return;
        }
        DouYinOpenApi api = DouYinOpenApiFactory.create(activity);
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        request.state = "login";
        // When authorize reports false, failure is posted at once from the caller's thread.
        if (!api.authorize(request)) {
            postResult(2, null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DouYinOpenApiFactory.create(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest callback when Douyin answers an activity that
        // is still running.
        setIntent(intent);
        DouYinOpenApiFactory.create(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an Authorization.Response marked successful goes on; any other type, a cancel or an
        // error code takes the failure branch. The exchange runs off the main thread because
        // OkHttp's execute() blocks.
        if (resp instanceof Authorization.Response && resp.isSuccess()) {
            String authCode = ((Authorization.Response) resp).authCode;
            new Thread(() -> fetchUser(authCode), "douyin-login").start();
        } else {
            LogUtil.dx("douyin: authorization failed " + (resp == null ? "" : resp.errorCode));
            postResult(2, null);
        }
        // Finishing does not stop the login thread. fetchUser is static and uses only the code, so
        // it keeps running after this activity is gone.
        finish();
    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        postResult(2, null);
        finish();
    }

    /**
     * Code → access token and open id → profile, on a background thread.
     */
    private static void fetchUser(String authCode) {
        OkHttpClient client = new OkHttpClient();
        try {
            DouyinAccessTokenApi tokenApi = new DouyinAccessTokenApi();
            tokenApi.setCode(authCode);
            JSONObject body = new JSONObject();
            body.put("client_key", tokenApi.getClient_key());
            body.put("client_secret", tokenApi.getClient_secret());
            body.put("code", tokenApi.getCode());
            body.put("grant_type", tokenApi.getGrant_type());
            Request tokenRequest = new Request.Builder()
                    .url(AppConfig.server(tokenApi.getHost() + tokenApi.getApi()))
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();
            JSONObject token = data(client, tokenRequest);
            if (token == null) {
                postResult(2, null);
                return;
            }

            DouyinUserInfoApi infoApi = new DouyinUserInfoApi();
            // optString turns a missing access_token or open_id into an empty string instead of
            // throwing.
            infoApi.setAccess_token(token.optString("access_token"));
            infoApi.setOpen_id(token.optString("open_id"));
            // HttpUrl.get throws IllegalArgumentException if the server setting yields an invalid
            // URL; the catch below turns that into code 2.
            HttpUrl infoUrl = HttpUrl.get(AppConfig.server(infoApi.getHost() + infoApi.getApi())).newBuilder()
                    .addQueryParameter("access_token", infoApi.getAccess_token())
                    .addQueryParameter("open_id", infoApi.getOpen_id())
                    .build();
            JSONObject info = data(client, new Request.Builder().url(infoUrl).get().build());
            if (info == null) {
                postResult(2, null);
                return;
            }

            ThirdPartyUser user = new ThirdPartyUser();
            user.setAccessToken(infoApi.getAccess_token());
            // The profile's open_id wins; the token answer's open_id is used only when the profile
            // lacks one.
            user.setOpenId(info.optString("open_id", infoApi.getOpen_id()));
            user.setUnionId(info.optString("union_id"));
            user.setNick(info.optString("nickname"));
            user.setAvatar(info.optString("avatar"));
            postResult(1, user);
        } catch (Exception e) {
            LogUtil.dx("douyin: login failed " + e.getMessage());
            postResult(2, null);
        }
    }

    /**
     * The "data" object of a Douyin answer when its error_code is 0, else null.
     */
    private static JSONObject data(OkHttpClient client, Request request) throws IOException, org.json.JSONException {
        // try-with-resources closes the response on every path. For example,
        // {"data":{"error_code":0,"open_id":"x"}} returns the inner object, while a non-zero
        // error_code, or none at all (read as -1), returns null. A body that is not JSON throws
        // JSONException to fetchUser.
        try (Response response = client.newCall(request).execute()) {
            if (response.body() == null) {
                return null;
            }
            JSONObject json = new JSONObject(response.body().string());
            JSONObject data = json.optJSONObject("data");
            return data != null && data.optInt("error_code", -1) == 0 ? data : null;
        }
    }

    /**
     * Posts on whichever thread calls it: the UI thread for failures seen by the activity or by
     * loginIntoDouyin's caller, and the login thread otherwise.
     */
    private static void postResult(int code, ThirdPartyUser user) {
        ThirdPartyRespond respond = new ThirdPartyRespond();
        respond.code = code;
        respond.platform = PLATFORM;
        respond.user = user;
        EventBus.getDefault().post(respond);
    }
}
