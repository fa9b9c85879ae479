// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): not the vendor's code; only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * A QQ client for one app id. It holds the session it is given (openid, access token, expiry).
 * Logging in is answered on the main thread with onCancel, so no login ever succeeds by itself. A
 * share is handed to the QQ app for a result (request 10103 to a friend, 10104 to Qzone); its
 * answer comes back through onActivityResultData: RESULT_OK completes the share, anything else
 * cancels it.
 */
public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;
    private static boolean sPermissionGranted;

    private final String appId;
    private final String authorities;
    private String openId;
    private String accessToken;
    private long expiresAtMillis;

    private Tencent(String appId, String authorities) {
        this.appId = appId;
        this.authorities = authorities;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, null);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, authorities);
    }

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    /** Nothing is cached about the QQ app here, so there is nothing to reset. */
    public static void resetTargetAppInfoCache() {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(new org.json.JSONObject());
        } else {
            listener.onCancel();
        }
        return true;
    }

    /** Hands the share to the QQ app, which answers the activity with its result. */
    private static void askQQ(Activity activity, int requestCode, Bundle params) {
        activity.startActivityForResult(new Intent("com.tencent.mobileqq.share").setPackage(QQ_PACKAGE).putExtras(params), requestCode);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void cancel(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        cancel(listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        askQQ(activity, REQUEST_QQ_SHARE, params);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        askQQ(activity, REQUEST_QZONE_SHARE, params);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        askQQ(activity, REQUEST_QZONE_SHARE, params);
    }

    public QQToken getQQToken() {
        return new QQToken(appId, openId, accessToken);
    }

    /** True while an openid and an unexpired access token are held. */
    public boolean isSessionValid() {
        return openId != null && !openId.isEmpty() && accessToken != null && !accessToken.isEmpty()
                && System.currentTimeMillis() < expiresAtMillis;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn: seconds from now, as text. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        expiresAtMillis = System.currentTimeMillis() + seconds * 1000L;
    }
}
