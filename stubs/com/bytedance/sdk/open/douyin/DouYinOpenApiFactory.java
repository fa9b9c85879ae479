// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Keeps the client key and makes api objects. Sharing goes through the Douyin app, which this
 * build never calls: the api reports support only when Douyin is installed, and shares are never
 * handed on (shareToContacts answers false). A login is handed to the Douyin app (action
 * "com.ss.android.ugc.aweme.authorize", extras "caller_package" and "state"); false when Douyin is
 * not installed. Douyin answers the app's own callback entry, <package>.douyinapi.DouYinEntryActivity,
 * with "douyin_standin_type" "authorization", "errorCode" (0 authorized, -2 cancelled), "authCode"
 * and "state"; handleIntent reads that answer.
 */
public class DouYinOpenApiFactory {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private static final String EXTRA_TYPE = "douyin_standin_type";
    private static final String TYPE_AUTHORIZATION = "authorization";
    private static DouYinOpenConfig sConfig;

    public static boolean init(DouYinOpenConfig config) {
        sConfig = config;
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new Api(activity);
    }

    private static final class Api implements DouYinOpenApi {
        private final Activity activity;
        private ShareToContact.Request lastRequest;

        Api(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean isSupportApi(int type, int api) {
            try {
                activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean shareToContacts(ShareToContact.Request request) {
            lastRequest = request;
            return false;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            if (!isSupportApi(0, 0)) {
                return false;
            }
            Intent ask = new Intent(DOUYIN_PACKAGE + ".authorize").setPackage(DOUYIN_PACKAGE);
            ask.putExtra("caller_package", activity.getPackageName());
            ask.putExtra("state", request == null ? null : request.state);
            try {
                activity.startActivity(ask);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (handler == null) {
                return false;
            }
            if (intent == null || !TYPE_AUTHORIZATION.equals(intent.getStringExtra(EXTRA_TYPE))) {
                handler.onErrorIntent(intent);
                return false;
            }
            Authorization.Response response = new Authorization.Response();
            response.errorCode = intent.getIntExtra("errorCode", BaseResp.ERROR_CODE_CANCEL);
            response.authCode = intent.getStringExtra("authCode");
            response.state = intent.getStringExtra("state");
            handler.onResp(response);
            return true;
        }
    }
}
