/*
 * Reminds the user to turn on notifications. checkNoticeSwitch returns early when notifications
 * are already enabled or a reminder was already given today. Otherwise it stores today's stamp in
 * MMKV and shows a dialog whose click requests the permission through XXPermissions. When the
 * request is denied, the user is sent to the permission screen.
 */
package com.dorsavik.ukaka.module.message;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.ExposedDialogFragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NoticeDialog {
    public static final short MsgCenter = 0;
    public static final short Order = 10;
    public static final short Version = 100;

    public final void showNoticeDialog(final Context context) {
        ExposedDialogFragment dialog = MessageDialog.newInstance()
                .setLayoutRes(R.layout.dialog_notification)
                .setShowCloseButton(true)
                .setOnClickListener(v -> requestNotificationPermission(context, v));
        // The dialog is shown only when the context is an AppCompatActivity; for any other context
        // nothing appears.
        if (context instanceof AppCompatActivity) {
            dialog.showAllowingLoss(((AppCompatActivity) context).getSupportFragmentManager(), null);
        }
    }

    /*
     * 提示通知开关
     * 做法: 通知未打开时, 当天只提示一次
     */
    public void checkNoticeSwitch(Context context, short source) {
        if (context == null) return;
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        if (notificationManagerCompat.areNotificationsEnabled()) return; // 已打开，不提示

        // The stamp is the date written as yyMMdd digits, so an equal string means the same day.
        // The default "00" can never match, so the first check on a device that gets this far
        // always goes on to the dialog.
        String tag = "nt_ck_dt";
        MMKV mmkv = MMKV.defaultMMKV();
        String checkDate = new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(new Date());
        String ntDate = mmkv.decodeString(tag, "00");
        if (checkDate.equals(ntDate)) return; // 当天提示一次
        // The stamp is saved before the dialog is shown, so the day counts as reminded even when
        // the context cannot show the dialog.
        mmkv.encode(tag, checkDate);

        showNoticeDialog(context);
    }


    private void requestNotificationPermission(final Context context, View v) {
        XXPermissions.with(context)
                .permission("android.permission.NOTIFICATION_SERVICE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        XXPermissions.startPermissionActivity(context, permissions);
                    }
                });
    }
}
