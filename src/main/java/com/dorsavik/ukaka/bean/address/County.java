/*
 * County level of the region tree: getRegionName answers with areaName, and getSubRegion with the
 * District list that getList also returns. The two-argument constructor stores the id through
 * BaseRegion's setId; the no-argument one leaves name and list null.
 */
package com.dorsavik.ukaka.bean.address;

import java.util.List;

public class County extends BaseRegion {

    /**
     * {areaId: "1101", areaName: "市辖区", list}
     */

    private String areaName;
    private List<District> list;

    public County() {
    }

    public County( String countyId,  String countyName) {
        this.areaName = countyName;
        setId(countyId);
    }

    public String getAreaName() {
        return this.areaName;
    }

    @Override
    public String getRegionName() {
        return this.areaName;
    }

    public List<District> getList() {
        return this.list;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return list;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setList(List<District> list) {
        this.list = list;
    }
}
