// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): not the vendor's code; only the members this app calls.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * Makes the app's Weibo link. Signing in is answered on the main thread with onCancel, so no
 * sign-in ever succeeds by itself. A share is handed to the Weibo app for a result (request
 * 10105), whose intent carries "errcode": 0 the post was made, 1 the user cancelled, anything else
 * failed; doResultIntent reads it.
 */
public class WBAPIFactory {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final int REQUEST_SHARE = 10105;

    public static IWBAPI createWBAPI(Context context) {
        return new Link();
    }

    private static class Link implements IWBAPI {
        private AuthInfo authInfo;

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            this.authInfo = authInfo;
        }

        @Override
        public void authorize(Activity activity, final WbAuthListener listener) {
            new Handler(Looper.getMainLooper()).post(listener::onCancel);
        }

        @Override
        public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            Intent intent = new Intent("com.sina.weibo.share").setPackage(WEIBO_PACKAGE)
                    .putExtra("appKey", authInfo == null ? null : authInfo.getAppKey());
            if (message.textObject != null) {
                intent.putExtra("text", message.textObject.text).putExtra("url", message.textObject.actionUrl);
            }
            if (message.imageObject != null) {
                intent.putExtra("imageData", message.imageObject.imageData).putExtra("imagePath", message.imageObject.imagePath);
            }
            activity.startActivityForResult(intent, REQUEST_SHARE);
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            int code = data == null ? 1 : data.getIntExtra("errcode", 1);
            if (code == 0) {
                callback.onComplete();
            } else if (code == 1) {
                callback.onCancel();
            } else {
                callback.onError(new UiError(code, "share failed"));
            }
        }
    }
}
