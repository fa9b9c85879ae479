/*
 * Game-start IQ stanza mapped by Simple XML as an iq root. It carries addressing attributes, room
 * and doll ids, and either a query child with the game data or an error child. GuaranteeCatch,
 * holding the guarantee-catch counters, is nested here and reused by other messages.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "iq", strict = false)
public class GameStartSendIq {

    @Attribute(required = false)
    public String id;
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String from;
    @Attribute(required = false)
    public String to;
    @Attribute(required = false)
    public String roomid;
    @Attribute(required = false)
    public String dollId;
    @Element(required = false)
    public GameStartQuery query;
    @Element(required = false)
    public GameStartError error;

    @Override
    public String toString() {
        // query and error print through Object.toString, since neither type declares its own, so
        // they show as class name and hash.
        return "GameStartSendIq{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", roomid='" + roomid + '\'' +
                ", query=" + query +
                ", error=" + error +
                '}';
    }

    /**
     * Every counter is an int attribute that reads 0 when missing.
     */
    @Root(strict = false)
    public static class GuaranteeCatch {
        /**
         * “保底抓中”功能设置的交易额（需要消耗多少代币）
         */
        @Attribute(required = false)
        public int totalTradingValue;
        /**
         * 当前该房间的保底交易额
         */
        @Attribute(required = false)
        public int currentTradingValue;
        /**
         * 当前该房间还剩多少次必中机会
         */
        @Attribute(required = false)
        public int leftCatch;
        @Attribute(required = false)
        public int tradingCatch;

        /**
         * 倒计时
         */
        @Attribute(required = false)
        public int leftTime;
    }
}
