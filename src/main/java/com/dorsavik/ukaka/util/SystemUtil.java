package com.dorsavik.ukaka.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.dorsavik.ukaka.constant.MyConstants;

public class SystemUtil {

    /**
     * The device id the app reports: the OAID obtained at start (MyConstants.IMEI), otherwise the
     * system's Android id.
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        if (!TextUtils.isEmpty(MyConstants.IMEI)) {
            return MyConstants.IMEI;
        }
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
