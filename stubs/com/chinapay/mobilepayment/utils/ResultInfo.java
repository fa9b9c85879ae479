// Stand-in for the ChinaPay mobile payment SDK (com.chinapay.mobilepayment): not the vendor's code; only the members this app calls.
package com.chinapay.mobilepayment.utils;

/** The outcome of the last payment: response code ("0000" = paid), message and order info. */
public class ResultInfo {
    public String respCode;
    public String respMsg;
    public String orderInfo;

    public ResultInfo(String respCode, String respMsg, String orderInfo) {
        this.respCode = respCode;
        this.respMsg = respMsg;
        this.orderInfo = orderInfo;
    }
}
