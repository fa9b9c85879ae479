package com.talrera.compose.bean;

/**
 * Result of a third-party login, posted on the EventBus: code 1 success, 2 failure, 3 app missing;
 * platform is "wx", "qq" or "douyin".
 */
public class ThirdPartyRespond {
    public int code;
    public String platform;
    public ThirdPartyUser user;

    @Override
    public String toString() {
        return "ThirdPartyRespond{code=" + code + ", platform='" + platform + "', user=" + user + '}';
    }
}
