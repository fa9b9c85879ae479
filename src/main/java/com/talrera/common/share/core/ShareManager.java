package com.talrera.common.share.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.talrera.common.share.sinaweibo.SinaWeiboRespond;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The share platforms of the library: their settings (app id, secret, redirect url, from the
 * manifest meta-data WECHAT_APPID, WECHAT_APPSECRET, QQ_APPID, SINA_APPID, SINA_REDIRECT_URL) and
 * their Share objects, by platform name.
 */
public class ShareManager {
    public enum SharePlatform {
        wechat, qq, qzone, sinaweibo
    }

    private static ShareManager instance;
    private final Map<String, ShareCofig> configs = new HashMap<>();
    private final Map<String, Share> shares = new HashMap<>();
    private ShareParams weiboParams;

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    private ShareManager() {
        Bundle meta = metaData();
        configs.put("wechat", config("wechat", meta.getString("WECHAT_APPID"), meta.getString("WECHAT_APPSECRET"), null));
        configs.put("qq", config("qq", String.valueOf(meta.get("QQ_APPID")), null, null));
        configs.put("qzone", config("qzone", String.valueOf(meta.get("QQ_APPID")), null, null));
        configs.put("sinaweibo", config("sinaweibo", String.valueOf(meta.get("SINA_APPID")), null, meta.getString("SINA_REDIRECT_URL")));
        shares.put("wechat", new WechatShare());
        shares.put("qq", new QQShare());
        shares.put("qzone", new QzoneShare());
        shares.put("sinaweibo", new SinaWeiboShare());
    }

    private static ShareCofig config(String platform, String appId, String secret, String redirectUrl) {
        ShareCofig c = new ShareCofig();
        c.setPlatform(platform);
        c.setAppid(appId);
        c.setAppSecret(secret);
        c.setRedirectUrl(redirectUrl);
        c.setEnable(appId != null && !appId.isEmpty() && !"null".equals(appId));
        return c;
    }

    private static Bundle metaData() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Context app = (Application) at.getMethod("currentApplication").invoke(null);
            ApplicationInfo ai = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                return ai.metaData;
            }
        } catch (Exception e) {
            // no application or no meta-data: every platform stays unset
        }
        return new Bundle();
    }

    public ShareCofig getConfig(String platform) {
        return configs.get(platform);
    }

    public Map<String, Share> getShares() {
        return shares;
    }

    /**
     * The Weibo share waiting for its screen (SinaWeiboRespond).
     */
    public ShareParams getWeiboParams() {
        return weiboParams;
    }

    /**
     * Shares to Weibo on its screen, SinaWeiboRespond, which posts the outcome as a ShareRespond.
     */
    public void shareToWeibo(Context context, ShareParams params) {
        weiboParams = params;
        Intent intent = new Intent(context, SinaWeiboRespond.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Hands a platform's answer to its Share: WeChat for a WeChat event handler, Weibo otherwise.
     */
    public void handleIntent(Intent intent, Object handler) {
        Share share = shares.get(handler instanceof IWXAPIEventHandler ? "wechat" : "sinaweibo");
        if (share != null) {
            share.handleRespond(intent, handler);
        }
    }
}
