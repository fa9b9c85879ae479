/*
 * Builds a dialog from the dialog_refuse_imei layout, fills in its message and optional confirm
 * label, and routes taps on the confirm and cancel views to one caller-supplied IDialogSelect. The
 * dialog is passed to toggleDialog and then returned. The callback receives it with 1 for confirm
 * or 0 for cancel, and no dismiss call is made here on either tap.
 */
package com.dorsavik.ukaka.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.EasyDialog;

public class DialogUtils {

    public static EasyDialog showRefuseIMEIDialog(Context ctx, String content, String textValue, final IDialogSelect callback) {
        final EasyDialog easyDialog = new EasyDialog(ctx, R.layout.dialog_refuse_imei, false);
        // Consumes the Back key so it cannot close the dialog; every other key returns false and
        // is handled normally.
        easyDialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        TextView tvTitle = (TextView) easyDialog.getView(R.id.tv_text);
        TextView tvConfirm = (TextView) easyDialog.getView(R.id.tv_settings);
        tvTitle.setText(content);
        // A null or empty textValue leaves the confirm view with its layout text and no listener,
        // so the callback never receives 1.
        if (!TextUtils.isEmpty(textValue)) {
            tvConfirm.setText(textValue);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onSelected(easyDialog, 1);
                }
            });
        }
        // Cancel is wired unconditionally, so callback must be non-null or a tap throws
        // NullPointerException.
        easyDialog.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelected(easyDialog, 0);
            }
        });
        easyDialog.toggleDialog();
        return easyDialog;
    }


    public interface IDialogSelect {

        void onSelected(EasyDialog dialog, int position);
    }
}
