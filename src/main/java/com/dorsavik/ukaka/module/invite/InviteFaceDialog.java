/*
 * A dialog that shows a QR code of the current user's share link, drawn to fit the code view, and
 * closes when that code is tapped.
 */
package com.dorsavik.ukaka.module.invite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.CompatDialogA;
import com.dorsavik.ukaka.util.QrCodeUtils;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeView;

/**
 * 邀请朋友面对面弹窗
 */
public class InviteFaceDialog extends CompatDialogA {
    @BindView(R.id.base)
    public ShapeView base;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.sv_bg)
    public ShapeView svBg;
    @BindView(R.id.iv_code)
    public CusImageView ivCode;

    public static InviteFaceDialog newInstance() {
        Bundle bundle = new Bundle();
        InviteFaceDialog dialog = new InviteFaceDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_face;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the link by putting the current uid into the AppConfig.H5_SHARE_DOWNLOAD format.
        final String shareUrl = String.format(AppConfig.H5_SHARE_DOWNLOAD, Account.curUid());
        // The work is posted to the view so it runs after layout, when the measured width and
        // height are known. Called directly from onViewCreated, those sizes can still be 0.
        ivCode.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(shareUrl)) {
                    // The bitmap is sized to the view's measured width and height, and the
                    // launcher icon resource is passed to QrCodeUtils along with the other
                    // arguments.
                    Bitmap codeBit = QrCodeUtils.getInstance().getTvQrCodeBitmapMargin(shareUrl, ivCode.getMeasuredWidth(), ivCode.getMeasuredHeight(), null, App.mContext.getResources(), R.mipmap.ic_launcher, "0");
                    ivCode.setImageBitmap(codeBit);
                }
            }
        });
    }

    @OnClick(R.id.iv_code)
    public void onViewClicked() {
        // Allowing state loss avoids an exception if the tap arrives after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }
}
