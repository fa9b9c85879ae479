/*
 * Shows toasts from any thread, posting to the main looper when the caller is on another thread,
 * and always uses the application from LUtils as the context.
 */
package com.talrera.compose.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from anywhere: shown on the main thread with the application context. An empty
 * message shows nothing.
 */
public class ToastUtil {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * duration is passed to Toast.makeText as is, for example Toast.LENGTH_SHORT from the public
     * overload.
     */
    static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context ctx = LUtils.getApplication();
        // Without an application nothing is shown, and the message is dropped silently.
        if (ctx == null) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, msg, duration).show();
            }
        };
        // On the main thread the toast shows at once; from any other thread it is posted and shows
        // after the main thread reaches it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
