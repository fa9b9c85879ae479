/*
 * Fills each appeal-record row from a UserAppealRecordBean and opens the appeal detail screen when
 * a row is tapped. convert sets the icon, name, formatted time, reason, remark and a status label,
 * then binds a click that passes the item's gameId and roomId on.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AppealRecordEntity;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.util.FormatUtils;
import com.dorsavik.ukaka.util.ImageUtil;

/**
 * 申诉记录
 */

public class DollsAppealRecordAdapter extends RecyclerAdapter<AppealRecordEntity.UserAppealRecordBean> {

    public DollsAppealRecordAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, AppealRecordEntity.UserAppealRecordBean item) {
        // Images load with the application context held in App rather than the adapter's own
        // context.
        ImageUtil.loadImg(App.mContext, (ImageView) helper.getView(R.id.iv_doll), item.icon);
        helper.setText(R.id.tv_name, item.dollName);
        // time is in seconds and is multiplied by 1000 to give milliseconds for formatting, so
        // 1600000000 becomes 1600000000000; the L suffix makes the product a long, so an int time
        // cannot overflow.
        helper.setText(R.id.tv_appeal_time, App.mContext.getString(R.string.appeal_time_1,
                FormatUtils.transformToDatePointYMD(item.time * 1000L)));
        helper.setText(R.id.tv_appeal_reason, App.mContext.getString(R.string.appeal_tips1, item.appealReason));
        String appealUserRemark = item.appealUserRemark;
        // A null or empty remark shows a fixed placeholder instead of a blank line.
        if (TextUtils.isEmpty(appealUserRemark)) appealUserRemark = "无";
        helper.setText(R.id.tv_appeal_detail, App.mContext.getString(R.string.appeal_bz, appealUserRemark));
        //处理状态：2已驳回、3已补币、4已补娃娃，其余为申诉中
        String status;
        int itemStatus = item.status;
        if (itemStatus == 2) {
            status = "已驳回";
        } else if (itemStatus == 3) {
            status = "已补币";
        } else if (itemStatus == 4) {
            status = "已补娃娃";
        } else {
            status = "申诉中";
        }
        helper.setText(R.id.tv_appeal_status, status);

        helper.setOnItemClickListener(view -> {
            openDetail(item, view);
        });
    }

    private void openDetail(AppealRecordEntity.UserAppealRecordBean item, View view) {
        // Only gameId and roomId from the item reach the detail screen.
        NewAppealDetailActivity.start(mContext, item.gameId, item.roomId);
    }
}
