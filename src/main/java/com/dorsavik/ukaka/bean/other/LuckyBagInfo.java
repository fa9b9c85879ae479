/*
 * Describes one bag: its id, gold amounts as Strings, a long duration and an int join.
 */
package com.dorsavik.ukaka.bean.other;

public class LuckyBagInfo {
    public String bagId;

    public String awardGold;
    public String joinGold;
    public long duration;

    public String bagNum;
    public int join;
}
