/*
 * Has the same shape as RefreshRoomInfoIq: a roomid attribute plus a nested element read into the
 * shared im.Query.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RoomReserveIq {
    @Attribute(required = false)
    public String roomid;
    @Element(required = false)
    public Query query;
}
