/*
 * A phone-number screen that either logs in with an SMS code or, when started with the "purebind"
 * extra, binds or changes the account phone, or turns off young mode when the "type" extra is 1.
 * Intent extras are read in getContentView and choose the layout, and initData adjusts title and
 * artwork to match. Tapping tv_code validates the number, starts a 60-second countdown and
 * requests a code. Tapping tv_login validates input, then sends a bind request or runs login →
 * onImeiReady → loginWithPhone. A successful login then fetches switch data, saves the account to
 * MMKV and opens home. The countdown fields are shared between the timer task and the code
 * callback, and fallbackActivated is shared between activateHandler and the IPv6 callback.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.push.MixPushManager;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.IPV6Info;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.login.LoginCheckDialog;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.FormatUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.StatusBarUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.TransImageviewB;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneLoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.tv_code)
    public TextView mTvCode;

    /**
     * One Timer drives the code countdown. It is cancelled and set to null when the count runs
     * out, and requestVerifyCode creates a new one because a cancelled Timer cannot schedule
     * again.
     */
    public Timer codeTimer = new Timer();
    public int countdown = 60;
    public TimerTask codeTimerTask = null;


    @BindView(R.id.iv_check)
    public View ivCheck;


    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.tv_login)
    public TextView tvLogin;

    /**
     * Nullable because the bind layout may lack this view. initData touches it only on the login
     * path.
     */
    @BindView(R.id.iv_top)
    @Nullable
    public TransImageviewB ivTop;

    @BindView(R.id.ll_input)
    public LinearLayout mLlInput;


    public boolean isPureBind; //纯粹的绑定
    public boolean isOrderBind; //订单绑定
    public String phoneText = "";
    public String codeText = "";

    /**
     * Set when the 1000 ms fallback has activated, so a late IPv6 reply does not activate again.
     */
    private boolean fallbackActivated;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * activity. Message 500 is the delayed activation fallback queued by fetchIpv6AndActivate.
     */
    public Handler activateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 500) {
                fallbackActivated = true;
                APPUtils.activateUser();
            }
        }
    };

    public static final int TYPE_YOUNG = 1;

    public int loginType;


    @Override
    public int getContentView() {
        Intent intent = getIntent();
        // These fields decide the layout here and are read again by initData, onViewClicked and
        // requestVerifyCode.
        isPureBind = intent.getBooleanExtra("purebind", false);
        isOrderBind = intent.getBooleanExtra("orderBind", false);

        loginType = intent.getIntExtra("type", 0);
        // For example, purebind=true with type=1 gives the bind layout in young-mode mode, while
        // no extras give the login layout.
        return isPureBind ? R.layout.ac_phone_bind : R.layout.ac_phone_login;
    }

    @Override
    public void initData() {
        if (isPureBind) {
            if (loginType == TYPE_YOUNG) {
                title.setText("手机验证");
            } else {
                // An account with no phone yet sees the "bind" title, otherwise the "change"
                // title.
                title.setText(TextUtils.isEmpty(App.myAccount.data.phone) ? "绑定手机号" : "修改手机号");
            }

            tvLogin.setText("提交");
        } else {
            StatusBarUtil.setStatusBarTextColor(getWindow(), false);
            Drawable drawable = getResources().getDrawable(R.drawable.ukk_login_pic_ipx);
            ivTop.setGravity(Gravity.BOTTOM);
            ivTop.setMyDrawable(drawable);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_check, R.id.tv_xieyi_4, R.id.tv_xieyi_2, R.id.tv_login, R.id.tv_code})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_check:
                ivCheck.setSelected(!ivCheck.isSelected());
                break;
            case R.id.tv_xieyi_4:
                WebViewActivity.toWebView(PhoneLoginActivity.this, AppConfig.H5_USER_PRIVACY_POLICY);
                break;
            case R.id.tv_xieyi_2:
                WebViewActivity.toWebView(PhoneLoginActivity.this, AppConfig.USERAGREEMENT_URL);
                break;
            case R.id.tv_code:
                if (!isPhoneValid()) {
                    return;
                }
                // The progress indicator is dismissed inside requestVerifyCode's callback.
                showLoadingProgress();
                requestVerifyCode();
                break;
            case R.id.tv_login:
                if (isPhoneValid() && isCodeValid()) {
                    // The agreement checkbox is required only for login. Binding flows skip it,
                    // and an unchecked login shows LoginCheckDialog and stops.
                    if (!isPureBind && !ivCheck.isSelected()) {
                        LoginCheckDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
                        return;
                    }
                } else {
                    return;
                }

                final String phone = mEtPhone.getText().toString();
                final String code = mEtCode.getText().toString();
                if (isPureBind) {
                    showLoadingProgress();
                    if (loginType == TYPE_YOUNG) {
                        // Young-mode close. On success the local account takes the phone, the app
                        // lock flag is cleared, and home opens with position 3 before
                        // cleanBeforeKick runs.
                        getApi().closeYoungModel(null, mEtPhone.getText().toString().trim(),
                                mEtCode.getText().toString().trim()).enqueue(
                                new Tcallback<BaseEntity<JSONObject>>() {
                                    @Override
                                    public void onCallback(BaseEntity<JSONObject> result, int code) {
                                        dismissLoadingProgress();
                                        if (code > 0) {
                                            App.myAccount.data.phone = phone;

                                            Data.SwitchData switchData = App.myAccount.data.switchData;

                                            switchData.userAppLock = false;

                                            Intent homeIntent = new Intent(PhoneLoginActivity.this, HomeActivityV2.class);
                                            homeIntent.putExtra("position", 3);
                                            startActivity(homeIntent);
                                            ToastUtil.show("青少年模式已关闭");
                                            App.cleanBeforeKick();
                                        }
                                    }
                                }.acceptNullData(true)
                        );
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("verifyCode", code);
                    // Type 5 for order binding, otherwise 2. These match the smsType values used
                    // when the code was requested.
                    if (isOrderBind) {
                        map.put("type", "5");
                    } else {
                        map.put("type", "2");
                    }
                    // Built from the current milliseconds, an underscore and two random
                    // characters, e.g. "12345_x7".
                    map.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
                    map.put("appname", App.mContext.getString(R.string.my_app_name));
                    map.put("downFrom", App.downLoadUrl);
                    map.put("version", App.curVersion);
                    map.put("platform", "Android");
                    map.put("system", App.system);
                    map.put("sessionId", App.myAccount.data.sessionId);

                    getApi().reqBindPhone(map).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> result, int code) {
                            dismissLoadingProgress();
                            if (code > 0) {
                                App.myAccount.data.phone = phone;
                                String msg = result.msg;
                                if (msg != null) {
                                    ToastUtil.showToast(PhoneLoginActivity.this, msg);
                                }

                                // Returns RESULT_OK to the caller and closes the screen.
                                finishWithResult();
                            }
                        }
                    }.showSMSToast(true).acceptNullData(true));


                    return;
                }
                showLoadingProgress();
                login();
                break;
        }
    }

    public final boolean isPhoneValid() {
        // Emptiness is checked on the trimmed text, so spaces alone count as empty. The trimmed
        // text is then passed to FormatUtils for a format check.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入手机号码");
            return false;
        }
        String phone = mEtPhone.getText().toString().trim();
        if (!FormatUtils.verifyPhoneNumber(phone)) {
            ToastUtil.showToast(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    public final boolean isCodeValid() {
        // Only emptiness is checked here, without trimming. Format is left to the server.
        if (TextUtils.isEmpty(mEtCode.getText())) {
            ToastUtil.showToast(this, "请输入短信验证码");
            return false;
        }
        return true;
    }

    /**
     * The countdown starts before the network reply, so the button is locked even while the
     * request is in flight.
     */
    public final void requestVerifyCode() {
        if (null == codeTimer) {
            codeTimer = new Timer();
        }
        // Each tick hops to the UI thread and decrements countdown. Once it drops below 1, the
        // timer is stopped and nulled, countdown goes back to 60 and the button is re-enabled.
        // Starting from 60, the 60th tick reaches 0 and restores the button.
        codeTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        mTvCode.setText(countdown + "S");
                        if (codeTimer != null && countdown < 1) {
                            codeTimer.cancel();
                            codeTimer.purge();
                            codeTimer = null;

                            countdown = 60;
                            mTvCode.setClickable(true);
                            mTvCode.setText("获取验证码");
                        }
                    }
                });
            }
        };
        // First tick after 1000 ms, then every 1000 ms.
        codeTimer.schedule(codeTimerTask, 1000, 1000);
        mTvCode.setClickable(false);
        mTvCode.setText(countdown + "S");

        // Order bind gives 5, pure bind gives 2, and login gives 1. Young mode then overrides with
        // 4, so purebind with type 1 sends 4.
        int smsType;
        if (isOrderBind) {
            smsType = 5;
        } else if (isPureBind) {
            smsType = 2;
        } else {
            smsType = 1;
        }

        if (loginType == TYPE_YOUNG) {
            smsType = 4;
        }

        App.retrofit.create(DollService.class)
                .code(mEtPhone.getText().toString().trim(), smsType)
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> result, int code) {
                        dismissLoadingProgress();
                        if (code > 0) {
                            ToastUtil.showToast(PhoneLoginActivity.this, "验证码已发送");
                        } else {
                            // On failure the countdown is cut short. countdown is set to 0 and the
                            // task is run directly, so its tick decrements to -1, which is below
                            // 1, and the timer stops and the button resets right away.
                            countdown = 0;
                            // Skipped for a finishing activity so its views are not updated.
                            if (isFinishing()) {
                                return;
                            }
                            codeTimerTask.run();
                        }
                    }
                }.showSMSToast(true).acceptNullData(true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs the same steps as onImeiReady, using the IMEI already stored in MyConstants.
        if (requestCode == 1025) {
            if (!TextUtils.isEmpty(MyConstants.IMEI)) {
                fetchIpv6AndActivate();
            }
            loginWithPhone();
        }
    }

    @Override
    public void onDestroy() {
        // The timer, the task and any pending message 500 are all cleared so no tick or fallback
        // activation runs after destroy.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer.purge();
            codeTimer = null;
        }
        if (codeTimerTask != null) {
            codeTimerTask.cancel();
            codeTimerTask = null;
        }
        activateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void fetchIpv6AndActivate() {
        // Reset on every call so one attempt's fallback does not block the next.
        fallbackActivated = false;
        // If no IPv6 reply arrives within 1000 ms, message 500 activates the user anyway.
        activateHandler.sendEmptyMessageDelayed(500, 1000);
        App.ipv6Retrofit.create(DollService.class).getIpv6()
                .enqueue(new Tcallback<BaseEntity<IPV6Info>>() {
                    @Override
                    public void onCallback(BaseEntity<IPV6Info> result, int code) {
                        // If the reply came in time, the delayed fallback is dropped and
                        // activation runs here instead.
                        activateHandler.removeMessages(500);
                        // App.ipv6 is updated only for a successful reply whose data reports IPv6.
                        // Otherwise it keeps its previous value.
                        if (code > 0 && result != null) {
                            final IPV6Info ipv6Info = result.data;
                            if (ipv6Info != null && ipv6Info.ipv6) {
                                App.ipv6 = ipv6Info.ip;
                                LogUtil.d("-ipv6----" + App.ipv6);
                            }
                        }
                        // Activation runs here unless the fallback already ran, so the user is
                        // activated once per call.
                        if (!fallbackActivated) {
                            APPUtils.activateUser();
                        }
                    }
                });
    }

    public final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The IPv6 fetch is not awaited. loginWithPhone runs at once and sends whatever App.ipv6 holds
     * at that moment.
     */
    public final void onImeiReady(String imei) {
        MyConstants.IMEI = imei;
        if (!TextUtils.isEmpty(MyConstants.IMEI)) {
            fetchIpv6AndActivate();
        }
        loginWithPhone();
    }

    public final void login() {
        // ComposeManager supplies the IMEI through the callback, which continues in onImeiReady.
        ComposeManager.loginBeforeIMEI(getApplication(), MyConstants.IMEI, imei -> onImeiReady(imei));
    }

    public final void loginWithPhone() {
        // Login request body: device details, push channel and token, IMEI, IPv6, trimmed phone
        // and code, a request id and app information.
        HashMap<String, String> map = new HashMap<>();
        map.put("brand", android.os.Build.BRAND);
        map.put("channelName", MixPushManager.getInstance().getPushType());
        map.put("channelToken", MixPushManager.getInstance().getPushToken());
        map.put("imei", MyConstants.IMEI);
        map.put("ipv6", App.ipv6);
        map.put("phone", mEtPhone.getText().toString().trim());
        map.put("model", android.os.Build.MODEL);
        map.put("modelVersion", android.os.Build.VERSION.RELEASE);
        map.put("verifyCode", mEtCode.getText().toString().trim());
        map.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        map.put("appname", App.mContext.getString(R.string.my_app_name));
        map.put("downFrom", App.downLoadUrl);
        map.put("version", App.curVersion);
        map.put("platform", "Android");
        map.put("system", App.system);
        map.put("phoneCarriers", APPUtils.getPhoneCarriers());

        App.retrofit.create(DollService.class).phoneLogin(map).enqueue(new Callback<Account>() {
            @Override
            public void onResponse(final Call<Account> call, final Response<Account> response) {
                dismissLoadingProgress();
                LogUtil.i(response.toString());
                // A null body, such as one that could not be parsed, shows a generic failure
                // toast.
                if (response.body() == null) {
                    ToastUtil.showToast(PhoneLoginActivity.this, "登录失败");
                } else {
                    // Success needs code 200 and non-null data. An empty nick is replaced by the
                    // phone number.
                    if (response.body().getCode() == 200 && response.body().data != null) {
                        App.myAccount = response.body();
                        if (TextUtils.isEmpty(App.myAccount.data.nick)) {
                            App.myAccount.data.setNick(App.myAccount.data.phone);
                        }
                        // Navigation waits for the switch-data call. Only when it succeeds is the
                        // account, switch data included, saved as JSON in MMKV, followed by the
                        // log upload and the switch to home.
                        App.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                            @Override
                            public void onCallback(BaseEntity<Data.SwitchData> result, int code) {
                                if (code > 0) {
                                    App.myAccount.data.switchData = result.data;
                                    MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                    LogService.uploadLog(PhoneLoginActivity.this);

                                    HomeActivityV2.start(PhoneLoginActivity.this);
                                    App.cleanBeforeKick();
                                }
                            }
                        });
                    } else {
                        // Codes 1400 and 1401 return without any toast.
                        if (response.body().code == 1400 || response.body().code == 1401) {
                            return;
                        }
                        // 5002 gets a fixed toast asking for the correct SMS code. Any other code
                        // shows the server's message.
                        if (response.body().getCode() == 5002) {
                            ToastUtil.showToast(PhoneLoginActivity.this, "请输入正确的短信验证码");
                            return;
                        }
                        ToastUtil.showToast(PhoneLoginActivity.this, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                // Transport failures show the exception message as a toast.
                dismissLoadingProgress();
                ToastUtil.showToast(PhoneLoginActivity.this, t.getMessage());
            }
        });
    }
}
