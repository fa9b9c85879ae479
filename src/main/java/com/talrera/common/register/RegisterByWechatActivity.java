/*
 * Signs a user in with WeChat through a chain of steps that other components observe on EventBus.
 * onCreate registers a broadcast receiver and sends an auth request to the WeChat app. A broadcast
 * carrying errcode 0 and a code starts three HTTP calls: the code is exchanged for a token and
 * open id, userinfo is checked for a union id, and userinfo is read again to build the
 * ThirdPartyUser. Any failure, cancel or back key calls finish. finish is overridden to post the
 * result, and onResume uses authPending and isWxEnryIn to finish when the user comes back without
 * a result.
 */
package com.talrera.common.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talrera.common.R;
import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.lib.http.CommonResponseListenner;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterByWechatActivity extends BaseRegisterActivity {
    private IWXAPI wxApi;
    /**
     * Registered in startWechatAuth and unregistered in onDestroy.
     */
    private WeixinBroadcastReceiver receiver;
    /**
     * Only read in onResume here: when false, any resume after the first one finishes the
     * activity.
     */
    public static boolean isWxEnryIn = true; // 是否进入了WxentryActivity,用于区分点击屏幕返回的回调。
    /**
     * Set in startWechatAuth and cleared by the first onResume, so the resume that follows
     * creation never finishes the activity.
     */
    private boolean authPending;

    public RegisterByWechatActivity() {
        new Handler(Looper.getMainLooper());
    }


    /**
     * Reads the profile with the token and open id. optString turns absent fields into "" and
     * optInt turns an absent sex into 0, and the token passed in is kept as the user's access
     * token.
     */
    private void fetchWechatUser(final String openId, String unionId, final String token) {
        TalreraRequestParams params = new TalreraRequestParams("https://api.weixin.qq.com/sns/userinfo");
        params.add("access_token", token);
        params.add("openid", openId);
        TalreraHttp.createHttp().get(params, String.class, new CommonResponseListenner<String>() {
            @Override
            public void onFailed(Exception e, int resultCode) {
                finish();

            }

            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String reslut = response.get();
                if (!TextUtils.isEmpty(reslut)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(reslut);
                        ThirdPartyUser user = new ThirdPartyUser();
                        user.setUnionId(jsonObject.optString("unionid"));
                        user.setNick(jsonObject.optString("nickname"));
                        user.setSex(jsonObject.optInt("sex"));
                        user.setAvatar(jsonObject.optString("headimgurl"));
                        user.setCountry(jsonObject.optString("country"));
                        user.setProvince(jsonObject.optString("province"));
                        user.setCity(jsonObject.optString("city"));
                        user.setOpenId(jsonObject.optString("openid"));
                        user.setAccessToken(token);
                        // This is the only place the result becomes CODE_SUCCESS.
                        respond.setCode(ThirdPartyRespond.CODE_SUCCESS);
                        respond.setUser(user);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                    }

                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The result is preset to CODE_FAIL, and the receiver is registered before sendReq so the auth
     * broadcast has a listener. If WeChat is not installed, a toast is shown and the activity
     * finishes with that preset failure.
     */
    protected void startWechatAuth() {
        authPending = true;
        respond = new ThirdPartyRespond();
        respond.setPlatform(ShareManager.SharePlatform.wechat);
        respond.setCode(ThirdPartyRespond.CODE_FAIL);
        // 注册广播
        receiver = new WeixinBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ACTION_WECHAT_AUTH_SUCCESS);
        // 只接收本应用发出的广播（Android 13 起可指定）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        ShareCofig shareCofig = ShareManager.getInstance().getConfig("wechat");

        wxApi = WXAPIFactory.createWXAPI(this, shareCofig.getAppid());
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, getString(R.string.please_installed_weixin), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // 注册应用的appid到微信
            wxApi.registerApp(shareCofig.getAppid());
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "talrera_cnmeach";
            wxApi.sendReq(req);
        }
    }

    /**
     * Each call to finish posts the result with the code it holds at that moment.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(respond);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        startWechatAuth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that startWechatAuth registered during onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return false;
    }

    private class WeixinBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // errcode defaults to -1 when absent, which falls to the default branch. 0 carries the
            // code for the token exchange, -2 is cancel and -4 is refusal, and each non-zero value
            // finishes.
            if (intent.getAction().equals(ACTION_WECHAT_AUTH_SUCCESS)) {
                int errorCode = intent.getIntExtra("errcode", -1);
                Log.e("test", "WeixinBroadcastReceiver ...onReceive");
                switch (errorCode) {
                    case 0:
                        String code = intent.getStringExtra("code");
                        requestOpenId(code);
                        break;
                    case -2:
                        Toast.makeText(RegisterByWechatActivity.this, getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case -4:
                        Toast.makeText(RegisterByWechatActivity.this, getString(R.string.user_refuse), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: after creation, onResume sees authPending true, keeps the activity and clears
        // the flag. When the user returns from WeChat, authPending is false, so the activity
        // finishes unless isWxEnryIn is true.
        if (!authPending && !isWxEnryIn) {
            finish();
        }
        authPending = false;
        Log.e("test", "RegisterByWechatActivity ...onResume");
    }

    /**
     * Exchanges the code for an access token and open id, using the app id and secret from the
     * "wechat" config and grant_type authorization_code. A reply without openid finishes with
     * CODE_FAIL, and a parse error is only printed.
     */
    public void requestOpenId(String code) {
        TalreraRequestParams params = new TalreraRequestParams("https://api.weixin.qq.com/sns/oauth2/access_token");
        params.add("appid", ShareManager.getInstance().getConfig("wechat").getAppid());
        params.add("secret", ShareManager.getInstance().getConfig("wechat").getAppSecret());
        params.add("code", code);
        params.add("grant_type", "authorization_code");
        TalreraHttp.createHttp().get(params, String.class, new CommonResponseListenner<String>() {

            @Override
            public void onFailed(Exception e, int resultCode) {
                finish();
            }

            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String result = response.get();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.has("openid")) {
                        String openId = jsonObject.getString("openid");
                        String token = jsonObject.getString("access_token");
                        requestUnionid(token, openId);
                    } else {
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks userinfo for the union id, and only when it is present does it continue to
     * fetchWechatUser, which requests userinfo again for the full profile.
     */
    public void requestUnionid(String token, final String openId) {
        TalreraRequestParams params = new TalreraRequestParams("https://api.weixin.qq.com/sns/userinfo");
        params.add("access_token", token);
        params.add("openid", openId);
        final String finalToken = token;
        TalreraHttp.createHttp().get(params, String.class, new CommonResponseListenner<String>() {
            @Override
            public void onFailed(Exception e, int resultCode) {
                finish();
            }

            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String reslut = response.get();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(reslut);
                    if (jsonObject.has("unionid")) {
                        String unionId = jsonObject.getString("unionid");
                        fetchWechatUser(openId, unionId, finalToken);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
