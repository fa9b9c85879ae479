/*
 * Carries a coin amount as text and a week-or-month card flag.
 */
package com.dorsavik.ukaka.bean.account;

public class CoinEntity {

    public String coin;
    public boolean weekOrMonthCard;

}
