package com.dorsavik.ukaka.bean.live;

import java.util.List;

/**
 * Pairs an audience count with a list of audience members.
 */
public class AudienceBaseInfo {

    public int audience;
    public List<AudienceUser> list;

    /**
     * AudienceUser is a non-static inner class, so creating one needs an AudienceBaseInfo
     * instance.
     */
    public class AudienceUser {

        public String avatar;
        public String username;
    }
}
