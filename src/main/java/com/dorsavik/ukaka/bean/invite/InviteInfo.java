/*
 * Groups invite details: the invite code, reward and success counts as strings, an isBeInvite int
 * and a list of invited users.
 */
package com.dorsavik.ukaka.bean.invite;

import java.util.List;

public class InviteInfo {
    public String inviteCode, rewardNum, success, waitSuccess;
    public int isBeInvite;
    public List<InviteUsers> inviteUsers;

    public static class InviteUsers {
        public String nick, inviteAward, icon;
        public long inviteTime;
        public int status;
    }

    /**
     * None of InviteInfo's fields refer to BonusRecord. It is a separate nested type.
     */
    public static class BonusRecord {
        public String reward, desc;
        public long inviteTime;
    }
}
