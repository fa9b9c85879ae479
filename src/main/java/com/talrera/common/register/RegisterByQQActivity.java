/*
 * Signs a user in with QQ and collects their profile into a result object that other components
 * receive. onCreate starts login on a background thread, and the SDK result comes back through
 * onActivityResult into this activity's listener methods. A successful login stores the token on
 * the Tencent instance, then requests the union id, then the profile. Both requests fill the same
 * ThirdPartyUser. Whatever the outcome, the activity finishes and onDestroy posts the result on
 * EventBus. It reports failure unless the profile step marked it successful.
 */
package com.talrera.common.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrera.common.R;
import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterByQQActivity extends BaseRegisterActivity implements IUiListener {


    /**
     * Shared by the union id listener and the profile handler: the union id is set first, then the
     * profile fields are added to the same object.
     */
    private ThirdPartyUser thirdPartyUser = new ThirdPartyUser();
    /**
     * Assigned on the background thread in startQqLogin; every later callback reads the token and
     * open id from this instance.
     */
    private Tencent tencent;


    /**
     * Requests the profile with the stored QQ token; the reply reaches a fresh BaseUIListener,
     * whose handler fills thirdPartyUser and finishes.
     */
    private void fetchUserInfo() {
        UserInfo info = new UserInfo(this, tencent.getQQToken());
        info.getUserInfo(new BaseUIListener());
    }

    /**
     * Requests the union id only when the session is valid; the reply goes to unionIdListener,
     * which then asks for the profile.
     */
    private void fetchQQUserInfo() {

        QQToken qqToken = tencent.getQQToken();
        if (tencent != null && tencent.isSessionValid()) {
            UnionInfo unionInfo = new UnionInfo(this, qqToken);
            unionInfo.getUnionId(unionIdListener);
        } else {
            Toast.makeText(this, "please login frist!", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * The login reply must hold openid, access_token and expires_in; getString throws when any is
     * absent, and then the exception is only printed. Setting them on tencent lets the later
     * UnionInfo and UserInfo requests use that token.
     */
    private void saveLoginToken(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        Log.e("qq信息", jsonObject.toString());
        try {
            String openid = jsonObject.getString("openid");
            String access_token = jsonObject.getString("access_token");
            String expires_in = jsonObject.getString("expires_in");
            tencent.setOpenId(openid);
            tencent.setAccessToken(access_token, expires_in);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each of its three outcomes ends in fetchUserInfo, so a missing union id only leaves that
     * field unset; the profile is still requested.
     */
    IUiListener unionIdListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (o != null) {
                JSONObject jsonObject = (JSONObject) o;
                try {
                    thirdPartyUser.setUnionId(jsonObject.getString("unionid"));
                } catch (Exception e) {
                    Toast.makeText(RegisterByQQActivity.this, "no unionid", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(RegisterByQQActivity.this, "no unionid", Toast.LENGTH_LONG).show();
            }
            fetchUserInfo();

        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(RegisterByQQActivity.this, "onError", Toast.LENGTH_LONG).show();
            fetchUserInfo();
        }

        @Override
        public void onCancel() {
            Toast.makeText(RegisterByQQActivity.this, "onCancel", Toast.LENGTH_LONG).show();
            fetchUserInfo();
        }
    };


    /**
     * Turns SDK callbacks into handler messages: 0 for complete, 1 for error, 2 for cancel. Once
     * cancel() is called, every later callback is dropped.
     */
    private class BaseUIListener implements IUiListener {

        private Context context;
        private boolean cancelled;

        public BaseUIListener(Context context, String appid, String scope) {
            this.context = context;
        }

        public BaseUIListener() {

        }

        /**
         * The no-argument Handler binds to the looper of the thread that constructs the listener,
         * and messages are handled there.
         */
        private Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {

                    case 0:
                        JSONObject response = (JSONObject) msg.obj;
                        Log.e("test 拿到qq账号信息", response.toString());

                        // Sex is 1 only when gender matches the localized male string; anything
                        // else gives 2, including a missing gender, which optString turns into "".
                        int sex = response.optString("gender").equals(getString(R.string.male)) ? 1 : 2;
                        String avatar = response.optString("figureurl_qq_2");

                        if (!TextUtils.isEmpty(avatar)) {
                            avatar = avatar.replace("\\", "");
                        }


                        thirdPartyUser.setNick(response.optString("nickname"));
                        thirdPartyUser.setSex(sex);
                        thirdPartyUser.setAvatar(avatar);
                        thirdPartyUser.setProvince(response.optString("province"));
                        thirdPartyUser.setCity(response.optString("city"));
                        thirdPartyUser.setCountry(response.optString("country"));
                        // The token and open id come from tencent, where saveLoginToken stored
                        // them.
                        thirdPartyUser.setAccessToken(tencent.getAccessToken());
                        thirdPartyUser.setOpenId(tencent.getOpenId());
                        // This is the only place the result becomes CODE_SUCCESS; finishing leads
                        // to onDestroy, which posts it.
                        respond.setCode(ThirdPartyRespond.CODE_SUCCESS);
                        respond.setUser(thirdPartyUser);
                        finish();

                        break;

                    // Error and cancel finish with the CODE_FAIL that startQqLogin preset.
                    case 1:
                        finish();


                        break;

                    case 2:


                        finish();

                        break;
                }
            }

        };


        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onCancel() {
            if (cancelled) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.what = 2;
            handler.sendMessage(msg);

        }

        @Override
        public void onComplete(Object response) {
            if (cancelled) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.what = 0;
            msg.obj = response;
            handler.sendMessage(msg);

        }

        @Override
        public void onError(UiError e) {
            if (cancelled) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = e;
            handler.sendMessage(msg);

        }


        public Context getmContext() {
            return context;
        }

        public void setmContext(Context context) {
            this.context = context;
        }

    }


    /**
     * The result is preset to failure so that any exit before the profile arrives reports
     * CODE_FAIL. The config keyed "qq" supplies the app id, and this activity is passed as the
     * login listener.
     */
    protected void startQqLogin() {
        respond = new ThirdPartyRespond();
        respond.setPlatform(ShareManager.SharePlatform.qq);
        respond.setCode(ThirdPartyRespond.CODE_FAIL);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareCofig shareCofig = ShareManager.getInstance().getConfig("qq");
                tencent = Tencent.createInstance(shareCofig.getAppid(), RegisterByQQActivity.this);
                tencent.login(RegisterByQQActivity.this, "all", RegisterByQQActivity.this);
            }
        }).start();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Hands the login activity result to the SDK, which then calls this activity's onComplete,
        // onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * A cancelled or failed login finishes with the preset CODE_FAIL.
     */
    @Override
    public void onCancel() {
        finish();

    }

    /**
     * The token must be stored before fetchQQUserInfo, because the union id request reads it back
     * from tencent.
     */
    @Override
    public void onComplete(Object o) {
        saveLoginToken(o);
        fetchQQUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        startQqLogin();


    }

    @Override
    public void onError(UiError uiError) {
        finish();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the result to the default EventBus, carrying either CODE_SUCCESS with the user or
        // CODE_FAIL.
        EventBus.getDefault().post(respond);
    }
}
