/*
 * Holds an int payReturnStatus code and an errmsg string.
 */
package com.dorsavik.ukaka.bean;

public class WxMiniEntity {
    public int payReturnStatus;
    public String errmsg;
}
