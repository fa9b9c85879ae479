/*
 * Shows one category of orders as a paged list, with the category taken from the fragment's
 * arguments and sent to `requestAllNewOrder` along with `filterType`, the adapter's next page and
 * a page size of 20. The adapter is built in `onCreate` and attached in `onViewCreated` with a
 * fixed footer. `onRefresh` and `onLoadMoreRequested` both go through `request`, which feeds the
 * result back to the adapter. Each row sets its buttons by order status, and the button actions
 * call the API and then refresh the list or remove the row. A nested list in each row shows the
 * order's dolls through a new `OrderDollAdapter`.
 */
package com.dorsavik.ukaka.module.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.OrderDetailWrap;
import com.dorsavik.ukaka.bean.OrderListBean;
import com.dorsavik.ukaka.bean.TryOrderInfo;
import com.dorsavik.ukaka.bean.other.OrderInfo;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.kefu.KefuWeb;
import com.dorsavik.ukaka.module.refresh.RefreshFragment;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.JustifyTextView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.text.SimpleDateFormat;

public class OrderChildFragment extends RefreshFragment implements OnLoadMoreListener {
    public static final int ORDERGRAB = 0;
    public static final int ORDEREXCHANGE = 1;

    public RecyclerAdapter<OrderListBean.Orderlist> adapter;
    /**
     * Order category read from the "key" argument and passed as the second argument of every list
     * request.
     */
    public int state;
    /**
     * Filter sent with every list request; a new value takes effect on the next request, for
     * example through `refreshOnTypeChanged`.
     */
    public int filterType = -2;
    public int typeIndex = 0;

