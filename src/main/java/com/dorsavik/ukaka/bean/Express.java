/*
 * Shipping info: a description, a postage purchase item, express options, coupons, counts, limits
 * and a price, with dollAmount defaulting to 2.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.other.ExpressEntity;

import java.io.Serializable;
import java.util.List;

public class Express implements Serializable {
    public String desc;
    public PostageCoinItem purchaseItems;
    public List<ExpressEntity> expressConfList;
    public List<Coupon> couponList;
    public int noSubmitCount;
    public int dollAmount = 2;
    public int maxCatchDollNum;
    public int maxActivityDollNum;
    public String price;

    /**
     * True only for a non-null, non-empty couponList, so a null list reads as no coupon rather
     * than throwing.
     */
    public boolean hasCoupon() {
        return couponList != null && !couponList.isEmpty();
    }

    public static class Coupon implements Serializable {
        public String couponRecordId;
        public long startTime;
        public long endTime;
    }
}
