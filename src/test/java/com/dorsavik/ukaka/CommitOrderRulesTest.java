/*
 * Signs in a user who has one won doll and no saved address, walks from the Me tab to the backpack
 * and its commit screen, and submits. It then checks the latest toast and that ServerState holds
 * no shipment for the user. The won doll is seeded directly into ServerState before the backpack
 * opens, so its first load lists it.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.doll.CommitOrderActivity;
import com.dorsavik.ukaka.module.doll.DollActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** With no address the commit screen asks for one and sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class CommitOrderRulesTest {

    // Servers start once for the class, before any AppHost is built.
    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void noAddressNoOrder() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000027");
        ServerState state = AppHost.server.state;
        state.addWon(user, state.dolls.get("1001"), state.dolls.get("1001"), 0);

        host.openTab(3);
        host.current().findViewById(R.id.cl_my_doll).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollActivity
                && host.current().findViewById(R.id.bn_commit).isShown(), 10000));
        host.tap(host.current().findViewById(R.id.bn_commit));
        assertTrue(host.runUntil(() -> host.current() instanceof CommitOrderActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), "小熊公仔") != null, 10000));
        CommitOrderActivity commit = (CommitOrderActivity) host.current();
        // Select-all toggles, so tapping only when it is off leaves every item selected.
        if (!commit.ivSelectAll.isSelected()) {
            host.tap(commit.ivSelectAll);
        }
        // A condition that is never true just lets the app run for the given milliseconds.
        host.runUntil(() -> false, 500);
        // Clearing earlier toasts means the check below can only see a toast raised by the submit
        // tap.
        ShadowToast.reset();
        host.tap(commit.tvOrderCommit);
        host.runUntil(() -> false, 500);
        assertEquals("请选择收货地址", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The submit must not have reached the server as a shipment.
        assertEquals(0, user.shipments.size());
    }
}
