/*
 * Parses an <iq> element into NextDollChangeIq, taking id, from, to, type and dollId from its
 * attributes. An optional nested element is read into NextUserIq.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "iq", strict = false)
public class NextDollChangeIq {
    @Attribute(required = false)
    public String id, from, to, type, dollId;
    @Element(required = false)
    public NextUserIq query;
}
