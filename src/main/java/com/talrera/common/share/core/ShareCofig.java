/*
 * Holds one platform's share settings as plain fields with getters and setters. The share classes
 * read the app id in initParams, and the Weibo share also reads the redirect URL. No field is
 * checked or given a default beyond Java's null, 0 and false.
 */
package com.talrera.common.share.core;

public class ShareCofig {

    /**
     * 平台参数
     */
    private String appid;
    private String appSecret;
    private String redirectUrl;
    private int shareBy;
    /**
     * The field is spelled Enable, so setEnable can assign it without this.
     */
    private boolean Enable;
    private String platform;

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppid() {
        return appid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getShareBy() {
        return shareBy;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setEnable(boolean enable) {
        Enable = enable;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setShareBy(int shareBy) {
        this.shareBy = shareBy;
    }

    @Override
    public String toString() {
        // Lists all six fields, appSecret included, quoting the string ones; null fields print as
        // null.
        return "ShareCofig{" +
                "appid='" + appid + '\'' +
                ", appSecret='" + appSecret + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", shareBy=" + shareBy +
                ", Enable=" + Enable +
                ", platform='" + platform + '\'' +
                '}';
    }
}
