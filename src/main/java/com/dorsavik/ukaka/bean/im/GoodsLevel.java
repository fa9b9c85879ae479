/*
 * Goods level read with Simple XML from attributes, as in the sample above. Every value stays
 * text, level included, and the class is Serializable.
 */
package com.dorsavik.ukaka.bean.im;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GoodsLevel implements Serializable {

    /**
     * <goodsLevel level="1" name="超梦2" icon="" cartoon=""/>
     */
    @Attribute(required = false)
    public String level;
    @Attribute(required = false)
    public String name;
    @Attribute(required = false)
    public String icon;
    @Attribute(required = false)
    public String cartoon;


}
