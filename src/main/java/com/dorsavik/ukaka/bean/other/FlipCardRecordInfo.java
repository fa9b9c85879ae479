/*
 * Pairs a list of flip-card record entries, each with box, doll, reward, player and long time
 * fields, with a more flag.
 */
package com.dorsavik.ukaka.bean.other;

import java.util.List;

public class FlipCardRecordInfo  {
    public List<FlipCardRecordInnerInfo> list;
    public boolean more;

    public static class FlipCardRecordInnerInfo{
        public int boxId;
        public String levelIcon;
        public String dollImage;
        public int dollId;
        public String dollName;
        public int rewardValue;
        public String avatar;
        public String nick;

        public long time;
    }

}
