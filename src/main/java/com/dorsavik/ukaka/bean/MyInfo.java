/*
 * Holds the "my" page's counts in nested Serializable holders; the outer class has no fields.
 * DataBean carries balance, coupons, score and tomorrow's reward text, plus one DollOrderStatus.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;

/**
 * The "my" page's counts.
 */
public class MyInfo {

    public static class DataBean implements Serializable {
        public String amount;
        public int coupon_num;
        public int noSubmitCatchCount;
        public int score;
        public String tomorrowDesc;
        public int tomorrowCount;
        /** Whether the user has after-sale orders. */
        public boolean afterSales;
        /**
         * Starts as an empty DollOrderStatus with every count 0, so it is not null unless
         * something assigns null.
         */
        public DollOrderStatus dollOrderStatus = new DollOrderStatus();

        public String getAmount() {
            return amount;
        }

        public int getCoupon_num() {
            return coupon_num;
        }
    }

    /**
     * Numbers of orders in each state.
     */
    public static class DollOrderStatus implements Serializable {
        public int waitSend;
        public int sendIn;
        public int reSend;
        public int finish;
    }
}
