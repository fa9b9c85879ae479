/*
 * Sends an asynchronous queryOrderInfo request through App.retrofit and picks the next screen
 * inside the callback. Nothing opens until the reply arrives, and nothing opens at all when the
 * reply fails the check below.
 */
package com.dorsavik.ukaka.module.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.bean.DollWrap;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.doll.CommitOrderActivity;
import com.dorsavik.ukaka.module.order.OrderDetailActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;

/**
 * 查询订单, 未提交时打开提交页, 否则打开订单详情
 */
public class JumpOrderRunner implements Runnable {
    public final Context context;
    public final String orderId;

    public JumpOrderRunner(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    public void run() {
        App.retrofit.create(DollService.class).queryOrderInfo(this.orderId).enqueue(new Tcallback<BaseEntity<DollWrap>>() {
            public void onCallback(BaseEntity<DollWrap> de, int code) {
                // The code must be positive and dollList must be non-empty before any screen
                // opens; the && stops dollList from being read when code is zero or negative.
                if ((code > 0) && (!APPUtils.isListEmpty(de.data.dollList))) {
                    // Only the first doll in the list decides which screen opens.
                    UserDollsEntity.Dolls doll = de.data.dollList.get(0);
                    // An empty or null submitId opens the commit screen with 1 as the third
                    // argument. Otherwise goodsType is sent as a string, so 3 becomes "3".
                    if (TextUtils.isEmpty(doll.submitId)) {
                        CommitOrderActivity.start(context, orderId, 1);
                    } else {
                        context.startActivity(new Intent(context, OrderDetailActivity.class)
                                .putExtra("goodsType", doll.goodsType + "")
                                .putExtra("submitId", doll.submitId));
                    }

                }
            }
        });
    }
}
