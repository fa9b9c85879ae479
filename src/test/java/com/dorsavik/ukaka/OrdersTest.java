package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.order.LogisticsActivity;
import com.dorsavik.ukaka.module.order.OrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.ServerState;

/** Me tab -> 全部订单: a sent order shows its logistics and its receipt is confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class OrdersTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aSentOrderIsTrackedAndReceived() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000024");
        ServerState state = AppHost.server.state;
        ServerState.Address home = CommitOrderTest.address(user, "张三");
        ServerState.Won won = state.addWon(user, state.dolls.get("1002"), state.dolls.get("1002"), 0);
        ServerState.Shipment sent = state.ship(user, Map.of("orderIdList", won.orderId, "addressId", String.valueOf(home.addressId)));
        sent.status = 1;
        sent.sendId = "SF1234567";

        host.openTab(3);
        host.current().findViewById(R.id.cl_all_order).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof OrderActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), sent.submitId) != null, 10000));

        host.tap(row(host, sent.submitId).findViewById(R.id.tv_logistics));
        assertTrue(host.runUntil(() -> host.current() instanceof LogisticsActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), "SF1234567") != null, 10000));
        host.current().finish();
        assertTrue(host.runUntil(() -> host.current() instanceof OrderActivity, 3000));

        host.tap(row(host, sent.submitId).findViewById(R.id.tv_confirm));
        assertTrue(host.runUntil(() -> host.childDialog(MessageDialog.class) != null, 3000));
        host.click(host.childDialog(MessageDialog.class), R.id.positive);
        assertTrue(host.runUntil(() -> sent.status == 2, 5000));
        assertEquals(3, won.status);
    }

    /** The shown order row (the list item holding tv_confirm) of this order number. */
    private static View row(AppHost host, String submitId) {
        View v = AppHost.findText(host.current().getWindow().getDecorView(), submitId);
        while (v.findViewById(R.id.tv_confirm) == null) {
            v = (View) v.getParent();
        }
        return v;
    }
}
