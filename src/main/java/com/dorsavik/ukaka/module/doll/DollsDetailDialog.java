/*
 * Shows the details of one doll record in a dialog. newInstance hands the record over as a plain
 * field, and onViewCreated then works out two flags from its status and times. showCommit decides
 * whether the commit button appears, and preSale marks a pre-sale item. Both flags drive the
 * labels, colours, time fields and visibility that follow. onViewClicked reads preSale and the
 * record later, so the order matters: onViewCreated must have run before a click is handled.
 */
package com.dorsavik.ukaka.module.doll;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.CompatDialogB;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.util.FormatUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.CusImageView;

public class DollsDetailDialog extends CompatDialogB {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_dolls_detail;
    }

    public static DollsDetailDialog newInstance(UserDollsEntity.Dolls doll) {
        Bundle args = new Bundle();
        DollsDetailDialog fragment = new DollsDetailDialog();
        fragment.setArguments(args);
        // The record is kept on the instance and is not put in the arguments bundle, so a dialog
        // rebuilt by the system has no record; the null check in onViewCreated covers that case.
        fragment.dolls = doll;
        return fragment;
    }

    @BindView(R.id.st_commit)
    public TextView stCommit;
    @BindView(R.id.sp_base)
    public Space spBase;
    @BindView(R.id.tv_expire_convert_tips)
    public TextView tvExpireConvertTips;
    @BindView(R.id.tv_expire_convert_content)
    public TextView tvExpireConvertContent;
    @BindView(R.id.tv_commit_time)
    public TextView tvCommitTime;
    @BindView(R.id.tv_catch_time)
    public TextView tvCatchTime;
    @BindView(R.id.tv_catch_mode)
    public TextView tvCatchMode;
    @BindView(R.id.tv_catch_name)
    public TextView tvCatchName;
    @BindView(R.id.cv_avatar)
    public CusImageView cvAvatar;

    public UserDollsEntity.Dolls dolls;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_change_reason_tips)
    public TextView tv_change_reason_tips;
    @BindView(R.id.tv_change_reason)
    public TextView tv_change_reason;
    @BindView(R.id.tv_gk_tips)
    public TextView tvGkTips;
    @BindView(R.id.tv_exchanged_name)
    public TextView tvExchangedName;
    @BindView(R.id.st_go_exchange)
    public TextView stGoExchange;

    /**
     * Set in onViewCreated and read by onViewClicked to block commit for pre-sale items.
     */
    public boolean preSale;
    @BindView(R.id.tv_wawa_state)
    public TextView tvWawaState;


    @OnClick({R.id.st_commit, R.id.st_go_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_commit:
                // A pre-sale item shows a toast and keeps the dialog open, even though its commit
                // button is only greyed out and stays clickable.
                if (preSale) {
                    ToastUtil.show("预售商品未到提交时间");
                    return;
                }
                CommitOrderActivity.start(getContext(), dolls.orderId, 2);
                dismissAllowingStateLoss();
                break;
            case R.id.st_go_exchange:
                // String.replace swaps every "xxx" in the configured URL for the doll id.
                WebViewActivity.toWebView(getContext(), AppConfig.H5Doll2DollUrl.replace("xxx", dolls.dollId));
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Checks originalType against each known code in order, including the literal codes 50 and 51.
     * Any code that does not match returns an empty string.
     */
    public final String getOriginalTypeText(UserDollsEntity.Dolls bean) {
        if (bean.originalType == UserDollsEntity.EnsurePresent)
            return "系统赠送";
        else if (bean.originalType == UserDollsEntity.ActPresent)
            return "运营活动";
        else if (bean.originalType == UserDollsEntity.KefuPresent)
            return "客服补单";

        else if (bean.originalType == UserDollsEntity.ChargePresent)
            return "充值赠送";
        else if (bean.originalType == UserDollsEntity.SignPresent)
            return "签到奖励";
        else if (bean.originalType == UserDollsEntity.ChangeGoods)
            return "换货";
        else if (bean.originalType == UserDollsEntity.eggPresent)
            return "彩蛋奖励";
        else if (bean.originalType == 50)
            return "售后补发";
        else if (bean.originalType == 51)
            return "售后重发";
        return "";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the record is missing, the dialog dismisses itself before touching any view.
        if (dolls == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageUtil.loadImg(this, cvAvatar, dolls.image);

        // 娃娃状态
        boolean showCommit;
        // showCommit is true only for a status of zero or below that is not -5 or -6. For example,
        // -1 gives true, while 3 and -5 give false.
        if (dolls.status > 0 || dolls.status == -5 || dolls.status == -6) {
            showCommit = false;
        } else {
            showCommit = true;
        }
        // preSale needs a positive pre-sale time, a canSubmit of zero or below, and a status other
        // than -2; it does not depend on showCommit.
        preSale = dolls.preSaleTime > 0
                && dolls.canSubmit <= 0
                && dolls.status != -2;

        String statusText;
        int color;
        // The pre-sale label wins over every status-based label.
        if (preSale) {
            statusText = "预售款";
        } else if (dolls.status == -1) {
            String select = dolls.supportSelect == 0 ? "随机款" : "可选款";
            statusText = select;
        } else if (dolls.status == 13) {
            statusText = "已消耗兑换指定商品";
        } else {
            statusText = UserDollsEntity.getStatusString(dolls.status);
        }
        tvStatus.setText(statusText);

        // The status colour depends only on showCommit: cyan when the item can be committed, white
        // otherwise.
        if (showCommit) {
            color = 0xff6de6ff;
        } else {
            color = Color.WHITE;
        }
        tvStatus.setTextColor(color);

        // 娃娃名称
        tvCatchName.setText(getContext().getString(R.string.ww_detail_content, "娃娃名称", dolls.name));

        // 提交订单 隐藏
        stCommit.setVisibility(showCommit ? View.VISIBLE : View.GONE);
        // With status -1 and supportSelect above zero the button gets its select-and-ship text;
        // otherwise it keeps the text set in the layout.
        if (showCommit && dolls.status == -1) {
            if (dolls.supportSelect > 0)
                stCommit.setText("选款并发货");
        }

        // 获得方式
        String mode = dolls.originalDesc;
        // A server-sent description is preferred, and the fallback label may itself be empty.
        if (TextUtils.isEmpty(mode))
            mode = getOriginalTypeText(dolls);
        tvCatchMode.setText(getContext().getString(R.string.ww_detail_content, "获得方式", mode));

        // 获得时间
        tvCatchTime.setText(getContext()
                .getString(R.string.ww_detail_content, "获得时间", FormatUtils.transformToDateYMDHM(dolls.catchTime * 1000L)));

        // 提交时间
        long time = showCommit || dolls.status == 7
                ? dolls.leftDateTime
                : dolls.addrTime * 1000L;
        String commitTime = FormatUtils.transformToDateYMDHM(time);
        String commitStatusText = null;
        // Pre-sale replaces both the label and the time, and shows only the date taken from
        // preSaleTime.
        if (preSale) {
            commitTime = FormatUtils.transformToDateY_M_D(dolls.preSaleTime * 1000L);
            commitStatusText = "预售时间";
        } else { // 时间状态
            switch (dolls.status) {
                case 4:
                case 5:
                case 13:
                    commitStatusText = "兑换时间";
                    break;
                case 6:
                    commitStatusText = "作废时间";
                    break;
                default:
                    // The default case shows "提交时间" only when the status is not 7 and commit is
                    // hidden; otherwise it shows "过期时间". For example, status 7 shows "过期时间".
                    commitStatusText = dolls.status != 7 && !showCommit ? "提交时间" : "过期时间";
            }
        }
        tvCommitTime.setText(getContext().getString(R.string.ww_detail_content, commitStatusText, commitTime));

        // 过期/兑换 时间&内容
        boolean txt = true;
        String tipText = "";
        // A positive score switches the content to a voucher count (txt=false) whatever the
        // status.
        if (dolls.score > 0) { // 有兑换积分
            if (dolls.status == 4) tipText = "已兑换券";
            else if (dolls.status == 5) tipText = "过期兑换券";
            else {
                // This compares against the status text already set above, so it depends on
                // getStatusString's output and on that earlier setText running first.
                if (TextUtils.equals(tvStatus.getText().toString(), "寄存中")) {
                    tipText = "可兑换券";
                } else {
                    hideView(tvExpireConvertTips, tvExpireConvertContent);
                }
            }
            txt = false;
        } else {
            switch (dolls.status) {
                case 3:
                    tipText = "完成时间";
                    break;
                // Status -5 hides the commit time, the commit button and both expire/convert
                // views.
                case -5:
                    txt = false;
                    hideView(tvCommitTime, stCommit, tvExpireConvertContent, tvExpireConvertTips);
                    break;
                case 13:
                    txt = false;
                    showView(tvExchangedName,tvWawaState);
                    hideView(tvExpireConvertTips,tvExpireConvertContent);
                    tvWawaState.setText("娃娃状态：已消耗兑换指定商品");
                    tvExchangedName.setText("已兑换："+dolls.exchangeDollName);
                    break;
                default:
                    hideView(tvExpireConvertContent, tvExpireConvertTips);
                    break;
            }
        }
        // The tip text is set even when its view is hidden; an empty tipText leaves just the "："
        // suffix.
        tvExpireConvertTips.setText(tipText + "：");
        if (txt) { // 兑换 or 过期时间
            tvExpireConvertContent.setText(FormatUtils.transformToDateYMDHM(dolls.signTime * 1000L));
        } else { // 多少兑换券
            // When txt is false but the score is zero or below, as with statuses -5 and 13, the
            // content keeps its layout text.
            if (dolls.score > 0)
                tvExpireConvertContent.setText(dolls.score + "张");
        }

        //换货原因
        if (TextUtils.isEmpty(dolls.exchangeDesc)) {
            hideView(tv_change_reason_tips, tv_change_reason);
        } else {
            showView(tv_change_reason_tips, tv_change_reason);
            tv_change_reason.setText(dolls.exchangeDesc);
        }

        // 操作按钮
        if (showCommit) {
            showView(stCommit);
            // 灰色
            if (preSale)
                stCommit.setBackgroundResource(R.drawable.button_custom_cccccc_24);
        } else {
            // Only status -5 with originalType 52 shows the extra tip and raises the spacer height
            // to the s56 dimension.
            if (dolls.status == -5 && dolls.originalType == 52) {
                showView(tvGkTips);
                spBase.getLayoutParams().height = App.mContext.getResources().getDimensionPixelSize(R.dimen.s56);
            }
            hideView(stCommit);
        }

        // This runs last, so its background and text colour for stCommit override the grey
        // pre-sale background set above.
        if (dolls.appendStatus == 1) {
            showView(stGoExchange);
            stCommit.setBackgroundResource(R.drawable.stroke_bg_e7e7e7);
            stCommit.setTextColor(ContextCompat.getColor(App.mContext, R.color.c_353535));
        } else
            hideView(stGoExchange);
    }
}
