/*
 * Carries order, setting, plan and doll ids and an extra text string for a goods change.
 */
package com.dorsavik.ukaka.bean;

public class SendChangeGoodsInfo {
    public String order_id;
    public int setting_id;
    public int plan_id;
    public String doll_id;
    public String extraComStr;
}
