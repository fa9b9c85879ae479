/*
 * Runs purchases for one activity: it creates an order on the backend, then either passes the
 * signed order string to the Alipay helper or opens the returned WeChat web page, and finally asks
 * the server whether that order was paid. Every path shares the fields goodsType, couponId,
 * machineId, holdMachine, outTradeNo and payState, so callers set the selection (pay, payWeb, the
 * setters) before calling a request method. Order-creating methods store outTradeNo, and
 * completion comes back through payHandler or the onEventMainThread handlers (EventBus's naming
 * for main-thread subscribers). All of these end in queryOrder, which checks the order after 500
 * ms and broadcasts the updated account over EventBus. The holdMachine flag switches every step to
 * machine-specific endpoints and events.
 */
package com.dorsavik.ukaka.module.main;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.bean.HwVerifyRet;
import com.talrera.flavor.FlavorHelper;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.account.PayEntity;
import com.dorsavik.ukaka.bean.im.HoldMachineContent;
import com.dorsavik.ukaka.bean.other.AliPayBean;
import com.dorsavik.ukaka.bean.other.BaseData;
import com.dorsavik.ukaka.bean.other.BaseEntity;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.PayResult;
import com.dorsavik.ukaka.bean.other.QueryOrderBean;
import com.dorsavik.ukaka.bean.other.QueryProductOrderBean;
import com.dorsavik.ukaka.bean.pay.WxPayResp;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.Tcallback;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one BaseActivity for progress indicators, toasts and string resources; the same instance
 * keeps order state between a request and its later verification.
 */
@Deprecated
public class WebPayAgent {

    /**
     * Written by pay and payWeb.
     */
    private String goodsId = "1";   //商品id

    /**
     * Chooses the order type sent with non-hold orders, the query parameter in queryOrder and the
     * branch taken in reqHuaweiPay; it starts as COIN.
     */
    private String goodsType = COIN;

    public static final String COIN = "coin";

    public static final String VIP = "vip";

    /**
     * Order number of the most recently created order; while it is empty, queryOrder skips the
     * server check.
     */
    private String outTradeNo = "";


    /**
     * Sent with non-hold WeChat and Alipay orders and with Huawei coin purchases; hold-machine
     * WeChat orders send an empty string instead.
     */
    private String couponId = "0";

    /**
     * A value set by an earlier payment stays until another path overwrites it, and queryOrder
     * posts a WeChat cancel on a failed check only when it is 100.
     */
    private int payState = 0;//支付方式：100 微信，200 支付宝，300 华为

    private BaseActivity activity;

    /**
     * When true, orders, payments and queries use the machine endpoints and machineId instead of
     * goodsType and couponId.
     */
    private boolean holdMachine;    //是否为把机支付

    private String machineId;

    /**
     * onSuccess receives payState, but onCancel receives the MsgEvent code (EVENT_CANCEL_WXPAY or
     * EVENT_ALIPAY_CANCEL), not a payState value.
     */
    public interface PayForSuccess {
        void onSuccess(int payState);

        void onCancel(int payState);
    }

    /**
     * Copied from a non-hold Alipay order response and attached as arg to the Alipay cancel event;
     * it starts at 0.
     */
    private int hasEgg;

    public int getHasEgg() {
        return this.hasEgg;
    }

    public String getMachineId() {
        return machineId;
    }

    public boolean isHoldMachine() {
        return holdMachine;
    }

    /**
     * queryOrder posts WxPayResp after every successful check, so a registered instance also shows
     * this toast then.
     */
    public void onEventMainThread(WxPayResp payResp) {
        ToastUtil.showToast(App.mContext, "成功支付");
    }

