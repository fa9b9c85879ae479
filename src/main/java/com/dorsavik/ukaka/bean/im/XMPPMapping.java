/*
 * Lists XML mapping entries. Each entry has three string attributes: xmln, clazz and full.
 */
package com.dorsavik.ukaka.bean.im;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class XMPPMapping {
    /**
     * inline = true reads the entries as repeated child elements with no wrapper element around
     * them.
     */
    @ElementList(inline = true)
    public List<Mapping> mapping;

    public static class Mapping implements Serializable {
        @Attribute(required = false)
        public String xmln, clazz, full = "false";
    }
}
