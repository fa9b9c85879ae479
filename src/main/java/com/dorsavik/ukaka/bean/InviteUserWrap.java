/*
 * Wraps a list of InviteInfo.InviteUsers entries, a type from the invite subpackage.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.invite.InviteInfo;

import java.util.List;

public class InviteUserWrap {
    public List<InviteInfo.InviteUsers> list;
}
