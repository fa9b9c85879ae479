/*
 * Holds a flip-card round: box and goods lists, counts, a long leftTime, ids and flags. BoxInfo
 * and GoodsInfo share level, doll and reward fields.
 */
package com.dorsavik.ukaka.bean.other;

import java.util.List;

public class FlipCardJCInfo {
    public List<BoxInfo> boxList;
    /**
     * rewards reuses BoxInfo, the same type as boxList.
     */
    public List<BoxInfo> rewards;
    public List<GoodsInfo> goodsList;
    public int leftNum;
    public int totalNum;
    public long leftTime;
    public int myTimes;

    public String nextDollId;
    public String flipCardId;
    public boolean highReward;
    public boolean sellout;
    public String description;

    public static class BoxInfo{
        public int boxId;

        public String level;
        public String levelIcon;
        public String cover;
        public String dollName;
        public String dollLeveName;
        public int dollId;
        public int rewardValue;
        public int points;
        public int state;

        /**
         * The only private field; it starts false and is reached through isSelected and
         * setSelected.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class GoodsInfo{
        public String level;
        public String levelIcon;
        public String dollImg;
        public String dollName;
        public String dollLeveName;
        public int dollId;
        public int rewardValue;
        /**
         * GoodsInfo has its own leftNum and totalNum, independent of the top-level pair.
         */
        public int leftNum;
        public int totalNum;
        public String probability;
    }
}
