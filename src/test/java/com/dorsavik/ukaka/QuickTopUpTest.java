/*
 * Gives a user 5 coins, enters room 1002 and presses the catch button, expecting the quick-pay
 * dialog. Paying through whichever Alipay view is showing creates a pay order on the server. The
 * order stays unpaid and the coins stay unchanged until the test calls markPaid itself. After that
 * call the balance must grow by the product's amount plus its award. The order helper finds that
 * order by user and product type.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.live.QuickPayDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** A start in a room with too few coins offers the quick top-up (type 0), unpaid until the test pays it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class QuickTopUpTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aStartWithTooFewCoinsOffersTheQuickTopUp() throws Exception {
        ServerState s = AppHost.server.state;
        ServerState.User user = s.login("13800000112", null);
        // Set on the server's record before launch, so the app loads this low balance when it
        // signs in.
        user.coins = 5;
        AppHost host = new AppHost();
        host.launchSignedIn("13800000112");
        WaWaFragment room = PlayRoundTest.enterRoom(host, "1002");

        // The condition never holds, so this simply runs the app for 1.5 s and lets the room
        // settle before the click.
        host.runUntil(() -> false, 1500);
        room.getView().findViewById(R.id.rl_catch_doll).performClick();
        assertTrue("quick top-up offered", host.runUntil(() -> host.childDialog(QuickPayDialog.class) != null, 10000));
        host.save("QuickTopUpTest-quickpay");
        QuickPayDialog quick = host.childDialog(QuickPayDialog.class);
        // The dialog shows one of two Alipay views; v_alipay is used when it is shown, otherwise
        // v_alipay_big.
        android.view.View pay = quick.getDialog().findViewById(R.id.v_alipay).isShown()
                ? quick.getDialog().findViewById(R.id.v_alipay) : quick.getDialog().findViewById(R.id.v_alipay_big);
        pay.performClick();
        assertTrue("order made", host.runUntil(() -> order(s, user, 0) != null, 10000));
        ServerState.PayOrder order = order(s, user, 0);
        // Another second of running shows that nothing pays the order on its own.
        host.runUntil(() -> false, 1000);
        assertFalse(order.paid);
        assertEquals(5, user.coins);

        assertTrue(s.markPaid(order.orderId));
        assertNotNull(s.goods(s.coinGoods, order.productId));
        // For example, with 5 coins and a product of amount 100 and award 10, the coins must end
        // at 115.
        assertEquals(5 + s.goods(s.coinGoods, order.productId).amount + s.goods(s.coinGoods, order.productId).award, user.coins);
    }

    // Returns the first order whose user is this same server record and whose product type
    // matches, or null while no such order exists, which is what lets runUntil poll it.
    private static ServerState.PayOrder order(ServerState s, ServerState.User user, int type) {
        return s.payOrders.values().stream().filter(o -> o.user == user && o.productType == type).findFirst().orElse(null);
    }
}
