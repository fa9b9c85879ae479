/*
 * Fills the doll rows nested inside one order row: image, name, count, stock badge and expected
 * shipping date. A tap on any row opens the detail screen of the parent order.
 * `OrderChildFragment` builds a new instance on each bind, passing the parent order and a
 * "yyyy-MM-dd" date format.
 */
package com.dorsavik.ukaka.module.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.OrderListBean;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderDollAdapter extends RecyclerAdapter<OrderListBean.Orderlist.OrderDolls> {

    private final OrderChildFragment fragment;
    private final OrderListBean.Orderlist item;
    private final SimpleDateFormat format;

    public OrderDollAdapter(OrderChildFragment fragment, Context context, int layoutResId, List<OrderListBean.Orderlist.OrderDolls> data,
                            OrderListBean.Orderlist item, SimpleDateFormat format) {
        super(context, layoutResId, data);
        this.fragment = fragment;
        this.item = item;
        this.format = format;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderListBean.Orderlist.OrderDolls bean) {
        // Every doll row opens the same parent order, not the doll itself.
        helper.itemView.setOnClickListener(v -> openOrderDetail(item, v));

        if (!TextUtils.isEmpty(bean.getImage())) {
            ImageUtil.loadImg(fragment.getActivity(), (ImageView) helper.getView(R.id.iv_wawa), bean.getImage());
        } else {
            // A doll with an empty image falls back to the launcher icon.
            ImageUtil.loadImg(fragment.getActivity(), (ImageView) helper.getView(R.id.iv_wawa), Integer.valueOf(R.mipmap.ic_launcher));
        }

        helper.setVisible(R.id.bn_exchange, bean.exchangeButton > 0);
        helper.setText(R.id.tv_doll_name, bean.getName());
        helper.setText(R.id.tv_count, "×" + bean.getCount());

        // storageStatus 1: out of stock, 2: short of stock
        helper.setVisible(R.id.iv_lack, bean.storageStatus == 1 || bean.storageStatus == 2);
        helper.setImageResource(R.id.iv_lack, bean.storageStatus == 1 ? R.drawable.ukk_fh_icon_duanhuo : R.drawable.ukk_fh_icon_quehuo);

        String content = "";
        if (bean.storageStatus == 2 && bean.sendTime > 0) {
            helper.setVisible(R.id.tv_time, true);
            // `sendTime` is in seconds and is multiplied by 1000 to get milliseconds, so 86400
            // becomes 86400000 ms before formatting; the date is shown only when the status is 2
            // and `sendTime` is above 0.
            content = "预计发货时间：" + format.format(bean.sendTime * 1000L);
        } else if (bean.storageStatus == 1) {
            helper.setVisible(R.id.tv_time, true);
            content = "商品已断货，请选择更换方案";
        } else {
            helper.setVisible(R.id.tv_time, false);
        }
        // The empty string clears any text left from a recycled row when the time line is hidden.
        helper.setText(R.id.tv_time, content);
    }

    private void openOrderDetail(OrderListBean.Orderlist item, View v) {
        // Ignores rapid repeat taps so that the detail screen is not opened twice.
        if (APPUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("submitId", item.getSubmitId());
        APPUtils.startActivity(mContext, OrderDetailActivity.class, bundle);
    }
}
