/*
 * Runs the splash screen's startup sequence: privacy consent, channel logo, an optional clipboard
 * read, the device-id lookup, startup requests and finally a delayed jump to the home or login
 * screen. Control passes from initData to checkPrivacyPolicy, then initAfterPrivacy, then the
 * posted askClipboardConsent, then fetchImei, then onImeiReady, which leads to loadStartupData and
 * navigateAfterAccountCheck. Consent answers are kept in MMKV, so later launches skip the dialogs.
 * One Handler carries the delayed navigation and the activation fallback, and shared state lives
 * in App, MyConstants and MyContext.
 */
package com.dorsavik.ukaka.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.oaid.AppIdsUpdater;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.CustomizeModuleEntity;
import com.dorsavik.ukaka.bean.IPV6Info;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.tencent.mmkv.MMKV;

public class WelcomeActivity extends BaseActivity {

    public static final String CLIPBOARD_ASKED_KEY = "clipboard_asked";
    public static final String CLIPBOARD_CONSENT_KEY = "clipboard_consent";
    /**
     * Set only from MMKV in checkPrivacyPolicy; agreeing later does not update it.
     */
    public boolean privacyAccepted;

    @BindView(R.id.view_bg)
    public ImageView viewBg;
    @BindView(R.id.iv_bottom)
    public ImageView ivBottom;
    @BindView(R.id.tv_system_maintain)
    public TextView tvSystemMaintain;
    public int requestCode = 2002;

    /**
     * Message codes: 100 loads the id through APPUtils, 200 opens the home screen, 300 opens login
     * and 500 runs the activation fallback. The no-argument Handler binds to the looper of the
     * thread that constructs the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    loadImei();
                    break;
                case 200:
                    Intent intent = new Intent(WelcomeActivity.this, HomeActivityV2.class);
                    intent.putExtra("jump", true);
                    startActivity(intent);
                    finishWithAnimation();
                    break;

                case 300:
                    APPUtils.startActivity(WelcomeActivity.this, LoginActivity.class);
                    finishWithAnimation();
                    break;
                case 500:
                    // The flag is set before activating, so an IPv6 reply that arrives later skips
                    // its own activation.
                    fallbackActivated = true;
                    activateUser();
                    break;
            }
        }
    };

    /**
     * Set when the 1000 ms fallback has activated, so a late IPv6 reply does not activate again.
     */
    private boolean fallbackActivated;

    public final void activateUser() {
        APPUtils.activateUser();
    }


    @Override
    public int getContentView() {
        return R.layout.ac_welcome;
    }

    @Override
    public void initData() {
        APPUtils.checkAccount();//检测账号
        checkPrivacyPolicy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a request with code 1025 repeats the navigation decision.
        if (requestCode == 1025) {
            navigateAfterAccountCheck();
        }
    }

    private void onClipboardConsent(View v) {
        MMKV.defaultMMKV().encode(CLIPBOARD_ASKED_KEY, true);
        MMKV.defaultMMKV().encode(CLIPBOARD_CONSENT_KEY, true);
        checkClipboardAndContinue();
    }

    private void onClipboardRefuse(View v) {
        MMKV.defaultMMKV().encode(CLIPBOARD_ASKED_KEY, true);
        MMKV.defaultMMKV().encode(CLIPBOARD_CONSENT_KEY, false);
        fetchImei();
    }

