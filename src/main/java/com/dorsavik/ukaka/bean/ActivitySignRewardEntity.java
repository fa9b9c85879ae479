/*
 * Carries what a sign-in reward shows: button text and link, reward amount and two description
 * lines through getters and setters, plus public fields for the prize type, its count, a remaining
 * time and a purchase item.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.other.PurchaseEntity;

import java.io.Serializable;

public class ActivitySignRewardEntity implements Serializable {
    /**
     * Fixed serial version id keeps serialized instances readable as long as the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = 6478649850545386861L;
    /**
     * The private fields below are reached only through the getters and setters, while the fields
     * after them are public.
     */
    private String button;
    private String buttonLink;
    private String rewardBi;
    private String rewardDesc1;
    private String rewardDesc2;

    public int rewardType2;//上架的奖品类型，1是优惠券，2是实物商品，3是现金红包
    public int rewardType2Num;//上架的实物商品的数量，rewardType2 为2是生效
    public long leftTime;
    public PurchaseEntity purchaseItem;//会员的时候使用PurchaseItem实体

    public String getButton() {
        return button;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getRewardBi() {
        return rewardBi;
    }

    public String getRewardDesc1() {
        return rewardDesc1;
    }

    public String getRewardDesc2() {
        return rewardDesc2;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public void setRewardBi(String rewardBi) {
        this.rewardBi = rewardBi;
    }

    public void setRewardDesc1(String rewardDesc1) {
        this.rewardDesc1 = rewardDesc1;
    }

    public void setRewardDesc2(String rewardDesc2) {
        this.rewardDesc2 = rewardDesc2;
    }
}
