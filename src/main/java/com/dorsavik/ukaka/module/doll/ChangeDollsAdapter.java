/*
 * Renders each row of ChangeDollsActivity from an OrderDolls bean. What the row shows depends on
 * storageStatus and on whether the row carries an exchanged doll or a plan without one.
 */
package com.dorsavik.ukaka.module.doll;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.OrderDetailWrap;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.TransitionTime;

import java.util.List;

public class ChangeDollsAdapter extends BaseQuickAdapter<OrderDetailWrap.Bean.OrderDolls, BaseViewHolder> {

    public List<OrderDetailWrap.Bean.OrderDolls> dollList;
    /**
     * Indexed by imgShowIndex for plans that have no doll; any index past the end uses the last
     * icon.
     */
    public int[] imageResIds = {R.drawable.ukk_huanhuo_icon_ubi, R.drawable.ukk_huanhuo_icon_jifen,
            R.drawable.ukk_huanhuo_icon_baoyouquan, R.drawable.ukk_huanhuo_icon_changwanka, R.drawable.ukk_huanhuo_icon_manjianquan};

    public ChangeDollsAdapter(int layoutResId, @Nullable List<OrderDetailWrap.Bean.OrderDolls> data) {
        super(layoutResId, data);
        dollList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailWrap.Bean.OrderDolls item) {
        // Taps on v_change_goods reach the activity's onItemChildClick with this row's position.
        helper.addOnClickListener(R.id.v_change_goods);
        // setGone shows the view when the flag is true, so tv_change appears only for
        // storageStatus 2.
        helper.setGone(R.id.tv_change, item.storageStatus == 2);
        ImageView imageView = helper.getView(R.id.iv_wawa);
        // With status 0 and a non-empty dollId, the row shows the doll's image and name with
        // extraComStr below, and that line is hidden when empty. With an empty dollId, it shows a
        // plan icon and uses extraComStr as the name.
        if (item.storageStatus == 0) {
            String extraStr = item.extraComStr;
            if (!TextUtils.isEmpty(item.dollId)) {
                helper.setGone(R.id.tv_time, !TextUtils.isEmpty(extraStr));
                helper.setText(R.id.tv_time, extraStr);
                ImageUtil.loadImg(mContext, imageView, item.image);
                helper.setVisible(R.id.tv_doll_name, true);
                helper.setText(R.id.tv_doll_name, item.name);
            } else {
                int imgShowIndex = item.imgShowIndex;
                if (imgShowIndex >= 0) {
                    // The lookup is clamped, so imgShowIndex 7 becomes min(7, 4) = 4, the last of
                    // the five icons. A negative index clears the image instead.
                    imageView.setImageResource(imageResIds[Math.min(imgShowIndex, imageResIds.length - 1)]);
                } else {
                    imageView.setImageDrawable(null);
                }
                helper.setGone(R.id.tv_time, false);
                helper.setVisible(R.id.tv_doll_name, true);
                helper.setText(R.id.tv_doll_name, item.extraComStr);
            }
        } else {
            //加载图片
            ImageUtil.loadImg(mContext, imageView, item.image);
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_doll_name, item.name);
            //暂无库存
            if (item.storageStatus == 1) {
                helper.setText(R.id.tv_time, App.mContext.getString(R.string.out_of_stock_goods));
            } else {
                // sendTime holds seconds as a decimal string and is multiplied by 1000 to get
                // milliseconds before formatting. A non-numeric value makes Long.parseLong throw.
                helper.setText(R.id.tv_time, App.mContext.getString(R.string.change_dolls_time, TransitionTime.formartTime(Long.parseLong(item.sendTime) * 1000)));
            }
        }
    }
}
