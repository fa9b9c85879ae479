/*
 * Wraps a plain list of broadcast strings, which is null until assigned.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class InviteBroadcastWrap {
    public List<String> list;
}
