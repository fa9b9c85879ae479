// Stand-in for the ChinaPay mobile payment SDK (com.chinapay.mobilepayment): not the vendor's code; only the members this app calls.
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.chinapay.mobilepayment.utils.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;

/**
 * The payment screen. There is no payment service here, so it takes no payment: it records the
 * order as not paid (cancelled) and closes at once.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderInfo = getIntent().getStringExtra("orderInfo");
        Utils.setResultInfo(new ResultInfo("9999", "支付已取消", orderInfo));
        finish();
    }
}
