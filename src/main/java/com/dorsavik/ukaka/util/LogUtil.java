/*
 * Sends log output to android.util.Log under the tag LOCAL, or to the Logger library for the
 * formatted i variant, only when AppConfig.IS_SHOW_LOG is set. dx hands its object to
 * LogService.writeLogx regardless of that flag.
 */
package com.dorsavik.ukaka.util;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.service.LogService;

public class LogUtil {
    public static final String TAG = "LOCAL";

    public static void d(String message) {
        if (AppConfig.IS_SHOW_LOG)
            Log.d(TAG, message);
    }

    public static void e(String message) {
        if (AppConfig.IS_SHOW_LOG)
            Log.e(TAG, message);
    }

    public static void i(String message, Object... objects) {
        if (AppConfig.IS_SHOW_LOG)
            Logger.i(message, objects);
    }

    public static void v(String message) {
        if (AppConfig.IS_SHOW_LOG)
            Log.v(TAG, message);
    }

    public static void i(String msg) {
        if (AppConfig.IS_SHOW_LOG) {
            if (msg != null && msg.length() > 0) {
                // 分段输出, 避免单条日志过长被截断
                long length = msg.length();
                int segment = 3500;
                // Splits long messages into 3500-character pieces; for example, an 8000-character
                // message logs the ranges 0 to 3500, 3500 to 7000 and 7000 to 8000.
                int count = (int) (length / segment + 1);

                for (int i = 0; i < count; i++) {
                    int start = i * segment;
                    int end = Math.min((i + 1) * segment, (int) length);
                    Log.i(TAG, msg.substring(start, end));
                }
            } else {
                Log.i(TAG, msg);
            }
        }
    }

    public static void dx(final Object o) {
        LogService.writeLogx(o);
    }

}
