/*
 * One recharge offer: paid and original amounts, icons, remaining count, timeout, a doll list, the
 * product id, pop-up texts, payment settings and attached coupon gifts, all in public fields.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class ChargeBean implements Serializable/*收藏页复用*/ {
    public int index;
    public String title;
    public String desc;
    public String amount;//实际支付
    public String totalAmount;//原价
    public String picture;//右上角图标
    public int leftItem;//剩余
    public long timeOutSec;
    public String getTimes;//场次
    public String icon;
    public int zfbAward;
    public List<String> dollList;
    public String productId;
    public String rmb;
    public String awardAmount;
    public String original;
    public String popTitle;
    public String popDesc;
    public String popImg;
    public String timeLimitDesc;
    public int chargeType;
    public int defaultPayType;
    public int showTimeOut;
    public List<ChargeGiftInfo> couponList;
    //能否使用优惠券
    public int canUseCoupon = 1;

    public static class ChargeGiftInfo implements Serializable {
        public String awardType;
        public String desc;
    }
}
