/*
 * Shows one order's details: it reads the "submitId" intent extra, fetches the order, turns
 * multi-count exchangeable out-of-stock dolls into one row per unit, lists the dolls in a
 * RecyclerView and shows or hides many views based on the order's status and flags. An
 * announcement banner and an ad banner load in parallel with the order and do not depend on it.
 * mOrder holds the last successfully loaded order; click handlers, adapter callbacks and event
 * handlers all read it, so most of them assume at least one load has succeeded. Dialog callbacks,
 * EventBus events and the "check new order" button all go back through loadOrderDetail, which
 * replaces mOrder and rebinds everything.
 */
package com.dorsavik.ukaka.module.order;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.Announcement;
import com.dorsavik.ukaka.bean.LogisticWrap;
import com.dorsavik.ukaka.bean.OrderDetailWrap;
import com.dorsavik.ukaka.bean.OrderListBean;
import com.dorsavik.ukaka.bean.TryOrderInfo;
import com.dorsavik.ukaka.bean.other.OrderInfo;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.doll.ChangeDollsNewDialog;
import com.dorsavik.ukaka.module.kefu.KefuWeb;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.FormatUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.T;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.AnnounceView;
import com.dorsavik.ukaka.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.resubmit_frame)
    public TableRow resubmitFrame;
    @BindView(R.id.rv_doll)
    public RecyclerView rvDoll;
    @BindView(R.id.tv_order_no)
    public TextView tvOrderNo;
    @BindView(R.id.bn_copy1)
    public ShapeText bnCopy1;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.addr_frame)
    public ConstraintLayout addrFrame;
    @BindView(R.id.xhq_frame)
    public TableRow xhqFrame;
    @BindView(R.id.tv_xhq_num)
    public TextView tvXhqNum;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_status_tip)
    public TextView tvStatusTip;
    @BindView(R.id.tv_resubmit_no)
    public TextView tvResubmitNo;
    @BindView(R.id.bn_copy2)
    public ShapeText bnCopy2;
    @BindView(R.id.tv_resubmit)
    public TextView tvResubmit;
    @BindView(R.id.tv_check_new_order)
    public ShapeText tvCheckNewOrder;
    @BindView(R.id.tv_express_desc)
    public TextView tvExpressDesc;
    @BindView(R.id.tv_descript)
    public TextView tvDescript;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_user_info)
    public TextView tvUserInfo;

    @BindView(R.id.tv_express_fee)
    public TextView tvExpressFee;
    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.v_announce)
    public AnnounceView vAnnounce;
    @BindView(R.id.v_top)
    public View vTop;
    @BindView(R.id.view_bottom)
    public View viewBottom;
    @BindView(R.id.tv_kefu)
    public ShapeText tvKefu;
    @BindView(R.id.ll_pick_code)
    public LinearLayout llPickCode;
    @BindView(R.id.tv_pick_pre)
    public TextView tvPickPre;
    @BindView(R.id.tv_pick_code)
    public TextView tvPickPreCode;
    @BindView(R.id.address_layout)
    public View address_layout;
    @BindView(R.id.address_content)
    public TextView address_content;
    @BindView(R.id.address_time)
    public TextView address_time;
    @BindView(R.id.tv_sure_addr)
    public ShapeText tv_sure_addr;
    @BindView(R.id.tab_energy)
    public TableRow tab_energy;
    @BindView(R.id.tab_send_time)
    public TableRow tab_send_time;
    @BindView(R.id.tv_send_tip)
    public TextView tv_send_tip;
    @BindView(R.id.tv_send_time)
    public TextView tv_send_time;
    @BindView(R.id.tv_modify_addr)
    public ShapeText tvModifyAddr;
    @BindView(R.id.tv_energy_desc)
    public TextView tvEnergyDesc;
    @BindView(R.id.bn_copy_exchange)
    public ShapeText bnCopyExchange;
    @BindView(R.id.tv_exchange_desc)
    public TextView tvExchangeDesc;
    @BindView(R.id.tv_exchange_time)
    public TextView tvExchangeTime;
    @BindView(R.id.cl_exchange)
    public ConstraintLayout clExchange;
    @BindView(R.id.cl_welfare)
    public ConstraintLayout clWelfare;
    @BindView(R.id.iv_welfare)
    public ImageView ivWelfare;
    @BindView(R.id.tv_cancel_order)
    public ShapeText tvCancelOrder;
    @BindView(R.id.tv_delete_order)
    public ShapeText tvDeleteOrder;
    @BindView(R.id.cl_charge_account)
    public ConstraintLayout clChargeAccount;
    @BindView(R.id.tv_charge_account)
    public TextView tvChargeAccount;

    /**
     * Replaced by every successful loadOrderDetail response, including when tv_check_new_order
     * loads a different order in place; null until the first success.
     */
    public OrderDetailWrap.Bean mOrder;
    /**
     * Created by setupDollAdapter; loadOrderDetail hands it the split and sorted
     * mOrder.orderDolls.
     */
    public RecyclerAdapter<OrderDetailWrap.Bean.OrderDolls> dollAdapter;

    /**
     * Taken once from the intent and never reassigned, so after tv_check_new_order switches orders
     * it still holds the id the screen was opened with, unlike mOrder.submitId.
     */
    public String submitId;

    /**
     * First entry of the ad-service list, or null until that response arrives; iv_welfare clicks
     * read its link.
     */
    public AdServiceInfo.AdServiceInnerInfo adInfo;

    @Override
    public int getContentView() {
        return R.layout.act_order_detail;
    }

    @Override
    public void initData() {
        // The same id is used for the first load here and for reloads after EVENT_DOLL_EXCHANGE.
        submitId = getIntent().getStringExtra("submitId");
        // The adapter is created before the request is sent, so dollAdapter already exists when
        // the response callback calls setNewData.
        setupDollAdapter();
        loadOrderDetail(submitId);
        loadAnnouncement();
        reqAdService();
    }

    /**
     * On a response with code > 0 it replaces mOrder, splits exchangeable dolls, gives the list to
     * the adapter and rebinds all order views. When code <= 0 only the progress indicator is
     * dismissed, and the previous mOrder and views stay as they were.
     */
    public final void loadOrderDetail(String submitId) {
        showLoadingProgress();
        getApi().reqOrderDetail(submitId).enqueue(new Tcallback<BaseEntity<OrderDetailWrap.Bean>>() {
            @Override
            public void onCallback(BaseEntity<OrderDetailWrap.Bean> result, int code) {
                dismissLoadingProgress();
                if (code > 0) {
                    mOrder = result.data;
                    try {
                        // Any exception from splitting, such as a non-numeric dollId or too few
                        // orderIds, is printed and swallowed so the order still displays.
                        splitExchangeDolls();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dollAdapter.setNewData(mOrder.orderDolls);
                    bindOrderInfo();
                }
            }
        });
    }

    /**
     * For each doll with storageStatus 1 or 2, exchangeButton > 0 and count > 1, it sets count to
     * 1 and adds count-1 clones, each holding only the single order id at index i. Example: count
     * 3 with orderIds [a,b,c] gives the original row (count 1, ids still [a,b,c]) plus clones with
     * [b] and [c]. onExchangeClick uses orderIds.get(0), so the three rows then target a, b and c.
     * orderIds must have at least count entries.
     */
    public final void splitExchangeDolls() throws Exception {
        List<OrderDetailWrap.Bean.OrderDolls> arrs = new ArrayList<>();
        for (OrderDetailWrap.Bean.OrderDolls doll : mOrder.orderDolls) {
            if (doll.storageStatus == 1 || doll.storageStatus == 2) {// 只要掉货娃娃
                if (doll.exchangeButton > 0 && doll.count > 1) {// 有兑换标识且数量大于1的才分拆
                    int count = doll.count;
                    doll.count = 1;// 先减为 1
                    for (int i = 1; i < count; i++) {
                        // Cloning happens after count is set to 1, so every copy also shows "x1".
                        OrderDetailWrap.Bean.OrderDolls newArr = doll.clone();
                        List<String> ids = new ArrayList<>();
                        ids.add(doll.orderIds.get(i));
                        newArr.orderIds = ids;
                        arrs.add(newArr);
                    }
                }
            }
        }

        // 先分拆，在排序
        if (!arrs.isEmpty()) {
            // Copies are only appended, and the list is only re-sorted, when something was split;
            // otherwise the server's order is kept.
            mOrder.orderDolls.addAll(arrs);
            // Sorts by numeric dollId, highest first. Collections.sort is stable, so an original
            // row keeps its place ahead of its appended copies with the same dollId.
            Collections.sort(mOrder.orderDolls, (o1, o2) -> {
                int i1 = Integer.parseInt(o1.dollId);
                int i2 = Integer.parseInt(o2.dollId);
                return i2 - i1;// 从大到小排序
            });
        }
    }

    /**
     * Pushes every field of mOrder into the views, choosing visibility for each block. Steps later
     * in the method can overwrite earlier ones, as with tvDescript at the end.
     */
    public final void bindOrderInfo() {
        if (mOrder == null) return;
        tvOrderNo.setText(mOrder.submitId);
        T.applyFormat("yyyy-MM-dd HH:mm:ss");
        // Times are multiplied by 1000L, treating them as seconds; the long literal keeps the
        // product from overflowing int.
        tvOrderTime.setText(T.formatDate(mOrder.addrTime * 1000L));
        if (!TextUtils.isEmpty(mOrder.statusExplain)) {
            showView(tvStatusTip);
            tvStatusTip.setText(mOrder.statusExplain);
        } else {
            hideView(tvStatusTip);
        }

        // An empty reSubmitId means a normal order. Otherwise the order belongs to a resend pair,
        // and tvResubmitNo shows the other order's id.
        if (TextUtils.isEmpty(mOrder.reSubmitId)) {
            resubmitFrame.setVisibility(View.GONE);
            hideView(tvCheckNewOrder);
            tvStatus.setText(UserDollsEntity.getOrderStatusString(mOrder.status));
            tvDescript.setText(UserDollsEntity.getStatusStringInfo(mOrder.status, mOrder.goodsType, mOrder.sendCode.equals("exchange")));
        } else {// 重发订单
            resubmitFrame.setVisibility(View.VISIBLE);
            showView(tvCheckNewOrder);

            // Status 4 marks the order that was replaced, so its status text and button point
            // forward to the new order. Any other status points back to the original.
            if (mOrder.status == 4) {
                tvResubmit.setText("重发订单");
                tvCheckNewOrder.setText("查看新订单");
                tvStatus.setText("已重发");
                tvDescript.setText("订单异常，已重新发货，请查看新订单");
            } else {
                tvResubmit.setText("原订单号");
                tvCheckNewOrder.setText("查看原订单");
                String statusStr = UserDollsEntity.getOrderStatusString(mOrder.status) + " |  重发订单";
                SpannableString str = new SpannableString(statusStr);
                // The span covers the last four characters of statusStr, which are exactly the
                // appended "重发订单", and draws them in translucent white while the status part keeps
                // the default colour.
                str.setSpan(new ForegroundColorSpan(0x95FFFFFF), statusStr.length() - 4, statusStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvStatus.setText(str);

                tvDescript.setText(UserDollsEntity.getStatusStringInfo(mOrder.status, mOrder.goodsType, mOrder.sendCode.equals("exchange")));
            }
            tvResubmitNo.setText(mOrder.reSubmitId);
        }

        // The pickup block is shown only when a pickup code exists, with its prefix label beside
        // it.
        if (!TextUtils.isEmpty(mOrder.pickupCode)) {
            showView(llPickCode);
            tvPickPre.setText(mOrder.pickupCodePre);
            tvPickPreCode.setText(mOrder.pickupCode);
        } else {
            hideView(llPickCode);
        }
        // With logistics enabled, an "exchange" send code shows the exchange code and time inline.
        // Any other code queries the express service for tracking entries.
        if (mOrder.showLogistic > 0) {
            if (TextUtils.equals(mOrder.sendCode, "exchange")) {// 耗券
                showView(clExchange);
                tvExchangeDesc.setText(mOrder.sendId);
                tvExchangeTime.setText(T.formatDate(mOrder.sendTime * 1000L));
            } else {
                DollService sessionApi = App.expressRetrofit.create(DollService.class);
                sessionApi.queryLogistics("ukk", mOrder.submitId, "", mOrder.sendId)
                        .enqueue(new Tcallback<BaseEntity<LogisticWrap>>(this) {
                    @Override
                    public void onCallback(BaseEntity<LogisticWrap> result, int code) {
                        // address_layout is shown only when tracking entries come back, and it
                        // displays the first entry's station and time. It is not hidden on this
                        // path.
                        if (code > 0 && !APPUtils.isListEmpty(result.data.getList())) {
                            showView(address_layout);
                            LogisticWrap.Bean bean = result.data.getList().get(0);
                            address_content.setText(bean.getAcceptStation());
                            address_time.setText(bean.getAcceptTime());
                        }

                    }
                });
            }
        }
        // showAddress == 1 shows the full shipping address block. Otherwise a single account line
        // is shown: phone when goodsType is 2, addr for any other type, and the line is hidden
        // when that value is empty.
        if (mOrder.showAddress == 1) {
            showView(addrFrame);
            hideView(clChargeAccount);
            tvAddress.setText(mOrder.addr);
            tvUserInfo.setText(mOrder.toname + "     " + mOrder.phone);
        } else {
            hideView(addrFrame);
            String str = mOrder.addr;
            if (mOrder.goodsType == 2) {
                str = mOrder.phone;
            }
            tvChargeAccount.setText(str);
            if (!TextUtils.isEmpty(str)) {
                showView(clChargeAccount);
            } else {
                hideView(clChargeAccount);
            }
        }
        // A refund note is appended in full-width parentheses, e.g. priceStr "10" and
        // returnPriceStr "5" give "10（5）".
        String priceStr = mOrder.priceStr;
        if (!TextUtils.isEmpty(mOrder.returnPriceStr)) {
            priceStr += String.format("（%s）", mOrder.returnPriceStr);
        }

        // Only a positive orderType changes this label; otherwise the text from the layout stays.
        if (mOrder.orderType > 0) {
            tvExpressDesc.setText("消耗兑换券");
        }

        tvExpressFee.setText(priceStr);

        // Address editing is offered only while status is 0 and modifyAddress is 0. Cancelling
        // requires only status 0.
        if (mOrder.status == 0 && mOrder.modifyAddress == 0) {
            showView(tvModifyAddr);
        } else {
            hideView(tvModifyAddr);
        }

        if (mOrder.status == 0) {
            showView(tvCancelOrder);
        } else {
            hideView(tvCancelOrder);
        }

        if (mOrder.status == 6) {//已取消订单,可删除
            showView(tvDeleteOrder);
        } else {
            hideView(tvDeleteOrder);
        }

        // The customer-service button needs the account-level switch to be on and the order to be
        // anything but cancelled (status 6).
        if (App.myAccount.data.switchData.customerService && mOrder.status != 6) {//已取消订单，没有客服
            showView(tvKefu);
        } else {
            hideView(tvKefu);
        }


        // The energy row appears only for cancelled orders that the server marks with canExchange
        // == 1.
        if (mOrder.canExchange == 1 && mOrder.status == 6) {
            showView(tab_energy);
        } else {
            hideView(tab_energy);
        }

        if (mOrder.sendTime > 0) {
            showView(tab_send_time);
            // For cancelled orders sendTime is labelled as the cancellation time; for all other
            // statuses as the shipping time.
            tv_send_tip.setText(mOrder.status == 6 ? "取消时间：" : "发货时间：");
            tv_send_time.setText(T.formatDate(mOrder.sendTime * 1000L));
        } else {
            hideView(tab_send_time);
        }

        // Runs last on purpose: a non-empty controlled message overrides whichever description
        // either resubmit branch set.
        if (!TextUtils.isEmpty(mOrder.controlled)) {
            tvDescript.setText(mOrder.controlled);
        }
    }


    /**
     * Builds the doll adapter. convert runs for each row, and because holders are reused, each
     * branch resets the visibility it depends on.
     */
    public final void setupDollAdapter() {
        dollAdapter = new RecyclerAdapter<OrderDetailWrap.Bean.OrderDolls>(this, R.layout.list_detail_doll) {
            @Override
            public void convert(BaseViewHolder helper, OrderDetailWrap.Bean.OrderDolls doll) {
                helper.setImageUrl(R.id.iv_wawa, doll.image);
                helper.setText(R.id.tv_doll_name, doll.name);
                helper.setText(R.id.tv_count, "x" + doll.count);
                int canChanged = doll.exchangeButton;
                int status = doll.storageStatus;
                // The shortage icon appears for storageStatus 1 or 2: status 1 uses the duanhuo
                // drawable and 2 uses the quehuo one.
                helper.setVisible(R.id.iv_lack, status == 1 || status == 2);
                helper.setImageResource(R.id.iv_lack, doll.storageStatus == 1 ? R.drawable.ukk_fh_icon_duanhuo : R.drawable.ukk_fh_icon_quehuo);
                // Dolls in stock (status 0) show neither the exchange button nor a time.
                if (doll.storageStatus == 0) {
                    helper.setVisible(R.id.bn_exchange, false);
                    helper.setVisible(R.id.tv_time, false);

                } else {
                    // 可兑换的才显示兑换按钮
                    helper.setVisible(R.id.tv_time, true);
                    // Only exchangeButton == 1 shows the button, although splitting accepted any
                    // positive value.
                    helper.setVisible(R.id.bn_exchange, canChanged == 1);

                    if (doll.storageStatus == 1) {// 断货的娃娃不显示时间
                        helper.setText(R.id.tv_time, getString(R.string.out_of_stock_goods));
                    } else {
                        // sendTime is a numeric string of seconds. A value of 0 or less hides the
                        // time line instead of showing a date.
                        if (Long.parseLong(doll.sendTime) > 0) {
                            helper.setText(R.id.tv_time, getString(R.string.change_dolls_time, TransitionTime.formartTime(Long.parseLong(doll.sendTime) * 1000)));
                        } else {
                            helper.setVisible(R.id.tv_time, false);
                        }
                    }
                    // The listener captures this row's doll, so after splitting each row exchanges
                    // its own order id.
                    helper.setOnClickListener(R.id.bn_exchange, v -> onExchangeClick(doll, v));
                }

                // A positive afterSalesStatus shows a label from 1 to 5. Status 1 (apply) gets the
                // outlined style with dark text, and every other value gets the filled style with
                // white text.
                if (doll.afterSalesStatus > 0) {
                    helper.setVisible(R.id.tv_after_sale, true);
                    switch (doll.afterSalesStatus) {
                        case 1: // 申请售后
                            helper.setText(R.id.tv_after_sale, "申请售后");
                            break;
                        case 2: // 售后中
                            helper.setText(R.id.tv_after_sale, "售后中");
                            break;
                        case 3:// 售后成功
                            helper.setText(R.id.tv_after_sale, "售后成功");
                            break;
                        case 4: // 售后关闭
                            helper.setText(R.id.tv_after_sale, "售后关闭");
                            break;
                        case 5: // 申请中
                            helper.setText(R.id.tv_after_sale, "申请中");
                            break;
                    }
                    if (doll.afterSalesStatus == 1) {
                        helper.setBackgroundRes(R.id.tv_after_sale, R.drawable.shape_adadad_stroke_12);
                        helper.setTextColor(R.id.tv_after_sale, getResources().getColor(R.color.c_353535));
                    } else {
                        helper.setBackgroundRes(R.id.tv_after_sale, R.drawable.shape_5c000000_12);
                        helper.setTextColor(R.id.tv_after_sale, getResources().getColor(R.color.white));
                    }
                    helper.setOnClickListener(R.id.tv_after_sale, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Repeated quick taps are ignored so that a dialog or page does not
                            // open twice.
                            if (APPUtils.isFastClick()) {
                                return;
                            }
                            if (doll.afterSalesStatus == 1) {//不是售后，申请售后逻辑
                                if (doll.orderIds != null) {
                                    // For several order ids, each id is followed by a comma, e.g.
                                    // [a,b] becomes "a,b,", and the string goes to
                                    // OrderAfterSaleDialog. A single id opens the apply page
                                    // directly, and a null list does nothing.
                                    if (doll.orderIds.size() > 1) {
                                        String ids = "";
                                        for (String item : doll.orderIds) {
                                            ids = ids + item + ",";
                                        }
                                        OrderAfterSaleDialog.newInstance(ids).showAllowingLoss(getSupportFragmentManager(), null);
                                    } else {
                                        WebViewActivity.toWebView(OrderDetailActivity.this, AppConfig.APPLY_SALE_URL + doll.orderIds.get(0));
                                    }
                                }
                            } else if (doll.afterSalesStatus > 1) {//售后记录
                                // Any status above 1 opens the after-sales record by
                                // afterSalesOrderSn rather than by order id.
                                WebViewActivity.toWebView(OrderDetailActivity.this, AppConfig.APPLY_SALE_Detail_URL + doll.afterSalesOrderSn);
                            }
                        }
                    });
                } else {
                    helper.setVisible(R.id.tv_after_sale, false);
                }
            }

            // Passes the row's first order id together with the current order's submitId to the
            // exchange dialog.
            private void onExchangeClick(OrderDetailWrap.Bean.OrderDolls doll, View v) {
                ChangeDollsNewDialog.newInstance(doll.dollId, doll.orderIds.get(0), mOrder.submitId, null)
                        .showAllowingLoss(getSupportFragmentManager(), null);
            }
        };
        // The adapter is attached right away with no data; rows appear once loadOrderDetail calls
        // setNewData.
        rvDoll.setAdapter(dollAdapter);
    }

    public final void loadAnnouncement() {
        DollService common = App.retrofit.create(DollService.class);
        common.reqAnnounce().enqueue(new Tcallback<BaseEntity<Announcement>>() {
            @Override
            public void onCallback(BaseEntity<Announcement> result, int requestCode) {
                if (requestCode > 0) {
                    Announcement.Bean bean = Announcement.getAnnounce("app://orderInfoPage", result.data.list);
                    if (bean != null) {
                        showView(vAnnounce);
                        ((ConstraintLayout.LayoutParams) vTop.getLayoutParams()).dimensionRatio = "375:216";
                        vAnnounce.setText(bean.title + "：" + bean.message);
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread through EventBus's onEventMainThread convention. The refresh
     * reloads mOrder.submitId, the order currently shown, so it needs mOrder to be loaded.
     */
    public void onEventMainThread(Integer action) {
        if (action == MyConstants.EVENT_FLUSH_ORDER_DETAIL) {// 刷新订单状态
            loadOrderDetail(mOrder.submitId);
        } else if (action == MyConstants.EVENT_FINISH_DETAIL) {//关闭订单详情页
            finish();
        }
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // A doll exchange reloads by the intent's submitId, so after viewing a resend partner this
        // returns to the order the screen was opened with.
        if (event.what == MyConstants.EVENT_DOLL_EXCHANGE) {
            loadOrderDetail(submitId);
        }
    }

    @OnClick({R.id.iv_welfare, R.id.tv_check_new_order, R.id.tv_sure_addr,
            R.id.bn_copy1, R.id.bn_copy2, R.id.bn_copy_exchange, R.id.tv_kefu,
            R.id.tv_modify_addr, R.id.tv_cancel_order, R.id.tv_delete_order, R.id.address_layout})
    public void onViewClicked(View view) {
        // Several cases dereference mOrder directly. Only address_layout checks it for null first.
        switch (view.getId()) {
            case R.id.address_layout:
                if (mOrder == null) return;
                // Copies just the shipping fields LogisticsActivity needs into a list bean, then
                // opens it.
                OrderInfo.OrderlistBean orderlistBean = new OrderInfo.OrderlistBean();
                orderlistBean.setSendId(mOrder.sendId);
                orderlistBean.setSendCode(mOrder.sendCode);
                orderlistBean.setSendName(mOrder.sendName);
                orderlistBean.setSubmitId(mOrder.submitId);
                APPUtils.startData(OrderDetailActivity.this, LogisticsActivity.class, orderlistBean);
                break;
            case R.id.iv_welfare:
                // iv_welfare sits inside clWelfare, which is only shown after adInfo has been set
                // by reqAdService.
                APPUtils.jumpUrl(OrderDetailActivity.this, adInfo.link);
                break;
            case R.id.tv_modify_addr:
                OrderModifyAddrDialog dialog = OrderModifyAddrDialog.newInstance(mOrder);
                // After the address dialog reports completion, this screen reloads and posts
                // EVENT_FLUSH_ORDER_LIST so order lists elsewhere refresh too.
                dialog.setOnKownClickListener(new OrderModifyAddrDialog.OnKnowClickListener() {
                    @Override
                    public void onClick() {
                        loadOrderDetail(mOrder.submitId);
                        EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                    }
                });
                dialog.showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.tv_cancel_order:
                // Cancelling is a two-step flow: this request fetches a state for the order, and
                // only on success does CancelOrderDialog open with that state.
                getApi().reqTyrOrderCancel(mOrder.relatedOrderId, mOrder.submitId).enqueue(new Tcallback<BaseEntity<TryOrderInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<TryOrderInfo> result, int code) {
                        if (code > 0) {
                            CancelOrderDialog.newInstance(mOrder.submitId, result.data.state,
                                    mOrder.relatedOrderId).showAllowingLoss(getSupportFragmentManager(), null);
                        }
                    }
                });
                break;
            case R.id.tv_delete_order:

                // Deletion waits for confirmation in the dialog; deleteOrder runs only from the
                // dialog's click listener.
                MessageDialog.newInstance().setTitle("是否删除订单？")
                        .setMsg("删除之后将无法查看该订单")
                        .setButton("取消", "确定删除")
                        .setOnClickListener(this::deleteOrder)
                        .showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.tv_sure_addr:
                MessageDialog.newInstance().setLayoutRes(R.layout.dialog_pay_tips)
                        .setTitle("是否确认地址？")
                        .setMsg("确认收货地址无误，我们会优先安排出库发货哦～")
                        .setButton("再确认下", "确定无误")
                        .setOnClickListener(this::confirmAddress)
                        .showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.tv_kefu:

                Bundle b1 = new Bundle();//启动客服页面
                // Customer service receives a bean holding only this order's submitId.
                OrderListBean.Orderlist item = new OrderListBean.Orderlist();
                item.setSubmitId(mOrder.submitId);
                b1.putSerializable("order", item);
                KefuWeb.newInstance(this).launchKefu(b1);


                break;
            case R.id.tv_check_new_order:
                String reSubmitId = mOrder.reSubmitId;
                // reSubmitId may list several ids separated by commas, and only the first is
                // opened, e.g. "A,B" loads "A". The load replaces mOrder in place without starting
                // a new activity.
                if (reSubmitId.contains(",")) {
                    reSubmitId = mOrder.reSubmitId.split(",")[0];
                }
                loadOrderDetail(reSubmitId);
                break;
            case R.id.bn_copy2:
                // Copies the text currently shown rather than the mOrder field, so it follows
                // whatever bindOrderInfo last displayed.
                if (!TextUtils.isEmpty(tvResubmitNo.getText())) {
                    FormatUtils.copyText(this, tvResubmitNo.getText().toString());
                    // Status 4 means the shown number belongs to the resent order; otherwise it is
                    // the original order.
                    if (mOrder.status == 4) {
                        ToastUtil.showToast(this, "重发订单号已复制到剪切板");
                    } else {
                        ToastUtil.showToast(this, "原订单号已复制到剪切板");
                    }
                } else {
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
            case R.id.bn_copy1:
                if (!TextUtils.isEmpty(tvOrderNo.getText())) {
                    FormatUtils.copyText(this, tvOrderNo.getText().toString());
                    ToastUtil.showToast(this, "订单号已复制到剪切板");
                } else {
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
            case R.id.bn_copy_exchange:
                // The exchange code is copied straight from mOrder.sendId, the same value
                // tvExchangeDesc shows.
                if (!TextUtils.isEmpty(mOrder.sendId)) {
                    FormatUtils.copyText(this, mOrder.sendId);
                    ToastUtil.showToast(this, "兑换码复制成功");
                } else {
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
        }
    }

    /**
     * Sends the address confirmation for the current order. On success it notifies order lists and
     * reloads this screen. The callback reads only code, never result.data.
     */
    private void confirmAddress(View view) {
        getApi().orderModifyAddr(0, mOrder.submitId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> result, int code) {
                if (code > 0) {
                    ToastUtil.show("确认地址成功");
                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                    loadOrderDetail(mOrder.submitId);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * On success it notifies order lists and closes this screen, because the deleted order can no
     * longer be loaded.
     */
    private void deleteOrder(View view) {
        getApi().orderDelete(mOrder.submitId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> result, int code) {
                if (code > 0) {
                    ToastUtil.show("删除订单成功");
                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                    finish();
                }
            }
        }.acceptNullData(true));
    }


    /**
     * Requests ads for the order-detail position and page scene by their enum ordinals. adInfo
     * takes the first ad whenever the list is non-empty, but the banner is shown only when that ad
     * has a big image.
     */
    public final void reqAdService() {
        App.adServiceRetrofit.create(DollService.class)
                .reqAdService("ukk", AdLiteral.Position.OrderDetail.ordinal(), AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                        if (code > 0) {
                            List<AdServiceInfo.AdServiceInnerInfo> adList = result.data.adList;
                            if (adList == null || adList.isEmpty()) return;
                            adInfo = adList.get(0);
                            if (!TextUtils.isEmpty(adInfo.adBigImage)) {
                                showView(clWelfare);
                                ImageUtil.loadImg(OrderDetailActivity.this, ivWelfare, adInfo.adBigImage);
                            }
                        }
                    }
                });

    }

}
