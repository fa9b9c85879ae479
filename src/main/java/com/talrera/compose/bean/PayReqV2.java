package com.talrera.compose.bean;

/**
 * The order of the second pay api: the request parameters the app fills in before it is sent.
 */
public class PayReqV2 extends PayReq {
    public String sessionId;
    public String appname;
    public String downFrom;
    public String version;
    public String requestId;
    public String remoteAddr;
    public String mchId;
    public String machineId;
    public String addressId;
    public String orderIdList;
    public String activityOrderIdList;
    public String couponRecordId;
    public String discountCouponRecId;
    public String vipId;
    public String chargeTips1;
    public String chargeTips2;

    public PayReqV2(String productId, String productType, int payType) {
        this.productId = productId;
        this.productType = productType;
        this.payType = payType;
    }
}
