/*
 * Holds a list of notice entries, each naming a player, a doll, a room, a catch count, a start
 * time and a catch rule code.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class GlobalNoticeData {
    public List<GloBalInfo> list;
    
    /**
     * catchType is a String, so a three-digit code such as 010 keeps its leading zero.
     */
    public static class GloBalInfo {
        /**
         000-无固定抓规则
         001-只有第一次必抓
         010-每两次必抓
         011-前两次必抓
         100-每3次必抓
         101-前3次必抓
         110-每4次必抓
         111-前4次必抓
         */
        public String catchType;
        public String avatar;
        public String dollName;
        public String dollId;
        public String nick;
        public String roomId;
        public String icon;
        public int catcheNum;
        public long startTime;
    }
}
