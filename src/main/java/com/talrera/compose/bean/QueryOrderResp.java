package com.talrera.compose.bean;

/**
 * Answer of an order query: the coin balance after the payment and the egg picture, if any.
 */
public class QueryOrderResp {
    public String coin;
    public String eggIcon;
}
