/*
 * Holds three int coin amounts: purchase award, purchase and expansion.
 */
package com.dorsavik.ukaka.bean.other;

public class FinishTaskInfo {
    public int purchaseAwardAmount;
    public int purchaseCoin;
    public int expansionCoin;
}
