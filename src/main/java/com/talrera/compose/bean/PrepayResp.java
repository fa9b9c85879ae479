package com.talrera.compose.bean;

/**
 * The server's answer to an order: its id and what the pay channel needs to start paying
 * (WeChat app pay fields, the mini-program to open, the ChinaPay sign or an H5 cashier page).
 */
public class PrepayResp {
    public String orderId;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String miniAppId;
    public String miniPath;
    public String h5Url;
}
