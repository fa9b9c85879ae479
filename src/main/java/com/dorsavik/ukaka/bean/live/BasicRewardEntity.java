package com.dorsavik.ukaka.bean.live;

import java.io.Serializable;

public class BasicRewardEntity implements Serializable {

    /**
     * clear : false
     * roomId : 2703_2827
     * leftTime : 55
     * desc : 加速卡
     * leftCatch : 5
     * dollId : 3
     */
    public boolean clear;
    /**
     * Int fields stay 0 and strings stay null when absent.
     */
    public String roomId;
    public int leftTime;
    public String desc;
    public int leftCatch;
    public String dollId;
}
