package com.dorsavik.ukaka.module.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.CompatDialog;

/**
 * Shown when the user tries to log in without ticking the agreement box: it asks them to agree to
 * the user agreement and the privacy policy first. The button only closes it.
 */
public class LoginCheckDialog extends CompatDialog {

    public static LoginCheckDialog newInstance() {
        Bundle args = new Bundle();
        LoginCheckDialog fragment = new LoginCheckDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_check;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @OnClick(R.id.tv_button)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
