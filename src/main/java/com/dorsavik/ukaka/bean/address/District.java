/*
 * Leaf of the region tree: getRegionName answers with divisionName, and getSubRegion returns null.
 * Code walking sub-regions must therefore treat null as the bottom level.
 */
package com.dorsavik.ukaka.bean.address;

import java.util.List;

public class District extends BaseRegion {
    /**
     * {divisionId: "110101", divisionName: "东城区"}
     */
    private String divisionName;

    public District() {
    }

    public District( String id, String region) {
        setId(id);
        this.divisionName = region;
    }

    public String getDivisionName() {
        return this.divisionName;
    }

    @Override
    public String getRegionName() {
        return this.divisionName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return null;
    }


    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }
}
