/*
 * Shipping address used as a request body: recipient, phone, region names and ids, and flags for
 * selection and default. Its two compose methods join the region names, then the street line, with
 * no separators.
 */
package com.dorsavik.ukaka.bean.address;

import com.dorsavik.ukaka.bean.annotation.IgnorField;
import com.dorsavik.ukaka.bean.annotation.RequestBean;

import java.io.Serializable;

@RequestBean
public class Address implements Serializable {

    public String addr;
    public String phone;
    public int addressId;
    public boolean selected;
    public String toName;
    public String province;
    public String area;
    public boolean defaultSelection;
    public String city;
    public String town;
    public String areaId;
    /**
     * provinceId, cityId and townId carry IgnorField, which is kept at runtime so reflection-based
     * serialisation can detect and skip them.
     */
    @IgnorField
    public String provinceId;
    @IgnorField
    public String cityId;
    @IgnorField
    public String townId;
    public String controlled;

    public String getAddr() {
        return addr;
    }

    public String getPhone() {
        return phone;
    }

    public int getAddressId() {
        return addressId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getToName() {
        return toName;
    }

    public String getProvince() {
        return province;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getTown() {
        return town;
    }

    public String getAreaId() {
        return areaId;
    }

    /**
     * 获取省市县的名字
     */
    public String getCoarseAddress() {
        // Plain concatenation: province P, city C, area A and town T give PCAT, and a null part
        // appears as the text null.
        return province + city + area + town;
    }

    /**
     * 省市县名字+地址
     */
    public String getFullAddress() {
        return province + city + area + town + addr;
    }
}
