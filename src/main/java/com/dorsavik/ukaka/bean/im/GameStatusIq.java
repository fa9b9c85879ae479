/*
 * Room status message read with Simple XML: a roomid attribute and an optional query child,
 * unknown parts ignored.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GameStatusIq {

    @Attribute(required = false)
    public String roomid;
    @Element(required = false)
    public Query query;


}
