/*
 * Gson maps the JSON key default, which is a Java keyword, onto the address field.
 */
package com.dorsavik.ukaka.bean;

import com.google.gson.annotations.SerializedName;
import com.dorsavik.ukaka.bean.address.Address;

import java.io.Serializable;

public class DefaultAddress implements Serializable {

    @SerializedName("default")
    public Address address;
}
