package com.dorsavik.ukaka.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.repository.AppExecutors;

/**
 * Short toasts. One toast is reused, so a new message replaces the one on screen instead of
 * queueing behind it. Empty messages show nothing; calls from other threads are posted to the
 * main thread.
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(String msg) {
        showToast(App.mContext, msg);
    }

    public static void showToast(Context context, @StringRes int resId) {
        showToast(context, context == null ? null : context.getString(resId));
    }

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppExecutors.mainThread().execute(() -> showToast(appContext, msg));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
