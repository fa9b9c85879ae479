/*
 * Holds one lottery outcome: reward name and type code, background image and font color for
 * display, doll ids and images, and the game record and order ids.
 */
package com.dorsavik.ukaka.bean;

public class LotteryResultInfo {
    public String gameRecordId;
    public String loRewName;
    public String bgImg;
    public String fontColor;
    public int rewardType;
    public String mainDollId;
    public String icon;
    public String dollName;
    public String dollId;
    public String dollImg;
    public String orderId;
}
