package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;
import android.widget.TextView;

import com.dorsavik.ukaka.module.charge.ChargeActivity;
import com.dorsavik.ukaka.module.coupon.CouponActivity;
import com.dorsavik.ukaka.module.coupon.CouponDetailDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Me tab -> 我的卡券 lists the user's coupons; one opens in its detail dialog, and 立即使用 goes to recharge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class CouponTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aCouponOpensAndIsUsed() throws Exception {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000018");
        TabHost tabs = host.current().findViewById(R.id.tabhost);
        assertTrue(host.runUntil(() -> tabs.getTabWidget().getTabCount() == 4, 10000));
        host.openTab(3);
        host.current().findViewById(R.id.cl_my_card).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof CouponActivity, 5000));
        CouponActivity coupons = (CouponActivity) host.current();

        // The unused tab lists the coupons the server holds for this user; one opens its detail.
        host.tapText(() -> coupons.getWindow().getDecorView(), "充值满30减5");
        assertTrue(host.runUntil(() -> host.childDialog(CouponDetailDialog.class) != null, 5000));
        CouponDetailDialog detail = host.childDialog(CouponDetailDialog.class);
        assertNotNull(AppHost.findText(detail.getDialog().getWindow().getDecorView(), "充值金额：30.0元"));
        TextView use = detail.getDialog().findViewById(R.id.tv_use);
        assertEquals("立即使用", String.valueOf(use.getText()));
        use.performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof ChargeActivity, 5000));
        // The charge screen's adapter field is set by the Hilt injector.
        java.lang.reflect.Field adapter = ChargeActivity.class.getDeclaredField("mAdp");
        adapter.setAccessible(true);
        assertNotNull(adapter.get(host.current()));
    }
}
