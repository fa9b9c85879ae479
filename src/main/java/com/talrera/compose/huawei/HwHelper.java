package com.talrera.compose.huawei;

import android.content.Context;

import com.talrera.compose.util.LogUtil;

/**
 * Huawei in-app purchases: after the network comes back, purchases the store has not yet
 * confirmed would be handed to the server. This build carries no Huawei store SDK, so there are
 * no store purchases to hand on.
 */
public class HwHelper {

    public static void checkOrder(Context context, boolean showToast) {
        LogUtil.d("华为补单：无华为支付SDK，没有待确认的订单");
    }
}
