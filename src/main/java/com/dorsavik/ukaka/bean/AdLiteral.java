/*
 * Constant holder with an app tag, a Home marker of -1, and two enums naming where an ad appears
 * and in which situation.
 */
package com.dorsavik.ukaka.bean;

public class AdLiteral {
    public static final String app = "ukk";
    /**
     * Negative, so it differs from every Position ordinal, which run from 0 to 8.
     */
    public static final int Home = -1;

    // 位置
    public enum Position {
        // 游戏中(房间页)
        Room/*0*/,
        Charge/*1*/,
        // 优惠券
        Coupon/*2*/,
        // 邀请
        Invite/*3*/,
        CatchRecord/*4*/,

        // 申诉记录
        AppealRecord/*5*/,
        ConvertPoint/*6*/,
        // 发货-订单详情
        OrderDetail/*7*/,
        // 个人中心
        Person/*8*/
    }

    public enum Scene {
        /**
         * 常规!
         */
        None,
        /**
         * 页面内滑轮广告
         */
        Page,
        /**
         * 游戏超时或者抓取超限
         */
        CatchFail,
    }
}
