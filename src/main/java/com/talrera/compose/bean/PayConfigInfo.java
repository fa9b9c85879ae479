package com.talrera.compose.bean;

/**
 * WeChat/Alipay pay switches the server hands out.
 */
public class PayConfigInfo {
    public int wechatType;
    public String miniAppId;
    public int popFoldWechat;
    public int firstPopFoldWechat;
    public String miniName;
    public int zfbType;
    public String mchId;
}
