/*
 * Holds two display strings, timeDesc and topDesc, with no logic attached.
 */
package com.dorsavik.ukaka.bean.other;

public class PlayCoinInfo {
    public String timeDesc;
    public String topDesc;
}
