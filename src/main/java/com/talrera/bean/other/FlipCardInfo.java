package com.talrera.bean.other;

/**
 * The flip-card game of a room: which doll, which set of how many, and the cards left of the
 * total.
 */
public class FlipCardInfo {
    private String dollId;
    private int curSet;
    private int totalSet;
    private int leftNum;
    private int totalNum;

    public String getDollId() {
        return dollId;
    }

    public int getCurSet() {
        return curSet;
    }

    public int getTotalSet() {
        return totalSet;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
