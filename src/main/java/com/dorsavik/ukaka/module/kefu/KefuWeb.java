/*
 * Opens the support web page from the given activity, adding the order's submit id as a query
 * parameter when one is available.
 */
package com.dorsavik.ukaka.module.kefu;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorsavik.ukaka.bean.OrderListBean;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.main.WebViewActivity;

public class KefuWeb {

    public BaseActivity activity;

    public KefuWeb(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Falls back to the bare H5KeFu address when data is null, when it has no order under "order",
     * or when the order's submit id is empty. Otherwise it opens, for example, H5KeFu +
     * "?submitId=42" and returns early.
     */
    public void launchKefu(Bundle data) {
        if (data != null) {
            OrderListBean.Orderlist order = (OrderListBean.Orderlist) data.getSerializable("order");
            if (order != null && !TextUtils.isEmpty(order.getSubmitId())) {
                String h5KefuUrl = AppConfig.H5KeFu + "?submitId=" + order.getSubmitId();
                WebViewActivity.toWebView(activity, h5KefuUrl);
                return;
            }
        }
        WebViewActivity.toWebView(activity, AppConfig.H5KeFu);
    }

    public static KefuWeb newInstance(BaseActivity activity) {
        return new KefuWeb(activity);
    }
}
