package com.dorsavik.ukaka.bean.live;

import java.util.LinkedHashSet;

/**
 * Holds two boolean flags, an order id and an ordered set of temporary order ids.
 */
public class BajiResultInfo {
    public boolean shouldWait, needRectify;
    public String bajiOrderId;
    /**
     * LinkedHashSet keeps ids in insertion order and keeps a repeated id only once.
     */
    public LinkedHashSet<String> tempOrderId = new LinkedHashSet<>();
}
