/*
 * Adapter for a list of image URLs that sizes each row's image from the screen width before
 * loading it, and shows an empty-state image and text when the list is empty.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.util.ALDisplayMetricsManager;
import com.dorsavik.ukaka.util.ImageUtil;

/**
 * 娃娃机详情的适配器
 *
 */
public class DollsDetailsAdapter extends RecyclerAdapter<String> {

    public DollsDetailsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convertEmpty(BaseViewHolder helper) {
        super.convertEmpty(helper);
        helper.setVisible(R.id.iv_empty, true);
        helper.setVisible(R.id.tv_empty, true);
        helper.setImageResource(R.id.iv_empty, R.drawable.mzs_youxijilu_pic_kong);
        helper.setText(R.id.tv_empty, "暂无详细内容哦~");
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Empty or null URLs are skipped, leaving the row as inflated.
        if (TextUtils.isEmpty(item)) return;

        View iv = (ImageView) helper.getView(R.id.iv_doll_detail);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        int width = ALDisplayMetricsManager.getScreenWidth(App.mContext);
        // Height keeps a 71:47 width-to-height ratio on the screen width less 20 dp, and
        // multiplying before dividing keeps integer precision; e.g. width 1080 px with 20 dp as 60
        // px gives (1080 - 60) * 47 / 71 = 47940 / 71 = 675.
        params.height = (width - ALDisplayMetricsManager.dip2px(App.mContext, 20)) * 47 / 71;
        iv.setLayoutParams(params);
        ImageUtil.loadImg(mContext, (ImageView) helper.getView(R.id.iv_doll_detail), item);
    }
}
