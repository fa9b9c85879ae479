/*
 * Holds a coupon count and two lists of coupon entries; each entry has ids, a type, a name, an
 * end, a condition and an award as doubles, and a selection flag kept private behind isSelected
 * and setSelected.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class CouponWrap {
    public int num;
    public List<CouponInnerInfo> chargeCoupon;
    public List<CouponInnerInfo> chargeCoinCoupon;

    public static class CouponInnerInfo {
        public String id;
        public String type;
        public String name;
        public long end;
        public double condition;
        public double award;

        public int couponId;

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
