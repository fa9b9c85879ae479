/*
 * Parses a room start notice: a roomid attribute, then a nested query element that holds a single
 * gamingUser element. Its user details are attributes on that element.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StartNoticeIq {
    @Attribute(required = false)
    public String roomid;

    @Element(required = false)
    public Query query;

    /**
     * This nested Query hides com.dorsavik.ukaka.bean.im.Query inside this class. It has only the
     * gamingUser element.
     */
    @Root(strict = false)
    public static class Query {
        @Element(required = false)
        public GamingUser gamingUser;
    }

    @Root(strict = false)
    public static class GamingUser {
        @Attribute(required = false)
        public String userid, nick, avatar, pendant;
        /**
         * vipLevel is 0 when the attribute is absent.
         */
        @Attribute(required = false)
        public int vipLevel;
    }
}
