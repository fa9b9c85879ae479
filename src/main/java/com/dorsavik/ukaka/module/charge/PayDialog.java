/*
 * Shows a payment sheet for one charge product: its price, the payment channels the account
 * allows, optional reduce and bonus coupons, and an optional countdown that closes the sheet.
 * Callers create it with newInstance, can chain the setters, and then show it. onViewCreated
 * builds the views from those values and picks a default channel through performClick, so
 * onViewClicked(View) sets payChannel and the highlighted button. The coupon pickers change the
 * isSelected flags, and an EventBus message makes the sheet re-read them. The pay button turns
 * payChannel and the chosen coupon indexes into a PayReqV2 for ComposeManager.payV2. The payment
 * result decides whether the parent or the global account is updated and whether the sheet closes.
 */
package com.dorsavik.ukaka.module.charge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.ChargeBean;
import com.dorsavik.ukaka.bean.CouponWrap;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatDialogB;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayDialog extends CompatDialogB {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.base)
    ConstraintLayout base;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.st_ali)
    ShapeText stAli;
    @BindView(R.id.tv_union_tips)
    TextView tvUnionTips;
    @BindView(R.id.bn_wx)
    LinearLayout bnWx;
    @BindView(R.id.bn_ali)
    ConstraintLayout bnAli;
    @BindView(R.id.bn_china_pay)
    LinearLayout bnChinaPay;

    @BindView(R.id.ll_quan)
    LinearLayout llQuan;
    @BindView(R.id.tv_quan_tips)
    TextView tvQuanTips;
    @BindView(R.id.tv_quan_content)
    TextView tvQuanContent;
    @BindView(R.id.tv_quan_price)
    TextView tvQuanPrice;
    @BindView(R.id.tv_charge_quan_tips)
    TextView tvChargeQuanTips;
    @BindView(R.id.tv_charge_quan_content)
    TextView tvChargeQuanContent;
    @BindView(R.id.tv_charge_quan_price)
    TextView tvChargeQuanPrice;
    @BindView(R.id.cl_reduce_quan)
    ConstraintLayout clReduceQuan;
    @BindView(R.id.cl_charge_quan)
    ConstraintLayout clChargeQuan;
    @BindView(R.id.cl_more)
    ConstraintLayout clMore;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_cost_tips)
    TextView tvCostTips;
    @BindView(R.id.tv_count_tips)
    TextView tvCountTips;

    /**
     * Tip text for the union-pay row; an empty or null value leaves the row INVISIBLE, so it still
     * takes up its space.
     */
    private String unionPayActText;
    /**
     * The pay button currently marked activated, so the next choice can clear it.
     */
    private View selectedPayView;
    /**
     * Channel code sent in the request; -1 means no channel is selected yet, and the pay button
     * then does nothing.
     */
    private int payChannel = -1;
    /**
     * selectedCouponType holds the picker opened last (0 reduce, 1 bonus), so a refresh event
     * re-reads that list; the two indexes point into reduceQuanOptions and chargeQuanOptions.
     */
    private int selectedCouponType, reduceQuanIndex, chargeQuanIndex;

    ChargeBean chargeBean;
    /**
     * Filtered and ordered picker lists, each ending with an id "0" "don't use" entry; apart from
     * that entry they hold the same objects as the source coupon lists, so selection flags are
     * shared.
     */
    List<CouponWrap.CouponInnerInfo> reduceQuanOptions = new ArrayList<>();
    List<CouponWrap.CouponInnerInfo> chargeCoupons = new ArrayList<>();
    List<CouponWrap.CouponInnerInfo> chargeQuanOptions = new ArrayList<>();
    private List<CouponWrap.CouponInnerInfo> chargeCoinCoupons;
    private long countdownTime;
    private String countdownTimeText;

    private int gotoType;
    private CountDownTimer countDownTimer;

    public interface OnClickLisnener {
        void onClick(int index, Object object);
    }

    private OnClickLisnener onClickListener;

    /**
     * State goes straight into fields rather than the Bundle. couponWrap must be non-null; its
     * chargeCoinCoupon list feeds the reduce section and chargeCoupon feeds the bonus section.
     */
    public static PayDialog newInstance(ChargeBean chargeBean, CouponWrap couponWrap, int gotoType) {
        Bundle bundle = new Bundle();
        PayDialog fragment = new PayDialog();
        fragment.setArguments(bundle);
        fragment.chargeBean = chargeBean;
        fragment.chargeCoinCoupons = couponWrap.chargeCoinCoupon;
        fragment.chargeCoupons = couponWrap.chargeCoupon;
        fragment.gotoType = gotoType;
        return fragment;
    }

    /**
     * Display mode for the WeChat button: 0 shows it, 1 folds it behind the "more" row, any other
     * value hides both.
     */
    private int popFoldWechat = 0;

    /**
     * Asks the server for the product's pay config. Only when postFrom is positive and the fold
     * mode changed does it re-run setupDefaultPayMethod, which also re-selects the default
     * channel.
     */
    private void fetchPayConfig() {
        App.retrofit.create(DollService.class).reqWechatConfig(chargeBean.productId).enqueue(new Tcallback<BaseEntity<PayConfigInfo>>() {
            @Override
            public void onCallback(BaseEntity<PayConfigInfo> dataBaseEntity, int postFrom) {
                if (postFrom > 0) {
                    int popFold = dataBaseEntity.data.popFoldWechat;
                    if (popFoldWechat != popFold) {
                        popFoldWechat = popFold;
                        setupDefaultPayMethod();
                    }
                }
            }
        });
    }

    private void updatePayMethodViews() {
        if (popFoldWechat == 0) {
            showView(bnWx);
            hideView(clMore);
        } else if (popFoldWechat == 1) {
            showView(clMore);
            hideView(bnWx);
        } else {
            hideView(clMore);
            hideView(bnWx);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // The coupon objects outlive the dialog, so their selected flags are cleared on dismiss;
        // otherwise the next sheet built from the same lists would start with stale picks.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearCouponSelection();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from dismissing a dialog that no longer exists.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs on the main thread by greenrobot EventBus naming. It recomputes the index of the
     * last-opened picker from the isSelected flags.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_FLUSH_DIALOG_COUPON) {
            updateCouponSelection(selectedCouponType);
        }
    }

    @OnClick({R.id.bn_wx, R.id.bn_ali, R.id.bn_china_pay, R.id.cl_charge_quan, R.id.cl_more, R.id.cl_reduce_quan})
    public void onViewClicked(View view) {
        // Only the three channel buttons take part in the single-choice highlight; the coupon and
        // "more" rows do not change it.
        if (view.getId() == R.id.bn_wx || view.getId() == R.id.bn_ali || view.getId() == R.id.bn_china_pay) {
            if (selectedPayView != null) {
                selectedPayView.setActivated(false);
            }
            view.setActivated(true);
            selectedPayView = view;
        }

        switch (view.getId()) {
            case R.id.cl_more:
                // Unfolding the WeChat button also resets the mode, so a later
                // setupDefaultPayMethod treats it as visible.
                popFoldWechat = 0;
                showView(bnWx);
                hideView(clMore);
                break;
            case R.id.cl_reduce_quan: // 减免券
                selectedCouponType = 0;
                CouponDialog.newInstance(0, reduceQuanOptions, reduceQuanIndex).showAllowingLoss(getChildFragmentManager(), null);
                break;
            case R.id.cl_charge_quan: // 充值券
                selectedCouponType = 1;
                CouponDialog.newInstance(1, chargeQuanOptions, chargeQuanIndex).showAllowingLoss(getChildFragmentManager(), null);
                break;
            case R.id.bn_wx:
                payChannel = 1;
                break;
            case R.id.bn_ali:
                payChannel = 0;
                break;
            case R.id.bn_china_pay:
                payChannel = 22;
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cost tip appears only when App.downLoadUrl equals this fixed string.
        if (TextUtils.equals(App.downLoadUrl, "oppo.com")) {
            showView(tvCostTips);
        }
        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        // 微信支付是否折叠
        popFoldWechat = App.myAccount.data.switchData.popFoldWechat;
        tvPrice.setText("￥" + APPUtils.subZeroAndDot(chargeBean.rmb));
        if (chargeBean.zfbAward > 0) {
            stAli.setText(String.format("加送%d币", chargeBean.zfbAward));
        }

        if (!TextUtils.isEmpty(this.unionPayActText)) {
            tvUnionTips.setVisibility(View.VISIBLE);
            tvUnionTips.setOnClickListener(_view -> ActivityTipsDialog.newInstance(this.unionPayActText).showAllowingLoss(this.getChildFragmentManager(), ""));
        } else {
            tvUnionTips.setVisibility(View.INVISIBLE);
        }
        setupDefaultPayMethod();
        fetchPayConfig();
        setupCoupons();
        if (countdownTime > 0) {
            showView(tvCountdown, tvCountTips);
            tvCountTips.setText(countdownTimeText);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // countdownTime is in seconds. For 30, the timer runs 30000 ms with 1000 ms ticks, and
            // integer division shows 29500 ms left as "29s".
            countDownTimer = new CountDownTimer(countdownTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished / 1000;
                    tvCountdown.setText(seconds + "s");
                }

                @Override
                public void onFinish() {
                    dismissAllowingStateLoss();
                }
            };
            countDownTimer.start();
        } else {
            tvCountdown.setVisibility(View.GONE);
        }
    }

    /**
     * Clears only the source lists; the "don't use" entries are rebuilt with each options list.
     */
    private void clearCouponSelection() {
        if (chargeCoinCoupons != null && !chargeCoinCoupons.isEmpty()) {
            for (CouponWrap.CouponInnerInfo innerInfo : chargeCoinCoupons) {
                innerInfo.setSelected(false);
            }
        }
        if (chargeCoupons != null && !chargeCoupons.isEmpty()) {
            for (CouponWrap.CouponInnerInfo innerInfo : chargeCoupons) {
                innerInfo.setSelected(false);
            }
        }
    }

    /**
     * Takes the first flagged entry as the new index. If none is flagged, the previous index
     * stays. The list must be non-empty, which buildCouponOptions ensures before it calls here.
     */
    private void updateCouponSelection(int type) {
        List<CouponWrap.CouponInnerInfo> model = (type == 0 ? reduceQuanOptions : chargeQuanOptions);
        for (int i = 0; i < model.size(); i++) {
            if (model.get(i).isSelected()) {
                if (type == 0) {
                    reduceQuanIndex = i;
                } else {
                    chargeQuanIndex = i;
                }
                break;
            }
        }

        CouponWrap.CouponInnerInfo selected = model.get(type == 0 ? reduceQuanIndex : chargeQuanIndex);
        // The reduce list's "0" sentinel restores the full price. A charge coupon adds U coins,
        // shown from award without scaling, and leaves the price alone. A reduce coupon's award is
        // in cents and is taken off the price.
        if (TextUtils.equals(selected.id, "0")) {
            if (type == 0) {
                tvQuanTips.setText("不使用满减券");
                hideView(tvQuanContent, tvQuanPrice);
                tvPrice.setText(String.format("￥%s", APPUtils.subZeroAndDot(chargeBean.rmb)));
            } else {
                tvChargeQuanTips.setText("不使用加送券");
                hideView(tvChargeQuanContent, tvChargeQuanPrice);
            }
        } else {
            if (type == 0) {
                showView(tvQuanContent, tvQuanPrice);
                tvQuanTips.setText("满减券 ");
                tvQuanPrice.setText(String.format("-¥ %s", (selected.award / 100.0) + ""));
                tvQuanContent.setText(String.format("满%s元减%s元",
                        APPUtils.subZeroAndDot((selected.condition / 100.0) + ""),
                        APPUtils.subZeroAndDot(selected.award / 100.0 + "")));
                // Converting award/100.0 through its String form gives BigDecimal the short
                // decimal (e.g. "5.0"), not the double's binary expansion. With rmb "30" and award
                // 500 the result is 30 − 5.0 = "25.00" before subZeroAndDot.
                BigDecimal awardDecimal = new BigDecimal(selected.award / 100.0 + "");
                BigDecimal rmbDecimal = new BigDecimal(chargeBean.rmb);
                BigDecimal price = rmbDecimal.subtract(awardDecimal);
                String rmb = price.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvPrice.setText(String.format("￥%s", APPUtils.subZeroAndDot(rmb)));
            } else {
                showView(tvChargeQuanContent, tvChargeQuanPrice);
                tvChargeQuanTips.setText("加送券 ");
                tvChargeQuanPrice.setText(String.format("+%sU币", APPUtils.subZeroAndDot(selected.award + "")));
                tvChargeQuanContent.setText(String.format("满%s元送%sU币",
                        APPUtils.subZeroAndDot((selected.condition / 100.0) + ""),
                        APPUtils.subZeroAndDot(selected.award + "")));
            }
        }
    }

    /**
     * hide counts the empty sections. When both are empty or the product disallows coupons, the
     * whole coupon block is hidden and no options are built, so both option lists stay empty and
     * the pay request carries no coupon ids.
     */
    private void setupCoupons() {
        int hide = 0;
        if (chargeCoinCoupons == null || chargeCoinCoupons.isEmpty()) {
            hideView(clReduceQuan);
            hide++;
        }
        if (chargeCoupons == null || chargeCoupons.isEmpty()) {
            hideView(clChargeQuan);
            hide++;
        }
        if (hide == 2 || chargeBean.canUseCoupon < 1) {
            hideView(llQuan);
        } else {
            buildCouponOptions(0);
            buildCouponOptions(1);
        }
    }

    /**
     * Reads the section container's visibility to skip sections already hidden by setupCoupons,
     * leaving that options list empty.
     */
    private void buildCouponOptions(int type) {
        List<CouponWrap.CouponInnerInfo> msgInfos = new ArrayList<>();
        List<CouponWrap.CouponInnerInfo> totals;
        List<CouponWrap.CouponInnerInfo> selecteds;
        if (type == 0) {
            if (clReduceQuan.getVisibility() == View.GONE) return;
            totals = this.chargeCoinCoupons;
            selecteds = reduceQuanOptions;
        } else {
            if (clChargeQuan.getVisibility() == View.GONE) return;
            totals = this.chargeCoupons;
            selecteds = chargeQuanOptions;
        }

        for (CouponWrap.CouponInnerInfo info : totals) {
            // end is in seconds and is scaled to milliseconds before comparing with the clock;
            // expired coupons are dropped.
            if (info.end * 1000L < System.currentTimeMillis()) {
                continue;
            }
            // condition is in cents and rmb in yuan. For rmb "30", condition 3000 (30.00) is kept
            // and 3001 is dropped.
            if ((info.condition / 100.0 <= Double.parseDouble(chargeBean.rmb))) {
                msgInfos.add(info);
            }
        }


        // If nothing is usable, the section is hidden here too and no sentinel is added.
        if (msgInfos.isEmpty()) {
            hideView(type == 0 ? clReduceQuan : clChargeQuan);
        } else {
            selecteds.add(msgInfos.get(0));
            // Each entry is compared only with the current best. A higher award, or an equal award
            // with a later end, or equal award and end with a condition at least as large, goes to
            // the head and becomes best; anything else is appended. Awards 300, 500, 200 give
            // [500, 300, 200]. Only the head is guaranteed best; the rest are not fully sorted.
            for (int i = 1, best = 0; i < msgInfos.size(); i++) {
                CouponWrap.CouponInnerInfo bestInfo = msgInfos.get(best);
                CouponWrap.CouponInnerInfo current = msgInfos.get(i);

                //排序
                if (current.award / 100.0 > bestInfo.award / 100.0) {
                    selecteds.add(0, current);
                    best = i;
                } else if (current.award == bestInfo.award) {
                    if (current.end > bestInfo.end) {
                        selecteds.add(0, current);
                        best = i;
                    } else if (current.end == bestInfo.end) {
                        if (current.condition / 100.0 >= bestInfo.condition / 100.0) {
                            selecteds.add(0, current);
                            best = i;
                        } else {
                            selecteds.add(current);
                        }
                    } else {
                        selecteds.add(current);
                    }
                } else {
                    selecteds.add(current);
                }
            }

            // The "don't use" entry always sits last, and its id "0" is the value
            // updateCouponSelection and the payment code test for.
            CouponWrap.CouponInnerInfo message = new CouponWrap.CouponInnerInfo();
            message.name = type == 0 ? "不使用满减券" : "不使用加送券";
            message.id = "0";
            selecteds.add(message);
            // The best coupon starts selected, so the price shows the discount as soon as the
            // sheet opens.
            selecteds.get(0).setSelected(true);
            updateCouponSelection(type);
        }
    }

    /**
     * Each branch ends in performClick so onViewClicked(View) sets payChannel and the highlight.
     * In the All case, defaultPayType 1 picks Alipay. Type 2 picks WeChat only if it is open and
     * unfolded, else Alipay. Any other value picks China Pay.
     */
    private void setupDefaultPayMethod() {
        // 充值支付方式设置
        Account.PayType payType = Account.getPayType();
        if (payType == Account.PayType.All) {
            if (Account.payWxOpen()) {
                updatePayMethodViews();
            } else {
                hideView(bnWx);
            }
            // 默认选中的支付方式
            if (chargeBean.defaultPayType == 1) {
                bnAli.performClick(); // 支付宝
            } else if (chargeBean.defaultPayType == 2) {
                if (Account.payWxOpen() && popFoldWechat == 0) {
                    bnWx.performClick();
                } else {
                    bnAli.performClick(); // 支付宝
                }
            } else {
                bnChinaPay.performClick();
            }
        } else if (payType == Account.PayType.Zfb) { // 仅支付宝
            hideView(bnWx);
            bnAli.performClick();
        } else if (payType == Account.PayType.Wx) { // 仅微信
            updatePayMethodViews();
            hideView(bnAli);
            bnWx.performClick();
        } else {// 云闪付
            hideView(bnAli, bnWx);
            bnChinaPay.performClick();
        }
    }

    /**
     * Submits the payment. The product id, the string "0" and the selected channel go into the
     * request, and the coupon ids are added when any picker list was built.
     */
    @OnClick(2131296418)
    public void onViewClicked() {
        if (payChannel < 0) return;
        PayReqV2 payReq = new PayReqV2(chargeBean.productId, "0", payChannel);

        if (!reduceQuanOptions.isEmpty() || !chargeQuanOptions.isEmpty()) {
            // An empty list sends "", while choosing "don't use" sends the sentinel id "0".
            String rmc = reduceQuanOptions.isEmpty() ? "" : reduceQuanOptions.get(reduceQuanIndex).id;
            String cid = chargeQuanOptions.isEmpty() ? "" : chargeQuanOptions.get(chargeQuanIndex).id;
            payReq.discountCouponRecId = rmc;
            payReq.couponRecordId = cid;
        }
        payWithRequest(payReq);
    }

    /**
     * Starts the order through ComposeManager.payV2 and handles the callbacks. On retry it is
     * called again with the same request object.
     */
    private void payWithRequest(PayReqV2 payReq) {
        ComposeManager.payV2(getActivity(), payReq, new PayAdapter() {
            @Override
            public void onCreateOrder(@NonNull PayReq payReq, @Nullable String data, boolean isSuccessful) {
                // A failed order whose site is "1508" gets a confirmation dialog. Confirming sets
                // ignore, clears site so the check does not match again, and resubmits.
                if (!isSuccessful && TextUtils.equals("1508", payReq.site)) {
                    MessageDialog.newInstance().setTitle("温馨提示").setMsg("该优惠券已被占用且交易订单未完成是否确认使用此优惠券\n（使用后未完成订单不再享受优惠内容）").setButton("", "确定").singleButton().setOnClickListener(view -> {
                        payReq.ignore = true;
                        payReq.site = "";
                        if (payReq instanceof PayReqV2) {
                            payWithRequest((PayReqV2) payReq);
                        }
                    }).showAllowingLoss(getChildFragmentManager(), "");
                }
            }

            @Override
            public void onPayDone(boolean isSuccess, @Nullable String data, @Nullable QueryOrderResp info) {
                super.onPayDone(isSuccess, data, info);
                if (isSuccess) {
                    // With a ChargeFragment parent and no listener, the parent gets the new coin
                    // total. Without such a parent, the global account amount is updated and
                    // posted on EventBus.
                    if (PayDialog.this.getParentFragment() instanceof ChargeFragment) {
                        if (onClickListener == null) {
                            ((ChargeFragment) PayDialog.this.getParentFragment()).refresh(info.coin);
                        }
                    } else {
                        App.myAccount.data.amount = info.coin;
                        EventBus.getDefault().post(App.myAccount);
                    }
                    if (onClickListener != null) onClickListener.onClick(PAY_SUCCESS, "");
                    PayDialog.this.dismissAllowingStateLoss();
                } else {
                    // On failure the sheet closes only if a real reduce coupon was applied, after
                    // asking a ChargeFragment parent to reload coupons. Otherwise it stays open so
                    // the user can try again.
                    if (!reduceQuanOptions.isEmpty()) {
                        if (!TextUtils.equals(reduceQuanOptions.get(reduceQuanIndex).id, "0")) {
                            if (PayDialog.this.getParentFragment() instanceof ChargeFragment) {
                                ((ChargeFragment) PayDialog.this.getParentFragment()).reqUserCoupon();
                            }
                            PayDialog.this.dismissAllowingStateLoss();
                        }
                    }
                }
            }

        });
    }

    /**
     * PAY_SUCCESS is the index passed to the listener after a successful payment.
     */
    public static final int PAY_SUCCESS = 914, PAY_CANCEL = 915;

    /**
     * Builder-style setters return this. They must be called before the view is created, because
     * onViewCreated reads these fields once.
     */
    public PayDialog setOnClickLisnener(OnClickLisnener onClickLisnener) {
        this.onClickListener = onClickLisnener;
        return this;
    }

    /**
     * Value in seconds; zero or less hides the countdown.
     */
    public PayDialog setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
        return this;
    }

    public PayDialog setCountdownTimeText(String countdownTimeText) {
        this.countdownTimeText = countdownTimeText;
        return this;
    }

    public PayDialog setUnionPayActText(String unionPayActText) {
        this.unionPayActText = unionPayActText;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay;
    }
}
