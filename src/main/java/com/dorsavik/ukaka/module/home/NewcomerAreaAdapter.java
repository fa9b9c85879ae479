/*
 * Multi-type adapter whose rows each hold a nested RecyclerView; the item's type picks both the
 * row layout and how the nested list is laid out. Type 402 uses a three-column grid of
 * newcomer_sigin_layout_sub cells, and type 403 uses a vertical linear list of
 * newcomer_common_layout_sub cells.
 */
package com.dorsavik.ukaka.module.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.NewcomerAreaListEntity;

import java.util.ArrayList;
import java.util.List;

public class NewcomerAreaAdapter extends BaseMultiItemQuickAdapter<NewcomerAreaListEntity, BaseViewHolder> {

    /**
     * NewcomerAreaListEntity.getItemType must return one of these values for a row to match a
     * registered layout.
     */
    public static final int SIGIN_LAYOUT = 402; //签到
    public static final int COMMON_LAYOUT = 403;//普通

    public NewcomerAreaAdapter(List<NewcomerAreaListEntity> data) {
        super(data);
        addItemType(SIGIN_LAYOUT, R.layout.newcomer_sigin_layout);
        addItemType(COMMON_LAYOUT, R.layout.newcomer_common_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, NewcomerAreaListEntity item) {
        // Both row layouts must contain rv_data. Each bind sets a new layout manager and a new
        // adapter over a new empty list; any type other than the two constants leaves the nested
        // list as it was.
        RecyclerView rvData = helper.getView(R.id.rv_data);
        if (item.getItemType() == SIGIN_LAYOUT) {
            rvData.setLayoutManager(new GridLayoutManager(mContext, 3));
            BaseQuickAdapter adapter = new BaseQuickAdapter<NewcomerAreaListEntity.NewcomerAreaEntity, BaseViewHolder>(R.layout.newcomer_sigin_layout_sub, new ArrayList<NewcomerAreaListEntity.NewcomerAreaEntity>()) {
                @Override
                public void convert(BaseViewHolder helper, NewcomerAreaListEntity.NewcomerAreaEntity item) {

                }
            };
            rvData.setAdapter(adapter);
        } else if (item.getItemType() == COMMON_LAYOUT) {
            rvData.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter adapter = new BaseQuickAdapter<NewcomerAreaListEntity.NewcomerAreaEntity, BaseViewHolder>(R.layout.newcomer_common_layout_sub, new ArrayList<NewcomerAreaListEntity.NewcomerAreaEntity>()) {
                @Override
                public void convert(BaseViewHolder helper, NewcomerAreaListEntity.NewcomerAreaEntity item) {

                }
            };
            rvData.setAdapter(adapter);
        }
    }

}
