/*
 * Holds one page of catch records and a more flag.
 */
package com.dorsavik.ukaka.bean.live;

import java.util.List;

public class DollsCatchRecordEntity {
    /**
     * more signals whether further records exist beyond this list.
     */
    public boolean more;
    public List<CatchRecords> list;

    public static class CatchRecords {
        public String id, name, dollName, selectNumber, rewIcon, rewName,avatar, dollIcon;
        public long startTime, awardTime;
    }
}
