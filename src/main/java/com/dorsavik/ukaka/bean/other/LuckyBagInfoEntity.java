/*
 * Describes lucky bags for one room and doll: each LuckyBag has a name, level, icon, probity and
 * its own list of LuckyBagDollList prizes.
 */
package com.dorsavik.ukaka.bean.other;

import java.util.List;

public class LuckyBagInfoEntity {
    public String roomId;
    public String dollId;
    public String cover;
    public String dollName;
    
    public String rename;

    public List<LuckyBag> luckyBag;

    public static class LuckyBag {
        public String name;
        public int level;
        public String icon;
        /**
         * probity is a double, the only fractional field here.
         */
        public double probity;

        public List<LuckyBagDollList> luckyBagDollList;

    }

    public static class LuckyBagDollList {
        public String icon;
        public String image2;
        public String dollName;
        public int score;

    }
}
