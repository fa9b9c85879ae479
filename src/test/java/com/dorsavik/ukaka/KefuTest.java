/*
 * Checks that home's customer-service button opens WebViewActivity on the service page. The test
 * waits for MainFragment through HomeMachinesTest.main and clicks bn_kefu. It then compares the
 * started activity's url extra with the running server's url() followed by view/kf.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.home.MainFragment;
import com.dorsavik.ukaka.module.main.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's customer-service button opens the kefu H5 page (PHP_API_URL view/kf) in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class KefuTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void kefuOpensTheServicePage() {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000281");
        // MainFragment is attached some time after launch, so it is polled before its view is
        // used.
        assertTrue(host.runUntil(() -> HomeMachinesTest.main(host) != null, 10000));
        MainFragment home = HomeMachinesTest.main(host);
        home.requireView().findViewById(R.id.bn_kefu).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof WebViewActivity, 5000));
        // The expected value is url() with view/kf appended as is, so the whole address is
        // compared, not only its path.
        assertEquals(AppHost.server.url() + "view/kf", host.current().getIntent().getStringExtra("url"));
    }
}
