/*
 * Four int counts for a doll type, namely the type itself and the total, suit and selected counts,
 * behind getters and setters that store values unchecked.
 */
package com.dorsavik.ukaka.bean;

public class DollKind {
    private int dollType;
    private int count;
    private int suitCount;
    /**
     * Starts at 0, and nothing here keeps it within count or suitCount.
     */
    private int selectCount;

    public int getCount() {
        return count;
    }

    public int getDollType() {
        return dollType;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public int getSuitCount() {
        return suitCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDollType(int dollType) {
        this.dollType = dollType;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setSuitCount(int suitCount) {
        this.suitCount = suitCount;
    }
}
