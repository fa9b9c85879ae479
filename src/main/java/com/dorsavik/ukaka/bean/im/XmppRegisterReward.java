/*
 * Reads an xmppRegisterReward element from its attributes. All are optional, so missing ones keep
 * their defaults.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "xmppRegisterReward", strict = false)
public class XmppRegisterReward {
    /**
     * awardNum defaults to the string "0", while awardDesc has no default and stays null.
     */
    @Attribute(required = false)
    public String awardNum = "0", awardDesc;
    @Attribute(required = false)
    public String awardType;
    /**
     * endTime is a long and stays 0 when the attribute is missing.
     */
    @Attribute(required = false)
    public long endTime;
    @Attribute(required = false)
    public String awardImg;
}
