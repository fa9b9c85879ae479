/*
 * Restore-game message read with Simple XML, ignoring unknown parts. Its optional restoreGame
 * child carries room, doll, order, machine, user, flow, code and remaining time as attributes.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BajiRestoreIq {

    @Element(required = false)
    public RestoreGame restoreGame;

    /**
     * Missing attributes leave null for text fields and 0 for leftTime and code.
     */
    public static class RestoreGame {

        @Attribute(required = false)
        public String roomId;
        @Attribute(required = false)
        public String dollId;
        @Attribute(required = false)
        public String orderId;
        @Attribute(required = false)
        public long leftTime;
        @Attribute(required = false)
        public String username;
        @Attribute(required = false)
        public String machineId;
        @Attribute(required = false)
        public String flow;
        @Attribute(required = false)
        public int code;
    }
}
