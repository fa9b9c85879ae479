/*
 * Renders the coupon rows for one tab of the coupon screen, where state picks the tab's look:
 * usable, used or expired. convert maps each coupon's type string to a label, sets which extra
 * lines, badges and colors appear, and opens a detail dialog for that coupon on tap. convertEmpty
 * fills the empty-list view. On the usable tab only, it also shows an ad image taken from the
 * owning activity's adInfo, which opens the ad's link when tapped.
 */
package com.dorsavik.ukaka.module.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.CouponEntity;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.FormatUtils;

import java.util.Arrays;
import java.util.List;

public class CouponAdapter extends RecyclerAdapter<CouponEntity.DataBean.ListBean> {


    //可用
    public final int            statusAll     = 0;
    //已使用
    public final int            statusUsed    = 1;
    //已过期
    public final int            statusExpired = 2;
    /**
     * A type's position in this list is the code convert switches on, so adding or reordering
     * entries changes which label and extra lines a coupon gets.
     */
    public        List<String>  typeList      = Arrays.asList("discount", "express", "revive", "charge", "gold");
    /**
     * Tab status, compared with the three status fields; any value other than 0 or 1 is drawn as
     * expired.
     */
    public        int           state;
    public        CouponActivity activity;


    public CouponAdapter(Context p, int status) {
        super(p, R.layout.item_coupon);
        this.state = status;
        // The context must be a CouponActivity; any other context fails this cast when the adapter
        // is built.
        activity = (CouponActivity) p;
    }

    @Override
    public void convert(BaseViewHolder holder, final CouponEntity.DataBean.ListBean item) {
        // indexOf gives -1 for a null type or one not in typeList, and -1 reaches the default
        // label; for example, "gold" gives 4 and the U-coin card layout.
        int type = typeList.indexOf(item.getType());
        CharSequence typeName;
        switch (type) {
            case 0:
                typeName = "满减券";
                break;
            case 1:
                typeName = "包邮券";
                break;
            case 2:
                typeName = "体验卡";
                break;
            case 3:
                typeName = "加成券";
                break;
            case 4:
                typeName = "U币卡";
                break;
            default:
                typeName = mContext.getString(R.string.unknow_type);
                break;
        }
        holder.setText(R.id.tv_type, typeName);
        // Times arrive in seconds and are multiplied by 1000 in long arithmetic to get
        // milliseconds; for example, 90 becomes 90000.
        String endTime = FormatUtils.transformToDateYMDHDot(item.getEnd() * 1000L);
        String startTime = FormatUtils.transformToDateYMDHDot(item.getStart() * 1000L);
        holder.setText(R.id.tv_date, mContext.getString(R.string.date_dura, startTime, endTime));

        // u币卡才显示给用户的前台解释
        holder.setVisible(R.id.tv_desc, type == 4);

        // The promo line and its corner image need both a U-coin card and non-empty text. The text
        // is set even when hidden, so a recycled row never shows an old value.
        boolean visible = type == 4 && !TextUtils.isEmpty(item.descTop);
        holder.setVisible(R.id.tv_coin_content, visible);
        holder.setVisible(R.id.iv_jiao, visible);
        holder.setText(R.id.tv_coin_content, item.descTop);

        // 优惠券说明
        holder.setVisible(R.id.tv_sm, !TextUtils.isEmpty(item.businessCoupon));
        // A null businessCoupon would append the word null here, but the check above hides the
        // line in that case.
        holder.setText(R.id.tv_sm, "说明：" + item.businessCoupon);

        // 是否即将过期
        holder.setVisible(R.id.tv_will_expire, item.willExpire > 0);

        // 显示下次到账时间
        holder.setVisible(R.id.tv_coin, item.nextGoldTime > 0);
        // Set on every bind whether shown or not, which keeps recycled rows consistent; a zero
        // nextGoldTime hides the line.
        holder.setText(R.id.tv_coin, String.format("下次到账：%s", FormatUtils.transformToDateYMDDot(item.nextGoldTime * 1000L)));

        // For a U-coin card, the rule line shows the coupon name, and the description moves to the
        // separate line that only this type shows.
        if (type == 4) {
            //U币卡
            holder.setText(R.id.tv_rule, item.getName());
            holder.setText(R.id.tv_desc, item.getDesc());
        } else {
            holder.setText(R.id.tv_rule, item.getDesc());
        }

        //体验卡才显示
        holder.setVisible(R.id.st_left_count, type == 2 && item.leftTimes > 0);
        // The remaining-uses badge shows only for type 2 with a positive count; the text is still
        // refreshed when hidden.
        holder.setText(R.id.st_left_count, String.format("剩%d次", item.leftTimes));

        // Each branch sets the stamp's visibility and all three text colors, so a reused row never
        // keeps a previous look.
        switch (state) {
            case statusAll:
                holder.setVisible(R.id.iv_ysy, false);
                holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF74B8));
                holder.setTextColor(R.id.tv_rule, mContext.getResources().getColor(R.color.c_353535));
                holder.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.c_353535));
                break;
            case statusUsed:
                holder.setVisible(R.id.iv_ysy, true);
                holder.setImageResource(R.id.iv_ysy, R.drawable.yishiyon);
                holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF74B8));
                holder.setTextColor(R.id.tv_rule, mContext.getResources().getColor(R.color.c_353535));
                holder.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.c_353535));
                break;
            case statusExpired:
            default:
                holder.setVisible(R.id.iv_ysy, true);
                holder.setImageResource(R.id.iv_ysy, R.drawable.yishixiao);
                holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_878787));
                holder.setTextColor(R.id.tv_rule, mContext.getResources().getColor(R.color.c_878787));
                holder.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.c_878787));
                break;
        }
        // The listener captures this row's item, so rebinding replaces it and a tap opens the item
        // currently shown.
        holder.setOnItemClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(CouponEntity.DataBean.ListBean item, View v) {
        // State is passed so the dialog matches the tab; the context is cast to BaseActivity to
        // reach its fragment manager.
        CouponDetailDialog dialog = CouponDetailDialog.newInstance(item, state);
        dialog.showAllowingLoss(((BaseActivity) mContext).getSupportFragmentManager(), null);
    }

    @Override
    public void convertEmpty(BaseViewHolder holder) {
        holder.setImageResource(R.id.iv_empty, R.drawable.ukk_wdkb_ct_blank);
        // Only the three known states set the message; any other state leaves whatever text the
        // layout holds.
        if (state == statusAll) {
            holder.setText(R.id.tv_empty, "暂无优惠券");
        } else if (state == statusUsed) {
            holder.setText(R.id.tv_empty, "暂无已使用的优惠券");
        } else if (state == statusExpired) {
            holder.setText(R.id.tv_empty, "暂无已失效的优惠券");
        }
        holder.setVisible(R.id.empty_button, false);
        boolean showWelfare = false;
        // The banner needs the usable tab and a loaded ad with a big image; adInfo stays null
        // until the activity's ad request succeeds.
        if (state == statusAll && activity.adInfo != null && !TextUtils.isEmpty(activity.adInfo.adBigImage)) {
            showWelfare = true;
        }
        holder.setVisible(R.id.iv_welfare, showWelfare);

        if (showWelfare) {
            holder.setImageUrl(R.id.iv_welfare, activity.adInfo.adBigImage);
        }
        holder.setOnClickListener(R.id.iv_welfare, this::onWelfareClick);
    }

    private void onWelfareClick(View v) {
        // Reads the activity's adInfo at click time, so an ad replaced by a later request opens
        // the newer link.
        APPUtils.jumpUrl(mContext, activity.adInfo.link);
    }
}
