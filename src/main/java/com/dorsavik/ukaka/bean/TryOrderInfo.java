/*
 * Holds a single int state; its allowed values are listed on the field.
 */
package com.dorsavik.ukaka.bean;

public class TryOrderInfo {
    public int state; //会员再次付费弹窗状态 0,-1,1
}
