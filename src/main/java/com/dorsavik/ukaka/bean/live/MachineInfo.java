/*
 * Holds three int values: subscribe count, subscribe rank and status.
 */
package com.dorsavik.ukaka.bean.live;

public class MachineInfo {

    /**
     * subscribeNum : 1
     * subscribeRank : 1
     * status : 1
     */
    public int subscribeNum;
    public int subscribeRank;
    public int status;
}
