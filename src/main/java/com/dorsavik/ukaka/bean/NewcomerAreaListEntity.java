/*
 * Models one section of a newcomer area list that is shown in a multi-type list adapter.
 */
package com.dorsavik.ukaka.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewcomerAreaListEntity implements MultiItemEntity {
    private String title;
    private int type;
    private List<NewcomerAreaEntity> list;

    /**
     * Returns the type field, which the BaseRecyclerViewAdapterHelper multi-item adapter uses to
     * choose this row's layout.
     */
    @Override
    public int getItemType() {
        return type;
    }


    public static class NewcomerAreaEntity {
        private String pic;
        private String name;
        private String price;
        private String originalPrice;
    }
}
