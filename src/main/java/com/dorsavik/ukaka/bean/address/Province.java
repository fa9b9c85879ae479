/*
 * Top level of the region tree: getRegionName answers with provinceName, and getSubRegion with the
 * City list that getCityList also returns. One walk from here reaches cities, counties and
 * districts.
 */
package com.dorsavik.ukaka.bean.address;

import java.util.List;

public class Province extends BaseRegion {

    /**
     * {
     * provinceId: "11",
     * provinceName: "北京市",
     * cityList: [{cityId: "110", cityName: "北京市", areaList: []}]
     * }
     */
    private String provinceName;
    private List<City> cityList;

    public Province() {
    }

    public Province( String provinceId, String provinceName) {
        setId(provinceId);
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public @Override
    String getRegionName() {
        return this.provinceName;
    }

    public List<City> getCityList() {
        return this.cityList;
    }

    /**
     * Null when no city list was set or parsed, so callers must handle a province with no cities.
     */
    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return cityList;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
