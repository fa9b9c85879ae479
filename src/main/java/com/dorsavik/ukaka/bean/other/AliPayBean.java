package com.dorsavik.ukaka.bean.other;

/**
 * An Alipay app-pay order: the signed order string for the Alipay SDK and the order number.
 */
public class AliPayBean {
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
        private String ordersign;
        private String out_trade_no;
        /** Set on coin orders that come with a capsule bonus. */
        public int hasEgg;

        public String getOrdersign() {
            return ordersign;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
