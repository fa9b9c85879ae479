/*
 * Reads a Serializable award from optional XML attributes. num is an int and the other fields are
 * strings.
 */
package com.dorsavik.ukaka.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Award implements Serializable {
    @Attribute(required = false)
    public int num;
    @Attribute(required = false)
    public String awardDesc, awardNum, type, awardTitle;
}
