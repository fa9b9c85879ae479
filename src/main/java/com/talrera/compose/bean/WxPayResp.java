package com.talrera.compose.bean;

/**
 * WeChat pay outcome posted on the EventBus; code 100 asks the charging cover to close (when
 * isCloseCover).
 */
public class WxPayResp {
    public int code;
    public Boolean isCloseCover;
}
