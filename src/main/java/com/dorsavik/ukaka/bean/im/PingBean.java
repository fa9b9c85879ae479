/*
 * Holds the attributes of an XMPP IQ and turns them into a complete ping stanza in toString. A
 * field that is null is written into the text as the literal "null" inside its quotes.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;

public class PingBean {
    @Attribute(required = false)
    public String id, type, from, to;

    public String toString() {
        return "<iq " +
                "id=\"" + id + "\" " +
                "type=\"" + type + "\" " +
                "from=\"" + from + "\" " +
                "to=\"" + to + "\"" +
                ">" +
                "<ping xmlns=\"urn:xmpp:ping\"/>" +
                "</iq>";
    }
}
