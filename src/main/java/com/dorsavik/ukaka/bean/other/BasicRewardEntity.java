/*
 * Serializable record of two flags, the leftCatch and leftTime counts, a description, and room and
 * doll ids.
 */
package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;

public class BasicRewardEntity implements Serializable {
    public boolean clear;
    public boolean isEnterRoom;
    public int leftCatch;
    public int leftTime;
    public String desc;
    public String roomId;
    public String dollId;

}
