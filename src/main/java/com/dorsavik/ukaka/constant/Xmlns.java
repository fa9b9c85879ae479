/*
 * XMPP namespace strings: the standard ping namespace and five notice namespaces for live-room
 * events such as closing, entry, exit, muting and flashing. The fields are static but not final,
 * so any class can reassign them at runtime.
 */
package com.dorsavik.ukaka.constant;

public class Xmlns {
    public static String  PING = "urn:xmpp:ping";           // ping/pong

    /** 系统消息推送 */
    public static String  LIVE_CLOSE        = "jabber:iq:notice:live:close";        // 中断直播
    public static String  LIVE_OTHER_ENTER  = "jabber:iq:liveshow:notice:otherEnter";        // 别人进入房间
    public static String  LIVE_OTHER_OUT    = "jabber:iq:liveshow:notice:otherOut";        // 别人离开房间
    public static String  LIVE_FORBIDDEN    = "jabber:iq:notice:audience:forbidden";        // 禁言
    public static String  LIVE_DAZZLE       = "jabber:iq:notice:all:dazzle";        // 闪烁
}
