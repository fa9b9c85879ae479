/*
 * Collects user, session and device details such as nick, avatar, platform, pay method, ids,
 * version, app name, imei and download source, plus badge display settings.
 */
package com.dorsavik.ukaka.bean;

public class WebInfo {
    //头饰红点显示配置 height 高度 newSeckill 下边红点 0或-1不显示
    public int headHeight;
    public int newSeckill;
    public String nick;
    public String avatar;
    public String platform;

    public int payMethod;
    public String sessionId;
    public String userId;
    public String version;
    public String appName;
    public String imei;
    public String downFrom;
}
