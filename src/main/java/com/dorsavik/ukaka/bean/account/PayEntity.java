/*
 * Holds a payment's out_trade_no and ordersign, both as text.
 */
package com.dorsavik.ukaka.bean.account;

import java.io.Serializable;

public class PayEntity implements Serializable {

    public String out_trade_no;
    public String ordersign;

}
