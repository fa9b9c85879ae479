// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Keeps the client key and makes api objects. Sharing goes through the Douyin app, which this
 * build never calls: the api reports support only when Douyin is installed, and shares are never
 * handed on (shareToContacts answers false).
 */
public class DouYinOpenApiFactory {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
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
    }
}
