package com.dorsavik.push;

/**
 * The push channel this device is registered with (vendor name) and its token, sent with the
 * login so the server can push to the device. Both stay empty while no push service has
 * registered.
 */
public class MixPushManager {

    private static volatile MixPushManager instance;

    private String pushType = "";
    private String pushToken = "";

    private MixPushManager() {
    }

    public static MixPushManager getInstance() {
        if (instance == null) {
            synchronized (MixPushManager.class) {
                if (instance == null) {
                    instance = new MixPushManager();
                }
            }
        }
        return instance;
    }

    public String getPushType() {
        return pushType;
    }

    public String getPushToken() {
        return pushToken;
    }
}
