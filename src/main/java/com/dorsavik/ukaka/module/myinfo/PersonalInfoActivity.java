/*
 * Shows the signed-in user's profile from the shared App.myAccount: avatar, nick, user id and a
 * masked phone number. Clicks open phone binding, the unregister screen or the avatar screen.
 * onActivityResult refreshes the phone line after phone binding, works out the chosen image path
 * after a picture-selector result, and updates the nick label from a "nick" extra. Account events
 * posted on EventBus reload the avatar.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.view.CusImageView;

import java.util.List;

public class PersonalInfoActivity extends BaseActivity {
    /**
     * Request code for a nick edit. A RESULT_OK answer carries the new nick in the "nick" extra,
     * as MyNickActivity returns it.
     */
    public static final int nickRequestCode = 0x27;

    @BindView(R.id.iv_avatar)
    CusImageView ivAvatar;
    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.rl_id)
    RelativeLayout rlId;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.iv_j1)
    ImageView ivJ1;
    @BindView(R.id.iv_j2)
    ImageView ivJ2;
    @BindView(R.id.iv_j3)
    ImageView ivJ3;

    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.bn_bind_phone)
    RelativeLayout bnBindPhone;
    @BindView(R.id.tv_alter)
    TextView tvAlter;

    private final int SsoRequestCode = 0x80CD;
    private final int QQRequestCode = 0x2B5D;
    private final String QQ = "QQ";
    private final String Weibo = "WEIBO";


    private String pendingText = "";

    @Override
    public int getContentView() {
        return R.layout.ac_personal_info;
    }

    @Override
    public void initData() {
        refreshInfo();
    }

    private void setTextColorGray(TextView... views) {
        for (TextView textView : views) {
            textView.setTextColor(0xFF353535);
        }
    }

    /**
     * Reads every value from App.myAccount.data, so the account must be loaded before this screen
     * opens.
     */
    private void refreshInfo() {
        ImageUtil.loadImg(this, ivAvatar, App.myAccount.data.avatar);
        tvNick.setText(App.myAccount.data.nick);

        tvId.setText(App.myAccount.data.userId);

        refreshPhoneBinding();
    }

    /**
     * Switches both labels between the unbound and bound texts. Only the bound case recolors the
     * number.
     */
    private void refreshPhoneBinding() {
        if (TextUtils.isEmpty(App.myAccount.data.phone)) {
            tvBind.setText("未绑定");
            tvAlter.setText("手机绑定");
        } else {
            tvAlter.setText("修改手机");
            char[] chars = App.myAccount.data.phone.toCharArray();

            //隐藏第4到第7位
            for (int i = 3; i < Math.min(7, chars.length); i++) {
                // For example, "12345678901" becomes "123****8901". The Math.min bound keeps
                // shorter numbers in range, so "12345" becomes "123**".
                chars[i] = '*';
            }
            tvBind.setText(new String(chars));
            setTextColorGray(tvBind);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for the phone-binding request whatever the resultCode is, so a cancelled binding
        // still re-reads the stored phone.
        if (requestCode == 100) {
            refreshPhoneBinding();
        }

        if (requestCode == 188 && resultCode == RESULT_OK) {

            if (data == null) {
                return;
            }

            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            LocalMedia media = selectList.get(0);
            String path = "";
            // Only the first selected item is used. An untouched original uses its real path up to
            // Android 9 (API 28) and its sandbox path on later versions.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
                    path = media.getRealPath();
                else
                    path = media.getSandboxPath();
            }
        }

        // Only the label changes here. The nick screen has already updated App.myAccount before
        // returning.
        if (requestCode == nickRequestCode && resultCode == RESULT_OK) {
            String nick = data.getStringExtra("nick");
            tvNick.setText(nick);
        }

    }

    /**
     * Dispatches on the clicked view's id; an id with no matching case does nothing.
     */
    @OnClick({2131297256, 2131297262, 2131296399, 2131296425})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_bind_phone:
                // Starts the phone screen with the "purebind" flag set. Request code 100 makes
                // onActivityResult refresh the phone line afterwards.
                startActivityForResult(new Intent(this, PhoneLoginActivity.class).putExtra("purebind", true), 100);
                break;
            case R.id.bn_unregister:
                APPUtils.startActivity(this, UnregisterActivity.class);
                break;
            case R.id.rl_avatar: {
                AvatarActivity.start(this);
            }
            break;
        }

    }

    /**
     * EventBus calls this on the main thread for posted Account events, for example after a nick
     * save. It reloads the avatar from App.myAccount, not from the argument.
     */
    public void onEventMainThread(Account account) {
        ImageUtil.loadImg(this, ivAvatar, App.myAccount.data.avatar);
    }
}
