/*
 * Wraps a single optional element read into im.Query, whose fields include isMuted.
 */
package com.dorsavik.ukaka.bean.live;

import com.dorsavik.ukaka.bean.im.Query;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ShutUpIq {
    @Element(required = false)
    public Query query;
}
