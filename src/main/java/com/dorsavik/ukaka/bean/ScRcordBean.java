/*
 * Holds a page of lottery records and a more flag; LotteryList is a non-static inner class, so
 * each entry needs an enclosing ScRcordBean to be created.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class ScRcordBean {
    public boolean more;
    public List<LotteryList> list;
    public class LotteryList{
        public String nick;
        public String avatar;
        public String bgImg;
        public int rewardType;
        public String fontColor;
        public String loRewName;
        public String dollName;
    }
}
