/*
 * Pairs subscribeDollName with an int subscribeRank; both are public and unvalidated.
 */
package com.dorsavik.ukaka.bean.live;

public class YuyueInfo {
    public String subscribeDollName;
    public int subscribeRank;
}
