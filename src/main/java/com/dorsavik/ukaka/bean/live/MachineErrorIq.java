/*
 * Reads a machine error notice: a roomid attribute plus a nested element carrying the error
 * message.
 */
package com.dorsavik.ukaka.bean.live;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MachineErrorIq {
    @Attribute(required = false)
    public String roomid;

    @Element(required = false)
    public Query query;

    public static class Query {
        @Element(required = false)
        public String reverseMsg;//得到错误信息
    }
}
