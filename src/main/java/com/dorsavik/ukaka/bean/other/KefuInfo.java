package com.dorsavik.ukaka.bean.other;

/**
 * What customer service is told about the user.
 */
public class KefuInfo {
    private int level;
    private String roi;

    public int getLevel() {
        return level;
    }

    public String getRoi() {
        return roi;
    }
}
