/*
 * A rule text and pool items, each with doll id, image and name, probability text, reward name and
 * icon, a total and points.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class DollsManualPoolEntity {
    public String ruleDesc;
    public List<DollsManualPoolItem> list;

    public static class DollsManualPoolItem {
        public String dollId;
        public String dollImg;
        public String dollName;
        public String prob;
        public String rewName;
        public String rewIcon;
        public int totalNum;
        public int point;
    }
}
