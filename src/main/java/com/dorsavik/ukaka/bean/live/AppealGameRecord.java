/*
 * Holds one appeal record: machine, doll and game ids, a reason, a status and result, and three
 * time values.
 */
package com.dorsavik.ukaka.bean.live;

import java.util.List;

public class AppealGameRecord {
    public String machineId;
    public String dollName;
    public String appealReason;
    public String gameId;
    public String selectedId;
    public String icon;
    public int status;
    public String result, rsultMsg;
    public List<String> dollList;
    public String fileIds;
    public long resultTime, appealTime, time;
}
