/*
 * Payment entry points. payUniformly resolves payReq.payType, chooses the Retrofit instance and
 * PayChannel subclass, and starts the order. reqWxConfig fetches WeChat settings into
 * App.myAccount.data. payUniformly changes payReq itself, overwriting payType and, for H5 and
 * mini-program types, sessionId.
 */
package com.dorsavik.ukaka.pay;

import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.other.BaseEntity;
import com.dorsavik.ukaka.bean.pay.PayReq;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.Tcallback;
import com.dorsavik.ukaka.pay.api.PayService;
import com.dorsavik.ukaka.util.APPUtils;

public class PayUtils {
    public static void payUniformly(BaseActivity activity, PayReq payReq, PayCallback payCallback) {
        // The youth-tips check applies to every type except Huawei. It dismisses the loading
        // progress before returning.
        if (payReq.payType != PayChannel.Huawei) {
            if (APPUtils.shouldShowYoungTips()) {
                activity.dismissLoadingProgress();
                return;
            }
        }

        // Wexin is replaced by the account's configured WeChat type before anything else, so the
        // switch below sees the resolved type; for example, a resolved WxMini goes to WxH5Pay with
        // the H5 Retrofit.
        if (payReq.payType == PayChannel.Wexin) {
            payReq.payType = Account.payWxType();
        }
        PayService payService;
        // The H5 and mini-program types carry the session id in the request and use the H5
        // Retrofit; every other type uses the economic one.
        if (payReq.payType == PayChannel.WxH5 || payReq.payType == PayChannel.WxMini) {
            payReq.sessionId = Account.curSid();
            payService = App.h5PayRetrofit.create(PayService.class);
        } else {
            payService = App.economicRetrofit.create(PayService.class);
        }

        PayChannel channel = null;

        switch (payReq.payType) {
            case PayChannel.Ali:
                channel = new AliPay(activity, payService, payReq);
                break;
            case PayChannel.Wexin:
                channel = new WxPay(activity, payService, payReq);
                break;
            case PayChannel.WxH5:
            case PayChannel.WxMini:
                channel = new WxH5Pay(activity, payService, payReq);
                break;
            case PayChannel.Huawei:
                break;
            case PayChannel.ChinaPay:
                channel = new ChinaPay(activity, payService, payReq);
                break;
            default:
                break;
        }

        // Huawei and unknown types create no channel, so the loading progress is dismissed and no
        // callback is made.
        if (channel == null) {
            activity.dismissLoadingProgress();
            return;
        }
        // The callback must be set before createOrder, since query results are delivered through
        // it.
        channel.setPayCallback(payCallback);
        channel.createOrder();
    }


    /**
     * Only a successful response overwrites miniAppId and wechatType; on failure the previous
     * values remain.
     */
    public static void reqWxConfig() {
        App.economicRetrofit.create(DollService.class).reqWechatConfig().enqueue(new Tcallback<BaseEntity<Data>>() {
            @Override
            public void onCallback(BaseEntity<Data> data, int errCode) {
                if (errCode > 0) {
                    App.myAccount.data.miniAppId = data.data.miniAppId;
                    App.myAccount.data.wechatType = data.data.wechatType;
                }
            }
        });
    }

    /**
     * The callback runs after the response whether it succeeded or not, so callers continue with
     * whatever config is stored.
     */
    public static void reqWxConfig(PayBeforeCallback callback) {
        App.economicRetrofit.create(DollService.class).reqWechatConfig().enqueue(new Tcallback<BaseEntity<Data>>() {
            @Override
            public void onCallback(BaseEntity<Data> data, int errCode) {
                if (errCode > 0) {
                    App.myAccount.data.miniAppId = data.data.miniAppId;
                    App.myAccount.data.wechatType = data.data.wechatType;
                }
                if (callback != null) {
                    callback.onPayBefore();
                }
            }
        });
    }
}
