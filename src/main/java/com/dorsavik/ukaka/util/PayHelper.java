/*
 * Drives the client side of payments from static state. A main-thread Handler turns Alipay result
 * messages into EventBus events. wxPay hands a successful WeChat prepay response either to a
 * broadcast in plugin mode or straight to the WeChat SDK. Both WeChat paths record the order
 * number in mOrderId, which queryOrder needs, so queryOrder must run after a pay call; before that
 * it returns without making a request.
 */
package com.dorsavik.ukaka.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.PayResult;
import com.dorsavik.ukaka.bean.other.QueryProductOrderBean;
import com.dorsavik.ukaka.bean.other.WeiXinPayInfoBean;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.service.LogService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.OnResponseListener;

import de.greenrobot.event.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PayHelper {

    /**
     * Message.what value that marks an Alipay result; handleMessage ignores messages carrying any
     * other value.
     */
    public static final int SDK_PAY_FLAG = 21;

    private static IWXAPI wxApi;

    /**
     * Order number of the last WeChat payment started; both send paths set it, and queryOrder
     * skips its request while it is null or empty.
     */
    public static String mOrderId;

    /**
     * Receives Alipay result messages on the main thread.
     */
    public static Handler mHandler;

    static {
        // Bound to the main looper, so the toast and EventBus posts happen on the UI thread
        // whichever thread sends the message.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == SDK_PAY_FLAG) {
                    LogService.writeLog(App.mContext, "支付宝 消息回调");
                    PayResult payResult = null;
                    try {
                        // msg.obj is expected to be a String-to-String result map that PayResult
                        // parses.
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        EventBus.getDefault().post(new EventTypes.ALPaySuccess());
                        ToastUtil.showToast(App.mContext, "支付成功");
                    } else {
                        // Any other status, including a null one, posts event code 2001 instead of
                        // the success event.
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }
                }
            }
        };
    }

    /**
     * Used in plugin mode: the prepay fields are packed into a broadcast with the
     * from_wawaji_weixin_pay action for whatever receiver listens for it; unlike the direct path,
     * no appId is included.
     */
    private static void sendWxPayBroadcast(WeiXinPayInfoBean.Data data) {
        PayReq req = new PayReq();
        req.partnerId = data.getPartnerid();
        mOrderId = data.getOrderNum();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();

        Intent intent = new Intent();
        intent.setAction("from_wawaji_weixin_pay");
        intent.putExtra("from_wawaji_weixin_partnerId", data.getPartnerid());
        intent.putExtra("from_wawaji_weixin_prepayId", data.getPrepayid());
        intent.putExtra("from_wawaji_weixin_packageValue", data.getPackageValue());
        intent.putExtra("from_wawaji_weixin_nonceStr", data.getNoncestr());
        intent.putExtra("from_wawaji_weixin_timeStamp", data.getTimestamp());
        intent.putExtra("from_wawaji_weixin_sign", data.getSign());
        App.mContext.sendBroadcast(intent);
    }

    /**
     * Reads the appid from the share configuration registered under wechat, creates the IWXAPI
     * with it, and sends a PayReq built from the prepay fields plus that appid.
     */
    private static void payWxDirect(WeiXinPayInfoBean.Data data) {
        ShareCofig cofig = ShareManager.getInstance().getConfig("wechat");
        // wxApi is recreated on every call rather than reused across payments.
        wxApi = WXAPIFactory.createWXAPI(App.mContext, cofig.getAppid());
        System.out.println("---mWxApi-->>" + cofig.getAppid());

        if (wxApi != null) {
            PayReq req = new PayReq();
            req.appId = cofig.getAppid();
            req.partnerId = data.getPartnerid();
            mOrderId = data.getOrderNum();
            req.prepayId = data.getPrepayid();
            req.packageValue = data.getPackageValue();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();
            wxApi.sendReq(req);
        }
    }

    /**
     * type selects which account field the result updates: vip sets vip_expiry_time and coin sets
     * amount; any other value still reaches the listener but changes nothing.
     */
    public static void queryOrder(String type, OnResponseListener listener) {
        if (TextUtils.isEmpty(mOrderId)) return;
        DollService api = App.economicRetrofit.create(DollService.class);
        // Sends the current session id and the last order number, so App.myAccount.data must
        // already be loaded.
        Call<QueryProductOrderBean> call = api.queryProductOrder(App.myAccount.data.sid, mOrderId, type);
        call.enqueue(new retrofit2.Callback<QueryProductOrderBean>() {
            @Override
            public void onFailure(Call<QueryProductOrderBean> call, Throwable t) {
                ToastUtil.showToast(App.mContext, "请求失败");
            }

            @Override
            public void onResponse(Call<QueryProductOrderBean> call, Response<QueryProductOrderBean> response) {
                // A null response or body ends silently, with neither a toast nor a listener call.
                if (response == null || response.body() == null) return;
                if (response.body().getCode() == 200) {
                    if (type.equals("vip")) {
                        App.myAccount.data.vip_expiry_time = response.body().getData().getExpiryTime();
                    } else if (type.equals("coin")) {
                        App.myAccount.data.amount = response.body().getData().amount;
                    }
                    // The listener gets what 0 and a null response only on code 200; other codes
                    // are only logged.
                    if (listener != null)
                        listener.onSucceed(0, null);
                } else {
                    LogUtil.d(response.message());
                }
            }
        });

    }

    /**
     * Handles the prepay response: body code 200 starts payment, another code shows the server's
     * msg, and a missing response or body shows a generic request-failed toast.
     */
    public static void wxPay(Response<WeiXinPayInfoBean> response) {
        if (response != null && response.body() != null) {
            if (response.body().getCode() == 200) {
                // AppConfig.isPlugin picks the broadcast route over a direct SDK call.
                if (AppConfig.isPlugin) {
                    sendWxPayBroadcast(response.body().getData());
                } else {
                    PayHelper.payWxDirect(response.body().getData());
                }
            } else {
                ToastUtil.showToast(App.mContext, response.body().getMsg());
            }
        } else {
            ToastUtil.showToast(App.mContext, "请求失败");
        }
    }
}
