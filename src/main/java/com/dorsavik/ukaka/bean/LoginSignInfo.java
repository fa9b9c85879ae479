/*
 * Carries the daily sign-in panel: the current day count, a signed flag, title texts, a per-day
 * image table, an award list and an optional purchase offer. The nested DayInfo, PurchaseItemDTO
 * and SignAwardVosDTO are plain field holders read together with the outer values.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

/**
 * signed is a boxed Boolean, so it can be null as well as true or false, and callers that unbox it
 * must handle null first.
 */
public class LoginSignInfo implements Serializable {
    /**
     * 当前已签到天数
     */
    public int signCurDay;
    /**
     * 标题
     */
    public String title;
    /**
     * 对应副标题
     */
    public String content;
    /**
     * 是否已签到
     */
    public Boolean signed;
    /**
     * 对应说明文字
     */
    public String amount;
    /**
     * 购买的商品信息
     */
    public PurchaseItemDTO purchaseItem;
    /**
     * 签到日期表格
     */
    public List<DayInfo> dayList;
    /**
     * 签到奖励
     */
    public List<SignAwardVosDTO> signAwardVos;
    /**
     * 签到奖励数量，设为0则隐藏
     */
    public int signCoin;

    public String signImg;

    /**
     * One cell of the dayList table: days gives its day number, with separate images for the
     * signed and unsigned states.
     */
    public static class DayInfo {
        public int days;
        public String signedImg;
        public String unsignImg;
    }

    public static class PurchaseItemDTO {
        /**
         * 对应描述文字
         */
        public String amount;
        /**
         * 描述文字 右对齐，没有的话隐藏
         */
        public String awardNum;
        public int defaultPayType;
        /**
         * 按钮标题
         */
        public String desc;
        /**
         * 被购买的商品ID
         */
        public String purchaseItemId;
        public String rmb;
        /**
         * 描述文字 右对齐
         */
        public String zfbAward;
    }

    public static class SignAwardVosDTO {
        /**
         * 奖励描述
         */
        public String awardContext;
        /**
         * 奖励图片，具体参照框架
         */
        public String awardImg;
        /**
         * 奖励类型，参照开放的数字约定
         */
        public String awardType;
    }
}
