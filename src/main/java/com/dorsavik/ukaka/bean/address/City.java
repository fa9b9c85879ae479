/*
 * City level of the region tree: getRegionName answers with cityName and getSubRegion with the
 * county list. Code walking BaseRegion can therefore go province, city, county, district without
 * knowing each type. The id is stored in BaseRegion through setId.
 */
package com.dorsavik.ukaka.bean.address;

import java.util.List;

public class City extends BaseRegion {
    /**
     * {cityId: "110", cityName: "北京市", areaList}
     */
    private String cityName;
    private List<County> areaList;

    public City() {
    }

    public City( String cityId, String cityName) {
        this.cityName = cityName;
        setId(cityId);
    }


    public String getCityName() {
        return this.cityName;
    }

    public @Override
    String getRegionName() {
        return this.cityName;
    }

    public List<County> getAreaList() {
        return this.areaList;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return areaList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaList(List<County> areaList) {
        this.areaList = areaList;
    }
}
