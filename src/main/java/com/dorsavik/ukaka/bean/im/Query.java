/*
 * Holds the child elements of a room query: reservation count and flag, flow, req, userid and mute
 * state. An element that is absent leaves 0, false or null.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Query {
    @Element(required = false)
    public int reserveCount;
    @Element(required = false)
    public boolean reserve;
    @Element(required = false)
    public String flow, req, userid;
    /**
     * Muting is stored as an int, not a boolean, and it is 0 when the element is missing.
     */
    @Element(required = false)
    public int isMuted;
}
