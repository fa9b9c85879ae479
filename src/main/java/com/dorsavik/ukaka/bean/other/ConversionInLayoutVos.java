package com.dorsavik.ukaka.bean.other;

/**
 * One entry of the home page's activity area.
 */
public class ConversionInLayoutVos {
    public int id;
    public String image;
    public String link;
}
