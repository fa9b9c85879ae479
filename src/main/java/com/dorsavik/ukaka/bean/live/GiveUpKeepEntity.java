/*
 * Holds a single subscribeNum count.
 */
package com.dorsavik.ukaka.bean.live;

public class GiveUpKeepEntity {

    /**
     * subscribeNum : 1
     */
    public int subscribeNum;
}
