/*
 * Holds a registration gift together with a received flag. canPush reports true only when both are
 * present, and clear resets both.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class UserRegisterGift {
    public boolean hasRecive;

    /**
     * Drops the package and resets the flag, so canPush returns false until both are set again.
     */
    public void clear() {
        registerPackage = null;
        hasRecive = false;
    }

    /**
     * Both conditions must hold: a package object without hasRecive set gives false.
     */
    public boolean canPush() {
        return registerPackage != null && hasRecive;
    }

    @Element(required = false)
    public RegisterPackage registerPackage;
}
