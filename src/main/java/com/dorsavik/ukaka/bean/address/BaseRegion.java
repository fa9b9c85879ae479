package com.dorsavik.ukaka.bean.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A level of the region tree (Province, City, County, District). The server names the id after
 * the level (provinceId, cityId, areaId, divisionId); all of them land in id.
 */
public abstract class BaseRegion {

    @SerializedName(value = "id", alternate = {"provinceId", "cityId", "areaId", "divisionId"})
    private String id;

    /** Whether it is the one picked in the address dialog. */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract String getRegionName();

    /**
     * The next level down, null at the bottom.
     */
    public abstract List<? extends BaseRegion> getSubRegion();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + id + " " + getRegionName() + "}";
    }
}
