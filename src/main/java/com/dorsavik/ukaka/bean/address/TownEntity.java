package com.dorsavik.ukaka.bean.address;

import java.util.List;

/**
 * The towns of a county, the last level of an address.
 */
public class TownEntity {
    private List<District> list;

    public List<District> getList() {
        return list;
    }

    public void setList(List<District> list) {
        this.list = list;
    }
}
