package com.dorsavik.ukaka.bean;

import java.io.Serializable;

/**
 * A coupon about to expire, shown in the reminder dialog.
 */
public class ExpireCoupon implements Serializable {
    /** "revive", "discount", "charge" ... */
    public String type;
    public String name;
    /** The coupon's value. */
    public String extra;
    /** The amount needed to use it (in fen for "discount"). */
    public int condition;
    /** Expiry time in seconds. */
    public long end;
}
