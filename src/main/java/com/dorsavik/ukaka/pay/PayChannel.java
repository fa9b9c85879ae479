/*
 * Base class for one payment method. createOrder serializes payReq to a JSON body and calls the
 * subclass's submitOrder, and orderCallback passes the order data to pay. scheduleQuery polls
 * checkOrder at most five times, 300 ms apart, and the result goes to payCallback. An
 * UnregisterObserver on the activity's lifecycle removes the channel from EventBus on destroy and
 * forwards resume events for ChinaPay. orderId is static, so all channels share one value.
 */
package com.dorsavik.ukaka.pay;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSON;
import com.dorsavik.ukaka.bean.other.BaseEntity;
import com.dorsavik.ukaka.bean.pay.PayReq;
import com.dorsavik.ukaka.bean.pay.QueryOrderInfo;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.live.ToastDialogFragment;
import com.dorsavik.ukaka.module.live.WaWaFragment;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.Tcallback;
import com.dorsavik.ukaka.pay.api.PayService;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class PayChannel<T> {
    /**
     * Product-type codes for payReq.productType; only HoldMachine changes behaviour in this class.
     */
    public static final int Coin = 0;
    //要VIP的
    public static final int Vip = 1;
    //发货
    public static final int Express = 2;
    //要占机的
    public static final int HoldMachine = 3;
    //邮资
    public static final int PostageExpress = 4;

    //微信
    public static final int Wexin = 1;
    //阿里
    public static final int Ali = 0;
    /**
     * Payment-type codes for payReq.payType, including Wexin and Ali above; this numbering is
     * separate from the product types.
     */
    public static final int Huawei = 2;
    public static final int ChinaPay = 22;
    public static final int WxH5 = 4;
    public static final int WxMini = 6;

    protected final PayService payService;

    protected final PayReq payReq;
    /**
     * Static, so the one value is shared by every channel; it is read when polling the order and
     * when recording hold-machine orders.
     */
    protected static String orderId;

    /**
     * Built by createOrder just before submitOrder, so subclasses can send it there.
     */
    protected RequestBody requestBody;

    protected final BaseActivity activity;

    protected PayCallback payCallback;

    protected String message;

    protected PayProxy payProxy;

    /**
     * On success, the server message is kept, the order data goes to pay, and then a hold-machine
     * order is recorded. Otherwise onPayError shows the server message, or no toast when the
     * response is null.
     */
    protected Tcallback<BaseEntity<T>> orderCallback = new Tcallback<BaseEntity<T>>() {
        @Override
        public void onCallback(BaseEntity<T> ord, int errCode) {
            if (errCode > 0 && ord.code > 0) {
                message = ord.msg;
                pay(ord.data);
                recordBajiOrder();
            } else {
                if (ord != null) {
                    onPayError(ord.msg);
                } else {
                    onPayError("");
                }
            }
        }
    };

    public PayChannel(BaseActivity activity, PayService payService, PayReq payReq) {
        this.payService = payService;
        this.payReq = payReq;
        this.activity = activity;
        // The observer holds this channel for the activity's lifetime and is what unregisters it
        // from EventBus.
        UnregisterObserver unregisterObserver = new UnregisterObserver(this, payReq.payType);
        activity.getLifecycle().addObserver(unregisterObserver);
    }

    /**
     * Bound to the activity lifecycle; payType is captured at construction, so only ChinaPay
     * channels receive onActivityResume.
     */
    public static class UnregisterObserver implements LifecycleObserver {
        PayChannel<?> channel;
        int payType;

        public UnregisterObserver(PayChannel<?> channel, int payType) {
            this.channel = channel;
            this.payType = payType;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroyx() {
            if (EventBus.getDefault().isRegistered(channel)) {
                EventBus.getDefault().unregister(channel);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (payType == ChinaPay) {
                channel.onActivityResume();
            }
        }
    }

    /**
     * Counts checkOrder attempts for the current payment and is reset to 0 on final success or
     * failure.
     */
    private int retryCount = 0;

    private void queryOrder() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ToastDialogFragment dialog = (ToastDialogFragment) fragmentManager.findFragmentByTag(ToastDialogFragment.class.getSimpleName());
        if (dialog != null) {
            dialog.showContent("正在充值中...");
        }

        // Example: the first call makes the count 1, and each failure schedules another call. On
        // the fifth call the count is 5, so showToast receives true only for that request. If it
        // also fails, the retry check is false and failure is reported, which allows at most five
        // requests.
        retryCount++;
        com.talrera.compose.net.Tcallback<com.talrera.compose.bean.BaseEntity<QueryOrderInfo>> queryCallback = new com.talrera.compose.net.Tcallback<com.talrera.compose.bean.BaseEntity<QueryOrderInfo>>() {
            @Override
            public void onCallback(com.talrera.compose.bean.BaseEntity<QueryOrderInfo> ord, int errCode) {
                // The dialog found when the query was sent is removed, the counter is reset and
                // success is reported with the server's order info.
                if (errCode > 0) {
                    if (dialog != null) {
                        fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss();
                    }
                    activity.dismissLoadingProgress();
                    retryCount = 0;
                    if (null != payCallback) {
                        payCallback.onPayDone(true, orderId, ord.data);
                    }
                } else {
                    if (retryCount < 5) {
                        scheduleQuery();
                    } else {
                        dismissToastDialog();
                        activity.dismissLoadingProgress();
                        retryCount = 0;
                        if (null != payCallback) {
                            payCallback.onPayDone(false, orderId, null);
                        }
                    }
                }
            }
        };
        App.retrofit.create(DollService.class).checkOrder(orderId).enqueue(queryCallback.showToast(retryCount == 5));
    }

    /**
     * Only for hold-machine orders in a live room that has a WaWaFragment: the order id becomes
     * the current one and is appended to tempOrderId when that list exists.
     */
    private void recordBajiOrder() {
        if (payReq.productType != HoldMachine) {
            return;
        }
        if (activity instanceof WaWaLiveRoomActivity) {
            WaWaLiveRoomActivity wawaActivity = (WaWaLiveRoomActivity) activity;
            WaWaFragment waWaFragment = wawaActivity.getWaWaFragment();
            if (null != waWaFragment) {
                waWaFragment.bajiResultInfo.bajiOrderId = orderId;
                if (null != waWaFragment.bajiResultInfo.tempOrderId) {
                    waWaFragment.bajiResultInfo.tempOrderId.add(orderId);
                }
            }
        }
    }

    public void createOrder() {
        // Hold-machine purchases are made without the progress dialog that queryOrder and
        // dismissToastDialog look up by tag.
        if (payReq.productType != HoldMachine) {
            ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), ToastDialogFragment.class.getSimpleName());
        }

        String val = JSON.toJSONString(APPUtils.toMap(payReq));
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), val);
        submitOrder();
    }

    /**
     * Called on every activity resume, but only for ChinaPay channels.
     */
    abstract protected void onActivityResume();

    /**
     * Expected to send requestBody with payService and report back through orderCallback.
     */
    abstract protected void submitOrder();

    /**
     * Receives the order data from a successful create-order response.
     */
    abstract protected void pay(T data);

    protected void scheduleQuery() {
        // Posts queryOrder to the main thread after 300 ms.
        AppExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                queryOrder();
            }
        }, 300L);
    }

    void dismissToastDialog() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Uses the same tag the dialog was shown with in createOrder.
        Fragment fragment = fragmentManager.findFragmentByTag(ToastDialogFragment.class.getSimpleName());
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    protected void onPayError(String message) {
        dismissToastDialog();
        activity.dismissLoadingProgress();
        // An empty or null message closes the dialogs without a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public void setPayProxy(PayProxy payProxy) {
        this.payProxy = payProxy;
    }
}
