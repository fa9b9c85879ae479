/*
 * Prize-result message read with Simple XML, ignoring unknown parts. An optional lotteryExtra
 * child gives doll, room and winner details as attributes.
 */
package com.dorsavik.ukaka.bean.im;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 翻赏时获奖返回

 type:
     1：普通娃娃
     2：主题娃娃
     3：翻赏--翻赏
     4：翻赏--机器

 */
@Root(strict = false)
public class FanShangGameResultIq {

    @Element(required = false)
    public LotteryExtra lotteryExtra;


        /**
         * Serializable, so an instance can be written out whole.
         */
        @Root(strict = false)
        public static class LotteryExtra implements Serializable {
            @Attribute(required = false)
            public String dollName;
            @Attribute(required = false)
            public String dollId;
            @Attribute(required = false)
            public String roomId;
            @Attribute(required = false)
            public String userId;
            @Attribute(required = false)
            public String avatar;
            @Attribute(required = false)
            public String nickName;
            /**
             * Uses the codes 1 to 4 listed above; a missing attribute leaves 0, which matches none
             * of them.
             */
            @Attribute(required = false)
            public int type;
        }
}
