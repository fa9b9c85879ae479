/*
 * Holds the doll shown for a room list, a page of room Beans and a more flag; DollInfo and Bean
 * are Serializable, while the wrapper itself is not.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class RoomWrap {
    public DollInfo doll;
    public List<Bean> rooms;
    public boolean more;

    /**
     * price and amount are strings here, while catchType is an int, so its codes cannot keep the
     * leading zeros that the String catchType in GlobalNoticeData keeps.
     */
    public static class DollInfo implements Serializable {
        public String name;
        public String icon;
        public String dollId;
        public String price;
        public String amount;
        /**
         * 001-只有第一次必抓
         * 010-每两次必抓
         * 011-前两次必抓
         * 100-每3次必抓
         * 101-前3次必抓
         * 110-每4次必抓
         * 111-前4次必抓
         */
        public int catchType;
    }

    public static class Bean implements Serializable {
        public String roomId;
        public String machineId;
        /**
         * 未开始，0
         * 游戏中，1
         * 胜负状态，2
         * 预约状态，3
         */
        public int status;

        /**
         * 房间交易次数
         */
        public int tradingNum;
    }
}
