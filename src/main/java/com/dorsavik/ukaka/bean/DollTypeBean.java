/*
 * Holds a doll type and a name, both as strings.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;

public class DollTypeBean implements Serializable {
    private String dollType;
    private String name;

    public String getDollType() {
        return dollType;
    }

    /**
     * Reads the field name, although the accessor pair is called TypeName.
     */
    public String getTypeName() {
        return name;
    }

    public void setDollType(String dollType) {
        this.dollType = dollType;
    }

    public void setTypeName(String typeName) {
        name = typeName;
    }
}
