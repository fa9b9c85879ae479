/*
 * Holds a list of announcement beans and three display-page constants, and offers static lookups
 * that scan a list in order and return the first bean whose displayPage or type equals the given
 * string. getAnnounce and getAnnounceForType return null when nothing matches, and hasAnnounce
 * returns false whenever APPUtils.isListEmpty reports the list empty.
 */
package com.dorsavik.ukaka.bean;

import androidx.annotation.NonNull;

import com.dorsavik.ukaka.util.APPUtils;

import java.io.Serializable;
import java.util.List;

public class Announcement implements Serializable {
    private static final long serialVersionUID = -9125031482100853762L;
    public List<Bean> list;

    // 显示使用的页面名字
    public static final String OrderDetail = "app://orderInfoPage";
    public static final String Coin = "app://myWallet";
    public static final String CommitOrder = "app://submitOrderPage";

    /**
     * A null list returns null, but typeName must not be null because equals is called on it. For
     * example, with pages homePage, orderInfoPage, orderInfoPage and typeName OrderDetail, the
     * first orderInfoPage bean comes back.
     */
    public static Bean getAnnounce(String typeName, @NonNull List<Bean> newer) {
        if (newer != null) {
            for (Bean s : newer) {
                if (typeName.equals(s.displayPage)) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getAnnounce but on type, so a null type throws while a bean whose type is null
     * simply fails to match.
     */
    public static Bean getAnnounceForType(String type, @NonNull List<Bean> newer) {
        if (newer != null) {
            for (Bean s : newer) {
                if (type.equals(s.type)) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Stops at the first match, so duplicate beans for the same page change nothing.
     */
    public static boolean hasAnnounce(String typeName, List<Bean> announcement) {
        if (APPUtils.isListEmpty(announcement)) {
            return false;
        }
        for (Bean s : announcement) {
            if (typeName.equals(s.displayPage)) {
                return true;
            }
        }
        return false;
    }

    public static class Bean implements Serializable {
        private static final long serialVersionUID = 5634889158430671045L;
        //title 排除了type和displayPage
        public String title;
        public String message;

        /**
         * 1.优惠券过期提醒
         * 2.优惠券即将过期提醒
         * 3.邀好友获得优惠券成功
         * 4.邀好友成功收入提醒
         * 5.好友购币返利成功
         */
        public String type;

        /**
         * 公告显示页位置. 需要确定要显示类型时还是要看一下displayPage.
         * app://friendsWallet => 财富
         * app://myWallet
         * app://matchPage
         * app://homePage
         * app://searchPage
         * app://invitePage
         * app://publicnesPage
         * app://couponCenter
         * app://personCenter
         * app://orderInfoPage => 订单详情
         * app://submitOrderPage => 确认订单
         * app://dollGroup => 申诉
         * app://liveLodgingDetailPage
         * app://gameRoom => 房间
         * app://chargePage
         * app://OrderManager => 气泡!!! 发货
         * app://orderRenewPage
         * app://customerService
         */
        public String displayPage;
    }
}
