/*
 * Holds a subscribe count and a subscribe rank as ints.
 */
package com.dorsavik.ukaka.bean.live;

public class ReserveInfo {

    /**
     * subscribeNum : 1
     * subscribeRank : 1
     */
    public int subscribeNum;
    public int subscribeRank;
}
