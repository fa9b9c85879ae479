/*
 * Runs the login screen and the server login that follows it. Tapping one of the two platform
 * icons first resolves a device identifier. It then starts an IPv6 lookup, which has a 1000 ms
 * fallback that activates the user. If the agreement check box is selected, it hands off to the
 * platform sign-in. The sign-in result arrives in onEventMainThread(ThirdPartyRespond), which
 * stores tokens in MMKV and calls login. login posts device and account fields; on code 200 a
 * second request fetches switch data before the account is saved and the home screen opens. The
 * loginInProgress flag is shared by these callbacks. When AppConfig.IS_SHOW_LOG is set, a panel
 * lets a tester pick a server environment and log in with a typed token.
 */
package com.dorsavik.ukaka.module.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.orhanobut.logger.Logger;
import com.dorsavik.push.MixPushManager;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.CustomizeModuleEntity;
import com.dorsavik.ukaka.bean.IPV6Info;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.douyinapi.DouYinEntryActivity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.module.myinfo.PhoneLoginActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.StatusBarUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.et_login)
    public EditText etLogin;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.ll_login)
    public LinearLayout llLogin;
    @BindView(R.id.rb2)
    public RadioButton rb2;
    @BindView(R.id.rb3)
    public RadioButton rb3;
    @BindView(R.id.rg)
    public RadioGroup rg;
    /**
     * Visible only while the TEST environment is selected in the environment panel.
     */
    @BindView(R.id.ll_id_login)
    public LinearLayout llIdLogin;
    /**
     * The selected state of this view is the agreement consent; phone, wx and douyin login all
     * check it before going further.
     */
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.iv_top_bg)
    public ImageView ivTopBg;
    @BindView(R.id.tv_style)
    public TextView tvStyle;
    @BindView(R.id.iv_phone)
    public TextView iv_phone;

    /**
     * Injected by Hilt; in this class it is used only when an environment switch rebuilds the
     * dispatch Retrofit instance.
     */
    @Inject
    public OkHttpClient client;

    /**
     * Trimmed text of etLogin, kept current by afterTextChanged; the debug send button uses it as
     * the loginToken.
     */
    public String wxToken;
    /**
     * Profile values copied from the platform sign-in result; nickName, unionId and avatar are
     * then passed into login.
     */
    public String nickName = "";
    public String gender = "";
    public String unionId = "";
    public String avatar = "";

    public String country;
    public String province;
    public String city;

    /**
     * Sent with the login request; when empty, login falls back to the value stored under
     * access_token in MMKV. The wx path nulls it to force that fallback, while the douyin path
     * sets it directly.
     */
    public String accessToken;
    /**
     * Set when a wx sign-in starts and cleared where a login step fails, so repeated wx taps don't
     * open a second sign-in while one is outstanding.
     */
    public boolean loginInProgress;

    /**
     * Set when the 1000 ms fallback has activated, so a late IPv6 reply does not activate again.
     */
    private boolean fallbackActivated;

    /**
     * Shared by the IPv6 fallback (message 500) and the delayed hiding of the environment-switch
     * spinner; onDestroy removes both.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // fetchIpv6 sends message 500 with a 1000 ms delay and removes it if the reply comes
            // first. Reaching here means the reply was late, so the flag stops that reply from
            // activating a second time.
            if (msg.what == 500) {
                fallbackActivated = true;
                APPUtils.activateUser();
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public int getStatusColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initData() {
        StatusBarUtil.setStatusBarTextColor(getWindow(), false);
        // The environment panel and its listener exist only in logging builds; otherwise no
        // listener is set and onCheckedChanged is never called.
        if (AppConfig.IS_SHOW_LOG) {
            showView(llLogin);
            rg.setOnCheckedChangeListener(this);
        } else {
            hideView(llLogin);
        }

        adjustBackgroundLayout();

        // Fetched once on start; onCheckedChanged fetches the list again after an environment
        // switch.
        loadCustomizeModules();
    }

    /**
     * Posts one login request built from the arguments, device data and values stored in MMKV. On
     * a body code of 200 it stores the account in App.myAccount, uploads logs and fetches switch
     * data. Only when that second call returns a positive code is the merged account saved under
     * save_my_account_data and the home screen opened.
     */
    public void login(String loginType, String loginToken, String user_nickname, String avatar) {
        // Activation runs before the token check, so it happens even when an empty token ends the
        // login here.
        APPUtils.activateUser();
        // An empty token clears loginInProgress but leaves the loading spinner showing.
        if (TextUtils.isEmpty(loginToken)) {
            loginInProgress = false;
            return;
        }
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = MMKV.defaultMMKV().decodeString("access_token", "");
        }
        // The loginToken is stored as unionId before the request is sent, whatever the outcome.
        MMKV.defaultMMKV().encode("unionId", loginToken);
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("avatar", avatar);
        map.put("brand", Build.BRAND);
        map.put("channelName", MixPushManager.getInstance().getPushType());
        map.put("channelToken", MixPushManager.getInstance().getPushToken());
        map.put("imei", MyConstants.IMEI);
        map.put("invitor", "");
        map.put("ipv6", App.ipv6);
        map.put("loginToken", loginToken);
        map.put("loginType", loginType);
        map.put("model", Build.MODEL);
        map.put("modelVersion", Build.VERSION.RELEASE);
        map.put("nickName", user_nickname);
        map.put("openId", MMKV.defaultMMKV().decodeString("openid", ""));
        map.put("verifyCode", "");
        map.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        map.put("appname", App.mContext.getString(R.string.my_app_name));
        map.put("downFrom", App.downLoadUrl);
        map.put("version", App.curVersion);
        map.put("platform", "Android");
        map.put("system", App.system);
        map.put("phoneCarriers", APPUtils.getPhoneCarriers());

        Call<Account> call = App.retrofit.create(DollService.class).login(map);
        // Retrofit delivers these callbacks on Android's main thread, so they may touch views and
        // the shared fields directly.
        call.enqueue(new Callback<Account>() {
            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                // Covers network or conversion failure: hide the spinner and allow another
                // attempt.
                dismissLoadingProgress();
                loginInProgress = false;
                ToastUtil.showToast(LoginActivity.this, "登录失败");
            }

            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                dismissLoadingProgress();
                LogUtil.i(response.toString());
                // body() is null for non-2xx HTTP responses as well as an empty reply, so both end
                // here.
                if (response.body() == null) {
                    loginInProgress = false;
                    ToastUtil.showToast(LoginActivity.this, "登录失败");
                    return;
                }
                // Success is the code inside the body, not the HTTP status.
                if (response.body().getCode() == 200) {
                    App.myAccount = response.body();
                    // 登录成功时上传日志
                    LogService.uploadLog(LoginActivity.this);
                    // Login is not complete until the switch data arrives; loginInProgress stays
                    // true meanwhile, so no second wx sign-in starts.
                    App.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                        @Override
                        public void onCallback(BaseEntity<Data.SwitchData> result, int code) {
                            if (code > 0) {
                                // The switch data is attached before serialising, so the saved
                                // JSON includes it.
                                App.myAccount.data.switchData = result.data;
                                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                startHomeActivity();
                            } else {
                                loginInProgress = false;
                                ToastUtil.showToast(LoginActivity.this, "登录失败");
                            }
                        }
                    });
                } else {
                    // A non-200 body code shows the server's own message instead of the generic
                    // failure toast.
                    loginInProgress = false;
                    if (response.body() != null) {
                        ToastUtil.showToast(LoginActivity.this, response.body().msg);
                    }
                }
            }
        });
    }

    /**
     * Switches the server environment: the choice is stored in MMKV under environment, AppConfig
     * switches, the dispatch Retrofit is rebuilt and the dispatch address is requested again. The
     * spinner is hidden after a fixed 1500 ms, not when the request completes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showLoadingProgress();
        String env = "";
        // Any other id leaves env empty and AppConfig.environment unchanged, but the empty string
        // is still stored and switchEnvironment still runs.
        switch (checkedId) {
            case R.id.rb2:
                AppConfig.environment = AppConfig.Environment.TEST;

                llIdLogin.setVisibility(View.VISIBLE);
                env = "TEST";
                break;
            case R.id.rb3:
                AppConfig.environment = AppConfig.Environment.OPERATION;

                llIdLogin.setVisibility(View.GONE);
                env = "OPERATION";
                break;
        }
        MMKV.defaultMMKV().encode("environment", env);
        AppConfig.switchEnvironment();

        // Built after switchEnvironment, so it reads MyConstants.DISPATCH_ADDRESS as that call
        // leaves it, and it uses the injected client.
        App.mContext.dispatchRetrofit = new Retrofit.Builder()
            .client(client)
            .baseUrl(MyConstants.DISPATCH_ADDRESS)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
        App.mContext.getDispatchAddress();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingProgress();
            }
        }, 1500);
        loadCustomizeModules();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending message 500 and the delayed spinner dismiss, so neither runs on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the platform sign-in result, where code 1 means success. For wx, the tokens go to
     * MMKV and unionId is sent as loginToken with type weixin. For douyin, the access token is
     * kept in the field and the type is byteDanceApplets.
     */
    public void onEventMainThread(ThirdPartyRespond respond) {
        LogUtil.i("第三方登录 主界面回调：" + respond.toString());
        if (respond.code != 1) {
            Logger.i("login 登录失败");
            loginInProgress = false;
            dismissLoadingProgress();
            return;
        }
        switch (respond.platform) {
            case "wx":
                nickName = respond.user.getNick();
                // Sex 1 maps to male; any other value, including 0, maps to female.
                gender = respond.user.getSex() == 1 ? "male" : "female";
                avatar = respond.user.getAvatar();
                unionId = respond.user.getUnionId();
                country = respond.user.getCountry();
                province = respond.user.getProvince();
                city = respond.user.getCity();

                MMKV.defaultMMKV().encode("access_token", respond.user.getAccessToken());
                MMKV.defaultMMKV().encode("openid", respond.user.getOpenId());
                MMKV.defaultMMKV().encode("login_type", "weixin");
                // Nulling the field makes login read the access_token just encoded above.
                accessToken = null;
                login("weixin", unionId, nickName, avatar);
                break;
            case "douyin":
                unionId = respond.user.getUnionId();
                // An empty nick becomes a single space, e.g. "" becomes " ", so the nickName sent
                // is never empty.
                nickName = respond.user.getNick().length() >= 1 ? respond.user.getNick() : respond.user.getNick() + " ";
                avatar = respond.user.getAvatar();
                accessToken = respond.user.getAccessToken();
                String openId = respond.user.getOpenId();
                MMKV.defaultMMKV().encode("openid", openId);

                login("byteDanceApplets", unionId, nickName, avatar);

                break;

            // Unknown platforms only hide the spinner.
            default:
                dismissLoadingProgress();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While MyContext.maintain is set, every resume sends the user to WelcomeActivity in a new
        // task, clearing this one.
        if (MyContext.maintain) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_send, R.id.iv_wx, R.id.iv_check, R.id.iv_phone,
            R.id.tv_xieyi_2, R.id.tv_xieyi_4, R.id.iv_douyuin})
    public void onViewClicked(View view) {
        // The check box is exempt from the fast-click guard so it toggles on every tap; other
        // clicks that APPUtils.isFastClick flags are dropped.
        if (view.getId() != R.id.iv_check && APPUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_check -> ivCheck.setSelected(!ivCheck.isSelected());
            case R.id.tv_send -> {
                if (TextUtils.isEmpty(wxToken)) {
                    ToastUtil.showToast(this, "微信token不能为空");
                    return;
                }
                // -1 means no radio button is checked, that is, no environment has been chosen
                // yet.
                if (rg.getCheckedRadioButtonId() == -1) {
                    ToastUtil.showToast(this, "大哥,请选择一个环境!");
                    return;
                }
                // The debug nickname is the fixed prefix plus nextInt(100), a number from 0 to 99.
                nickName = "测试人员" + new Random().nextInt(100);
                unionId = wxToken;
                login("weixin", unionId, nickName, avatar);
            }
            // false selects the wx sign-in in startLogin, and true the douyin one.
            case R.id.iv_wx -> loginWithPlatform(false);
            case R.id.iv_phone -> {
                if (ivCheck.isSelected()) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                } else {
                    // Without consent, LoginCheckDialog is shown instead of opening phone login.
                    LoginCheckDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
                }
            }
            case R.id.tv_xieyi_2 -> WebViewActivity.toWebView(this, AppConfig.USERAGREEMENT_URL);
            case R.id.tv_xieyi_4 ->
                    WebViewActivity.toWebView(this, AppConfig.H5_USER_PRIVACY_POLICY);
            case R.id.iv_douyuin -> loginWithPlatform(true);

            default -> {
            }
        }
    }

    /**
     * Only on phones where App.isFullScreenPhone is false, it swaps in a shorter background at
     * ratio 375:434. It also sets the check box bottom margin to 21 dp and the phone link top
     * margin to 33 dp, converted to pixels by App.dip2px. Full-screen phones keep the layout's
     * values.
     */
    public final void adjustBackgroundLayout() {
        ConstraintLayout.LayoutParams topBgParams = (ConstraintLayout.LayoutParams) ivTopBg
                .getLayoutParams();
        ConstraintLayout.LayoutParams checkParams = (ConstraintLayout.LayoutParams) ivCheck
                .getLayoutParams();
        ConstraintLayout.LayoutParams phoneParams = (ConstraintLayout.LayoutParams) iv_phone
                .getLayoutParams();
        if (!App.isFullScreenPhone) {
            ivTopBg.setImageResource(R.drawable.ukk_dl_bg_ip8);
            topBgParams.dimensionRatio = "375:434";
            checkParams.bottomMargin = App.dip2px(21);
            phoneParams.topMargin = App.dip2px(33);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void loadCustomizeModules() {
        App.retrofit.create(DollService.class).reqCustomizeModule()
                .enqueue(new Tcallback<>() {
                    @Override
                    public void onCallback(BaseEntity<CustomizeModuleEntity> result, int code) {
                        // MyConstants.moduleItems and its MMKV copy under home_moduleitems are
                        // replaced only for a positive code with a non-empty module list; any
                        // other reply keeps the previous list.
                        if (code > 0 && result != null && result.data != null && result.data.modules != null && !result.data.modules.isEmpty()) {
                            MyConstants.moduleItems = result.data.modules;
                            MMKV.defaultMMKV().encode("home_moduleitems", JSON.toJSONString(MyConstants.moduleItems));
                        }
                    }
                });
    }

    public final void loginWithPlatform(boolean isDY) {
        // The device ids are resolved first, and the callback passes them to startLogin through
        // onImeiReady, so MyConstants.IMEI is set before any platform sign-in starts.
        ComposeManager.loginBeforeIMEI(getApplication(), MyConstants.IMEI, ids -> onImeiReady(isDY, ids));
    }

    /**
     * 开始登录
     */
    public final void startLogin(String ids, boolean isDY) {
        // MyConstants.IMEI is replaced even by empty ids; the IPv6 lookup, and the activation it
        // triggers, run only for non-empty ids.
        MyConstants.IMEI = ids;
        if (!TextUtils.isEmpty(ids)) {
            fetchIpv6();
        }
        if (ivCheck.isSelected()) {
            if (isDY) {
                showLoadingProgress();
                DouYinEntryActivity.loginIntoDouyin(this);
            } else {
                showLoadingProgress();
                // Only the wx branch checks loginInProgress; a tap while it is set shows the
                // spinner without starting another sign-in.
                if (!loginInProgress) {
                    loginInProgress = true;
                    ComposeManager.login(this, "wx");
                }
            }
        } else {
            LoginCheckDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
        }
    }

    /**
     * Activates the user when the ipv6 reply arrives, or after 1000 ms through message 500 if it
     * is slower. The reply cancels the timer; a reply after 1000 ms does not activate again.
     */
    public final void fetchIpv6() {
        // Reset first so the flag reflects only this call's timer.
        fallbackActivated = false;
        // 500：ipv6 查询未及时返回时兜底激活用户
        handler.sendEmptyMessageDelayed(500, 1000);
        App.ipv6Retrofit.create(DollService.class).getIpv6()
                .enqueue(new Tcallback<BaseEntity<IPV6Info>>() {
                    @Override
                    public void onCallback(BaseEntity<IPV6Info> result, int code) {
                        // The fallback is cancelled whatever the outcome; if it has already fired,
                        // the flag below skips the second activation.
                        handler.removeMessages(500);
                        if (code > 0) {
                            if (result != null && result.data != null) {
                                // App.ipv6 changes only when the reply marks the address as IPv6;
                                // otherwise the previous value stays.
                                if (result.data.ipv6) {
                                    App.ipv6 = result.data.ip;
                                    LogUtil.d("-ipv6----" + App.ipv6);
                                }
                            }
                        }
                        // Example: a reply at 400 ms removes message 500 and activates here. A
                        // reply at 1200 ms finds the flag already set by message 500 at 1000 ms,
                        // so it does nothing more.
                        if (!fallbackActivated) {
                            APPUtils.activateUser();
                        }
                    }
                });
    }

    private void onImeiReady(boolean isDY, String ids) {
        startLogin(ids, isDY);
    }

    @Override
    public void onEventMainThread(MsgEvent info) {
        // Closes this screen when the EVENT_BIND_CLOSE event is posted.
        if (info.what == MyConstants.EVENT_BIND_CLOSE) {
            finish();
        }
    }

    public void onEventMainThread(Integer type) {
        if (type == MyConstants.EVENT_CLOSE_LOGINACTIVITY) {
            finish();
        }
    }

    public final void startHomeActivity() {
        HomeActivityV2.start(this);
        // Finishing after starting home keeps Back from returning to this screen.
        finish();
    }

    /**
     * Bound to TEXT_CHANGED despite the method name, so wxToken is updated on every edit with the
     * trimmed text.
     */
    @OnTextChanged(value = R.id.et_login, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        wxToken = s.toString().trim();
    }
}
