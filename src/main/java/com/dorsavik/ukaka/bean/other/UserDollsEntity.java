/*
 * Holds a user's list of won items (Dolls) with counts, coupon and express data. Static methods
 * map numeric status codes to display text and colors. The constants name the codes those methods
 * test: negative codes for choice, draw and scratch states, and 0 to 7 for storage and delivery
 * stages. Most mapping methods index a string array by status and fall back to entry 1 for
 * out-of-range codes; getOrderStatusString indexes the array directly.
 */
package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;
import java.util.List;

public class UserDollsEntity implements Serializable {

    public List<Dolls> list;
    public List<Integer> couponList;
    public List<ExpressEntity> expressConfList;
    public int count, couponCount, noSubmitCount, gameStatus, price, dollAmount;
    public String gamingRoomId, more, pendant;

    /**
     * One item entry. goodsType decides how the item is fulfilled: isERP, isTripartite and
     * isVirtualGood split it into 0, 1, and 2 or more, so a negative goodsType matches none of
     * them.
     */
    public static class Dolls implements Serializable {

        public String dollId, name, image, catchId, area, city, orderId,
                province, content, phone, chooseName, submitId, exchangeDollName,
                originalDesc, chooseId, toname;
        public String sendName, sendId, sendCode, addr, exchangeDesc;

        public int status, isFreeDoll, source, num, supportSelect,
                roomAutoSelect, exchangeButton, specialCategory, exchangeState;

        @Deprecated
        public int is_expire;
        @Deprecated
        public int to_score;
        @Deprecated
        public String comment;
        public long sendTime, leftDateTime, catchTime, leftTime, signTime, preSaleTime, addrTime;

        public float sendMoney;
        @Deprecated
        public int preSale;
        public int addressStatus;
        public boolean boxEnable = true, isCustomFirst;

        public int expireSoonNum, autoOpenWhenStock, finished;

        public int appendStatus;

        public int originalType;
        public int canSubmit;
        public int goodsType;//0 ERP 1 第三方 2及以上虚拟商品
        public int stock;
        public int score;
        public int totalNum;
        public int groupCount;
        public int groupCountLocal;
        public int storageStatus;


        /**
         * Returns true only for goodsType 0.
         */
        public boolean isERP() {
            try {
                return goodsType == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        public boolean isTripartite() {
            try {
                return goodsType == 1 ;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Only an isFreeDoll value of 1 means free; any other value, including 0, returns false.
         */
        public boolean freeExpress() {
            return isFreeDoll == 1;
        }

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isVirtualGood() {
            return goodsType >= 2;
        }
    }

    public static final int Lottery = -2;

    public static final int ChooseStyle = -1;

    public static final int Flip = -4;

    public static final int Delivered = 1;

    public static final int UnDeliver = 0;

    public static final int Notsigned = 2;

    public static final int GuaKa = -5;

    public static final int Signed = 3;

    public static final int INVALID = 6;

    public static final int Problem = 4;

    public static final int RETRY = 5;

    public static final int DEDUCTION = 7;

    /**
     * Checks the special codes -5, -2, -1, -4 and 13 first, then maps 0 to 10 through the array.
     * Code 8 is rewritten to 2, so it shows the same text as 2. Any other code, such as 11 or -3,
     * falls back to entry 1.
     */
    public static String getStatusString(int status) {
        if (status == GuaKa) {
            return "待发奖";
        }
        if (status == Lottery) {
            return "未抽选";
        }
        if (status == ChooseStyle) {
            return "可选款";
        }
        if (status == Flip) {
            return "未选赏";
        }
        if (status == 13) {
            return "已兑换";
        }
        String[] strs = {"寄存中", "待发货", "待收货", "已完成", "已兑换", "过期兑换", "已作废", "已过期", "问题订单", "已重发", "合成消耗"};
        if (status == 8) {
            status = 2;
        }
        if (status >= 0 && status < strs.length) {
            return strs[status];
        }
        return strs[1];
    }

    /**
     * Status -1 and INVALID (6) return fixed messages before any array lookup. The type argument
     * picks the table. Type 1 swaps entry 1 for one of two messages depending on canUse. Type 2 or
     * more uses a table whose entries 1 and 3 are empty strings, so for that type status 1, status
     * 3 and any out-of-range status such as 7 all return "".
     */
    public static String getStatusStringInfo(int status, int type, boolean canUse) {
        if (status == -1) {
            return "宝贝已过期";
        }
        if (status == INVALID) {
            return "再去抓一个，把有缘的宝贝带回家";
        }
        String[] strs = {"宝贝正在准备中，请留意系统消息", "宝贝正在快马加鞭向你赶来，请保持电话畅通",
                "订单已完成，期待下次为您服务", "订单状态异常，详情请咨询在线客服", "订单异常，已重新发货，请查看新订单", "订单已作废，如有问题请联系客服"};
        if (type == 1) {
            strs = new String[6];
            strs[0] = "宝贝正在准备中，请留意系统消息";
            strs[1] = canUse ? "兑换码已发放，请在对应平台兑换":"第三方物流已发货，期待再次为您服务";
            strs[2] = "订单已完成，期待下次为您服务";
            strs[3] = "订单状态异常，详情请咨询在线客服";
            strs[4] = "订单异常，已重新发货，请查看新订单";
            strs[5] = "订单已作废，如有问题请联系客服";
        } else if (type >= 2) {
            strs = new String[]{"提交订单24小时后到账，请等待查收", "", "商品已发放至账户，请查收！", "",
                    "订单异常，已重新发货，请查看新订单", "订单已作废，如有问题请联系客服"};
        }
        if (status >= 0 && status < strs.length) {
            return strs[status];
        }
        return strs[1];
    }


    /**
     * Indexes the seven-entry array directly, so only 0 to 6 are valid; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getOrderStatusString(int status) {
        String[] strs = {"待发货", "待收货", "已完成", "问题订单", "已重发", "已作废", "已取消"};
        return strs[status];
    }

    /**
     * Codes -1 and 6 return #ACACAC. Every other code returns #686868, including out-of-range
     * codes through the entry 1 fallback.
     */
    public static String getStatusOrderColorString(int status) {
        if (status == -1) {
            return "#ACACAC";
        }
        String[] strs = {"#686868", "#686868", "#686868", "#686868", "#686868", "#686868", "#ACACAC", "#686868"};
        if (status >= 0 && status <= 7) {
            return strs[status];
        }
        return strs[1];
    }

    /**
     * Has the same layout as getStatusOrderColorString: -1 has its own color, 0 to 7 index the
     * eight-entry array, and any other code falls back to entry 1. For example, status 9 gets the
     * same color as status 1.
     */
    public static String getStatusColorString(int status) {
        if (status == -1) {
            return "#818181";
        }
        String[] strs = {"#249EFA", "#FF9F00", "#FF9F00", "#818181", "#818181", "#249EFA", "#818181", "#818181"};
        if (status >= 0 && status <= 7) {
            return strs[status];
        }
        return strs[1];
    }


    /**
     * Consecutive codes 30 to 36, separate from the status codes above; unlike those constants,
     * these are not final.
     */
    public static int EnsurePresent = 30,
            ChargePresent = 31,
            KefuPresent = 32,
            ActPresent = 33,
            SignPresent = 34,
            ChangeGoods = 35,
            eggPresent = 36;

}
