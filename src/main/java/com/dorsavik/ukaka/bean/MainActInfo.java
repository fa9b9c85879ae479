/*
 * Groups activity lists, a share list, a showcase list, charge windows, one limited-purchase
 * window, an expiring coupon and a regression package. Only activity and share have accessors; the
 * rest are read as public fields.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.im.RegisterPackage;

import java.util.List;

public class MainActInfo {
    public List<ActInfo> activity;
    public List<ActInfo> share;
    public List<ActInfo> showActivityList;
    public List<ActInfo> chargeWindow;
    public ActInfo limitPurchaseWindow;


    public ExpireCoupon coupon;
    public RegisterPackage regression;
    /**
     * purchaseItems is marked deprecated, so the compiler warns wherever it is used.
     */
    @Deprecated
    public List<ActBuyItem> purchaseItems;

    public List<ActInfo> getActivity() {
        return activity;
    }

    public List<ActInfo> getShare() {
        return share;
    }

    public void setActivity(List<ActInfo> activity) {
        this.activity = activity;
    }

    public void setShare(List<ActInfo> share) {
        this.share = share;
    }
}
