/*
 * Turns youth mode on from the fourth tab with the password 2468, then tries to buy the second
 * coin pack with Alipay, which must be refused. The password counts as set once home is current
 * again and the server user's lockPassword equals it. The refusal is checked three ways: the toast
 * text, no pay order on the server for this user, and home still being current.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorsavik.ukaka.module.charge.PayDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.young.YoungModePwdActivity;
import com.dorsavik.ukaka.module.young.YouthModeSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** The "me" tab -> youth mode -> a 4-digit password turns it on; then a coin pack cannot be paid for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class YouthModeTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void youthModeOnRefusesPayment() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000031");
        ServerState state = AppHost.server.state;
        HomeActivityV2 home = (HomeActivityV2) host.current();
        android.widget.TabHost tabs = home.findViewById(R.id.tabhost);
        // The test waits for all 4 tabs because openTab(3) picks the last one by index.
        assertTrue(host.runUntil(() -> tabs.getTabWidget().getTabCount() == 4, 10000));
        host.openTab(3);
        host.tap(home.findViewById(R.id.cl_young));
        assertTrue(host.runUntil(() -> host.current() instanceof YouthModeSettingActivity, 5000));
        host.tap(host.current().findViewById(R.id.tv_sure));
        assertTrue(host.runUntil(() -> host.current() instanceof YoungModePwdActivity, 5000));
        YoungModePwdActivity pwd = (YoungModePwdActivity) host.current();
        ((EditText) pwd.findViewById(R.id.et_password1)).setText("2468");
        ((EditText) pwd.findViewById(R.id.et_password2)).setText("2468");
        host.tap(pwd.findViewById(R.id.tv_sure));
        // Both must hold: the app is back on home, and the server has stored the password.
        assertTrue(host.runUntil(() -> host.current() == home && "2468".equals(user.lockPassword), 10000));

        // Index 1 is the second pack. Its button reads 充, then amount plus award, then U币; for
        // example, amount 60 and award 6 give 充66U币.
        ServerState.Goods pack = state.coinGoods.get(1);
        host.openTab(2);
        host.tapText(() -> home.getWindow().getDecorView(), "充" + (pack.amount + pack.award) + "U币");
        assertTrue(host.runUntil(() -> host.childDialog(PayDialog.class) != null, 5000));
        PayDialog pay = host.childDialog(PayDialog.class);
        host.tap(pay.getDialog().findViewById(R.id.bn_ali));
        host.tap(pay.getDialog().findViewById(R.id.bn_pay));
        // A refusal leaves nothing to wait on, so 1.5 seconds pass before the checks.
        host.runUntil(() -> false, 1500);

        assertEquals("青少年模式已开启，无法充值！", ShadowToast.getTextOfLatestToast());
        assertTrue(state.payOrders.values().stream().noneMatch(o -> o.user == user));
        assertTrue(host.current() == home);
    }
}
