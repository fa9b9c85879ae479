/*
 * Holds the child elements of the nested query element in NextDollChangeIq. Any element that is
 * missing leaves its field null or zero.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class NextUserIq {
    @Element(required = false)
    public String machineId,
            roomId,
            changeDollId,
            dollPrice,
            dollName;
    /**
     * The field is an int, so a missing req element leaves it at 0.
     */
    @Element(required = false)
    public int req;
}
