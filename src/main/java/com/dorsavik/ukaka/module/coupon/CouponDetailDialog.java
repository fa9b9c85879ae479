/*
 * Shows the details of one coupon in a dialog and turns its single action button into the next
 * step for that coupon. newInstance stores the coupon and its list state in fields. onViewCreated
 * maps the coupon's type string to an index through couponTypes, builds the rule text and the
 * button's label and enabled state from that index and the state, then passes the same index to
 * onActionClick. That method either asks to release a coupon held by an unpaid order or opens the
 * screen or server call for the coupon type, and then closes the dialog. Successful server calls
 * post EVENT_FLUSH_COUPON so coupon lists reload.
 */
package com.dorsavik.ukaka.module.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.CouponEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatDialogB;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.charge.ChargeActivity;
import com.dorsavik.ukaka.module.doll.CommitOrderActivity;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.FormatUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.ShapeView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CouponDetailDialog extends CompatDialogB {

    @BindView(R.id.base)
    public ShapeView base;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.sp_base)
    public Space spBase;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc_content)
    public TextView tvDescContent;
    @BindView(R.id.tv_rule)
    public TextView tvRule;
    @BindView(R.id.tv_use)
    public TextView tvUse;
    /**
     * Set only by newInstance; it is not put into the arguments Bundle.
     */
    public CouponEntity.DataBean.ListBean coupon;
    /**
     * 0 and 1 get their own button handling below, and any other value takes the expired branch.
     */
    public int couponState;

    /**
     * A type's position in this list is the index both switches act on, so reordering entries
     * changes which text and which action a type gets.
     */
    public List<String> couponTypes = Arrays.asList(new String[]{"discount", "express", "revive", "charge", "gold","equity"});

    public static CouponDetailDialog newInstance(CouponEntity.DataBean.ListBean couponEn, int couponState) {
        Bundle args = new Bundle();

        CouponDetailDialog fragment = new CouponDetailDialog();
        fragment.setArguments(args);
        fragment.coupon = couponEn;
        fragment.couponState = couponState;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_coupon_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no coupon there is nothing to render. A dialog recreated by the system also ends up
        // here, because coupon lives only in a field.
        if (coupon == null) {
            dismissAllowingStateLoss();
            return;
        }

        tvTitle.setText(coupon.getName());
        // This is -1 when the type is absent from the list.
        int index = couponTypes.indexOf(coupon.getType());
        // Start and end are multiplied by 1000, so they are taken as seconds and passed on as
        // milliseconds.
        String endTime = FormatUtils.transformToDateYMDHDot(coupon.getEnd() * 1000L);
        String startTime = FormatUtils.transformToDateYMDHDot(coupon.getStart() * 1000L);
        String description;
        switch (index) {
            // This handles -1 and also index 5, since "equity" has no case in this switch. The
            // title set above is replaced by the unknown-type string, while onActionClick still
            // acts on index 5.
            default:
                tvTitle.setText(getActivity().getString(R.string.unknow_type));
                description = getActivity().getString(R.string.unknow_type);
                break;
            case 0://优惠券
                // Money values are divided by 100f, so a condition of 1500 prints as 15.0.
                description = "使用规则：\n1、充值金额：" + coupon.condition / 100f + "元"
                        + "\n2、满减金额：" + coupon.award / 100f + "元"
                        + "\n3、" + getActivity().getString(R.string.date_dura2, startTime, endTime);
                break;
            case 1://包邮券
                description = "使用规则：\n1、娃娃：一个包邮"
                        + "\n2、" + getActivity().getString(R.string.date_dura2, startTime, endTime)
                        + "\n3、提交娃娃发货时可用";
                break;
            case 2://免费次数券
                // The used count is total times minus times left; for example, 5 total with 2 left
                // shows 3 used.
                description = "使用规则：\n1、使用对象：" + coupon.getDesc()
                        + "\n2、免费次数：" + coupon.award + "次 （已用" + (coupon.getTotal_times() - coupon.leftTimes) + "次 ）"
                        + "\n3、" + getActivity().getString(R.string.date_dura2, startTime, endTime);
                break;
            case 3://充值赠劵
                description = "使用规则：\n1、充值金额：" + coupon.condition / 100f + "元"
                        + "\n2、赠送奖励：" + coupon.award + "U币"
                        + "\n3、" + getActivity().getString(R.string.date_dura2, startTime, endTime);
                break;
            case 4://U币卡
                // The daily amount is award divided by condition days, rounded half-up to one
                // decimal (rounding mode 4) before subZeroAndDot; for example, an award of 100
                // over 30 days gives 3.3.
                String convertRate = APPUtils.subZeroAndDot(
                        new BigDecimal(coupon.award)
                                .divide(new BigDecimal(coupon.condition), 1, 4)
                                .setScale(1, 4).toString());
                description = "使用规则：\n1、奖励U币：总赠送" + coupon.award + "U币"
                        + "\n2、赠送天数：" + coupon.condition + "天，每天可领" + convertRate + "U币"
                        + "\n3、领取规则：" + coupon.descRule
                        + "\n4、" + getActivity().getString(R.string.date_dura2, startTime, endTime);
                break;
        }

        // Index 4 shows the award with a fixed suffix instead of the coupon's own description.
        if (index == 4) {
            tvRule.setText(coupon.award + "U币卡");
        } else {
            tvRule.setText(coupon.getDesc());
        }

        tvDescContent.setText(description);

        // The button starts disabled with the default background, so each state branch only turns
        // on what it needs. A disabled view does not deliver clicks, so onActionClick runs only
        // for the enabled branches.
        tvUse.setEnabled(false);
        tvUse.setBackground(getActivity().getResources().getDrawable(R.drawable.button_custom_big));
        switch (couponState) {
            case 0://未使用
                tvUse.setEnabled(true);
                tvUse.setText("立即使用");
                break;

            case 1://已使用
                // Status 4 is the case onActionClick treats as a coupon to hand back, so the
                // button stays active only then.
                if (coupon.status == 4) {//占用
                    tvUse.setText("取消使用");
                    tvUse.setEnabled(true);
                } else {

                    tvUse.setText("已使用");
                    tvUse.setBackground(getActivity().getResources().getDrawable(R.drawable.button_custom_cccccc_24));
                }
                break;

            default://已失效
                tvUse.setText("已失效");
                tvUse.setBackground(getActivity().getResources().getDrawable(R.drawable.button_custom_cccccc_24));
                break;
        }


        int finalIndex = index;
        tvUse.setOnClickListener(view1 -> onActionClick(finalIndex, view1));
    }

    /**
     * This is reached only from the enabled button. The first branch runs for a used-state coupon
     * with status 4, and every other case routes by type index, where -1 does nothing. The dialog
     * is dismissed at the end in both branches, right after the confirmation dialog is shown, so
     * the confirmation outlives it.
     */
    private void onActionClick(int finalIndex, View view) {
        if (couponState == 1 && coupon.status == 4) {//取消占用
            MessageDialog.newInstance().setTitle("返回优惠券").setMsg("您有未支付订单占用该优惠券，是否取消订单，返回优惠券？").setButton("取消", "返回优惠券")
                    .setShowCloseButton(false).
                    setOnClickListener(v -> {
                        // This runs when the confirmation's button is pressed. A positive result
                        // code counts as success, which shows a toast and asks coupon lists to
                        // reload.
                        App.retrofit.create(DollService.class).restoreCoupon(coupon.getId()).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                            @Override
                            public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int i) {
                                if (i > 0) {
                                    ToastUtil.show("返回成功!");
                                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_COUPON));
                                }
                            }
                        }.acceptNullData(true));
                    })
                    .showAllowingLoss(getActivity().getSupportFragmentManager(), null);
        } else {

            switch (finalIndex) {
                case 0://优惠券
                case 3:
                    APPUtils.startActivity(getActivity(), ChargeActivity.class);
                    break;

                case 1://包邮
                    CommitOrderActivity.start(getActivity(), null, 2);
                    break;

                case 2://免费次数券
                case 4:
                    HomeActivityV2.start(getActivity());
                    break;
                case 5://权益卡
                    useEquityCoupon2();
                    break;
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * Asks the server to use the equity coupon and, if the reply map holds a "link", opens that
     * URL and posts the reload event. The context is captured before the call because
     * onActionClick dismisses the dialog straight afterwards, and getActivity() can return null
     * once the fragment is detached.
     */
    public final void useEquityCoupon2() {
        final Context context = getActivity();
        App.retrofit.create(DollService.class)
                .useEquityCoupon(coupon.getId()).enqueue(new Tcallback<BaseEntity<Map<String, String>>>() {
            @Override
            public void onCallback(BaseEntity<Map<String, String>> baseEntity, int id) {

                // A non-positive id leaves everything unchanged.
                if (id > 0) {

                    if (baseEntity.data.containsKey("link")) {
                        String url = baseEntity.data.get("link");
                        APPUtils.jumpUrl(context, url);
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_COUPON));
                    }
                }
            }
        }.acceptNullData(true));
    }
}
