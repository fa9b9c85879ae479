/*
 * Error part of a game-start reply: a code and a message, both optional text attributes.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GameStartError {

    @Attribute(required = false)
    public String code;
    @Attribute(required = false)
    public String msg;
}
