/*
 * String constants kept in an interface; interface fields are implicitly public, static and final,
 * so the modifiers written here change nothing.
 */
package com.dorsavik.ukaka.constant;

public interface Literal {

    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String DATA = "data";
    public static final String POSITION = "position";
    public static final String ID = "id";
    public static final String JUMP = "jump";
    public static final String SEEK = "seek";
}
