/*
 * Holds doll details with cloning support. Helper methods map its int flags to booleans: any
 * positive value counts as set.
 */
package com.dorsavik.ukaka.bean.live;

import java.io.Serializable;

public class DollsDetailsEntity implements Serializable, Cloneable {
    public int isOpenBroadcast, isSettingRemind, isScoreShow, score;

    /**
     * This is a shallow copy, so the clone shares the same String references.
     */
    @Override
    public DollsDetailsEntity clone() throws CloneNotSupportedException {
        return (DollsDetailsEntity) super.clone();
    }

    public String desc,
            name,
            dollImage,
            teach_pic,
            image1,
            image2,
            image3,
            label,
            dollsize,
            teach_video,
            goodsDesc,
            goodsPic,
            sid1,
            sid2,
            roomImg;
    public int imgLocal;

    public int price;

    /**
     * Any positive value counts as on air, so 2 returns true and both 0 and -1 return false.
     */
    public boolean isOnAir() {
        return isOpenBroadcast > 0;
    }

    /**
     * Like isOnAir, any value above 0 means the remind is set.
     */
    public boolean isRemindSet() {
        return isSettingRemind > 0;
    }

    public int layoutType;

    public long openTime;

    /**
     * Writes 1 or 0, so isRemindSet then returns the same boolean that was passed in.
     */
    public void setRemind(boolean r) {
        isSettingRemind = r ? 1 : 0;
    }
}
