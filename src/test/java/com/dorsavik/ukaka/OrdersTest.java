/*
 * Seeds the server with three shipments for one address: one sent with a tracking number, and two
 * cancelled with status 6. It opens 全部订单 from the me tab. Both cancelled rows are asked for
 * deletion before either is confirmed. Each confirm is followed by a wait that doesn't run the
 * looper, so both server answers are queued before the app handles them; both rows must still go.
 * The sent order then opens its logistics showing the tracking number, and confirming receipt
 * moves the shipment to 2 and the won item to 3.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** Me tab -> 全部订单: a sent order shows its logistics and its receipt is confirmed; cancelled orders are deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class OrdersTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the three orders' rows
    public void aSentOrderIsTrackedAndReceived() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000024");
        ServerState state = AppHost.server.state;
        ServerState.Address home = CommitOrderTest.address(user, "张三");
        // Each won doll gives an orderId, and shipping it makes the order the list shows.
        ServerState.Won won = state.addWon(user, state.dolls.get("1002"), state.dolls.get("1002"), 0);
        // ship takes the same fields as the app's request: the order id list and the address id.
        ServerState.Shipment sent = state.ship(user, Map.of("orderIdList", won.orderId, "addressId", String.valueOf(home.addressId)));
        // Status 1 with a sendId makes this a sent order, with logistics and confirm actions.
        sent.status = 1;
        sent.sendId = "SF1234567";
        ServerState.Shipment[] cancelled = new ServerState.Shipment[2];
        for (int i = 0; i < 2; i++) {
            ServerState.Won other = state.addWon(user, state.dolls.get("1001"), state.dolls.get("1001"), 0);
            cancelled[i] = state.ship(user, Map.of("orderIdList", other.orderId, "addressId", String.valueOf(home.addressId)));
            cancelled[i].status = 6;
        }

        host.openTab(3);
        host.current().findViewById(R.id.cl_all_order).performClick();
        // The second cancelled order is added last; waiting for its number means the list has
        // loaded.
        assertTrue(host.runUntil(() -> host.current() instanceof OrderActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), cancelled[1].submitId) != null, 10000));

        // Both cancelled orders are deleted, the upper (newer) one answering first: the lower one's
        // answer still removes its own row.
        ServerState.Shipment upper = cancelled[1], lower = cancelled[0];
        host.tap(row(host, upper.submitId).findViewById(R.id.tv_delete));
        assertTrue(host.runUntil(() -> host.childDialog(MessageDialog.class) != null, 3000));
        MessageDialog askUpper = host.childDialog(MessageDialog.class);
        // The 600 ms gap keeps the second delete tap outside the app's tap-drop window.
        host.runUntil(() -> false, 600);
        host.tap(row(host, lower.submitId).findViewById(R.id.tv_delete));
        // Both dialogs sit in one fragment manager; the second is the MessageDialog there that is
        // not askUpper.
        MessageDialog askLower = (MessageDialog) askUpper.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialog && f != askUpper).findFirst().orElseThrow();
        askUpper.getDialog().findViewById(R.id.positive).performClick();
        // The looper is not run here, so the upper answer is still unhandled when the lower one is
        // confirmed.
        awaitWithoutLooper(upper);
        askLower.getDialog().findViewById(R.id.positive).performClick();
        awaitWithoutLooper(lower);
        View root = host.current().getWindow().getDecorView();
        // Running the looper delivers both answers; each must remove its own row even though they
        // arrive back to back.
        assertTrue(host.runUntil(() -> AppHost.findText(root, upper.submitId) == null && AppHost.findText(root, lower.submitId) == null, 5000));
        assertNotNull("the sent order stays", AppHost.findText(root, sent.submitId));

        host.tap(row(host, sent.submitId).findViewById(R.id.tv_logistics));
        assertTrue(host.runUntil(() -> host.current() instanceof LogisticsActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), "SF1234567") != null, 10000));
        host.current().finish();
        assertTrue(host.runUntil(() -> host.current() instanceof OrderActivity, 3000));

        host.tap(row(host, sent.submitId).findViewById(R.id.tv_confirm));
        assertTrue(host.runUntil(() -> host.childDialog(MessageDialog.class) != null, 3000));
        host.click(host.childDialog(MessageDialog.class), R.id.positive);
        assertTrue(host.runUntil(() -> sent.status == 2, 5000));
        // Confirming receipt also sets the won item's status on the server.
        assertEquals(3, won.status);
    }

    /** Waits for the server to delete the order and its answer to be on its way, without running the app. */
    private static void awaitWithoutLooper(ServerState.Shipment order) throws InterruptedException {
        // Polls up to 250 × 20 ms, 5 s, for the server to mark the order deleted.
        for (int i = 0; i < 250 && !order.deleted; i++) {
            Thread.sleep(20);
        }
        // The extra 300 ms gives the reply time to reach the app's queue.
        Thread.sleep(300);
    }

    /** The shown order row (the list item holding tv_confirm) of this order number. */
    private static View row(AppHost host, String submitId) {
        // Walks up from the number's text view to the first ancestor holding tv_confirm; it throws
        // when the number is not shown, or on a non-View parent at the top.
        View v = AppHost.findText(host.current().getWindow().getDecorView(), submitId);
        while (v.findViewById(R.id.tv_confirm) == null) {
            v = (View) v.getParent();
        }
        return v;
    }
}
