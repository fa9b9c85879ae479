/*
 * Region reply: a code, plus data holding the province list and an addressVersion text.
 */
package com.dorsavik.ukaka.bean.address;

import java.util.List;

/**
 * 地区信息的封装
 */
public class RegionWrap {

    public int code;
    public Bean data;

    public static class Bean {

        public List<Province> address;
        public String addressVersion;


    }
}
