/*
 * Seeds a user with a won ichiban record in status -6 while every prize in pool 1003 has zero
 * left, then opens it from the backpack twice. The first tap must show the error dialog and leave
 * both the record and the draw list unchanged. After one prize is refilled in ServerState, the
 * second tap must show the draw animation with that prize and update the record and the pool. The
 * second result depends on the app asking the server again on each tap.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.doll.DollActivity;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangOpenErrorDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/**
 * A draw waiting in the backpack cannot open from a sold-out pool (the code's
 * error dialog shows and the draw stays); once the pool has a prize again, it opens to that prize.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class FanShangRulesTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aSoldOutPoolOpensNothing() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000122");
        ServerState s = AppHost.server.state;
        ServerState.Doll ichiban = s.dolls.get("1003");
        // Setting every prize's left to zero makes the pool sold out for the first attempt.
        s.pools.get("1003").forEach(p -> p.left = 0);
        ServerState.Won ticket = s.addWon(user, ichiban, ichiban, -6);

        host.openTab(3);
        host.current().findViewById(R.id.cl_my_doll).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), ichiban.name) != null, 10000));
        View row = AppHost.findText(host.current().getWindow().getDecorView(), ichiban.name);
        // Climbs from the title view through its parents until one contains the open button, which
        // yields the list row holding both.
        while (row.findViewById(R.id.st_open_lottery) == null) {
            row = (View) row.getParent();
        }
        View open = row.findViewById(R.id.st_open_lottery);
        assertTrue(open.isShown());
        host.tap(open);
        assertTrue(host.runUntil(() -> host.childDialog(FanShangOpenErrorDialog.class) != null, 10000));
        FanShangOpenErrorDialog error = host.childDialog(FanShangOpenErrorDialog.class);
        assertNotNull(AppHost.findText(FanShangTest.decor(error), "无符合条件商品请联系客服"));
        // The failed open must leave the record's status and the server's draw list as they were.
        assertEquals(-6, ticket.status);
        assertTrue(s.draws.isEmpty());
        host.tap(error.getDialog().findViewById(R.id.close));
        assertTrue(host.runUntil(() -> host.childDialog(FanShangOpenErrorDialog.class) == null, 5000));

        // Index 3 is the pool's fourth prize. Giving it one left makes it the only prize
        // available, so a successful open must land on it.
        ServerState.Prize last = s.pools.get("1003").get(3);
        last.left = 1;
        host.runUntil(() -> false, 1100); // the app drops taps within 1 s of the last
        host.tap(open);
        assertTrue(host.runUntil(() -> host.childDialog(FanShangAnimationFragment.class) != null, 10000));
        assertNotNull(AppHost.findText(FanShangTest.decor(host.childDialog(FanShangAnimationFragment.class)), last.doll.name));
        // The open sets the record's status to 0 and its doll to the prize, and uses up that
        // prize's one left.
        assertEquals(0, ticket.status);
        assertEquals(last.doll, ticket.doll);
        assertEquals(0, last.left);
    }
}
