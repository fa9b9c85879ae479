package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.charge.BuyLimitDialog;
import com.dorsavik.ukaka.module.dialog.UserRegisterCoinDialog;
import com.dorsavik.ukaka.module.main.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/**
 * A new user's home queues the register gift, then the limited offer; the offer is bought
 * through payV2 and stays unpaid until the test pays it, then its coins are credited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class HomePopupsTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void giftThenLimitedOfferBought() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000081");
        ServerState state = AppHost.server.state;
        int before = user.coins;

        // first in the queue: the register gift; taking it closes it on the server
        assertTrue("gift", host.runUntil(() -> host.dialog(UserRegisterCoinDialog.class) != null, 15000));
        assertTrue(host.dialog(BuyLimitDialog.class) == null);
        host.click(host.dialog(UserRegisterCoinDialog.class), R.id.iv_catch);
        assertTrue(host.runUntil(() -> user.registerAwardClosed && host.dialog(UserRegisterCoinDialog.class) == null, 5000));

        // next: the limited offer
        assertTrue("offer", host.runUntil(() -> host.dialog(BuyLimitDialog.class) != null, 5000));
        BuyLimitDialog offer = host.dialog(BuyLimitDialog.class);
        View big = offer.getDialog().findViewById(R.id.v_alipay_big);
        host.click(offer, big.isShown() ? R.id.v_alipay_big : R.id.v_alipay);

        // the order is made and left unpaid; Alipay's cashier page opens
        assertTrue(host.runUntil(() -> host.current() instanceof WebViewActivity, 10000));
        // paid (by the test only), Alipay hands back: the app's poll credits the coins
        ChargeTest.payOnAlipaysPage(host, user, state.offer.productId, before);
        int after = before + state.offer.amount + state.offer.award;
        assertEquals(after, user.coins);
        assertTrue("coins shown", host.runUntil(() -> String.valueOf(after).equals(String.valueOf(App.myAccount.data.amount)), 15000));
    }
}
