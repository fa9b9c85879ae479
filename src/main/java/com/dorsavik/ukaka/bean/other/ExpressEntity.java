/*
 * Holds one shipping option with pay type, default flag, courier name, price, postage id and app
 * type, plus public doll, exchange and award fields. payByCoin and payByRmb interpret payType.
 */
package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;

public class ExpressEntity implements Serializable {
    private int payType;
    private int isDefault;
    private String sendName;
    private String price;
    private int postageId;
    private int appType;
    private String postName;
    /**
     * dollAmount is public and also has accessors; both reach the same field.
     */
    public int dollAmount;
    public String returnBet;//是否兑币
    public int defaultPayType;
    public int zfbAward;
    public int activityDollFree=0;// 是否是豆免费

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public int getDollAmount() {
        return dollAmount;
    }

    public void setDollAmount(int dollAmount) {
        this.dollAmount = dollAmount;
    }

    /**
     * Named getPay_type but paired with setPayType; both touch payType.
     */
    public int getPay_type() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * getId and setId read and write postageId, so the exposed id is the postage entry's id.
     */
    public int getId() {
        return postageId;
    }

    public void setId(int id) {
        this.postageId = id;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    /**
     * payType 1 means coin and 2 means RMB; any other value makes both payByCoin and payByRmb
     * false.
     */
    public boolean payByCoin(){
        return payType==1;
    }

    public boolean payByRmb(){
        return payType==2;
    }
}
