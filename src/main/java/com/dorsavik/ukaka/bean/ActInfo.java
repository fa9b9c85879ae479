package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A home pop-up activity or charge window. lastTime is when it was last shown, in seconds, kept
 * per user to check frequency.
 */
public class ActInfo implements Serializable {
    private String id;
    private String frequency;
    private String lastTime;
    private String image;
    public String url;
    public String popImage;
    public String aliImage;
    public String smallImageAli;
    public String smallImageWeiXin;
    public int zfbAward;
    /** The productId of the purchase item this window sells. */
    public String amountPriceId;
    public List<PurchaseInfo> amountPriceList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
