package com.dorsavik.ukaka.bean;

/**
 * One element of HomeIconInfo.list; every field is a plain string.
 */
public class HomeAction {
    //"desc": "测试2", "icon": "img", "link": "link", "marketingIcon": "marketingIcon"
    public String desc;
    public String icon;
    public String link;
    public String marketingIcon;
}
