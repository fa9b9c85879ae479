/*
 * Stores a date string, a day number and large and small back and front picture strings.
 */
package com.dorsavik.ukaka.bean;

public class MainSignLocalInfo {
    public String date;
    public int day;
    //签到
    public String bigBackPic;
    public String bigFrontPic;
    //未签到
    public String smallBackPic;
    public String smallFrontPic;
}
