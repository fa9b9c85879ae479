/*
 * Holds a productId read from XML; required = false lets Simple XML leave it null instead of
 * failing when the element is missing.
 */
package com.dorsavik.ukaka.bean;

import org.simpleframework.xml.Element;

public class MiniPaySuccess {
    @Element(required = false)
    public String productId;
}
