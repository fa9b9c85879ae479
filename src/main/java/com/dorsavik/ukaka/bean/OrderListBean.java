/*
 * Holds one page of order summaries and a more flag, all kept private behind getters and setters.
 * Each Orderlist is one order with price, status, logistics and address details and its own list
 * of OrderDolls line items. This OrderDolls is a separate type from
 * OrderDetailWrap.Bean.OrderDolls: here dollId is an int and sendTime a long, while there both are
 * Strings, so values moving between the two need conversion.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are the nested Orderlist and OrderDolls, so a whole page can pass through Java
 * serialization.
 */
public class OrderListBean implements Serializable {
    private boolean more;
    private List<Orderlist> orderlist;

    public List<Orderlist> getOrderlist() {
        return orderlist;
    }

    /**
     * Follows JavaBean boolean naming, so tools see this pair of accessors as the property more.
     */
    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setOrderlist(List<Orderlist> orderlist) {
        this.orderlist = orderlist;
    }

    /**
     * Mixes private fields reached through accessors (price, status, sendName, orderType, payType,
     * sendId, sendCode, reSubmitId, count, submitId, modifyAddress, showLogistic, orderDolls) with
     * public ones (controlled, controlledColor, toName, phone, addr, relatedOrderId), so callers
     * use both styles.
     */
    public static class Orderlist implements Serializable {
        /**
         * 所支付的价格
         */
        private String price;
        /**
         *    0:默认关联
         *    1:补天中
         *     2:已补天
         *     3.补发中
         *     4.已补发
         *     5:兑换中
         *     6:已兑换
         */
        private int status;
        /**
         * 不可操作原因
         */
        public String controlled;

        /**
         * controlledColor is a separate string beside controlled; no format for it is fixed here.
         */
        public String controlledColor;
        /**
         * 子单信息
         */
        private List<OrderDolls> orderDolls;
        /**
         * 物流名称
         */
        private String sendName;
        public String toName;
        public String phone;
        private int modifyAddress;
        /**
         * 0-默认，1-邮费 2-手续费
         */
        private int orderType;
        /**
         * payType is an int code whose values are not defined in this class.
         */
        private int payType;
        public String addr;
        public String relatedOrderId;
        private int showLogistic;
        /**
         * 物流id
         * 京东-jd
         */
        private String sendId;
        /**
         * 发货单号
         */
        private String sendCode;
        private String reSubmitId;
        /**
         * count is an order-level int that is kept apart from the count on each OrderDolls item.
         */
        private int count;
        private String submitId;

        public int getCount() {
            return count;
        }

        public int getModifyAddress() {
            return modifyAddress;
        }

        public List<OrderDolls> getOrderDolls() {
            return orderDolls;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPayType() {
            return payType;
        }

        public String getPrice() {
            return price;
        }

        /**
         * The getter is spelled getReSubmitid with a lowercase i while the field is reSubmitId, so
         * JavaBean tools see the property as reSubmitid.
         */
        public String getReSubmitid() {
            return reSubmitId;
        }

        public String getSendCode() {
            return sendCode;
        }

        public String getSendId() {
            return sendId;
        }

        public String getSendName() {
            return sendName;
        }

        public int getShowLogistic() {
            return showLogistic;
        }

        /**
         * Returns the raw status code; the meaning of each value is listed on the field.
         */
        public int getStatus() {
            return status;
        }

        public String getSubmitId() {
            return submitId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setModifyAddress(int modifyAddress) {
            this.modifyAddress = modifyAddress;
        }

        public void setOrderDolls(List<OrderDolls> orderDolls) {
            this.orderDolls = orderDolls;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Uses the same reSubmitid spelling as its getter, so the accessor pair stays matched even
         * though the field is named reSubmitId.
         */
        public void setReSubmitid(String reSubmitid) {
            this.reSubmitId = reSubmitid;
        }

        public void setSendCode(String sendCode) {
            this.sendCode = sendCode;
        }

        public void setSendId(String sendId) {
            this.sendId = sendId;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public void setShowLogistic(int showLogistic) {
            this.showLogistic = showLogistic;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubmitId(String submitId) {
            this.submitId = submitId;
        }

        /**
         * A line item of an Orderlist: goodsType, image, name, dollId and count go through
         * accessors, while exchangeButton, storageStatus and sendTime are public fields.
         */
        public static class OrderDolls implements Serializable {
            /**
             * 0-默认，1-换货 2-送货
             */
            private int goodsType;
            private String image;
            private String name;
            /**
             * dollId is an int here, so String ids from OrderDetailWrap must be parsed before they
             * are compared with it.
             */
            private int dollId;
            /**
             * 是否展示兑换按钮
             */
            public int exchangeButton;
            /**
             * 商品仓库状态
             * 0 - 默认没有
             * 1 - 有仓库
             * 2 - 有仓库且可调货
             * 3 - 有仓库且为不可换商品   （只有 盲盒的可调仓 和 可分解的 可调仓才判断这个）
             */
            public int storageStatus;
            /**
             * 数量
             */
            private int count;
            /**
             * 发货时间
             */
            public long sendTime;

            public int getCount() {
                return count;
            }

            public int getDollId() {
                return dollId;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDollId(int dollId) {
                this.dollId = dollId;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
