/*
 * Count, time, what code and pop flag; the constructors set what and optionally pop, and the
 * others default to zero or false.
 */
package com.dorsavik.ukaka.bean;

public class BuyLimitInfo {
    public int count;
    public long time;
    public int what;
    public boolean pop;

    public BuyLimitInfo(int what) {
        this.what = what;
    }

    public BuyLimitInfo(int what, boolean pop) {
        this.what = what;
        this.pop = pop;
    }
}
