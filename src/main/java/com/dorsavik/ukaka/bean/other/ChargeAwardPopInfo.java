/*
 * Maps XML with the Simple framework: strict=false skips unknown nodes, and the optional
 * awardPopInfo element carries title and desc as attributes, which stay null when absent.
 */
package com.dorsavik.ukaka.bean.other;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ChargeAwardPopInfo {

    @Root(strict = false)
    public static class AwardPopInfo {
        @Attribute(required = false)
        public String title;

        @Attribute(required = false)
        public String desc;
    }

    @Element(required = false)
    public AwardPopInfo awardPopInfo;
}
