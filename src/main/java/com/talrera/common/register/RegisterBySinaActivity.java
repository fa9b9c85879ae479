/*
 * Signs a user in with Weibo and turns their public profile into a result that other components
 * receive. onCreate registers the app and starts authorization, and the SDK result comes back
 * through onActivityResult into onComplete. With a valid token and uid, an HTTP GET to the user
 * endpoint returns JSON that fastjson parses into a ThirdPartyUser, and the result is marked as a
 * success. Each exit path calls finish, and onDestroy posts the result on EventBus.
 */
package com.talrera.common.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.talrera.common.R;
import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.lib.http.CommonResponseListenner;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import de.greenrobot.event.EventBus;

public class RegisterBySinaActivity extends BaseRegisterActivity implements WbAuthListener {


    private Oauth2AccessToken tokenInfo;
    private IWBAPI wbApi;
    private ShareCofig config;
    /**
     * Queried with the access_token and uid of the authorized user.
     */
    private String userInfoUrl = "https://api.weibo.com/2/users/show.json";

    /**
     * Presets the result to CODE_FAIL and reads the app id and redirect URL from the "sinaweibo"
     * config. The app is registered before authorize is called, because authorization runs on the
     * registered API.
     */
    protected void startWeiboAuth() {
        respond = new ThirdPartyRespond();
        respond.setPlatform(ShareManager.SharePlatform.sinaweibo);
        respond.setCode(ThirdPartyRespond.CODE_FAIL);
        config = ShareManager.getInstance().getConfig("sinaweibo");
        AuthInfo authInfo = new AuthInfo(this, config.getAppid(), config.getRedirectUrl(), "email,direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
        wbApi = WBAPIFactory.createWBAPI(this);
        wbApi.registerApp(this, authInfo);
        wbApi.authorize(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result only once startWeiboAuth has created wbApi.
        if (wbApi != null)
            wbApi.authorizeCallback(this, requestCode, resultCode, data);

    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Oauth2AccessToken oauth2AccessToken) {
        tokenInfo = oauth2AccessToken;
        // An invalid session shows a toast and finishes with CODE_FAIL, and so does an empty uid,
        // without any request.
        if (tokenInfo.isSessionValid()) {
            String uid = tokenInfo.getUid();
            if (!TextUtils.isEmpty(uid)) {
                TalreraRequestParams talreraRequestParams = new TalreraRequestParams(userInfoUrl);
                talreraRequestParams.add("access_token", tokenInfo.getAccessToken());
                talreraRequestParams.add("uid", uid);
                TalreraHttp.createHttp().get(talreraRequestParams, String.class, new CommonResponseListenner<String>() {
                    @Override
                    public void onFailed(Exception e, int resultCode) {
                        finish();
                    }

                    @Override
                    public void onSucceed(TalreraResponse<String> response) {
                        String result = response.get();
                        if (!TextUtils.isEmpty(result)) {
                            String nickName = "";
                            String unionid = "";
                            String avatar = "";
                            String gender = "";
                            String city = "";
                            String province = "";
                            try {
                                // Text fields use getString, which gives null when a key is
                                // absent. City and province use getIntValue, which gives 0 when
                                // absent, and are then turned into text: for example, province 11
                                // becomes "11", and a missing province becomes "0".
                                JSONObject jsonObject = JSON.parseObject(result);
                                nickName = jsonObject.getString("name");
                                unionid = jsonObject.getString("id");
                                avatar = jsonObject.getString("avatar_hd");
                                gender = jsonObject.getString("gender");
                                // city is only kept when province is read as well
                                String cityText = "" + jsonObject.getIntValue("city");
                                province += jsonObject.getIntValue("province");
                                city = cityText;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                finish();
                                return;
                            }
                            ThirdPartyUser user = new ThirdPartyUser();
                            user.setUnionId(unionid);
                            user.setNick(nickName);
                            // Only gender "m" maps to 1; any other value, such as "f" or null,
                            // maps to 2.
                            if (TextUtils.equals(gender, "m")) {
                                user.setSex(1);
                            } else {
                                user.setSex(2);
                            }
                            user.setAvatar(avatar);
                            user.setProvince(province);
                            user.setCity(city);
                            // This is the only place the result becomes CODE_SUCCESS.
                            respond.setCode(ThirdPartyRespond.CODE_SUCCESS);
                            respond.setUser(user);
                            finish();
                        }
                    }
                });

            } else {
                finish();
            }
        } else {
            Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        startWeiboAuth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the result to the default EventBus when the activity is destroyed.
        EventBus.getDefault().post(respond);
    }

    /**
     * An authorization error finishes with CODE_FAIL.
     */
    @Override
    public void onError(UiError uiError) {
        finish();

    }
}