    public static OrderChildFragment newInstance(int type) {
        Bundle args = new Bundle();
        OrderChildFragment fragment = new OrderChildFragment();
        fragment.setArguments(args);
        args.putInt("key", type);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_simple_refresh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `newInstance` puts the "key" value in the arguments; if the fragment is created any
        // other way, `getArguments()` returns null here and this line throws.
        state = getArguments().getInt("key");
        if (adapter == null) {
            adapter = new RecyclerAdapter<OrderListBean.Orderlist>(getContext(), R.layout.item_order) {

                @Override
                public void convert(BaseViewHolder helper, OrderListBean.Orderlist item) {
                    // A null row is skipped, so its views keep whatever a previous bind left in
                    // them.
                    if (item == null) return;
                    helper.setVisible(R.id.tv_address_tip, !TextUtils.isEmpty(item.controlled));
                    TextView tvAddressTip = (TextView) helper.getView(R.id.tv_address_tip);

                    if (!TextUtils.isEmpty(item.controlled)) {
                        Drawable orderIcon = mContext.getResources().getDrawable(R.drawable.ukk_dd_icon_dd);
                        int textColor = 0xFF777777;
                        // The match is an exact string comparison, so only "#FF6144" switches to
                        // the orange text and the other icon; "#ff6144" or any other value keeps
                        // the grey text and the default icon.
                        if (TextUtils.equals(item.controlledColor, "#FF6144")) {
                            textColor = 0xFFFF6144;
                            orderIcon = mContext.getResources().getDrawable(R.drawable.ukk_dd_icon_ts);
                        }
                        tvAddressTip.setTextColor(textColor);
                        tvAddressTip.setCompoundDrawablesWithIntrinsicBounds(orderIcon, null, null, null);//设置左上右下初始为null  
                        helper.setText(R.id.tv_address_tip, item.controlled);
                    }

                    // Status 6 shows only the delete button; every other status hides delete and
                    // decides each remaining button on its own.
                    if(item.getStatus()==6){
                        helper.hideView(R.id.tv_logistics,R.id.tv_kefu,R.id.tv_cancel,R.id.tv_modify_addr,R.id.tv_confirm);
                        helper.showView(R.id.tv_delete);
                    }else{
                        helper.setVisible(R.id.tv_delete,false);
                        // The customer-service button needs both the account's `customerService`
                        // switch and `APPUtils.supportKefu()`.
                        helper.setVisible(R.id.tv_kefu, App.myAccount.data.switchData.customerService && APPUtils.supportKefu());
                        helper.setVisible(R.id.tv_confirm, item.getStatus() == 1);
                        if (item.getShowLogistic() >= 1) {
                            helper.setVisible(R.id.tv_logistics, true);
                        } else {
                            helper.setVisible(R.id.tv_logistics, false);
                        }

                        // Changing the address is offered only for status 0 when `modifyAddress`
                        // is 0; cancelling needs only status 0.
                        helper.setVisible(R.id.tv_modify_addr, item.getStatus() == 0 && item.getModifyAddress() == 0);
                        helper.setVisible(R.id.tv_cancel, item.getStatus() == 0);

                    }

                    // The top spacer is shown only for the row at adapter position 0.
                    helper.setVisible(R.id.sp_top, helper.getLayoutPosition() == 0);
                    // An `orderType` above 0 activates the status icon, and the cost line then
                    // shows the voucher price instead of the doll count and freight.
                    final boolean showPayEntry = item.getOrderType() > 0;
                    helper.setActivated(R.id.iv_status, showPayEntry);
                    if (!TextUtils.isEmpty(item.getReSubmitid())) {
                        helper.setVisible(R.id.tv_resent_id, true);
                        JustifyTextView justifyTextView = (JustifyTextView) helper.getView(R.id.tv_resent_id);
                        String text;
                        // Status 5 gets the "resent order number" label; any other status with a
                        // resent id is labelled as a resent order with the original number.
                        text = item.getStatus() == 5 ? "重发订单号：" + item.getReSubmitid() : "重发订单|原订单号：" + item.getReSubmitid();
                        justifyTextView.setMText(text);
                    } else {
                        helper.setVisible(R.id.tv_resent_id, false);
                    }
                    helper.setMText(R.id.tv_order_no, "\u3000  订单号：" + item.getSubmitId());

                    // A long press copies the submit id to the clipboard and returns true, so the
                    // press is consumed.
                    helper.setOnLongClickListener(R.id.tv_order_no, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            APPUtils.copyToClipboard(mContext, item.getSubmitId());
                            ToastUtil.show("订单号复制成功");
                            return true;
                        }
                    });

                    String str;
                    if (showPayEntry) {
                        str = String.format("消耗兑换券：%s", item.getPrice());
                    } else {
                        StringBuilder sb = new StringBuilder(getString(R.string.order_doll_count, item.getCount() + ""));
                        // `payType` 0 is free shipping, 2 is a shipping coupon, 1 is a price in U
                        // coins and 3 is a price in yuan; any other value leaves only the doll
                        // count in the line.
                        if (item.getPayType() == 0) {
                            sb.append("运费：免运费");
                        } else if (item.getPayType() == 2) {
                            sb.append("运费：包邮券抵扣");
                        } else if (item.getPayType() == 1) {
                            sb.append(String.format("运费：%sU币", APPUtils.subZeroAndDot(item.getPrice())));
                        } else if (item.getPayType() == 3) {
                            sb.append(String.format("运费：￥%s", APPUtils.subZeroAndDot(item.getPrice())));
                        }
                        str = sb.toString();
                    }

                    helper.setText(R.id.tv_cost_credit, str);

                    helper.setOnClickListener(R.id.tv_confirm, v -> {
                        // Receipt is confirmed only after the dialog's confirm button;
                        // `confirmReceipt` then reloads the list on success.
                        MessageDialog.newInstance().setLayoutRes(R.layout.dialog_pay_tips).setTitle("确认收货").setMsg("确认收货后，订单交易完成。").setButton("取消", "确定收货").setOnClickListener(await -> {
                            confirmReceipt(item.getSubmitId());
                        }).showAllowingLoss(getChildFragmentManager(), null);
                    });

                    helper.setOnClickListener(R.id.tv_logistics, v -> {
                        // The logistics screen gets a new `OrderInfo.OrderlistBean` that carries
                        // only the send id, carrier name, tracking code and submit id of this row.
                        final OrderInfo.OrderlistBean data = new OrderInfo.OrderlistBean();
                        data.setSendId(item.getSendId());
                        data.setSendName(item.getSendName());
                        data.setSendCode(item.getSendCode());
                        data.setSubmitId(item.getSubmitId());

                        APPUtils.startData(mContext, LogisticsActivity.class, data);
                    });
                    helper.setOnClickListener(R.id.tv_kefu, view -> {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", item);

                        // Casts the adapter's context to `BaseActivity`, so this button needs a
                        // `BaseActivity` host.
                        KefuWeb.newInstance((BaseActivity) mContext).launchKefu(bundle);
                    });

                    helper.setOnClickListener(R.id.tv_modify_addr, view -> {
                        // The dialog gets a copy of the row's recipient, phone and address fields,
                        // keyed by the submit id.
                        OrderDetailWrap.Bean bean = new OrderDetailWrap.Bean();
                        bean.submitId = item.getSubmitId();
                        bean.toname = item.toName;
                        bean.phone = item.phone;
                        bean.addr = item.addr;
                        showModifyAddrDialog(mContext, bean);
                    });

                    // Cancelling first asks the server, and the `CancelOrderDialog` opens only on
                    // success (id > 0) with the returned `state` and the related order id.
                    helper.setOnClickListener(R.id.tv_cancel, view -> getApi().reqTyrOrderCancel(item.relatedOrderId, item.getSubmitId()).enqueue(new Tcallback<BaseEntity<TryOrderInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<TryOrderInfo> data, int id) {
                            if (id > 0) {
                                CancelOrderDialog.newInstance(item.getSubmitId(), data.data.state, item.relatedOrderId).showAllowingLoss(getChildFragmentManager(), null);
                            }
                        }
                    }));

