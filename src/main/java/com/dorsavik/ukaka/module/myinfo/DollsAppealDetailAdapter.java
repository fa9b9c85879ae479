/*
 * Draws each appeal detail row from its entity: name, time and icon. When showStatus is set, it
 * also draws a result label and a colour chosen from appealStatus.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.DollsAppealDetailEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.util.DateUtils;
import com.dorsavik.ukaka.util.ImageUtil;

public class DollsAppealDetailAdapter extends BaseQuickAdapter<DollsAppealDetailEntity, BaseViewHolder> {

    /**
     * Label index is the status minus 2, after out-of-range statuses are remapped below.
     */
    private String[] resultNames = new String[]{"游戏正常","已退款","已补单"};

    private int dataSize;

    public DollsAppealDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DollsAppealDetailEntity item) {
        helper.setText(R.id.tv_name, item.dollName);
        // Multiplying by 1000L keeps the product in long arithmetic.
        helper.setText(R.id.tv_time, DateUtils.getFormatTime4(item.appealTime * 1000L));
        ImageUtil.loadImg(App.mContext, (ImageView) helper.getView(R.id.iv_doll), item.icon);
        helper.setVisible(R.id.tv_status, item.showStatus);

        if (item.showStatus) {
            int appealStatus = item.appealStatus;
            // Statuses below 2, and statuses above 4, map to 2, so the index is status minus 2. For
            // example, 2 gives index 0, 3 gives 1 and 4 gives 2.
            if (appealStatus < 2 || appealStatus > 4) {
                appealStatus = 2;
            }

            // Statuses 3 and 4 use R.color.c_FF3939. Status 2, including remapped values, uses
            // R.color.c_878787.
            int colorId = appealStatus > 2 ? R.color.c_FF3939 : R.color.c_878787;
            helper.setText(R.id.tv_status, resultNames[appealStatus - 2]);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(App.mContext, colorId));
        }
    }

    /**
     * Set by the activity to the row count before setNewData.
     */
    public void setDataSize(int size) {
        this.dataSize = size;
    }
}
