/*
 * A tips dialog, laid out from dialog_invite_tips, whose tv_know button closes it; newInstance
 * attaches an empty argument bundle.
 */
package com.dorsavik.ukaka.module.invite;

import android.os.Bundle;

import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.CompatDialogA;

public class InviteTipsDialog extends CompatDialogA {

    public static InviteTipsDialog newInstance(){
        Bundle args = new Bundle();
        InviteTipsDialog fragment = new InviteTipsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_tips;
    }

    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        // This closes the dialog without throwing even after its state has been saved.
        dismissAllowingStateLoss();
    }
}
