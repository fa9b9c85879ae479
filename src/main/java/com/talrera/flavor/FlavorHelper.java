package com.talrera.flavor;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.talrera.compose.util.ToastUtil;

import java.util.Map;

/**
 * Payments that differ by product flavor: Alipay app pay, and the Huawei store purchases (coins,
 * holding a machine, postage). This flavor carries no Huawei store, so those say so.
 */
public class FlavorHelper {

    /**
     * Pays the signed Alipay order (call it off the main thread); the result map goes to handler
     * as message what.
     */
    public static void payByAli(Activity activity, String orderInfo, Handler handler, int what) {
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        Message msg = Message.obtain(handler, what, result);
        handler.sendMessage(msg);
    }

    public static void payCoin(Activity activity, String productId, String appName, String goodsType, String couponId) {
        noHuaweiStore();
    }

    public static void payBaJi(Activity activity, String productId, String machineId) {
        noHuaweiStore();
    }

    public static void payExpress(Activity activity, String name, String phone, String address, int count) {
        noHuaweiStore();
    }

    private static void noHuaweiStore() {
        ToastUtil.show("当前版本不支持华为支付");
    }
}
