/*
 * Holds a purchase offer with coin amounts, two price and product-id pairs, images, time counters,
 * status and pay defaults.
 */
package com.dorsavik.ukaka.bean.other;

public class NotRechargeDataEntity {
    public int amount;//扭蛋币
    public int awardAmount;//新加字段，没有的话，就是0；
    public double rmb;//人民币

    public int coin;
    public String maxAwardCoin;
    public String buyId;//商品id，扣费请根据此id

    /**
     * rmbTwo is a String, unlike the double rmb.
     */
    public String rmbTwo;//人民币
    public String buyIdTwo;//商品id，扣费请根据此id

    public String icon;
    public String pic;

    public long totalTime;
    public long leftTime; //倒计时时间

    public int status;//1 表示付款成功

    public int zfbAward;

    public int defaultPayType;//默认购买的支付方式
}
