/*
 * Holds a WeChat pay reply as code, msg and a nested Data; every field is private with only
 * getters, so nothing here sets them.
 */
package com.dorsavik.ukaka.bean.other;

/**
 * A WeChat app-pay order: what the WeChat SDK's PayReq needs.
 */
public class WeiXinPayInfoBean {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * The signed fields for the pay request, plus orderNum, the order number that goes with it.
     */
    public static class Data {
        private String partnerid;
        private String prepayid;
        /**
         * Holds the request's package field; package is a Java reserved word and cannot be a field
         * name.
         */
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String orderNum;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }
}
