/*
 * Edits the user's nickname. The starting nick arrives in the "nick" intent extra, each text
 * change stores the trimmed input, and the save button checks that input. If it differs from the
 * starting nick, it is sent to the server through DollService. On success the shared account's
 * nick is updated, the account is posted on EventBus, and the new nick is returned to the caller
 * as a "nick" result extra. An unchanged nick is returned the same way without any request.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.BaseBean;
import com.dorsavik.ukaka.interfaces.BaseCallBack;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.NetCallback;
import com.dorsavik.ukaka.util.SensitiveWordsUtils;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class MyNickActivity extends BaseActivity {
    /**
     * Holds the trimmed field text. It stays null until the field's text first changes, and save
     * shows the please-input prompt while it is empty.
     */
    String newNick;
    private String originalNick;

    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getContentView() {
        return R.layout.ac_nick;
    }

    @Override
    public void initData() {
        originalNick = getIntent().getStringExtra("nick");
        if (!TextUtils.isEmpty(originalNick)) {
            etName.setText(originalNick);
            // The cursor moves to the end only for nicks of at most 13 characters; for example, a
            // 10-character nick gets selection 10. Longer nicks keep the default cursor.
            if (originalNick.length() <= 13) {
                etName.setSelection(originalNick.length());
            }
        }
    }

    @OnClick(R.id.bn_save)
    public void onViewClicked() {
        if (TextUtils.isEmpty(newNick)) {
            ToastUtil.showToast(this, getString(R.string.please_input_nick));
        } else if (TextUtils.equals(originalNick, newNick)) {
            Intent intent = new Intent();
            intent.putExtra("nick", newNick);
            setResult(RESULT_OK, intent);
            finish();
        } else if (SensitiveWordsUtils.contains(newNick)) {
            ToastUtil.showToast(this, "昵称包含垃圾信息");
        } else {
            showLoadingProgress();

            DollService service = App.retrofit.create(DollService.class);
            service.modifyNick(App.myAccount.data.sessionId, newNick).enqueue(new NetCallback<>(new BaseCallBack<BaseBean>() {
                @Override
                public void onResult(BaseBean result, int statusCode) {
                    // A null result still hides the progress. A non-200 code shows the server's
                    // msg and leaves the screen open for another try.
                    if (result != null) {
                        dismissLoadingProgress();
                        if (result.code == 200) {
                            App.myAccount.data.setNick(newNick);
                            Intent intent = new Intent();
                            intent.putExtra("nick", newNick);
                            setResult(RESULT_OK, intent);
                            // Posting the shared account lets EventBus subscribers refresh from
                            // it, such as an Account handler on the profile screen.
                            EventBus.getDefault().post(App.myAccount);
                            ToastUtil.showToast(MyNickActivity.this, "昵称保存成功");
                            finish();
                        } else {
                            ToastUtil.showToast(MyNickActivity.this, result.msg);
                        }
                    } else {
                        dismissLoadingProgress();
                    }
                }
            }));
        }
    }

    @OnTextChanged(value = {R.id.et_name}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // This is bound to the text-changed callback, so it runs on every edit despite its name.
        newNick = s.toString().trim();
    }
}
