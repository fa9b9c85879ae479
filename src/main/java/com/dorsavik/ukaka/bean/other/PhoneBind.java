/*
 * Holds a single bind flag, false unless set, for the phone binding state.
 */
package com.dorsavik.ukaka.bean.other;

public class PhoneBind {
    public boolean bind;
}
