/*
 * Draws one exchange plan per row in ChangeDollsDialog, with a check mark taken from selected. A
 * plan with a doll shows the doll's image and name, with extraComStr as a description. A plan
 * without a doll shows an icon picked by imgShowIndex, with extraComStr as the name.
 */
package com.dorsavik.ukaka.module.doll;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.ExchangePlan;
import com.dorsavik.ukaka.util.ImageUtil;

import java.util.List;

public class ChangeDollsDialogAdapter extends BaseQuickAdapter<ExchangePlan.Bean, BaseViewHolder> {

    public List<ExchangePlan.Bean> planList;
    /**
     * Indexed by imgShowIndex for plans without a doll; any index past the end uses the last icon,
     * and negative values show none.
     */
    public int[] imageResIds = {R.drawable.ukk_huanhuo_icon_ubi, R.drawable.ukk_huanhuo_icon_jifen,
            R.drawable.ukk_huanhuo_icon_baoyouquan, R.drawable.ukk_huanhuo_icon_changwanka, R.drawable.ukk_huanhuo_icon_manjianquan};


    public ChangeDollsDialogAdapter(int layoutResId, @Nullable List<ExchangePlan.Bean> data) {
        super(layoutResId, data);
        planList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, ExchangePlan.Bean item) {
        // The check view's selected state mirrors item.selected, which the dialog sets on load and
        // toggles on tap.
        helper.getView(R.id.v_check).setSelected(item.selected);
        String extraComStr = item.getExtraComStr();

        helper.setGone(R.id.tv_desc, !TextUtils.isEmpty(extraComStr));
        helper.setText(R.id.tv_desc, extraComStr);

        ImageView imageView = helper.getView(R.id.iv_doll);
        if (!TextUtils.isEmpty(item.getExcDollId())) {
            ImageUtil.loadImg(mContext, imageView, item.getExcDollIcon());
            // setVisible(false) makes the name invisible but keeps its space, unlike setGone.
            if (!TextUtils.isEmpty(item.getExcDollName())) {
                helper.setVisible(R.id.tv_name, true);
                helper.setText(R.id.tv_name, item.getExcDollName());
            } else {
                helper.setVisible(R.id.tv_name, false);
            }
        } else {
            // imgShowIndex 2 picks the third icon and 9 is clamped to index 4. A negative value
            // clears any image left over from a recycled row.
            int imgShowIndex = item.getImgShowIndex();
            if (imgShowIndex >= 0) {
                imageView.setImageResource(imageResIds[Math.min(imgShowIndex, imageResIds.length - 1)]);
            } else {
                imageView.setImageDrawable(null);
            }
            helper.setVisible(R.id.tv_name, true);
            // The description is hidden here because extraComStr is shown as the name instead.
            helper.setGone(R.id.tv_desc, false);
            helper.setText(R.id.tv_name, item.getExtraComStr());
        }

    }
}
