/*
 * A tip dialog with two buttons that both close it; only a click on sp_left reaches the optional
 * listener, through clickRight with this dialog as argument.
 */
package com.dorsavik.ukaka.module.live;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.CompatDialogA;

public class ExperienceTipDialog extends CompatDialogA {
    public ButtonClickListener listener;

    public static ExperienceTipDialog newInstance() {
        Bundle bundle = new Bundle();
        ExperienceTipDialog f = new ExperienceTipDialog();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_experience_tip;
    }

    @OnClick({R.id.sp_left, R.id.sp_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sp_left && listener != null) {
            listener.clickRight(this);
        }
        // Dismissal allows state loss, so it still works after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Returns this so creation and listener setup can be chained.
     */
    public ExperienceTipDialog setListener(ButtonClickListener l) {
        this.listener = l;
        return this;
    }

}
