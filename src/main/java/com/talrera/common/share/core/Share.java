package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Base for each platform. Call initParams once with that platform's config, then sendRequest for
 * each share. handleRespond routes the platform's result back to the app.
 */
public abstract class Share {
    protected boolean initialized = false;

    /**
     * 初始化  appid  secret
     *
     * @param config
     */
    public abstract void initParams(Context context, ShareCofig config);

    public abstract void sendRequest(Activity activity, ShareParams params);

    /**
     * 处理回调
     *
     * @param respond
     */
    public abstract void handleRespond(Intent intent, Object respond);

    /** Hands the platform's failure (code 3) with this message to handleRespond. */
    protected void respondError(ShareManager.SharePlatform platform, String msg) {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = platform;
        shareRespond.code = 3;
        shareRespond.msg = msg;
        handleRespond(null, shareRespond);
    }
}
