/*
 * Wraps a list of InviteInfo.BonusRecord entries in the single field list.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.invite.InviteInfo;

import java.util.List;

public class BonusRecordWrap {
    public List<InviteInfo.BonusRecord> list;
}