    /**
     * Only records the selection; no request starts here. Empty goodsId or goodsType leaves every
     * field unchanged, and couponId is stored as given, even null.
     */
    public void pay(String goodsId, String goodsType, int value, String couponId) {
        // Both ids must be non-empty, or the earlier selection is kept.
        if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(goodsType)) {
            return;
        }
        this.goodsType = goodsType;
        this.goodsId = goodsId;
        this.couponId = couponId;
    }

    //支付宝邮费
    public void payExpressAli(final String name, final String address, final int count, final int id) {
        // The progress indicator shown here is dismissed in the callback whatever the result.
        activity.showLoadingProgress();
        App.economicRetrofit.create(DollService.class)
                .payExpressAli(App.myAccount.data.sid, MyConstants.Postage, count, name, address, id)
                .enqueue(new Tcallback<BaseEntity<PayEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<PayEntity> payEntityBaseEntity, int id) {
                        activity.dismissLoadingProgress();
                        // This id is the callback's own value, which hides the method's id
                        // parameter; only a positive value starts the payment.
                        if (id > 0) {
                            // Single quotes in the signed string become double quotes before it
                            // reaches the SDK helper, so {'a':'b'} becomes {"a":"b"}.
                            final String ordersign = payEntityBaseEntity.data.ordersign.replace("'", "\"");
                            outTradeNo = payEntityBaseEntity.data.out_trade_no;
                            // payByAli runs on its own thread, and its result comes back to
                            // payHandler with what 22, the case handleMessage handles.
                            Thread payThread = new Thread() {
                                @Override
                                public void run() {
                                    FlavorHelper.payByAli(activity, ordersign, payHandler, 22);
                                }
                            };
                            payThread.start();
                        }

                    }
                });
    }

    //华为邮费
    public void payExpressHw(String name, String phone, String address, int count) {
        // Hands everything to FlavorHelper; it shows no progress indicator and leaves outTradeNo
        // unchanged.
        FlavorHelper.payExpress(activity, name, phone, address, count);
    }

    //微信邮费
    public void payExpressWx(String name, String phone, int postage, int count) {
        activity.showLoadingProgress();
        ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), "toast");
        // postage and count are turned into strings by concatenation, so 12 becomes "12"; this
        // postage order carries no coupon or machine id.
        App.H5_PAY_URL.create(DollService.class)
                .payIndex("weixin_wap",
                        "Android",
                        activity.getString(R.string.my_app_name),
                        postage + "",
                        MyConstants.Postage,
                        "",
                        App.myAccount.data.userId,
                        "",
                        "",
                        "",
                        "",
                        "",
                        App.myAccount.data.sid,
                        count + "",
                        "",
                        name,
                        phone).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                activity.dismissLoadingProgress();
                // Retrofit gives a null body when the response is not successful, so this counts
                // as a failed request.
                if (response.body() == null) {
                    ToastUtil.showToast(activity, "请求失败");
                    return;
                }
                // Code 1 is success here: data goes to the web payment page, and msg carries the
                // order number that queryOrder will check later.
                if (response.body().code != 1) {
                    Toast.makeText(activity, response.body().msg, Toast.LENGTH_SHORT).show();
                } else {
                    WebViewActivity.toWebView(activity, response.body().data, 1);
                    outTradeNo = response.body().msg;
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                activity.dismissLoadingProgress();
                ToastUtil.showToast(activity, "请求失败");
            }
        });

    }

    /**
     * Each lazy pattern ends at the next '&' or at the end of the string. For
     * "pay?goods_id=12&product_type=vip" it gives goodsId "12" and goodsType "vip"; a missing key
     * leaves its field as it was.
     */
    public void payWeb(String url) {
        Matcher goods_idMatcher = Pattern.compile("goods_id=(.*?)(&|$)").matcher(url);
        if (goods_idMatcher.find()) {
            goodsId = goods_idMatcher.group(1);
        }
        Matcher goods_typeMatcher = Pattern.compile("product_type=(.*?)(&|$)").matcher(url);
        if (goods_typeMatcher.find()) {
            goodsType = goods_typeMatcher.group(1);
        }

    }


    /**
     * Set back to false when a query confirms payment.
     */
    boolean orderPending;


    /**
     * 查询订单
     */
    public void queryOrder() {
        // Waits 500 ms on payHandler, so the check runs on the looper of the thread that built
        // this agent, after the payment UI has returned.
        payHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Non-hold payments post AllPaySuccess before any server check, even when
                // outTradeNo is empty; hold-machine payments post it only after the server
                // confirms.
                if (!isHoldMachine()) {
                    EventBus.getDefault().post(new EventTypes.AllPaySuccess());
                }
                if (TextUtils.isEmpty(outTradeNo)) {
                    return;
                }
                if (isHoldMachine()) {
                    App.economicRetrofit.create(DollService.class)
                            .queryOrder(App.myAccount.data.sid, outTradeNo, AppConfig.isPlugin ? "duimian" : App.mContext.getString(R.string.my_app_name)).enqueue(new Callback<QueryOrderBean>() {
                        @Override
                        public void onResponse(Call<QueryOrderBean> call, Response<QueryOrderBean> response) {
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(activity, "请求失败");
                                return;
                            }
                            // Only code 200 counts as paid; any other code is treated as unpaid.
                            if (response.body().getCode() == 200) {
                                orderPending = false;
                                EventBus.getDefault().post(new EventTypes.AllPaySuccess());
                                // The contains check keeps 5 from being added twice to the shared
                                // record.
                                if (!MyContext.bajiRecord.contains(5)) {
                                    MyContext.bajiRecord.add(5);
                                }
                                QueryOrderBean.Data data = response.body().getData();
                                // The new balances go into the shared account object, which is
                                // then posted so its subscribers refresh.
                                App.myAccount.data.amount = response.body().getData().getAmount();
                                App.myAccount.data.silverAmount = response.body().getData().silverAmount;

                                EventBus.getDefault().post(App.myAccount);

                                // Builds the machine state from the query data; effect and
                                // leftTime become strings, so leftTime 30 becomes "30".
                                HoldMachineContent content = new HoldMachineContent();
                                HoldMachineContent.HoldMachine holdMachine = new HoldMachineContent.HoldMachine();
                                holdMachine.amount = data.getAmount();
                                holdMachine.effect = String.valueOf(data.effect);
                                holdMachine.leftTime = data.leftTime + "";
                                holdMachine.isHttpSend = true;
                                content.holdMachine = holdMachine;
                                EventBus.getDefault().post(content);


                                // The WxPayResp posted here also reaches this class's own
                                // WxPayResp handler, which shows the success toast.
                                EventBus.getDefault().post(MsgEvent.obtain(2028));
                                EventBus.getDefault().post(new WxPayResp(outTradeNo));
                            } else {
                                // Only a WeChat payment (100) posts a cancel;
                                // onEventMainThread(MsgEvent) turns it into a toast and onCancel.
                                // Unpaid Alipay or Huawei orders post nothing here.
                                if (payState == 100) {
                                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CANCEL_WXPAY));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<QueryOrderBean> call, Throwable t) {
                            ToastUtil.showToast(activity, "请求失败");
                        }
                    });
                } else {
                    App.economicRetrofit.create(DollService.class)
                            .queryProductOrder(App.myAccount.data.sid, outTradeNo, goodsType).enqueue(new Callback<QueryProductOrderBean>() {
                        @Override
                        public void onResponse(Call<QueryProductOrderBean> call, Response<QueryProductOrderBean> response) {
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(activity, "请求失败");
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                orderPending = false;
                                EventBus.getDefault().post(new WxPayResp(outTradeNo));
                                // VIP updates level and expiry and stamps the type onto the data;
                                // COIN updates both balances and posts 2028. Any other type
                                // changes nothing on the account, but the data is still posted.
                                if (goodsType.equals(VIP)) {
                                    App.myAccount.data.vipLevel = response.body().getData().vipLevel;
                                    App.myAccount.data.vip_expiry_time = response.body().getData().getExpiryTime();
                                    response.body().getData().type = goodsType;
                                } else if (goodsType.equals(COIN)) {
                                    App.myAccount.data.amount = response.body().getData().amount;
                                    App.myAccount.data.silverAmount = response.body().getData().silverAmount;
                                    EventBus.getDefault().post(MsgEvent.obtain(2028));
                                }
                                EventBus.getDefault().post(response.body().getData());

                                // Only this non-hold path calls onSuccess; a confirmed
                                // hold-machine payment does not.
                                if (payForSuccess != null) {
                                    payForSuccess.onSuccess(payState);
                                }

                            } else {
                                if (payState == 100) {
                                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CANCEL_WXPAY));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<QueryProductOrderBean> call, Throwable t) {
                            ToastUtil.showToast(activity, "请求失败");
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Built with no arguments, so it is tied to the looper of the constructing thread; it receives
     * Alipay results and also runs queryOrder's delayed check.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 22:
                    PayResult payResult = null;
                    try {
                        // A failed cast of msg.obj is only printed, which leaves payResult null.
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String resultInfo = payResult.getResultStatus();
                    String resultStatus = resultInfo;
                    // Only the status string "9000" counts as success: it sets payState to 200 and
                    // starts verification. Any other status posts EVENT_ALIPAY_CANCEL carrying
                    // hasEgg.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String str = "支付成功";
                        payState = 200;
                        queryOrder();
                        ToastUtil.showToast(activity, str);
                        MsgEvent cancelPay = new MsgEvent();
                        cancelPay.what = MyConstants.EVENT_ALIPAY_SUCCESS;
                        cancelPay.obj = str;
                        EventBus.getDefault().post(cancelPay);
                    } else {
                        MsgEvent cancelPay = new MsgEvent();
                        cancelPay.what = MyConstants.EVENT_ALIPAY_CANCEL;
                        cancelPay.arg = hasEgg;
                        EventBus.getDefault().post(cancelPay);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Null means nothing is told about success or cancel; setPayForSuccess assigns the same field.
     */
    public PayForSuccess payForSuccess;

    public void setHoldMachine(boolean holdMachine) {
        this.holdMachine = holdMachine;
    }

    /**
     * Sets payState to 100 and verifies the stored order; requestWXpayInfo also sets 100 when it
     * opens the page.
     */
    public void onEventMainThread(EventTypes.INQUIRE eventType) {
        payState = 100;
        queryOrder();
    }

    /**
     * Verifies without changing payState, so the value left by the last path is kept.
     */
    public void onEventMainThread(EventTypes.ALPaySuccess eventType) {
        queryOrder();
    }

    /**
     * pInfo goes unchanged into the amount position of payIndex. Hold mode sends the type
     * "holdMachineCoin" and machineId with no coupon, while the other branch sends goodsType and
     * couponId.
     */
    public void requestWXpayInfo(final String pInfo) {

        activity.showLoadingProgress();
        ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), "toast");
        String appName = activity.getString(R.string.my_app_name);
        // A plugin build sends AppConfig.appname instead of the resource name; requestAliPay and
        // reqHuaweiPay do the same.
        if (AppConfig.isPlugin) {
            appName = AppConfig.appname;
        }
        if (isHoldMachine()) {
            App.H5_PAY_URL.create(DollService.class)
                    .payIndex(
                            "weixin_wap", "Android",
                            appName, pInfo, "holdMachineCoin",
                            "",
                            App.myAccount.data.userId,
                            "",
                            "",
                            "",
                            "",
                            machineId,
                            App.myAccount.data.sid,
                            "",
                            "", "", "").enqueue(new Callback<BaseData>() {
                @Override
                public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                    // A null body means a failed request: the progress indicator is dismissed and
                    // the method returns.
                    if (response.body() == null) {
                        activity.dismissLoadingProgress();
                        ToastUtil.showToast(activity, "请求失败");
                        return;
                    }
                    if (response.body().code != 1) {
                        Toast.makeText(activity, response.body().msg, Toast.LENGTH_SHORT).show();
                        activity.dismissLoadingProgress();
                    } else {
                        // On success, msg becomes the order number later checked by queryOrder,
                        // and payState is set to 100.
                        WebViewActivity.toWebView(activity, response.body().data, 1);
                        payState = 100;
                        outTradeNo = response.body().msg;
                        activity.dismissLoadingProgress();
                    }
                }

                @Override
                public void onFailure(Call<BaseData> call, Throwable t) {
                    // A network failure only hides the progress indicator and shows no message.
                    activity.dismissLoadingProgress();
                }
            });
        } else {
            App.H5_PAY_URL.create(DollService.class)
                    .payIndex(
                            "weixin_wap", "Android",
                            appName, pInfo, goodsType,
                            couponId,
                            App.myAccount.data.userId,
                            "",
                            "",
                            "",
                            "",
                            "",
                            App.myAccount.data.sid,
                            "",
                            "", "", "").enqueue(new Callback<BaseData>() {
                @Override
                public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                    activity.dismissLoadingProgress();
                    if (response.body() == null) {
                        ToastUtil.showToast(activity, "请求失败");
                        return;
                    }
                    if (response.body().code != 1) {
                        Toast.makeText(activity, response.body().msg, Toast.LENGTH_SHORT).show();
                    } else {
                        WebViewActivity.toWebView(activity, response.body().data, 1);
                        payState = 100;
                        outTradeNo = response.body().msg;
                    }
                }

                @Override
                public void onFailure(Call<BaseData> call, Throwable t) {
                    activity.dismissLoadingProgress();
                }
            });
        }
    }

    /**
     * goodsID is an argument here, not the goodsId field. Hold mode orders through the machine
     * endpoint with machineId. Otherwise the request also carries a request id, the current time
     * in milliseconds, the download URL, goodsType and couponId.
     */
    public void requestAliPay(String goodsID) {
        activity.showLoadingProgress();
        ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), "toast");
        String appName = activity.getString(R.string.my_app_name);
        if (AppConfig.isPlugin) {
            appName = AppConfig.appname;
        }
        if (isHoldMachine()) {
            App.economicRetrofit.create(DollService.class)
                    .requestholdMachineCreateOrderByAL(
                            "alipay",
                            App.myAccount.data.sid,
                            machineId,
                            goodsID,
                            "Android",
                            appName).enqueue(new Callback<AliPayBean>() {
                @Override
                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                    activity.dismissLoadingProgress();
                    // A null body returns without a message; the progress indicator was already
                    // dismissed above.
                    if (null == response.body()) {
                        return;
                    }
                    final String ordersign;
                    if (response.body().getData() != null) {
                        ordersign = response.body().getData().getOrdersign();
                        outTradeNo = response.body().getData().getOut_trade_no();
                        // Hold-machine order numbers are also written to MMKV under "hw_pay_baji",
                        // so they outlive this instance.
                        MMKV.defaultMMKV().encode("hw_pay_baji", outTradeNo);
                        Thread payThread = new Thread() {
                            @Override
                            public void run() {
                                String orderInfo = ordersign.replace("'", "\"");
                                FlavorHelper.payByAli(activity, orderInfo, payHandler, 22);
                            }
                        };
                        payThread.start();
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_TOAST));
                        ToastUtil.showToast(activity, response.body().getMsg());
                        return;
                    }
                }

                @Override
                public void onFailure(Call<AliPayBean> call, Throwable t) {
                    activity.dismissLoadingProgress();
                }
            });
        } else {
            App.economicRetrofit.create(DollService.class)
                    .requestAliPayInfo(
                            APPUtils.getRequestId(),
                            App.myAccount.data.sid,
                            goodsID,
                            App.downLoadUrl,
                            "Android",
                            System.currentTimeMillis() + "",
                            appName,
                            goodsType,
                            couponId).enqueue(new Callback<AliPayBean>() {
                @Override
                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                    activity.dismissLoadingProgress();
                    if (null == response.body()) {
                        return;
                    }
                    final String ordersign;
                    if (response.body().getData() != null) {
                        ordersign = response.body().getData().getOrdersign();
                        outTradeNo = response.body().getData().getOut_trade_no();
                        // Kept so that a later Alipay cancel event can carry it.
                        hasEgg = response.body().getData().hasEgg;
                        Thread payThread = new Thread() {
                            @Override
                            public void run() {
                                String orderInfo = ordersign.replace("'", "\"");
                                FlavorHelper.payByAli(activity, orderInfo, payHandler, 22);
                            }
                        };
                        payThread.start();
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_TOAST));
                        ToastUtil.showToast(activity, response.body().getMsg());
                        return;
                    }
                }

                @Override
                public void onFailure(Call<AliPayBean> call, Throwable t) {
                    activity.dismissLoadingProgress();
                }
            });
        }
    }

    /**
     * Both cancel codes show the same toast and pass the event code on to onCancel.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        switch (msgEvent.what) {
            case MyConstants.EVENT_CANCEL_WXPAY:
            case MyConstants.EVENT_ALIPAY_CANCEL:
                ToastUtil.showToast(App.mContext, "支付取消");
                if (payForSuccess != null) {
                    payForSuccess.onCancel(msgEvent.what);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Huawei results set payState to 300 and take the order id from the event before verifying.
     */
    public void onEventMainThread(HwVerifyRet msgEvent) {
        payState = 300;
        outTradeNo = msgEvent.orderId;
        queryOrder();
    }

    /**
     * Hold mode buys for machineId; otherwise only COIN starts a purchase, with appName and
     * couponId. VIP and any other type return without doing anything.
     */
    public void reqHuaweiPay(String productId) {
        String appName = activity.getString(R.string.my_app_name);
        if (AppConfig.isPlugin) {
            appName = AppConfig.appname;
        }
        if (isHoldMachine()) {
            FlavorHelper.payBaJi(activity, productId, machineId);
        } else {
            if (COIN.equals(goodsType)) {
                FlavorHelper.payCoin(activity, productId, appName, COIN, couponId);
            } else if (VIP.equals(goodsType)) {
                return;
            }
        }
    }

    public void setPayForSuccess(PayForSuccess v) {
        payForSuccess = v;
    }

    /**
     * The payHandler initializer runs before this body, on the same thread, and that thread sets
     * which looper handles payment results.
     */
    public WebPayAgent(BaseActivity activity) {
        this.activity = activity;
        hasEgg = 0;
    }

    public void setGoodsType(String v) {
        goodsType = v;
    }

    public void setCouponId(String v) {
        couponId = v;
    }

    /**
     * Read only by the hold-machine order paths.
     */
    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }
}
