/*
 * Describes one postage payment option with a product id, RMB amounts, a description, a pay count
 * and award values, plus a flag that chooses RMB payment. The class is final, its accessors are
 * final and every field is private. The boxed Integer fields start with defaults, so a fresh item
 * reads 0 for payCount, 0 for zfbAward and 1 for defaultPayType rather than null.
 */
package com.dorsavik.ukaka.bean;

import org.jetbrains.annotations.Nullable;

public final class PostageCoinItem implements java.io.Serializable {

    @Nullable
    private String productId;
    @Nullable
    private String rmb;

    /**
     * payCount is a boxed Integer: it starts at 0, but setPayCount(null) stores null, and unboxing
     * that into an int throws NullPointerException.
     */
    @Nullable
    private Integer payCount = 0;
    @Nullable
    private String desc;

    @Nullable
    private Integer zfbAward = 0;
    /**
     * defaultPayType starts at 1; no other values are defined in this class.
     */
    @Nullable
    private Integer defaultPayType = 1;
    @Nullable
    private String expressRmb;
    /**
     * isPayRmb is a primitive, so it can never be null; it starts true.
     */
    private boolean isPayRmb = true;

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    @Nullable
    public final Integer getDefaultPayType() {
        return this.defaultPayType;
    }

    public final void setDefaultPayType(@Nullable Integer defaultPayType) {
        this.defaultPayType = defaultPayType;
    }

    @Nullable
    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(@Nullable String productId) {
        this.productId = productId;
    }

    @Nullable
    public final String getRmb() {
        return this.rmb;
    }

    public final void setRmb(@Nullable String rmb) {
        this.rmb = rmb;
    }

    @Nullable
    public final Integer getZfbAward() {
        return this.zfbAward;
    }

    public final void setZfbAward(@Nullable Integer zfbAward) {
        this.zfbAward = zfbAward;
    }

    @Nullable
    public final String getExpressRmb() {
        return this.expressRmb;
    }

    public final void setExpressRmb(@Nullable String expressRmb) {
        this.expressRmb = expressRmb;
    }

    @Nullable
    public final Integer getPayCount() {
        return this.payCount;
    }

    public final void setPayCount(@Nullable Integer payCount) {
        this.payCount = payCount;
    }

    /**
     * Named isPayRmb with the setter setPayRmb, so JavaBean tools see a boolean property named
     * payRmb.
     */
    public final boolean isPayRmb() {
        return this.isPayRmb;
    }

    public final void setPayRmb(boolean isPayRmb) {
        this.isPayRmb = isPayRmb;
    }
}
