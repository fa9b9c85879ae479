package com.dorsavik.ukaka.bean.other;

/**
 * Whether a product order (coin, vip ...) was paid, and the account's new balances.
 */
public class QueryProductOrderBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String amount;
        public String silverAmount;
        public int vipLevel;
        /** The goods type the order was for, set by the app before the result is posted. */
        public String type;
        private long expiryTime;

        public long getExpiryTime() {
            return expiryTime;
        }
    }
}
