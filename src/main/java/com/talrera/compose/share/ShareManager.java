package com.talrera.compose.share;

import android.text.TextUtils;

import com.talrera.compose.bean.ShareConfig;
import com.talrera.compose.util.LUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The app ids of the share/login platforms, by platform ("wx", "qq").
 */
public class ShareManager {
    public final Map<String, ShareConfig> shareMap = new HashMap<>();

    /**
     * True when WeChat is configured and installed.
     */
    public boolean checkWxConfig() {
        ShareConfig wx = shareMap.get("wx");
        if (wx == null || TextUtils.isEmpty(wx.appId) || LUtils.getApplication() == null) {
            return false;
        }
        return WXAPIFactory.createWXAPI(LUtils.getApplication(), wx.appId, true).isWXAppInstalled();
    }
}
