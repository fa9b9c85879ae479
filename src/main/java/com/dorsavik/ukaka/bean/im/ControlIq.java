/*
 * Control IQ stanza mapped by Simple XML as an iq root. It has addressing and roomid attributes
 * and an optional query holding xmlns, req and flow.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "iq", strict = false)
public class ControlIq {

    @Attribute(required = false)
    public String id;
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String to;
    @Attribute(required = false)
    public String from;
    @Attribute(required = false)
    public String roomid;
    @Element(required = false)
    public Query query;

    /**
     * Has no Simple annotation, so timeStamp is never read from or written to the XML.
     */
    public long timeStamp;


    public static class Query {
        @Attribute(required = false)
        public String xmlns;
        @Element(required = false)
        public String req;
        @Element(required = false)
        public String flow;
    }
}