                    helper.setOnClickListener(R.id.tv_delete, view -> {
                        MessageDialog.newInstance().setTitle("是否删除订单？")
                                .setMsg("删除之后将无法查看该订单")
                                .setButton("取消","确定删除")
                                .setOnClickListener(view1 -> {
                                    // `acceptNullData(true)` lets the callback run when the
                                    // response body has no data; on success only the local row is
                                    // removed, with no reload.
                                    getApi().orderDelete(item.getSubmitId()).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                                        @Override
                                        public void onCallback(BaseEntity<JSONObject> data, int id) {
                                            if (id <= 0) return;
                                            ToastUtil.show("删除订单成功");
                                            // The order itself is looked up when the response
                                            // arrives, as the row may show another order by then.
                                            adapter.removeItem(item);
                                        }
                                    }.acceptNullData(true));
                                }).showAllowingLoss(getChildFragmentManager(), null);
                    });

                    // dolls of this order, set up once per recycled view
                    RecyclerView rv = (RecyclerView) helper.getView(R.id.rv_doll);
                    // Without this check every rebind of a recycled row would add another
                    // `LinearDivider`, stacking the spacing.
                    if (rv.getLayoutManager() == null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        rv.setNestedScrollingEnabled(false);
                        rv.setLayoutManager(layoutManager);
                        int spaceW = getResources().getDimensionPixelSize(R.dimen.s15);
                        int spaceL = getResources().getDimensionPixelSize(R.dimen.s16);
                        rv.addItemDecoration(new LinearDivider(spaceW, spaceL, 0));
                    }

                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // A new doll adapter and date format are made on every bind; the adapter keeps
                    // the parent order so that its rows can open this order's details.
                    OrderDollAdapter rvAdapter = new OrderDollAdapter(OrderChildFragment.this, getContext(), R.layout.item_order_doll, item.getOrderDolls(), item, sdf);
                    rv.setAdapter(rvAdapter);

                    helper.setText(R.id.tv_status, UserDollsEntity.getOrderStatusString(item.getStatus()));
                }

                @Override
                public void convertEmpty(BaseViewHolder helper) {
                    // The empty state's button opens the home screen.
                    super.convertEmpty(helper);

                    helper.setImageResource(R.id.iv_empty, R.drawable.ukk_ddzx_ct_blank);
                    helper.setText(R.id.tv_empty, "暂无订单");
                    helper.setVisible(R.id.empty_button, true);
                    helper.setOnClickListener(R.id.empty_button, v -> HomeActivityV2.start(getContext()));
                }
            };
            // 20 is the page size sent as the last argument of each list request.
            adapter.setPageSize(20);
        }
        // The load-more listener is set on every `onCreate`, including when the adapter already
        // existed.
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the coming load as an append of the next page rather than a reload.
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        // This can be called before `onCreate` has built the adapter; in that case no request is
        // sent.
        if (adapter != null) {
            adapter.setRefresh(true);
            request();
        }
    }

    public void refreshOnTypeChanged(){
        onRefresh();
    }

    @Override
    public void request() {
        getApi().requestAllNewOrder(null, state, filterType, adapter.getNextPage(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<OrderListBean>>() {
            @Override
            public void onCallback(BaseEntity<OrderListBean> data, int id) {
                // Runs before the result is checked, so the refresh indicator stops on success and
                // on failure.
                finishRefresh();
                // This treats an id of 0 or more as success, while the action callbacks need an id
                // above 0.
                if (id > -1) {
                    adapter.onLoadSuccess(data.data.getOrderlist());
                } else {
                    adapter.onLoadError();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recycler = (RecyclerView) findView(R.id.recycle);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer is inflated with the list as parent but not attached, so it gets the list's
        // layout params without being added twice.
        View footer = getLayoutInflater().inflate(R.layout.view_catch_end, recycler, false);
        TextView tvTip = footer.findViewById(R.id.tv_content);
        tvTip.setText("仅展示最近半年的订单");
        adapter.setFootView(footer);
        recycler.setAdapter(adapter);
    }

    public final void showModifyAddrDialog(Context context, OrderDetailWrap.Bean data) {
        OrderModifyAddrDialog dialog2 = OrderModifyAddrDialog.newInstance(data);
        dialog2.setOnKownClickListener(new OrderModifyAddrDialog.OnKnowClickListener() {
            @Override
            public void onClick() {
                // The dialog's acknowledgement does not refresh this fragment directly; it posts
                // `EVENT_FLUSH_ORDER_LIST` on the default `EventBus`, and the reload happens in
                // whatever subscribes to that event.
                EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
            }
        });
        dialog2.showAllowingLoss(getChildFragmentManager(), null);

    }

    public final void confirmReceipt(String submitId) {
        // On success (id > 0) the whole list is reloaded through `onRefresh`, so the row shows its
        // new status; a failure leaves the list as it was.
        getApi().confirmOrder(submitId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> data, int id) {
                if (id > 0) {
                    ToastUtil.show("确认收货成功");
                    onRefresh();
                }
            }
        }.acceptNullData(true));
    }
}
