/*
 * Pages lucky-bag records: list holds RecordItem entries with name, doll, level and avatar fields,
 * and more is a separate boolean.
 */
package com.dorsavik.ukaka.bean.other;

import java.util.List;

public class LuckyBagRecordEntity {
    public List<RecordItem> list;

    public boolean more;

    public static class RecordItem{
        public String name;
        public String dollName;
        public String dollLeveName;
        public int level;
        public String levelIcon;
        public String avatar;
    }
}
