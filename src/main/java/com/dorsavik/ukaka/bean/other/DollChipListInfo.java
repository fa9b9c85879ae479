package com.dorsavik.ukaka.bean.other;

import java.util.List;

/**
 * A doll's chips: num are needed to make the doll, totalNum are owned.
 */
public class DollChipListInfo {
    public String dollId;
    public String name;
    public String image;
    public int num;
    public int totalNum;
    public List<DollChipItemInfo> dolls;

    public static class DollChipItemInfo {
        public String image;
        /** Seconds. */
        public long catchTime;
        /** Seconds until the chip expires. */
        public long leftTime;
    }
}
