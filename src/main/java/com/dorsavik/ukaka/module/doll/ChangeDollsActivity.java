/*
 * Lets the user pick a replacement plan for each order of one doll record and submit the
 * exchanges. start passes the record and a submit id, and initData calls loadDolls to split the
 * record into one row per order id. loadDolls also builds a parallel list of pending exchange
 * entries. Tapping a row opens ChangeDollsDialog, and the plan chosen there comes back through
 * onEventMainThread, which replaces both the row and its entry at selectedIndex. The send button
 * checks the choices, then submitExchange posts the filled entries, broadcasts refresh events and
 * closes the screen.
 */
package com.dorsavik.ukaka.module.doll;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.OrderDetailWrap;
import com.dorsavik.ukaka.bean.SendChangeGoodsInfo;
import com.dorsavik.ukaka.bean.other.DollsExchangeInfo;
import com.dorsavik.ukaka.bean.other.ExchangePlan;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 娃娃换货商品列表
 * 娃娃商品换货
 */
public class ChangeDollsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    public ArrayList<OrderDetailWrap.Bean.OrderDolls> dolls;//娃娃提货单信息
    /**
     * Read from the launching intent and sent unchanged with the exchange request.
     */
    public String submitId;
    public ChangeDollsAdapter adapter;
    public int selectedIndex;//当前选择的换货的位置
    public boolean planSelected;//true:已选中换货方案
    /**
     * Kept index-aligned with dolls, so entry i holds the exchange chosen for row i. An entry
     * whose order_id is empty means no plan has been chosen for that row yet.
     */
    public ArrayList<SendChangeGoodsInfo> sendGoodsInfos = new ArrayList<>();

    /**
     * The doll record travels as a Serializable intent extra, and loadDolls reads it back under
     * the same keys.
     */
    public static void start(Context context, OrderDetailWrap.Bean.OrderDolls dolls, String submitId) {
        Intent intent = new Intent(context, ChangeDollsActivity.class);
        intent.putExtra("dolls", dolls);
        intent.putExtra("submitId", submitId);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.ac_change_goods;
    }

    @Override
    public void initData() {
        // Must run before the adapter is built, since it creates the list the adapter is given.
        loadDolls();
        adapter = new ChangeDollsAdapter(R.layout.ac_change_goods_item, dolls);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        int padding = getResources().getDimensionPixelSize(R.dimen.s16);
        int height = getResources().getDimensionPixelSize(R.dimen.s10);
        LinearDivider linearDivider = new LinearDivider(padding, height);
        rv.addItemDecoration(linearDivider);

        // Taps on each row's v_change_goods view, registered in ChangeDollsAdapter.convert, arrive
        // in onItemChildClick.
        adapter.setOnItemChildClickListener(this);

    }

    /**
     * Expands the single record into one row per order id, each with count 1 and original_doll_id
     * set to the starting dollId, so later plan lookups use the original doll. For orderIds [a, b,
     * c] this gives three rows and three empty entries. A null or empty orderIds list leaves dolls
     * empty, and a missing extra leaves dolls null.
     */
    public final void loadDolls() {
        OrderDetailWrap.Bean.OrderDolls dolls = (OrderDetailWrap.Bean.OrderDolls) getIntent().getSerializableExtra("dolls");
        submitId = getIntent().getStringExtra("submitId");
        if (dolls != null) {
            this.dolls = new ArrayList<>();

            List<String> orderIds = dolls.orderIds;
            if (orderIds != null && !orderIds.isEmpty()) {
                for (int i = 0, size = orderIds.size(); i < size; i++) {
                    String orderId = orderIds.get(i);
                    OrderDetailWrap.Bean.OrderDolls item = new OrderDetailWrap.Bean.OrderDolls();
                    item.dollId = dolls.dollId;
                    item.original_doll_id=dolls.dollId;
                    item.storageStatus = dolls.storageStatus;
                    item.exchangeButton = dolls.exchangeButton;
                    item.name = dolls.name;
                    item.count = 1;
                    item.orderId = orderId;
                    item.image = dolls.image;
                    item.sendTime = dolls.sendTime;
                    this.dolls.add(item);

                    //每个订单先放一条空的换货信息，与列表位置一一对应
                    SendChangeGoodsInfo sendGoodsInfo = new SendChangeGoodsInfo();

                    sendGoodsInfos.add(sendGoodsInfo);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; only the negative button runs super.onBackPressed and
        // leaves the screen.
        MessageDialog.newCleanIns()
                .setMsg("确认取消换货申请？")
                .setButton("取消换货", "继续换货")
                .setNegativeListener(v -> {
                    super.onBackPressed();
                })
                .show(getSupportFragmentManager(), null);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // selectedIndex records which row the dialog serves, so the plan posted back replaces that
        // row. The row's original doll, order and current planId let the dialog fetch plans and
        // preselect the current one.
        selectedIndex = position;
        ChangeDollsDialog.newInstance(dolls.get(position).original_doll_id, dolls.get(position).orderId, dolls.get(position).planId).showAllowingLoss(getSupportFragmentManager(), "change");
    }

    /**
     * 换货商品选择方案
     */
    public void onEventMainThread(ExchangePlan.Bean even) {
        // Choosing any plan unlocks submission, and the flag is never cleared afterwards.
        planSelected = true;
        OrderDetailWrap.Bean.OrderDolls orderDolls = dolls.get(selectedIndex);
        // A fresh bean replaces the old row so fields from an earlier plan do not linger. Only
        // original_doll_id and orderId carry over, keeping the row tied to the same order and
        // original doll.
        OrderDetailWrap.Bean.OrderDolls item = new OrderDetailWrap.Bean.OrderDolls();
        item.original_doll_id =orderDolls.original_doll_id;
        item.dollId = even.getExcDollId();
        item.name = even.getExcDollName();
        item.image = even.getExcDollIcon();
        item.extraComStr = even.getExtraComStr();
        item.orderId = orderDolls.orderId;
        item.planId = even.getPlanId();
        item.imgShowIndex = even.getImgShowIndex();

        dolls.set(selectedIndex, item);
        adapter.notifyItemChanged(selectedIndex);

        // Giving the entry a non-empty order_id is what makes submitExchange include it. settingId
        // was copied onto the bean by the dialog before posting.
        SendChangeGoodsInfo sendGoodsInfo = new SendChangeGoodsInfo();
        sendGoodsInfo.doll_id = item.dollId;
        sendGoodsInfo.order_id = orderDolls.orderId;
        sendGoodsInfo.plan_id = even.getPlanId();
        sendGoodsInfo.setting_id = even.settingId;


        sendGoodsInfos.set(selectedIndex, sendGoodsInfo);
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        // With no plan chosen at all, a single-button notice is shown and nothing is sent.
        if (!planSelected) {
            MessageDialog.newCleanIns()
                    .setMsg("您还未选择换货方案，无法提交换货")
                    .singleButton()
                    .setButton("", "继续换货")
                    .setMyCancelable(true)
                    .showAllowingLoss(getSupportFragmentManager(), null);
            return;
        }

        // A row whose planId is -1 counts as not yet exchanged. If any such row remains, the user
        // is asked before a partial submission.
        boolean changedAll = true;
        for (OrderDetailWrap.Bean.OrderDolls dolls : dolls) {
            if (dolls.planId == -1) {
                changedAll = false;
                break;
            }
        }
        if (changedAll) {
            submitExchange();
        } else {
            MessageDialog.newCleanIns()
                    .setMsg("部分缺货商品还未换货，是否继续？")
                    .setButton("继续等待", "继续换货")
                    .setOnClickListener(v -> {
                        submitExchange();
                    })
                    .show(getSupportFragmentManager(), null);
        }
    }

    /**
     * 提交换货申请
     */
    public final void submitExchange() {
        // Returns without sending when APPUtils.isFastClick flags a rapid repeat tap.
        if (APPUtils.isFastClick())
            return;
        // Filtering a shallow copy keeps sendGoodsInfos aligned with the rows. Entries with an
        // empty order_id, meaning no plan was chosen, are dropped. With three rows and a plan
        // chosen only for the second, the JSON array holds one entry.
        ArrayList<SendChangeGoodsInfo> clone = (ArrayList<SendChangeGoodsInfo>) this.sendGoodsInfos.clone();
        Iterator<SendChangeGoodsInfo> iterator = clone.iterator();
        while (iterator.hasNext()) {
            SendChangeGoodsInfo next = iterator.next();
            if (TextUtils.isEmpty(next.order_id)) {
                iterator.remove();
            }
        }
        String jsonStr = JSON.toJSONString(clone);
        getApi().exchangeGoods(submitId, jsonStr).enqueue(new Tcallback<BaseEntity<DollsExchangeInfo>>() {
            @Override
            public void onCallback(BaseEntity<DollsExchangeInfo> info, int id) {
                // On success the order screens are told to refresh. A positive count from the
                // server refreshes the order detail; otherwise the detail is told to finish. This
                // screen then closes. On failure this callback does nothing and the screen stays
                // open.
                if (id > 0 && info.data != null) {
                   int count=info.data.count;

                    ToastUtil.showToast(ChangeDollsActivity.this, info.msg);
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                    if (count>0){
                        EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_DETAIL);
                    }else {
                        EventBus.getDefault().post(MyConstants.EVENT_FINISH_DETAIL);
                    }

                    finish();
                }
            }
        });
    }
}
