/*
 * Describes one doll machine listing with prices, counts, marketing tags and a pre-sale time;
 * isHot derives a flag from isFree.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class MachineBean implements Serializable {
    public int canSubmit;
    public int catchType;
    public String dollId;
    public String icon;
    public int needNum;
    public int oldPrice;
    public String playTitle;
    public int price;
    public String name;
    public String marketingIcon;
    public String guaranteedDisplayPosition;
    public int score;
    public int tradingNum;
    public int amount;
    public int isFree;
    public int totalTradingValue;
    public List<DollMarketingTag> dollMarketingTagList;
    public long preSaleTime;

    /**
     * Returns true only for a positive isFree: 1 gives true, while 0 or -1 gives false.
     */
    public boolean isHot() {
        return isFree > 0;
    }
}
