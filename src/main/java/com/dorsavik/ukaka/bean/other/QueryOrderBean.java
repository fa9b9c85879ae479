package com.dorsavik.ukaka.bean.other;

/**
 * Whether an order was paid, with the new balance and, for hold-machine orders, its time.
 */
public class QueryOrderBean {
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

    public static class Data {
        private String amount;
        public String silverAmount;
        public boolean effect;
        public int leftTime;

        public String getAmount() {
            return amount;
        }
    }
}
