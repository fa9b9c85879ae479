package com.talrera.bean;

/**
 * Posted on the EventBus when a Huawei purchase was verified: the order to query.
 */
public class HwVerifyRet {
    public String orderId;
}
