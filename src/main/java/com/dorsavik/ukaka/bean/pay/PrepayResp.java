/*
 * String fields returned by a prepay step: ids, package, nonce, timestamp, signature and order id.
 */
package com.dorsavik.ukaka.bean.pay;

public class PrepayResp {

    public String appId;
    public String packageValue;
    public String noncestr;
    public String partnerId;
    public String timestamp;
    public String sign;
    public String prepayId;
    public String orderId;
}
