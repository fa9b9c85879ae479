package com.talrera.compose.bean;

/**
 * Answer of an order query: the coin balance after the payment and the egg picture, if any;
 * for a hold-machine order also its status (0 unpaid) and the seconds of holding left.
 */
public class QueryOrderResp {
    public String coin;
    public String eggIcon;
    public int status;
    public int leftTime;
}
