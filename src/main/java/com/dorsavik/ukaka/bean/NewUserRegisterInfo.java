/*
 * Describes a new-user registration reward, naming the room, doll, award type and amounts, plus an
 * optional purchase offer in purchaseFavor.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;

public class NewUserRegisterInfo implements Serializable {
    public String roomId;
    public String dollId;
    public int awardType;
    public String coin;
    public int dollAmount;
    public String pic;
    public boolean isTimeEnd;
    public NewUserPurchaseInfo purchaseFavor;

    /**
     * Here coin and awardCoin are ints, while the outer class stores coin as a String.
     */
    public static class NewUserPurchaseInfo implements Serializable {
        public String productId;
        public String rmb;
        public int coin;
        public String original;
        public int zfbAward;
        public int awardCoin;
    }
}
