/*
 * Renders the charge page as a list of sections, and each section holds its own nested list of
 * ChargeBean offers. The section type picks the outer layout in onCreateItemViewHolder. On a
 * holder's first bind it also picks the child adapter, layout manager and spacing in convert, and
 * later binds only swap in item.list. Every offer row sends its clicks to onItemClick, which may
 * show a gift dialog and then calls showPayDialog. Dialogs open through the fragment's child
 * fragment manager, and no pay dialog opens until setCouponData has stored a non-null value.
 */
package com.dorsavik.ukaka.module.charge;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.ChargeBean;
import com.dorsavik.ukaka.bean.CouponWrap;
import com.dorsavik.ukaka.bean.pay.ChargeBaseBean;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.Gdm;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.DateUtils;
import com.dorsavik.ukaka.util.MyGirdLayoutManager;
import com.dorsavik.ukaka.util.MyLinearLayoutManager;
import com.dorsavik.ukaka.view.PriceView2;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public class ChargeAdapter extends RecyclerAdapter<ChargeBaseBean> {
    /**
     * Section codes are stored in ChargeBaseBean.type and returned as view types;
     * onCreateItemViewHolder and convert branch on them.
     */
    public static final int Limit = 1;
    public static final int SpecialCharge = 2;
    public static final int Value = 3;
    public static final int Hot = 4;
    public static final int Custom = 5;
    public ChargeFragment fragment;
    public CouponWrap couponWrap;
    /**
     * Passed to both pay dialogs; for Custom sections, 0 also selects the larger s88 trailing
     * margin.
     */
    public int type;
    public String unionPayActText;

    /**
     * The constructor that sets the fragment, which every dialog opened from a click needs.
     */
    public ChargeAdapter(ChargeFragment fragment) {
        super(fragment.getContext(), R.layout.list_charge);
        this.fragment = fragment;
    }

    /**
     * Used by the given ChargeAdapter_Factory; an adapter made this way has no fragment.
     */
    @Inject
    public ChargeAdapter(Context context) {
        super(context, R.layout.list_charge);
    }

    /**
     * The section code itself is the view type, so a holder is only reused for sections with the
     * same code.
     */
    @Override
    public int getDefItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public void convert(BaseViewHolder helper, ChargeBaseBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        int itemType = item.type;
        final RecyclerView rvList = helper.getView(R.id.rv_list);
        if (itemType == SpecialCharge || itemType == Value) {
            // Setup runs only on a holder's first bind. A recycled holder keeps its adapter,
            // layout manager and decoration, and repeating this would add a second item
            // decoration.
            if (rvList.getAdapter() == null) {
                rvList.setLayoutManager(new MyGirdLayoutManager(mContext, 2));
                if (itemType == SpecialCharge) {
                    tvTitle.setText("特惠限购");
                    rvList.setAdapter(new RecyclerAdapter<ChargeBean>(mContext, R.layout.item_special_charge_son) {
                        @Override
                        public void convert(BaseViewHolder helper, final ChargeBean item) {
                            bindItem(helper, item);
                            helper.setOnItemClickListener(v -> onItemClick(item));
                        }
                    });
                    int margin = mContext.getResources().getDimensionPixelSize(R.dimen.s16);
                    rvList.addItemDecoration(new Gdm(margin, 0, mContext.getResources().getDimensionPixelSize(R.dimen.s15),
                            mContext.getResources().getDimensionPixelSize(R.dimen.s15), 0));
                } else {
                    ConstraintLayout clRoot = helper.getView(R.id.cl_root);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) clRoot.getLayoutParams();
                    // hasHot is cleared on use, so only the first holder that binds this bean gets
                    // the s35 top margin; every other case pulls the section up with a negative
                    // s15 margin.
                    if (item.hasHot) {
                        item.hasHot = false;
                        params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.s35);
                    } else {
                        params.topMargin = -mContext.getResources().getDimensionPixelSize(R.dimen.s15);
                    }
                    tvTitle.setText("超值活动");
                    rvList.setAdapter(new RecyclerAdapter<ChargeBean>(mContext, R.layout.item_value_son) {
                        @Override
                        public void convert(BaseViewHolder helper, final ChargeBean item) {
                            int cardType = item.chargeType;
                            helper.setText(R.id.tv_card, item.title);
                            helper.setText(R.id.tv_coin, APPUtils.subZeroAndDot(item.totalAmount) + "U币");
                            // A '#' in desc marks a line break.
                            helper.setText(R.id.tv_desc, item.desc.replace("#", "\n"));
                            // A chargeType of 4 gets the weekly label, drawable and 周 unit; any
                            // other value here gets the monthly ones.
                            helper.setText(R.id.tv_card_tips, cardType == 4 ? "WEEKLY\nCARD" : "MONTHLY\nCARD");
                            helper.setBackgroundRes(R.id.tv_card, cardType == 4 ? R.drawable.ukk_cz_kapian3_biaoqian1 : R.drawable.ukk_cz_kapian3_biaoqian2);
                            String dates = cardType == 4 ? "周" : "月";
                            PriceView2 pv = helper.getView(R.id.pv_price);
                            pv.setCenterText(APPUtils.subZeroAndDot(item.rmb));
                            pv.setRightText("/" + dates);
                            // original is parsed as a float, and only a positive value shows the
                            // original-price view, formatted as value/unit.
                            if (Float.parseFloat(item.original) > 0) {
                                helper.setVisible(R.id.ctv_original_price, true);
                                helper.setComposeText(R.id.ctv_original_price, null, String.format("%s/%s", APPUtils.subZeroAndDot(item.original), dates));
                            } else {
                                helper.setVisible(R.id.ctv_original_price, false);
                            }
                            helper.setOnItemClickListener(v -> onItemClick(item));
                        }
                    });
                    int itemMargin = mContext.getResources().getDimensionPixelSize(R.dimen.s11);
                    rvList.addItemDecoration(new Gdm(itemMargin, 0,
                            mContext.getResources().getDimensionPixelSize(R.dimen.s10),
                            mContext.getResources().getDimensionPixelSize(R.dimen.s10), 0));
                }
            }

        } else {
            if (rvList.getAdapter() == null) {
                LinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
                // Limit and Hot scroll horizontally, while Custom and any other code stack
                // vertically.
                layoutManager.setOrientation(itemType == Limit || itemType == Hot ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
                rvList.setLayoutManager(layoutManager);

                if (itemType == Limit) {
                    rvList.setAdapter(new RecyclerAdapter<ChargeBean>(mContext, R.layout.item_limit_son) {
                        @Override
                        public void convert(BaseViewHolder helper, final ChargeBean item) {
                            bindItem(helper, item);
                            // Overwrites the coin text from bindItem with the raw totalAmount,
                            // without subZeroAndDot.
                            helper.setText(R.id.tv_coin, item.totalAmount + "U币");

                            if (TextUtils.isEmpty(item.timeLimitDesc)) {
                                helper.hideView(R.id.tv_charge_desc);
                            } else {
                                helper.showView(R.id.tv_charge_desc);
                                helper.setText(R.id.tv_charge_desc, item.timeLimitDesc);
                            }
                            // Restarts this row's countdown on every bind, so a recycled row never
                            // keeps the previous offer's timer.
                            startCountDown(helper, item);
                            RecyclerView rvAward = helper.getView(R.id.rv_award);
                            // The award list is built once per row holder; later binds only
                            // replace its data.
                            if (rvAward.getAdapter() == null) {
                                rvAward.setLayoutManager(new MyLinearLayoutManager(mContext));
                                rvAward.setAdapter(new RecyclerAdapter<ChargeBean.ChargeGiftInfo>(mContext, R.layout.item_limit_son_award) {
                                    @Override
                                    public void convert(BaseViewHolder helper, ChargeBean.ChargeGiftInfo item) {
                                        int imageRes = R.drawable.ukk_cz_kapian1_icon_jinbi;
                                        // Unknown award types keep the default coin icon. A null
                                        // awardType would throw NullPointerException, because a
                                        // switch on a String dereferences it.
                                        switch (item.awardType) {
                                            case "doll":
                                                imageRes = R.drawable.ukk_cz_kapian1_icon_wawa;
                                                break;
                                            case "revive":
                                                imageRes = R.drawable.ukk_cz_kapian1_icon_tiyanka;
                                                break;
                                            case "charge":
                                            case "discount":
                                                imageRes = R.drawable.ukk_cz_kapian1_icon_manjianquan;
                                                break;
                                            case "express":
                                                imageRes = R.drawable.ukk_cz_kapian1_icon_baoyouquan;
                                                break;
                                        }
                                        helper.setImageResource(R.id.iv_coin, imageRes);
                                        helper.setText(R.id.tv_award, item.desc);
                                    }
                                });
                            }
                            RecyclerAdapter adapter = ((RecyclerAdapter) rvAward.getAdapter());
                            adapter.setNewData(item.couponList);
                            helper.setOnItemClickListener(v -> onItemClick(item));
                        }
                    });
                } else if (itemType == Hot) {
                    ConstraintLayout clRoot = helper.getView(R.id.cl_root);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) clRoot.getLayoutParams();
                    // Hot shares the item_value layout with Value, so it uses the same cl_root
                    // margin rule.
                    if (item.hasHot) {
                        item.hasHot = false;
                        params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.s35);
                    } else {
                        params.topMargin = -mContext.getResources().getDimensionPixelSize(R.dimen.s15);
                    }
                    tvTitle.setText("热门充值");
                    rvList.setAdapter(new RecyclerAdapter<ChargeBean>(mContext, R.layout.item_hot_son) {
                        @Override
                        public void convert(BaseViewHolder helper, final ChargeBean item) {
                            bindItem(helper, item);
                            // Puts each gift desc on its own line; trim removes the trailing
                            // newline, so two gifts give 'a\nb'.
                            List<ChargeBean.ChargeGiftInfo> couponList = item.couponList;
                            if (couponList != null && !couponList.isEmpty()) {
                                StringBuilder sb = new StringBuilder();
                                for (ChargeBean.ChargeGiftInfo giftInfo : item.couponList) {
                                    sb.append(giftInfo.desc + "\n");
                                }
                                helper.setText(R.id.tv_award, sb.toString().trim());
                            } else {
                                helper.setText(R.id.tv_award, "");
                            }
                            helper.setOnItemClickListener(v -> onItemClick(item));
                        }
                    });
                } else {
                    rvList.setAdapter(new RecyclerAdapter<ChargeBean>(mContext, R.layout.item_custom_son) {
                        @Override
                        public void convert(BaseViewHolder helper, final ChargeBean item) {
                            bindItem(helper, item);
                            helper.setText(R.id.tv_coin, "充" + (item.totalAmount) + "U币");
                            helper.setOnItemClickListener(v -> onItemClick(item));
                        }
                    });
                }
                // dividerMargin (s10) goes between rows, and the first and last margins depend on
                // the section. A Custom section with isFirstData gets s30 at both ends, and Limit
                // or Hot gets s16. Any other Custom section gets 0 before the first row and, after
                // the last, s88 when type is 0 or s10 otherwise.
                int lastMargin = 0, dividerMargin = mContext.getResources().getDimensionPixelSize(R.dimen.s10),
                        firstMargin = 0;
                if (itemType == Custom && item.isFirstData) {
                    firstMargin = lastMargin = mContext.getResources().getDimensionPixelSize(R.dimen.s30);
                } else if (itemType == Limit || itemType == Hot) {
                    firstMargin = lastMargin = mContext.getResources().getDimensionPixelSize(R.dimen.s16);
                } else if (itemType == Custom) {
                    if (type == 0) {
                        lastMargin = mContext.getResources().getDimensionPixelSize(R.dimen.s88);
                    } else {
                        lastMargin = dividerMargin;
                    }
                }
                rvList.addItemDecoration(new LinearDivider(firstMargin, dividerMargin, lastMargin));
            }
        }
        ((RecyclerAdapter) rvList.getAdapter()).setNewData(item.list);
    }

    /**
     * Shared binding for offer rows. The null checks let one method serve child layouts that lack
     * tv_desc, tv_card or tv_tips.
     */
    public final void bindItem(BaseViewHolder helper, ChargeBean item) {
        TextView tvDesc = helper.getView(R.id.tv_desc);
        if (tvDesc != null){
            tvDesc.setText(item.desc.replace("#", "\n"));
            // The description view is hidden only when desc is empty.
            if ("".equals(tvDesc.getText().toString())){
                tvDesc.setVisibility(View.GONE);
            }else {
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
        helper.setImageUrlQuick(R.id.iv_coin, item.icon);
        helper.setComposeText(R.id.ctv_price, null, APPUtils.subZeroAndDot(item.rmb));
        if (helper.getView(R.id.tv_card) != null){
            helper.setText(R.id.tv_card, item.title);
        }
        helper.setText(R.id.tv_coin, APPUtils.subZeroAndDot(item.totalAmount) + "U币");
        TextView tvTips = helper.getView(R.id.tv_tips);
        if (tvTips != null){
            // A positive leftItem shows the remaining stock count. Otherwise the title is the tip,
            // cut to four characters plus '...'. The cut is written back into item.title, so a
            // six-character title turns into its first four plus '...' for tv_card too on later
            // binds. Cutting again gives the same text.
            if (item.leftItem > 0) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(String.format("仅剩%d份", item.leftItem));
            } else {
                if (item.title.length() > 4){//大于4个字符截取
                    item.title = item.title.substring(0,4) + "...";
                }
                if (TextUtils.isEmpty(item.title)) {
                    tvTips.setVisibility(View.GONE);
                } else {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(item.title);
                }
            }
        }
    }

    /**
     * The running timer is stored as a tag on tv_time_h, so a rebind of the same holder cancels
     * the old timer first. Without this, the old timer would keep writing into the recycled row.
     */
    public final void startCountDown(final BaseViewHolder helper, ChargeBean item) {
        View timeView = helper.getView(R.id.tv_time_h);
        Object oldTimer = timeView.getTag(R.id.tv_time_h);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        timeView.setTag(R.id.tv_time_h, null);
        // showTimeOut only decides whether the clock shows; the duration comes from timeOutSec.
        if (item.showTimeOut < 1) {
            helper.hideView(R.id.tv_time_h, R.id.tv_time_m, R.id.tv_time_s,
                    R.id.tv_s_tip, R.id.tv_m_tip, R.id.space_1);
        } else {
            helper.showView(R.id.tv_time_h, R.id.tv_time_m, R.id.tv_time_s,
                    R.id.tv_s_tip, R.id.tv_m_tip, R.id.space_1);
            // Ticks every second from timeOutSec times 1000 ms, so a timeOutSec of 3600 starts at
            // 3,600,000 ms.
            CountDownTimer timer = new CountDownTimer(item.timeOutSec * 1000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String time = DateUtils.getHMSTime(millisUntilFinished);
                    // Indexes 0 to 2 require getHMSTime to return at least three colon-separated
                    // fields.
                    String[] times = time.split(":");
                    helper.setText(R.id.tv_time_h, times[0]);
                    helper.setText(R.id.tv_time_m, times[1]);
                    helper.setText(R.id.tv_time_s, times[2]);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, it posts EVENT_CHARGE_FLUSH on the default
                    // EventBus.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CHARGE_FLUSH));
                }
            };
            timer.start();
            timeView.setTag(R.id.tv_time_h, timer);
        }
    }

    public final void onItemClick(ChargeBean item) {
        // Rapid repeat taps are dropped before any dialog opens.
        if (APPUtils.isFastClick()) return;
        // chargeType 10 shows GiveDollDialog first, and its know action leads to showPayDialog
        // through onGiftDialogKnow.
        if (item.chargeType == 10) {
            GiveDollDialog newInstance = GiveDollDialog.newInstance(item);
            newInstance.setOnKnowClickListener(()->onGiftDialogKnow(item));
            newInstance.showAllowingLoss(fragment.getChildFragmentManager(), null);
        } else
            showPayDialog(item);
    }

    public final void showPayDialog(ChargeBean item){
        // Until setCouponData stores a value, taps on offers open nothing.
        if (couponWrap == null) return;
        int chargeType = item.chargeType;
        // Card types 4 and 5 open MonthCardDialog, and every other type opens PayDialog; both
        // receive the coupon data, page type and union pay text.
        if (chargeType == 4 || chargeType == 5) {
            MonthCardDialog newInstance = MonthCardDialog.newInstance(item, couponWrap, type);
            newInstance.setUnionPayActText(unionPayActText);
            newInstance.showAllowingLoss(fragment.getChildFragmentManager(), null);
        } else {
            PayDialog newInstance = PayDialog.newInstance(item, couponWrap, type);
            newInstance.setUnionPayActText(unionPayActText);
            newInstance.showAllowingLoss(fragment.getChildFragmentManager(), null);
        }
    }

    private void onGiftDialogKnow(ChargeBean item){
        showPayDialog(item);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Value and Hot share item_value, while Custom and any unknown code fall back to
        // list_charge, the layout passed to super.
        int layout;
        switch (viewType) {
            case Limit:
                layout = R.layout.item_limit;
                break;
            case SpecialCharge:
                layout = R.layout.item_special_charge;
                break;
            case Value:
            case Hot:
                layout = R.layout.item_value;
                break;
            default:
                layout = R.layout.list_charge;
                break;
        }
        return new BaseViewHolder(mContext, mLayoutInflater.inflate(layout, parent, false));
    }

    public void setCouponData(CouponWrap couponWrap) {
        this.couponWrap = couponWrap;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionPayActText(String unionPayActText) {
        this.unionPayActText = unionPayActText;
    }
}
