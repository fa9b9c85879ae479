/*
 * A dialog fragment that lists purchase items for the machine given by machineId and starts a
 * WeChat or Alipay order for the chosen item. Callers build it with newInstance, may chain
 * setRestoreTime and setOrderSuccess, and show it. onViewCreated then builds the list, selects the
 * first item, fetches the coin balance, lays out the pay buttons and starts a countdown. The
 * countdown reaches this same dialog through EventBus as UpdateCountDown events. At zero it either
 * exits through exitWithReason or hands the collected order ids to the live room's WaWaFragment
 * for a query. orderSuccess is the shared flag that the pay taps, the order callback, the close
 * dialog and the expiry path read or write.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Account.PayType;
import com.dorsavik.ukaka.bean.account.CoinEntity;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.PurchaseEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.CompatDialog;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 霸机充值弹窗
 */
public class ShowBoxBuyDialog extends CompatDialog {
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.rv_buy)
    public RecyclerView rvBuy;
    @BindView(R.id.iv_wx)
    public ImageView ivWx;
    @BindView(R.id.iv_alipay)
    public ImageView ivAlipay;
    @BindView(R.id.v_more)
    public TextView vMore;
    @BindView(R.id.space_ali)
    public Space spaceAli;
    @BindView(R.id.tv_recomend)
    public TextView tvRecomend;
    @BindView(R.id.root)
    public View root;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;

    /**
     * Created in onViewCreated; selectFirstItem, refreshPayButtons and the pay taps all read its
     * selected item, so they must not run before the view exists.
     */
    public BaJiAdapter baJiAdapter;
    public String machineId;//霸机的机器id
    /**
     * Seconds; read once in onViewCreated, so setRestoreTime has to be called before the view is
     * created, and 0 or less starts no countdown.
     */
    public long restoreTime;//需要恢复到暂停之前的时间

    /**
     * Set only by newInstance; when it is null, selectFirstItem returns at once and no item is
     * selected.
     */
    public List<PurchaseEntity> purchaseList;
    public String logTag="霸机购买项选择弹窗";

    /**
     * Non-null only when restoreTime was positive; onDestroy cancels it so no more ticks are
     * posted after the dialog is destroyed.
     */
    public CountDownTimer countDownTimer;
    public Handler mHandler = new Handler(Looper.getMainLooper()) {

    };
    /**
     * Stays -1 until a pay button is tapped.
     */
    public int payType = -1;//== 1 微信支付，==0 支付宝
    /**
     * Becomes true as soon as a pay tap finds a selected item, before any order exists. It picks
     * both the close-dialog text and which expiry path runs.
     */
    public boolean orderSuccess;
    /**
     * The fields are assigned directly and the Bundle stays empty, so purchaseList and machineId
     * exist only on this instance and are not in the arguments.
     */
    public static ShowBoxBuyDialog newInstance(List<PurchaseEntity> item, String machineId) {
        Bundle bundle = new Bundle();
        ShowBoxBuyDialog fragment = new ShowBoxBuyDialog();
        fragment.purchaseList = item;
        fragment.machineId = machineId;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filled at the end of onViewCreated from the host activity; the order callback and the expiry
     * path skip their fragment updates while it is null.
     */
    public WaWaFragment waWaFragment=null;
    /**
     * 1 hides ivWx behind vMore; copied from the account switch data in onViewCreated and reset to
     * 0 when vMore is tapped.
     */
    public int foldWechatMode=0;
    @Override
    public int getLayoutId() {
        return R.layout.fr_box_buy;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
        // Registration makes the two onEventMainThread handlers receive Account and
        // UpdateCountDown events; onDestroy unregisters the dialog.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void onEventMainThread(Account account) {
        if (account != null) {
            refreshPrice();
        }
    }

    @OnClick({R.id.iv_wx, R.id.iv_alipay, R.id.v_more,R.id.iv_close})
    public void onViewClicked(View view) {
        // The switch only records payType or handles vMore and close; the if block below starts
        // the order for the two pay buttons.
        switch (view.getId()) {
            case R.id.iv_alipay:
                // Alipay gives 0 only when Account.isAtLeast(PayType.Zfb) holds; otherwise it
                // gives 1, the same value as the WeChat tap.
                payType = 1;
                if (Account.isAtLeast(PayType.Zfb))
                    payType = 0;
                break;
            case R.id.iv_wx:
                payType = 1;
                break;
            case R.id.v_more:
                foldWechatMode = 0;
                refreshPayButtons();
                break;
            case R.id.iv_close:
                showGiveUpDialog();
                break;
        }

        if (view.getId() == R.id.iv_alipay || view.getId() == R.id.iv_wx) {
            // With no selected item (for example an empty list) no order starts and orderSuccess
            // keeps its value.
            if (baJiAdapter.getSelectItem() == null) return;
            // Set before the order is created, so expiry and the close dialog already treat the
            // user as paying; the failure callback may clear it.
            orderSuccess = true;
            PayReqV2 v2 = new PayReqV2(baJiAdapter.getSelectItem().getProductId(), "3", payType);
            v2.machineId = machineId;
            v2.setCheckOrderAfterPay(false);
            ComposeManager.payV2((BaseActivity) getActivity(), v2, new PayAdapter() {
                @Override
                public void onCreateOrder(@NonNull PayReq payReq, @Nullable String orderId, boolean isSuccess) {
                    super.onCreateOrder(payReq, orderId, isSuccess);
                    // Each created order id becomes the current bajiOrderId and is appended to
                    // tempOrderId, so repeated taps collect every id for the later query.
                    if(isSuccess){
                        if(ShowBoxBuyDialog.this.waWaFragment!=null) {
                            ShowBoxBuyDialog.this.waWaFragment.bajiResultInfo.bajiOrderId = orderId;
                            ShowBoxBuyDialog.this.waWaFragment.bajiResultInfo.tempOrderId.add(orderId);
                        }
                    }else {
                        // A failed order clears orderSuccess only when there is no fragment or no
                        // earlier id; after one successful order the flag stays true.
                        if (ShowBoxBuyDialog.this.waWaFragment == null
                                || ShowBoxBuyDialog.this.waWaFragment.bajiResultInfo.tempOrderId.isEmpty()) {
                            orderSuccess = false;
                        }
                    }
                }
            });

            APPUtils.uploadEvent("room_holdMachine_buy");

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());

        // Read before refreshPayButtons below, which uses it to decide whether ivWx or vMore is
        // shown.
        foldWechatMode=App.myAccount.data.switchData.firstPopFoldWechat;

        MyContext.bajiRecord.add(3);
        // The adapter must exist before selectFirstItem, which hands it the selected index.
        baJiAdapter = new BaJiAdapter(getContext(), R.layout.fr_baji_item, purchaseList);

        selectFirstItem();

        rvBuy.setLayoutManager(new LinearLayoutManager(getContext()));
        int s9 = getResources().getDimensionPixelSize(R.dimen.s9);
        int s10 = getResources().getDimensionPixelSize(R.dimen.s10);
        int s12 = getResources().getDimensionPixelSize(R.dimen.s12);
        rvBuy.addItemDecoration(new LinearDivider(s9, s10, s12));
        rvBuy.setAdapter(baJiAdapter);

        // The balance arrives asynchronously; tvPrice is filled when the request succeeds.
        loadCoinBalance();

        refreshPayButtons();

        if (restoreTime > 0) {
            tvTime.setText(restoreTime + " s");
            // Example: restoreTime 30 gives a 30000 ms timer ticking every 1000 ms. Each tick
            // posts the remaining milliseconds, and onFinish posts 0 to trigger expiry.
            countDownTimer = new CountDownTimer(restoreTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    EventTypes.UpdateCountDown event = new EventTypes.UpdateCountDown();
                    event.time = millisUntilFinished;
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFinish() {
                    EventTypes.UpdateCountDown event = new EventTypes.UpdateCountDown();
                    event.time = 0;
                    EventBus.getDefault().post(event);
                }
            }.start();
        }

        //数据打点
        APPUtils.uploadEvent("room_holdMachine_exhibition");

        // The cast requires the host to be a WaWaLiveRoomActivity; any other host type throws
        // ClassCastException.
        WaWaLiveRoomActivity waWaLiveRoomActivity=(WaWaLiveRoomActivity) getActivity();
        if(waWaLiveRoomActivity!=null){
            this.waWaFragment=waWaLiveRoomActivity.getWaWaFragment();
        }
    }

    /**
     * Marks item 0 selected and every other item unselected, then gives index 0 to the adapter; an
     * empty list leaves nothing selected.
     */
    public final void selectFirstItem() {
        if (purchaseList == null) return;
        for (int i = 0; i < purchaseList.size(); i++) {
            PurchaseEntity ent = purchaseList.get(i);
            if (i == 0) {
                ent.setSelected(true);
                if (ent.isSelected()) baJiAdapter.setSelectItem(i);
            } else {
                ent.setSelected(false);
            }
        }
    }

    /**
     * Rows draw their highlight from each item's isSelected flag, so a change of selection needs
     * every row redrawn.
     */
    public class BaJiAdapter extends RecyclerAdapter<PurchaseEntity> {


        public BaJiAdapter(Context context, int layoutId, List<PurchaseEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseViewHolder helper, final PurchaseEntity item) {
            ((TextView) helper.getView(R.id.price_view)).setText(item.getRmb() + "");
            helper.setVisible(R.id.tv_desc, !TextUtils.isEmpty(item.getDesc()));
            View base = helper.getView(R.id.base);
            TextView tv_coin = (TextView) helper.getView(R.id.tv_coin);
            TextView tv_desc = (TextView) helper.getView(R.id.tv_desc);
            tv_desc.setText(item.getDesc());
            tv_coin.setText(item.getTitle());

            tv_coin.setSelected(item.isSelected());
            tv_desc.setSelected(item.isSelected());
            base.setSelected(item.isSelected());

            helper.setOnItemClickListener(view -> selectEntry(item, view));
        }


        /**
         * Tapping the selected row does nothing. Otherwise the adapter records the new item, every
         * row redraws, and the pay buttons refresh because the award label depends on the
         * selection.
         */
        private void selectEntry(PurchaseEntity entity, View view) {
            if (entity.isSelected()) return;
            setSelectItem(entity);
            notifyDataSetChanged();
            refreshPayButtons();
        }
    }

    public final void refreshPayButtons() {
        PurchaseEntity pay = baJiAdapter.getSelectItem();
        String zfbAwardText = "推荐";
        // Example: zfbAward 5 yields the formatted text with 5; zfbAward 0 or no selection keeps
        // the default label.
        if (pay != null && pay.zfbAward > 0) {
            zfbAwardText = String.format("加送%d币", pay.zfbAward);
        }
        tvRecomend.setText(zfbAwardText);
        PayType payType = Account.getPayType();
        // PayType.All with WeChat open shows ivWx or vMore depending on foldWechatMode; All with
        // WeChat closed, like Zfb, falls back to showAlipayOnly.
        if (payType == PayType.All) {
            if (Account.payWxOpen()) {
                if (this.foldWechatMode == 1) {
                    hideView(ivWx);
                    showView(vMore);
                } else {
                    hideView(vMore);
                    showView(ivWx);
                }
            } else {
                showAlipayOnly();
            }
        } else if (payType == PayType.Zfb) {
            showAlipayOnly();
        } else if (payType == PayType.Wx) {
            // showAlipayOnly hides ivWx, then ivWx is shown again, so this branch keeps WeChat
            // without the award label.
            hideView(tvRecomend);
            showAlipayOnly();
            showView(ivWx);
        } else {
            // Any other pay type hides both pay buttons and the label.
            hideView(ivAlipay, ivWx, tvRecomend);
        }
    }

    /**
     * Hides ivWx, swaps the Alipay icon, and hides the label when nothing is selected or the item
     * has no award; it does not show ivAlipay itself.
     */
    public final void showAlipayOnly() {
        PurchaseEntity pay = baJiAdapter.getSelectItem();
        hideView(ivWx);
        ivAlipay.setImageResource(R.drawable.ann_ljzf_c);
        if (pay == null || pay.zfbAward == 0) hideView(tvRecomend);
    }

    public final void refreshPrice() {
        tvPrice.setText(App.myAccount.data.amount);
    }

    public final void loadCoinBalance() {
        // Only a positive callback id counts as success. The coin value then replaces the cached
        // amount, tvPrice updates, and the account is posted on EventBus.
        App.retrofit.create(DollService.class)
                .getMyMoney()
                .enqueue(new Tcallback<BaseEntity<CoinEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<CoinEntity> entity, int id) {
                        if (id > 0) {
                            App.myAccount.data.amount = entity.data.coin;
                            refreshPrice();
                            EventBus.getDefault().post(App.myAccount);
                        }
                    }
                });
    }

    /**
     * Chainable; true makes expiry start the order query instead of exiting, and changes the
     * close-dialog text.
     */
    public ShowBoxBuyDialog setOrderSuccess(boolean orderSuccess) {
        this.orderSuccess = orderSuccess;
        return this;
    }

    /**
     * Chainable; it takes effect only if called before onViewCreated reads restoreTime.
     */
    public ShowBoxBuyDialog setRestoreTime(long restoreTime) {
        this.restoreTime = restoreTime;
        return this;
    }

    public void onEventMainThread(EventTypes.UpdateCountDown event) {
        // Integer division: 29400 ms shows 29s, and any value under 1000 ms gives 0, which takes
        // the same expiry path as the 0 from onFinish.
        long time = event.time / 1000;
        if (time == 0) {
            //时间到了，没有下单, 需要退回
            if (!orderSuccess) {
                MyContext.bajiRecord.add(-4);
                exitWithReason("时间已到");
            } else {//时间到了已经下单,触发重查
                LogUtil.d("Query1 时间已到");

                if(waWaFragment!=null){
                    // Example: tempOrderId holding a and b gives bajiOrderId "a,b", so the query
                    // covers every order started here, not only the last.
                    waWaFragment.bajiResultInfo.bajiOrderId = String.join(",", waWaFragment.bajiResultInfo.tempOrderId);
                    waWaFragment.bajiResultInfo.needRectify=true;
                    // needRectify is set either way; the query dialog opens at once only if the
                    // fragment is resumed.
                    if(waWaFragment.isResume){
                        waWaFragment.showBajiQueryDialog(0);
                    }
                }

                LogUtil.dx(logTag+"："+"时间已到");
                // This path dismisses without posting GiveUpKeep, unlike exitWithReason.
                dismissAllowingStateLoss();
            }
        } else {
            tvTime.setText(time + "s");
        }
    }

    /**
     * Bound as the give-up dialog's negative button; it exits through exitWithReason after a toast
     * and an event upload.
     */
    private void cancelHoldMachine(View view){
        ToastUtil.show("已取消霸机充值");
        APPUtils.uploadEvent("room_reconfirmation_holdMachine_close");
        exitWithReason("取消支付");
    }

    /**
     * orderSuccess picks the message and button labels; only the left (negative) button gets a
     * listener here.
     */
    public final void showGiveUpDialog() {
        String content = "";
        String left = "";
        String right = "";
        if (orderSuccess) {
            content = "若您已支付，请耐心等待霸机结果，不要中途放弃哦；若您尚未支付，可以取消霸机";
            left = "取消霸机";
            right = "已支付";
        } else {
            content = "U币不足了，确定要放弃霸机充值机会吗？";
            left = "放弃并下机";
            right = "继续霸机充值";
        }
        APPUtils.uploadEvent("room_reconfirmation_holdMachine");
        MessageDialog.newCleanIns()
                .setMsg(content)
                .setButton(left, right)
                .setNegativeListener(this::cancelHoldMachine)
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Writes the reason to the logs, posts GiveUpKeep, and uses dismissAllowingStateLoss so it
     * still works when a timer event arrives after the state was saved.
     */
    public final void exitWithReason(String reasonContent){


        APPUtils.sendGameLog(MyConstants.LOGTYPE_BAJI_GIVEUP);
        LogService.writeLog(App.mContext, "霸机:"+ reasonContent);

        EventBus.getDefault().post(new EventTypes.GiveUpKeep());

        dismissAllowingStateLoss();
    }
}
