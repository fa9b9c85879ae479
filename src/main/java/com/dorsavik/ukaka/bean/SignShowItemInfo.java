package com.dorsavik.ukaka.bean;

public class SignShowItemInfo {
    public String title;
    public String desc;
    /**
     * num is a primitive and reads 0 until set.
     */
    public int num;
    public int type; //0--金币 1--蛋 2--拉边卷 3--门卷 4--无
}
