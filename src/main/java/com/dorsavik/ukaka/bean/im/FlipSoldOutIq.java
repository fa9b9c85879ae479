/*
 * Sold-out notice read with Simple XML; leftTime, roomId and sellout arrive as child elements, not
 * attributes.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 翻赏售罄信息
 */
@Root(strict = false)
public class FlipSoldOutIq {

    @Element(required = false)
    public long leftTime;


    @Element(required = false)
    public String roomId;

    @Element(required = false)
    public boolean sellout;

}
