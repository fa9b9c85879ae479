/*
 * Holds a list of Address entries under the field list.
 */
package com.dorsavik.ukaka.bean.address;

import java.util.List;

public class AddressWrap {
    public List<Address> list;
}
