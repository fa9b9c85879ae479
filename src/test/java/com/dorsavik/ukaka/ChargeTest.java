package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.charge.CouponDialog;
import com.dorsavik.ukaka.module.charge.PayDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.module.main.WebViewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/**
 * Charge tab -> a coin pack -> PayDialog (Alipay) -> the order stays unpaid until the test pays it; then the coins
 * rise and the dialog closes. A cashier page left by back before that ends its own payment, and a second pack paid in the
 * same visit goes the same way. Dropping one coupon leaves the other's price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ChargeTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aPaidOrderCreditsTheCoins() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000017");
        ServerState state = AppHost.server.state;
        android.widget.TabHost tabs = host.current().findViewById(R.id.tabhost);
        assertTrue(host.runUntil(() -> tabs.getTabWidget().getTabCount() == 4, 10000));
        host.openTab(2);
        HomeActivityV2 home = (HomeActivityV2) host.current();
        leaveTheCashierByBack(host, home, user, state.coinGoods.get(0));
        dropTheExtraCoinCoupon(host, home, state.coinGoods.get(1));
        payByAlipay(host, home, user, state.coinGoods.get(1));
        // A second payment in the same visit closes its own dialog too.
        payByAlipay(host, home, user, state.coinGoods.get(2));
    }

    /** The pack's pay dialog, Alipay: the order is made and left unpaid; Alipay's cashier page opens. */
    private static PayDialog openCashier(AppHost host, HomeActivityV2 home, ServerState.Goods pack) {
        host.tapText(() -> home.getWindow().getDecorView(), "充" + (pack.amount + pack.award) + "U币");
        assertTrue(host.runUntil(() -> host.childDialog(PayDialog.class) != null, 5000));
        PayDialog pay = host.childDialog(PayDialog.class);
        host.click(pay, R.id.bn_ali);
        host.runUntil(() -> false, 300); // ButterKnife takes one click per frame
        host.click(pay, R.id.bn_pay);
        assertTrue("orders " + AppHost.server.state.payOrders.size() + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                host.runUntil(() -> host.current() instanceof WebViewActivity, 10000));
        return pay;
    }

    /** Back on the cashier page ends that payment: its order is queried until the app gives up, unpaid, nothing credited. */
    private static void leaveTheCashierByBack(AppHost host, HomeActivityV2 home, ServerState.User user, ServerState.Goods pack) {
        int before = user.coins;
        PayDialog pay = openCashier(host, home, pack);
        Activity cashier = host.current();
        cashier.onBackPressed();
        returnToCaller(host, home, cashier);
        assertTrue(host.runUntil(() -> host.dialog(MessageDialog.class) != null
                && AppHost.findText(host.dialog(MessageDialog.class).getDialog().getWindow().getDecorView(), "请求超时") != null, 15000));
        assertFalse(AppHost.server.state.payOrders.values().stream().anyMatch(o -> o.user == user && o.paid));
        assertEquals(before, user.coins);
        host.click(host.dialog(MessageDialog.class), R.id.negative);
        pay.getDialog().onBackPressed();
        assertTrue(host.runUntil(() -> host.childDialog(PayDialog.class) == null, 3000));
    }

    /** On the 30 yuan pack both coupons apply; choosing no extra-coin coupon keeps the 5 yuan off. */
    private static void dropTheExtraCoinCoupon(AppHost host, HomeActivityV2 home, ServerState.Goods pack) {
        host.tapText(() -> home.getWindow().getDecorView(), "充" + (pack.amount + pack.award) + "U币");
        assertTrue(host.runUntil(() -> host.childDialog(PayDialog.class) != null, 5000));
        PayDialog pay = host.childDialog(PayDialog.class);
        TextView price = pay.getDialog().findViewById(R.id.tv_price);
        assertEquals("￥25", String.valueOf(price.getText()));
        host.click(pay, R.id.cl_charge_quan);
        assertTrue(host.runUntil(() -> host.childDialog(CouponDialog.class) != null, 3000));
        CouponDialog coupons = host.childDialog(CouponDialog.class);
        host.tapText(() -> coupons.getDialog().getWindow().getDecorView(), "不使用加送券");
        host.click(coupons, R.id.tv_commit);
        assertTrue(host.runUntil(() -> host.childDialog(CouponDialog.class) == null, 3000));
        assertEquals("￥25", String.valueOf(price.getText()));
        pay.getDialog().onBackPressed();
        assertTrue(host.runUntil(() -> host.childDialog(PayDialog.class) == null, 3000));
        host.runUntil(() -> false, 600); // the pack list takes one tap in 500 ms
    }

    /** As on a device, the screen that opened the cashier page for its result hears of its return. */
    private static void returnToCaller(AppHost host, HomeActivityV2 home, Activity cashier) {
        assertTrue(host.runUntil(cashier::isFinishing, 3000));
        shadowOf(home).receiveResult(cashier.getIntent(), shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
    }

    private static void payByAlipay(AppHost host, HomeActivityV2 home, ServerState.User user, ServerState.Goods pack) {
        int before = user.coins;
        openCashier(host, home, pack);
        Activity cashier = host.current();
        payOnAlipaysPage(host, user, pack.productId, before);
        returnToCaller(host, home, cashier);

        // The app's order poll sees it paid: the charge screen shows the new balance.
        TextView amount = home.findViewById(R.id.tv_amount);
        assertTrue(host.runUntil(() -> host.current() == home && String.valueOf(user.coins).equals(String.valueOf(amount.getText())), 15000));
        assertTrue(user.coins >= before + pack.amount + pack.award);
        assertTrue(host.runUntil(() -> host.childDialog(PayDialog.class) == null, 5000));
    }

    /**
     * On Alipay's cashier page: the user's order for the product is there, unpaid, and no coins
     * have moved; the payment is made (only a test does that), then Alipay hands back to the page.
     */
    static void payOnAlipaysPage(AppHost host, ServerState.User user, String productId, int coinsBefore) {
        ServerState state = AppHost.server.state;
        ServerState.PayOrder order = state.payOrders.values().stream()
                .filter(o -> o.user == user && productId.equals(o.productId)).findFirst().orElseThrow();
        assertFalse(order.paid);
        assertEquals(coinsBefore, user.coins);
        assertTrue(state.markPaid(order.orderId));
        WebViewFragment page = (WebViewFragment) ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fr_content);
        page.onActivityResult(9988, Activity.RESULT_OK, null);
    }
}
