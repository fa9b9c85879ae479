/*
 * Game-result message parsed with Simple XML, unknown parts ignored. It carries a flow, leftTime,
 * award counts, an optional guaranteeCatch, and a Hit child whose attributes describe the catch,
 * with an optional goods level and award list. Several fields have no Simple annotation and
 * parsing leaves them at their defaults.
 */
package com.dorsavik.ukaka.bean.im;

import com.dorsavik.ukaka.bean.LotteryResultInfo;
import com.dorsavik.ukaka.bean.live.Award;
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GameResultIq {

    @Element(required = false)
    public String flow;

    @Element(required = false)
    public int leftTime;

    @Element(required = false)
    public Hit hit;
    /**
     * pictureResult, flipCardResultVo, lotteryResultInfo, isHttpResult and stage have no
     * annotation, so Simple XML neither reads nor writes them.
     */
    public int pictureResult;

    @Element(required = false)
    public int shareAwardNumber;

    @Element(required = false)
    public int integral;

    public FlipCardJCInfo flipCardResultVo;

    public LotteryResultInfo lotteryResultInfo;

    public boolean isHttpResult;

    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch;

    public int stage;

    @Override
    public String toString() {
        // Lists only flow and hit. Hit has no toString, so it prints as class name and hash code.
        return "GameResultIq{" +
                "flow='" + flow + '\'' +
                ", hit=" + hit +
                '}';
    }

    /**
     * Serializable. fanShangType has no annotation and stays 0 after parsing, whatever the XML
     * holds.
     */
    @Root(strict = false)
    public static class Hit implements Serializable {

        @Attribute(required = false)
        public String userid;
        @Attribute(required = false)
        public String roomid;
        @Attribute(required = false)
        public boolean ret;
        @Attribute(required = false)
        public int hitAward;
        @Attribute(required = false)
        public int resultCode;
        @Attribute(required = false)
        public String hitTitle;
        @Attribute(required = false)
        public String roomFirstCaught;
        @Attribute(required = false)
        public int dollScore; // 公仔积分
        @Attribute(required = false)
        public String catchId;
        @Attribute(required = false)
        public String avatar;
        @Attribute(required = false)
        public String nick;
        @Attribute(required = false)
        public String dollId;
        @Attribute(required = false)
        public String dollname;
        @Attribute(required = false)
        public String dollicon;
        @Attribute(required = false)
        public String catchType; // 中奖类型：-1=未中奖 1-银奖 2-金奖
        @Attribute(required = false)
        public String freeTrial;
        @Attribute(required = false)
        public int closeCode;
        @Attribute(required = false)
        public String postage; // 发货物流运费信息（如：首重10，续重3）


        /**
         * 翻赏类型 0普通抓取 1机器发起翻赏 2用户发起翻赏
         */
        public int fanShangType;

        @Element(required = false)
        public GoodsLevel goodsLevel;

        /**
         * Reads an awards element listing Award entries; when it is absent, awards stays null.
         */
        @ElementList(required = false)
        public List<Award> awards;

        /**
         * Parses catchType, so "2" gives 2. Null, empty or non-numeric text falls back to -1, the
         * not-won code.
         */
        public int getCatchType() {
            try {
                return Integer.parseInt(catchType);
            } catch (Exception e) {
                return -1;
            }
        }

    }
}
