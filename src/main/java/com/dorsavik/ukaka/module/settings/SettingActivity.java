/*
 * Settings screen that keeps four switches in step with booleans stored in MMKV, shows an update
 * row and a filing-number link, and routes taps on its rows to one click handler. initData reads
 * each stored value and sets the switch, and only then attaches listeners that write every change
 * straight back. Clicks open web pages, the about screen, an update dialog built from cached MMKV
 * strings, or a logout confirmation that clears local state and then tells the server. onResume
 * re-reads the version dot flag each time the screen returns.
 */
package com.dorsavik.ukaka.module.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.other.Version;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.ShapeView;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.ac_settings;
    }

    @BindView(R.id.swi_back_music)
    public SwitchCompat swiBackMusic;
    @BindView(R.id.swi_sound)
    public SwitchCompat swiSound;
    @BindView(R.id.swi_push)
    public SwitchCompat swi_push;
    @BindView(R.id.swi_float)
    public SwitchCompat swi_float;
    @BindView(R.id.tv_settings_dot)
    public ShapeView tvSettingsDot;
    @BindView(R.id.update_frame)
    public RelativeLayout updateFrame;
    @BindView(R.id.filings)
    public TextView filings;
    @Override
    public void initData() {

        // Music and sound keys are prefixed with the current user id, so each account keeps its
        // own choice, and an unset key reads as true. App.myAccount and its data must be present.
        boolean musicSwitch = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "music_control", true);
        swiBackMusic.setChecked(musicSwitch);
        boolean soundSwitch = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "sound_control", true);
        swiSound.setChecked(soundSwitch);
        // The push key is shared by all accounts, while the float key is suffixed with
        // Account.curUid().
        boolean pushSwitch = MMKV.defaultMMKV().decodeBool("is_open_channel_push_token", true);
        swi_push.setChecked(pushSwitch);
        boolean floatSwitch = MMKV.defaultMMKV().decodeBool("is_open_global_notice" + Account.curUid(), true);
        swi_float.setChecked(floatSwitch);


        // Listeners are attached after the setChecked calls above, so restoring the saved state
        // does not write it back.
        swiBackMusic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + "music_control", isChecked);
        });
        swiSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + "sound_control", isChecked);
        });
        swi_push.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            MMKV.defaultMMKV().encode("is_open_channel_push_token", isChecked);
        });
        swi_float.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            MMKV.defaultMMKV().encode("is_open_global_notice" + Account.curUid(), isChecked);
        });
        // When no update version was stored, the running App.curVersion is passed to needUpdate
        // instead.
        String curver = MMKV.defaultMMKV().decodeString("update_version", App.curVersion);
        updateFrame.setVisibility(APPUtils.needUpdate(curver) ? View.VISIBLE : View.GONE);
        // The format resource takes the filing number as its argument, and the result is parsed as
        // HTML.
        String format = getString(R.string.icp_2020073643_3a, getString(R.string.filing_number));
        filings.setText(Html.fromHtml(format));
    }

    @OnClick({R.id.filings, R.id.rl_about, R.id.rl_personal_list, R.id.rl_third_list, R.id.rl_use, R.id.rl_privacy, R.id.tv_logOut, R.id.update_frame})
    public void onViewClicked(View destView) {

        switch (destView.getId()) {

            case R.id.filings:
                // The number is copied before the browser opens, and the toast then tells the user
                // it is on the clipboard.
                APPUtils.copyToClipboard(this, getString(R.string.filing_number));
                Uri uri = Uri.parse("https://beian.miit.gov.cn/Integrated#/home");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                ToastUtil.show("备案号已复制到剪切板");
                break;
            case R.id.rl_about:
                APPUtils.startActivity(this, AboutActivity.class);
                break;
            case R.id.rl_personal_list: {
                // Fills the placeholders with PHP_API_URL, the app name, Build.MODEL and
                // Build.VERSION.RELEASE. The braces scope format so the third-party case can reuse
                // the name.
                String format = String.format("%sprotocol/dataCollectionList?appName=%s&project=dd&model=%s&os=%s", AppConfig.PHP_API_URL, getString(R.string.my_app_name), Build.MODEL, Build.VERSION.RELEASE);
                WebViewActivity.toWebView(this, format);
            }
            break;
            case R.id.rl_privacy:
                WebViewActivity.toWebView(this, AppConfig.H5_USER_PRIVACY_POLICY);
                break;
            case R.id.rl_third_list: {
                // Same base and app name, but with a different project value and a fixed
                // os=android.
                String format = String.format("%sprotocol/thirdSdk?appName=%s&project=ukk&os=android", AppConfig.PHP_API_URL, getString(R.string.my_app_name));
                WebViewActivity.toWebView(this, format);
            }
            break;
            case R.id.rl_use:
                WebViewActivity.toWebView(this, AppConfig.USERAGREEMENT_URL);
                break;
            case R.id.tv_logOut:
                MessageDialog.newCleanIns().setMsg("确定退出登录？").setOnClickListener(view -> {
                    // The session id is read before cleanAndKick runs, so the logout request
                    // carries the value current at the tap, whatever that call changes.
                    String sid = Account.curSid();
                    App.cleanAndKick(this);
                    requestLogOut(sid);
                }).showAllowingLoss(getSupportFragmentManager(), null);
                break;

            case R.id.update_frame:

                Version version = new Version();
                // Each field falls back to an empty string when its key was never stored.
                version.downloadAddr = MMKV.defaultMMKV().decodeString("apk_url", "");
                version.verIntro = MMKV.defaultMMKV().decodeString("alwefjinfo", "");
                version.newestVersion = MMKV.defaultMMKV().decodeString("update_version", "");
                UpdateDialog.newInstance(version).showAllowingLoss(getSupportFragmentManager(), null);
                break;
        }
    }

    public final void requestLogOut(String sid) {
        // The callback logs the code and calls APPUtils.exitAccount without checking the code or
        // the data.
        getApi().logOut(sid).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> returnData, int code) {
                LogUtil.d("登出" + code);
                APPUtils.exitAccount();

            }
        }.acceptNullData(true).showToast(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a flag changed while another screen was on top shows up on
        // return. An unset flag means hidden.
        boolean dot = MMKV.defaultMMKV().decodeBool("versionDot", false);
        tvSettingsDot.setVisibility(dot ? View.VISIBLE : View.GONE);
    }
}
