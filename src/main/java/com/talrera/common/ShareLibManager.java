/*
 * Exposes share-platform app ids, secrets and a redirect URL read from a native library, through
 * one lazily created shared instance whose getters are native calls.
 */
package com.talrera.common;

public class ShareLibManager {

    private static ShareLibManager instance;

    static {
        // Runs once when the class initializes, so the library is loaded before any native getter
        // can be called.
        System.loadLibrary("share");
    }

    public native String getWechatAppId();

    public native String getWechatAppSecret();

    public native String getSinaAppSecret();

    public native String getSinaAppId();

    public native String getSinaRedirectUrl();

    public native String getQQAppId();

    public native String getQzoneAppId();


    public static ShareLibManager getShareLibManager(){
        if(instance == null){
            instance = new ShareLibManager();
        }
        return instance;
    }

    public String getHomePage(){
       return getSinaAppSecret();
    }


}
