/*
 * Binds one game record per row: icon, name, start time, and a status label whose text, colour and
 * arrow follow from the record's result and status codes.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.DollsRecordEntity;
import com.dorsavik.ukaka.util.FormatUtils;
import com.dorsavik.ukaka.util.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class DollsRecordAdapter extends BaseQuickAdapter<DollsRecordEntity.PlayListBean, BaseViewHolder> {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private Context context;

    /**
     * Indexed by result when status is not positive; a larger index clamps to the last entry, so
     * result 5 shows index 3.
     */
    private String[] resultTexts= {"未抓中", "成功抓中", "系统赠送","系统赠送"};
    /**
     * Indexed by a positive status and clamped to the last entry: status 9 shows index 5.
     */
    private String[] statusTexts= {"未抓中", "申诉中", "已驳回", "已补币", "已补单", "申诉中"};

    public DollsRecordAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DollsRecordEntity.PlayListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DollsRecordEntity.PlayListBean item) {
        ImageView ivDoll = helper.getView(R.id.cv_avatar);
        ImageUtil.loadImg(context,ivDoll,item.getIcon());
        helper.setText(R.id.tv_name, item.getDollName());
        if (!TextUtils.isEmpty(item.getStartTime())) {
            // startTime holds seconds and is multiplied by 1000 for the formatter; an empty value
            // leaves tv_date as it is.
            helper.setText(R.id.tv_date, FormatUtils.transformToDateYMDHMS(Long.parseLong(item.getStartTime()) * 1000));
        }
        //状态的显示
        String statusInfo;
        // Result -2 and -1 take precedence over status.
        if(item.getResult() == -2){
            statusInfo = "判定中";
        }else if (item.getResult() == -1){
            statusInfo = "抓取中";
        }else if(item.getStatus() > 0){
            statusInfo = statusTexts[Math.min(statusTexts.length - 1,item.getStatus())];
        } else {
            statusInfo = resultTexts[Math.min(resultTexts.length - 1,item.getResult())];
        }
        helper.setText(R.id.tv_status, statusInfo);
        int color;
        // Grey for any positive status, green for a positive result, red otherwise.
        if(item.getStatus() > 0){
            color = 0xff878787;
        } else if(item.getResult() > 0){
            color = 0xff00b230;
        } else {
            color = 0xffff4e2e;
        }
        helper.setTextColor(R.id.tv_status, color);
        // The arrow marks result 0 or 1 with status 0; onItemClick's appeal path also accepts
        // lower results such as -1.
        if (item.getResult() >= 0 && item.getResult() <= 1 && item.getStatus() == 0) {
            helper.setVisible(R.id.iv_arrow, true);
        } else {
            helper.setVisible(R.id.iv_arrow, false);
        }
    }

}
