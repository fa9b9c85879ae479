/*
 * Mirrors a response envelope of code, data and msg, where data counts expired, unused and used
 * coupons and carries a list of coupon entries. The sample in the comments uses snake_case keys
 * such as coupon_id and total_times, and several accessors keep those names, getCoupon_id,
 * getTotal_times and getCondition_type, while they read the camelCase fields couponId, totalTimes
 * and conditionType. Most coupon fields are public, and the rest are private behind getters and
 * setters that store values as given.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class CouponEntity {


    /**
     * code : 0
     * data : {"expire":0,"list":[{"coupon_id":1,"name":"新人优惠券","id":104,"award":2,"start":1509348913,"end":1509952149,"desc":"满8金额可用","total_times":1,"type":"chargeCoupon","condition_type":"jeq"}],"nouse":0,"used":0}
     * msg :
     */

    private int code;
    private DataBean data;
    private String msg;

    /**
     * Plain accessors for the envelope; none of them validate, so a null data or msg passes
     * straight through.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The counters are ints that default to 0, and list stays null until set, so callers must
     * handle a missing list.
     */
    public static class DataBean {
        /**
         * expire : 0
         * list : [{"coupon_id":1,"name":"新人优惠券","id":104,"award":2,"start":1509348913,"end":1509952149,"desc":"满8金额可用","total_times":1,"type":"chargeCoupon","condition_type":"jeq"}]
         * nouse : 0
         * used : 0
         */

        private int expire;
        private int nouse;
        private int used;
        private List<ListBean> list;

        public int getExpire() {
            return expire;
        }

        public int getNouse() {
            return nouse;
        }

        public int getUsed() {
            return used;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setNouse(int nouse) {
            this.nouse = nouse;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * coupon_id : 1
             * name : 新人优惠券
             * id : 104
             * award : 2
             * start : 1509348913
             * end : 1509952149
             * desc : 满8金额可用
             * total_times : 1
             * type : chargeCoupon
             * condition_type : jeq
             */
            public String descRule;
            public String descTop;
            public String businessCoupon;
            public int status;//1可用，2不可用，3使用中!!!
            /**
             * Private, and reached only through getCoupon_id and setCoupon_id, whose names differ
             * from the field's.
             */
            private int couponId;
            //后台的条件和自己的localId.
            public int condition;
            private int id;
            public int award;
            private long start;
            private long end;
            private String desc;
            /**
             * Exposed through getTotal_times and setTotal_times.
             */
            private int totalTimes;
            private String type;
            private String name;
            private String conditionType;
            /**
             * nextGoldCoin and nextGoldTime are public and independent of start and end.
             */
            public int nextGoldCoin;
            public long nextGoldTime;
            private String awardDecimal;
            public int willExpire;

            /**
             * Public and separate from totalTimes, since nothing in this class links the two.
             */
            public int leftTimes;

            /**
             * Returns the private couponId, and its snake_case name matches the sample key
             * coupon_id.
             */
            public int getCoupon_id() {
                return couponId;
            }

            public void setCoupon_id(int coupon_id) {
                couponId = coupon_id;
            }

            /**
             * id is distinct from couponId: the sample has id 104 beside coupon_id 1, so the two
             * must not be swapped.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public long getStart() {
                return start;
            }

            public void setStart(long start) {
                this.start = start;
            }

            /**
             * Nothing here keeps end at or after start.
             */
            public long getEnd() {
                return end;
            }

            public void setEnd(long end) {
                this.end = end;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getTotal_times() {
                return totalTimes;
            }

            public void setTotal_times(int total_times) {
                totalTimes = total_times;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCondition_type() {
                return conditionType;
            }

            public void setCondition_type(String condition_type) {
                conditionType = condition_type;
            }
        }
    }
}
