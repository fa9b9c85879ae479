/*
 * Carries the full detail of one order: status and explanation texts, pickup codes, logistics
 * data, address parts, price strings and the list of ordered items. Bean holds the order-wide
 * values and OrderDolls holds one line item. Both are Serializable, so the whole tree can pass
 * through Java serialization. Several yes-or-no values, such as showLogistic, modifyAddress,
 * showAddress and canExchange, are int codes rather than booleans.
 */
package com.dorsavik.ukaka.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class OrderDetailWrap implements Serializable {
    public Bean order;

    /**
     * Order-level values: status, sendTime and addrTime are ints, while money values such as
     * price, postage, priceStr and returnPriceStr are strings, so any arithmetic on them needs
     * parsing first.
     */
    public static class Bean implements Serializable {
        /**
         * 订单状态
         */
        public int status;
        /**
         * 不可取消原因
         */
        public String statusMsg;
        /**
         * 态说明
         */
        public String statusExplain;
        /**
         * 物流取件码
         */
        public String pickupCodePre;
        /**
         * 取货码
         */
        public String pickupCode;
        public String submitId;
        /**
         * 物流快递信息
         */
        public String logisticsInfo;
        /**
         * 1:展示快递信息
         */
        public int showLogistic;

        /**
         * The address is split across province, city, area, town and addr, which are spread
         * through the class and must be read together.
         */
        public String city;
        /**
         * 是否可以修改收货地址
         */
        public int modifyAddress;
        /**
         * 是否显示收货地址
         */
        public int showAddress;
        /**
         * 是否可以兑换
         */
        public int canExchange;
        public String stylePic;
        /**
         * 所支付总价格
         */
        public String price;
        /**
         * 物流id
         * 京东-jd
         */
        public String sendId;
        /**
         * 0-默认，1-换货 2-送货
         */
        public int goodsType;
        /**
         * 额外说明信息
         */
        public String comment;
        public String province;
        /**
         * 收货人名称
         */
        public String toname;
        /**
         * 用户提交发货时间
         */
        public String acceptTime;
        /**
         * 发货单号
         */
        public String sendCode;
        public int returnBet;
        public String controlled;
        public String priceStr;
        /**
         * 物流名称
         */
        public String sendName;
        public String returnPriceStr;
        public String phone;
        public String town;
        /**
         * 快递费
         */
        public String postage;
        /**
         * 地址
         */
        public String addr;
        /**
         * 收货时间
         */
        public int addrTime;
        public String reSubmitId;
        public int dollnum;
        public String area;
        /**
         * 0-默认，1-邮费 2-手续费
         */
        public int orderType;
        public String relatedOrderId;
        public String styleName;
        /**
         * 旧版后台时用到
         */
        @Deprecated
        public double sendMoney;
        /**
         * orderDolls is null until assigned, so loops over it need a null check.
         */
        public List<OrderDolls> orderDolls;
        /**
         * 快递发货时间
         */
        public int sendTime;

        /**
         * One item of the order; implementing Cloneable is what lets clone call Object.clone
         * without it throwing.
         */
        public static class OrderDolls implements Serializable ,Cloneable{
            public String dollId;
            public String name;
            public String image;
            public String scoreStr;
            public String sendTime;
            public String orderId;
            public int goodsType;
            public int count;
            public int canExchange;
            /**
             * original_doll_id keeps snake_case, unlike the camelCase fields around it, so any
             * name-based mapping must use that exact spelling.
             */
            public String original_doll_id;
            /**
             * 是否展示兑换按钮
             */
            public int exchangeButton;
            /**
             * 展示下标 封面为1，其余图片依次+1
             */
            public int imgShowIndex;
            /**
             * 是否为售后商品
             * 0:默认商品
             * 1:售后商品
             * 2:补天
             * 3:补发
             * 4:积分商品
             * 5:寄存
             */
            public int afterSalesFromType;
            /**
             * 原来的
             * 售后订单状态
             * 1:待处理
             * 2:处理中
             * 3:已处理
             * 4:已拒绝
             */
            public int afterSalesStatus;
            public String extraComStr;
            /**
             * planId is preset to -1, so an item whose plan is never assigned reads -1 rather than
             * 0.
             */
            public int planId = -1;
            /**
             * orderIds is a list reference, so a clone shares the same list object with its
             * original.
             */
            public List<String> orderIds;

            /**
             * 商品仓库状态
             * 0 - 默认没有
             * 1 - 有仓库
             * 2 - 有仓库且可调货
             * 3 - 有仓库且为不可换商品   （只有 盲盒的可调仓 和 可分解的 可调仓才判断这个）
             */
            public int storageStatus;
            /**
             * Preset, so reading afterSalesOrderSn gives a non-null String unless something
             * assigns null to it.
             */
            public String afterSalesOrderSn = "";

            /**
             * Object.clone makes a shallow field-by-field copy: primitives and string references
             * are copied, but orderIds stays the same list, so changing that list through the copy
             * also changes the original. Because the class implements Cloneable, OrderDolls itself
             * never throws the declared CloneNotSupportedException.
             */
            @NonNull
            @Override
            public OrderDolls clone() throws CloneNotSupportedException {
                return (OrderDolls) super.clone();
            }
        }
    }
}
