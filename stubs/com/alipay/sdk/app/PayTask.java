// Stand-in for the Alipay SDK (com.alipay.sdk): not the vendor's code; only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a signed Alipay order. This build carries no Alipay: nothing is paid, and every order
 * answers as cancelled by the user (resultStatus "6001").
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread, as the callers do; answers the result map. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
