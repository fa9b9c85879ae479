/*
 * Plain holder for one buyable product's id, award, limit and payment type.
 */
package com.dorsavik.ukaka.bean;

public class ActBuyItem {
    public String productId;
    public int awardAmount;
    public int buyLimit;
    /**
     * 支付方式
     */
    public int chargeType;
}
