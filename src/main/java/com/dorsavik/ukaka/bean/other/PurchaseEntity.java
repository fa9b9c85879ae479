/*
 * Holds one purchasable item's price, amount and display fields, plus a selection flag that
 * callers toggle through setSelected. Several getters derive their result instead of returning a
 * field: getDayCoin parses getTimes, getAwardAmount substitutes "0" for an empty award,
 * isMonthCard tests chargeType, and isPurchased tests current for null.
 */
package com.dorsavik.ukaka.bean.other;

import android.text.TextUtils;

import java.util.List;

public class PurchaseEntity {

    private String picture;

    private float original;

    private float rmb;

    private int amount;

    private String desc;

    private String awardAmount;

    private boolean selected;

    private String title;

    private String productId;

    private String discount;
    public List<PlayCoinInfo> couponList;
    public String current, getTimes, icon;

    public Integer leftItem;

    public int chargeType;

    public int zfbAward;

    public int defaultPayType;

    public float getOriginal() {
        return original;
    }

    public float getRmb() {
        return rmb;
    }

    /**
     * Parses the string getTimes, so "5" yields 5. A null, empty or non-numeric value such as "3x"
     * makes parseInt throw, and the catch turns that into 0.
     */
    public int getDayCoin() {
        try {
            return Integer.parseInt(getTimes);
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isSelected() {
        return selected;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Only chargeType 5 counts as a month card; every other value returns false.
     */
    public boolean isMonthCard() {
        return chargeType == 5;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setOriginal(float original) {
        this.original = original;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * A null or empty award is replaced by "0" and stored back into the field, so this call and
     * later reads return a parseable number.
     */
    public String getAwardAmount() {
        if (TextUtils.isEmpty(awardAmount)) {
            awardAmount = "0";
        }
        return awardAmount;
    }

    public void setAwardAmount(String awardAmount) {
        this.awardAmount = awardAmount;
    }

    public String getPicture() {
        return picture;
    }

    public void setRmb(float rmb) {
        this.rmb = rmb;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Any non-null current counts as purchased, even an empty string.
     */
    public boolean isPurchased() {
        return current != null;
    }

}
