/*
 * Reads the roomid attribute and a nested element, which is parsed into the shared im.Query type.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RefreshRoomInfoIq {
    @Attribute(required = false)
    public String roomid;
    @Element(required = false)
    public Query query;
}
