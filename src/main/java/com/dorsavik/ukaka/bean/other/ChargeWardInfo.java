/*
 * Wraps a single public taskList of ZpInfo entries, which is null until assigned.
 */
package com.dorsavik.ukaka.bean.other;

import java.util.List;

public class ChargeWardInfo {
    public List<ZpInfo> taskList;
}
