/*
 * Payment outcome: the orderId constructor sets success and leaves code 0; the code constructor
 * sets failure and leaves orderId null.
 */
package com.dorsavik.ukaka.bean.pay;

public class WxPayResp {

    public boolean success;
    public String orderId;
    public int code;

    public WxPayResp(String orderId) {
        this.orderId = orderId;
        this.success = true;
    }

    public WxPayResp(int code) {
        this.success = false;
        this.code = code;
    }
}
