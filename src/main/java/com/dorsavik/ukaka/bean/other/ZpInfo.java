/*
 * Plain data holder of display fields, a type code and a leftTime long, with no methods.
 */
package com.dorsavik.ukaka.bean.other;

public class ZpInfo {
    public int type;
    public String name;
    public String pic;
    public String id;
    public String lineOne;
    public String lineTwo;
    public String link;
    public String taskDesc;

    public long leftTime;
}
