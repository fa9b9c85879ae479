/*
 * Holds offer data for a novice machine hold: images, ids, a hold time, an end flag, an award and
 * a type code.
 */
package com.dorsavik.ukaka.bean.live;

import java.io.Serializable;

public class NoviceHoldMachine implements Serializable {
    public String machineId, image, smallImageAli, smallImageWeiXin, aliImage, productId;
    public long holdMachineTime;
    public boolean isEndTime;
    public int zfbAward;
    public int type;

    /**
     * Only type 1 counts as a promote charge. Both 0 and 2 return false.
     */
    public boolean isPromoteCharge() {
        return type == 1;
    }
}