    private void askClipboardConsent() {
        // A stored answer is reused without asking again. Consent reads the clipboard and refusal
        // goes straight to fetchImei, so both branches end in fetchImei.
        if (MMKV.defaultMMKV().decodeBool(CLIPBOARD_ASKED_KEY, false)) {
            if (MMKV.defaultMMKV().decodeBool(CLIPBOARD_CONSENT_KEY, false)) {
                checkClipboardAndContinue();
            } else {
                fetchImei();
            }
            return;
        }
        final WelcomeActivity activity = this;
        // One listener records consent and the negative one records refusal. Either way both MMKV
        // flags are written, so this question is asked only once.
        MessageDialog.newCleanIns()
                .setMsg("为识别注册来源\n需要读取您的剪切板内容\n是否允许？")
                .setButton("不允许", "允许")
                .setOnClickListener(activity::onClipboardConsent)
                .setNegativeListener(activity::onClipboardRefuse)
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    public final void loadStartupData() {
        // Reset on each call so that a fallback from an earlier run cannot suppress this run's
        // activation.
        fallbackActivated = false;
        // If no IPv6 reply arrives within 1000 ms, message 500 activates the user. A reply at 400
        // ms removes the message and activates. A reply at 1500 ms finds fallbackActivated true
        // and only stores the address. With one call in flight, activation therefore happens once.
        handler.sendEmptyMessageDelayed(500, 1000);

        App.ipv6Retrofit.create(DollService.class).getIpv6()
                .enqueue(new Tcallback<BaseEntity<IPV6Info>>() {
                    @Override
                    public void onCallback(BaseEntity<IPV6Info> result, int errcode) {
                        handler.removeMessages(500);
                        // The IPv6 address is stored only when the server reports one. Activation
                        // runs either way, unless the fallback already ran it.
                        if (errcode > 0 && result != null) {
                            IPV6Info entity = result.data;

                            if (entity != null && entity.ipv6) {
                                App.ipv6 = entity.ip;
                                LogUtil.d("-ipv6----" + App.ipv6);
                            }
                        }
                        if (!fallbackActivated) {
                            activateUser();
                        }
                    }
                });

        // Module config is requested only when a cached token exists. A non-empty list replaces
        // MyConstants.moduleItems and is saved as JSON under home_moduleitems, while an empty or
        // failed reply leaves the defaults set in onCreate.
        if (App.myAccount != null && App.myAccount.getData() != null && !TextUtils.isEmpty(App.myAccount.getData().getToken())) {//有缓存，可以自动登录
            App.retrofit.create(DollService.class).reqCustomizeModule()
                    .enqueue(new Tcallback<BaseEntity<CustomizeModuleEntity>>() {
                        @Override
                        public void onCallback(BaseEntity<CustomizeModuleEntity> result, int errcode) {

                            if (errcode > 0 && result != null) {
                                CustomizeModuleEntity entity = result.data;
                                if (entity != null && entity.modules != null && !entity.modules.isEmpty()) {
                                    MyConstants.moduleItems = result.data.modules;
                                    String modulesString = JSON.toJSONString(MyConstants.moduleItems);
                                    MMKV.defaultMMKV().encode("home_moduleitems", modulesString);
                                }
                            }

                        }
                    });
        }
    }

    public final void showChannelLogo() {
        String downUrl = App.downLoadUrl;
        // Runs only on a first-issue launch with a known download URL. It runs before the
        // clipboard step, so it does not see an h5@ value stored there.
        if (!App.firstIssue || downUrl == null) return;
        boolean haveBg = true;
        int logoRes = 0;
        // The substring checks run in order and the first match wins. An unmatched URL gets the
        // default logo, but the view is hidden because haveBg becomes false.
        if (downUrl.contains("apk.360.cn")) {
            logoRes = R.drawable.ukaka_welcome_360;
        } else if (downUrl.contains("open.qq.com")) {
            logoRes = R.drawable.ukaka_welcome_yingyongbao;
        } else if (downUrl.contains("baidu.com")) {
            logoRes = R.drawable.ukaka_welcome_baidu;
        } else if (downUrl.contains("sougou.com")) {
            logoRes = R.drawable.ukaka_welcome_sogo;
        } else if (downUrl.contains("samsungapps.com")) {
            logoRes = R.drawable.ukaka_welcome_sanxing;
        } else if (downUrl.contains("huaweidevice.com")) {
            logoRes = R.drawable.ukaka_welcome_huawei;
        } else if (downUrl.contains("xiaomi.com")) {
            logoRes = R.drawable.ukaka_welcome_xiaomi;
        } else {
            logoRes = R.drawable.ukaka_welcome_logo;
            haveBg = false;
        }
        ivBottom.setBackgroundResource(logoRes);

        ivBottom.setVisibility(haveBg ? View.VISIBLE : View.GONE);
    }

    public final void navigateAfterAccountCheck() {
        // With a cached token the home screen opens after 1000 ms. Otherwise an empty Account
        // holding empty Data is installed and login opens after 1000 ms. Under maintenance no
        // message is sent, so the splash stays and onResume shows the maintenance text.
        if (App.myAccount != null && App.myAccount.getData() != null && !TextUtils.isEmpty(App.myAccount.getData().getToken())) {//有缓存，可以自动登录
            if (!MyContext.maintain) {
                handler.sendEmptyMessageDelayed(200, 1000);
            }
            return;
        }
        App.myAccount = new Account();
        Data data = new Data();
        App.myAccount.setData(data);
        if (!MyContext.maintain) {
            handler.sendEmptyMessageDelayed(300, 1000);
        }
    }

    public final void finishWithAnimation() {
        finish();
        // Called after finish() so the custom animations apply to this exit.
        overridePendingTransition(R.anim.anim_in_act, R.anim.anim_out_act);
    }

    public final void checkClipboardAndContinue() {
        String clipMsg = APPUtils.getClipboardMsg(this);//读取口令
        if (!TextUtils.isEmpty(clipMsg)) {
            // Only clipboard text starting with h5@ is kept, and it overwrites App.downLoadUrl;
            // other text is ignored.
            if (clipMsg.startsWith("h5@")) {
                App.downLoadUrl = clipMsg;
            }
        }
        fetchImei();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is launched from the launcher into an existing task that it does not
        // root, it finishes at once and leaves that task as it was.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // Module items are reset to defaults on every creation, and loadStartupData may later
        // replace them from the server.
        MyConstants.moduleItems.clear();
        MyConstants.handleDefaultModule();
    }

    @Override
    public void onDestroy() {
        // Drops pending navigation and fallback messages so that none of them fire after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The maintenance notice is shown on resume whenever MyContext.maintain is set, and
        // nothing here hides it again.
        if (MyContext.maintain) {
            if (tvSystemMaintain.getVisibility() != View.VISIBLE)
                tvSystemMaintain.setVisibility(View.VISIBLE);
        }
    }

    public final void initAfterPrivacy() {
        App.mContext.onAfterHandler();
        showChannelLogo();
        askClipboardLater();
    }

    public final void onImeiReady(@Nullable String imei) {
        // An empty id skips storing the IMEI and the startup requests, but navigation still
        // proceeds.
        if (!TextUtils.isEmpty(imei)) {
            MyConstants.IMEI = imei;
            loadStartupData();
        }
        navigateAfterAccountCheck();
    }


    public final void checkPrivacyPolicy() {

        privacyAccepted = MMKV.defaultMMKV().decodeBool("privacy_policy", false);

        if (!privacyAccepted) {

            // Refusing opens a second dialog. Its agree button calls onNext, as the first dialog
            // would, and its exit button finishes the activity and ends the process with
            // System.exit(0). The flag is saved only on agreement, so after an exit the dialog
            // appears again on the next launch.
            PrivacyPolicyDialog.newInstance().setClickNextListener(new PrivacyPolicyDialog.ClickNextListener() {
                @Override
                public void onNext() {
                    initAfterPrivacy();
                    MMKV.defaultMMKV().encode("privacy_policy", true);
                }

                @Override
                public void onRefuse() {
                    MessageDialog.newCleanIns()
                            .setMsg("根据市场政策要求，您需要同意本隐私政策才可以继续使用UKAKA")
                            .setButton("退出app", "同意")
                            .setOnClickListener(this::onAgreeClicked)
                            .setNegativeListener(this::exitApp)
                            .showAllowingLoss(getSupportFragmentManager(), null);
                }

                private void exitApp(View view) {
                    WelcomeActivity.this.finish();
                    System.exit(0);
                }

                private void onAgreeClicked(View view) {
                    onNext();
                }
            }).showAllowingLoss(getSupportFragmentManager(), null);
            return;
        }
        initAfterPrivacy();
    }

    public final void fetchImei() {
        // A cached IMEI skips the id lookup and runs the same two steps that onImeiReady would.
        if (!TextUtils.isEmpty(MyConstants.IMEI)) {
            loadStartupData();
            navigateAfterAccountCheck();
            return;
        }
        // onIdsValid continues the flow. onIdCertExpired only requests a certificate: it downloads
        // the certificate when the request succeeds and asks for a new OAID when it fails, and it
        // does not navigate.
        ComposeManager.injectIMEI(getApplication(), Account.isSidInvalid(), new AppIdsUpdater() {
            @Override
            public void onIdCertExpired() {
                App.phpRetrofit.create(DollService.class).reqPem().enqueue(new Tcallback<BaseEntity<String>>() {

                    @Override
                    public void onCallback(BaseEntity<String> result, int errcode) {
                        if (errcode > 0) {
                            ComposeManager.downloadOAIDPem(result.data);
                        } else {
                            ComposeManager.reqNewOAID();
                        }
                    }
                }.acceptNullData(true).showToast(false));
            }

            @Override
            public void onIdsValid(@androidx.annotation.Nullable String s) {
                onImeiReady(s);
            }
        });
    }

    public final void loadImei() {
        // Handles message 100 and continues through the same onImeiReady path.
        String oaid = APPUtils.getIMEI();
        onImeiReady(oaid);
    }

    public final void askClipboardLater() {
        final WelcomeActivity activity = this;
        // Posting defers the consent check to a later turn of the UI thread, instead of running it
        // inside initAfterPrivacy.
        getWindow().getDecorView().post(activity::askClipboardConsent);
    }
}
