/*
 * Describes a list of orders. OrderInfo wraps a String more flag and orderlist; each OrderlistBean
 * holds shipping address, courier, status and item data; and its orderDolls list holds one
 * OrderDollsBean per doll. Several accessors use snake_case or lower-case names that differ from
 * the fields they touch, such as getGoods_score for goodsScore and getDollname for dollName.
 * OrderlistBean and OrderDollsBean implement Serializable, so a single order can be serialized
 * together with its doll entries.
 */
package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;
import java.util.List;

public class OrderInfo {

    /**
     * more is a String here, not a boolean like the more flags in the record beans, so any check
     * compares its text.
     */
    private String more;
    private List<OrderlistBean> orderlist;

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    public static class OrderlistBean implements Serializable {

        private int goodsScore;
        private String addr;// 地址
        /**
         * goodsType is public and also reachable through getGoods_type and setGoods_type; both
         * paths write the same field.
         */
        public int goodsType;// 订单类型
        private String city;// 托管城市码
        private String comment;
        private int dollnum;
        public String styleName;
        /**
         * postPayType and modifyAddress, like styleName and returnBet, are public with no
         * accessors, so they are read and set directly.
         */
        public int postPayType;//快递费补差标识 1，需要补差，0=不需要补差
        public int modifyAddress;//地址修改标识 1=可用，0=禁用
        private long addrTime;
        private String area;// 托管区域码
        private List<OrderDollsBean> orderDolls;
        private int original;
        private String phone;
        private String province;// 托管省份码
        private String reSubmitid;// 托管商品id
        public int returnBet;//是否可以兑币
        private String sendCode;//快递编码
        private String toname;// 姓名
        private String sendId;// 快递公司
        /**
         * sendMoney is a float, the only floating-point field in the order, and getSendMoney
         * returns it unchanged.
         */
        private float sendMoney;//运费
        private String sendName;
        private int status;// 订单状态
        private String submitId;// 商品id

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public long getAddrTime() {
            return addrTime;
        }

        public void setAddrTime(long addrTime) {
            this.addrTime = addrTime;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Order-level dollnum; each OrderDollsBean keeps its own dollNum, reached through a getter
         * with the same name, getDollnum.
         */
        public int getDollnum() {
            return dollnum;
        }

        public void setDollnum(int dollnum) {
            this.dollnum = dollnum;
        }

        /**
         * A snake_case accessor pair for the camelCase field goodsScore; searching for
         * getGoodsScore finds nothing.
         */
        public int getGoods_score() {
            return goodsScore;
        }

        public void setGoods_score(int goods_score) {
            goodsScore = goods_score;
        }

        /**
         * Same pattern for goodsType: getGoods_type and setGoods_type touch the public field
         * declared above.
         */
        public int getGoods_type() {
            return goodsType;
        }

        public void setGoods_type(int goods_type) {
            goodsType = goods_type;
        }

        /**
         * Returns the list itself, not a copy, so edits made through it change this order's
         * orderDolls.
         */
        public List<OrderDollsBean> getOrderDolls() {
            return orderDolls;
        }

        public void setOrderDolls(List<OrderDollsBean> orderDolls) {
            this.orderDolls = orderDolls;
        }

        public int getOriginal() {
            return original;
        }

        public void setOriginal(int original) {
            this.original = original;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * getRe_submitid and setRe_submitid read and write reSubmitid, a field distinct from
         * submitId below.
         */
        public String getRe_submitid() {
            return reSubmitid;
        }

        public void setRe_submitid(String re_submitid) {
            this.reSubmitid = re_submitid;
        }


        public String getSendCode() {
            return sendCode;
        }

        public void setSendCode(String sendCode) {
            this.sendCode = sendCode;
        }

        public String getToname() {
            return toname;
        }

        public void setToname(String toname) {
            this.toname = toname;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubmitId() {
            return submitId;
        }

        public void setSubmitId(String submitId) {
            this.submitId = submitId;
        }

        public String getSendId() {
            return sendId;
        }

        public void setSendId(String sendId) {
            this.sendId = sendId;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public float getSendMoney() {
            return sendMoney;
        }

        public void setSendMoney(float sendMoney) {
            this.sendMoney = sendMoney;
        }


        /**
         * OrderDollsBean must be Serializable for OrderlistBean to serialize, since orderDolls
         * holds these entries.
         */
        public static class OrderDollsBean implements Serializable {
            private int dollId;
            private String dollName;
            private int dollNum;
            private String image1;

            /**
             * getDoll_id and setDoll_id map to the int field dollId, while getDollname maps to
             * dollName despite the lower-case n.
             */
            public int getDoll_id() {
                return dollId;
            }

            public void setDoll_id(int doll_id) {
                this.dollId = doll_id;
            }

            public String getDollname() {
                return dollName;
            }

            public void setDollname(String dollname) {
                this.dollName = dollname;
            }

            public int getDollnum() {
                return dollNum;
            }

            public void setDollnum(int dollnum) {
                this.dollNum = dollnum;
            }

            public String getImage1() {
                return image1;
            }

            public void setImage1(String image1) {
                this.image1 = image1;
            }
        }
    }
}
