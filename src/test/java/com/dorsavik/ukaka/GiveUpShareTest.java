/*
 * Walks a held machine into the give-up path and checks that the share offered there earns its
 * reward. HoldMachineTest.missIntoHold brings the user to the hold dialog with no coins left.
 * Before that, the room's shareFreePlay is set so that giving up offers a share. The test closes
 * the hold dialog, confirms giving up in the message dialog, taps share in CancelGameShareDialog
 * and reads the launched intent's package from AppHost.toOtherApps.
 * WeChatShareTest.answerTheShareMade then reports the share made, and the test polls the server
 * state until the user's share count is one.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.live.CancelGameShareDialog;
import com.dorsavik.ukaka.module.live.SmallBajiDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/**
 * The give-up offer: giving up a hold on a room that offers a share for it (shareFreePlay 5)
 * brings CancelGameShareDialog; its share goes to WeChat Moments, and the share made earns the reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class GiveUpShareTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Servers start once for the class, and the test reads its rooms and users from
        // AppHost.server.state.
        AppHost.startServers();
    }

    @Test
    public void aGivenUpHoldOffersAShareThatEarnsTheReward() throws Exception {
        ServerState s = AppHost.server.state;
        ServerState.Room machine = s.roomOfDoll("1002");
        // This is set before the hold is reached, so the room already carries the share offer when
        // the user gives up.
        machine.shareFreePlay = 5;
        AppHost host = new AppHost();
        ServerState.User user = HoldMachineTest.missIntoHold(host, machine, "13800000112");
        WeChatShareTest.installWeChat();

        host.click(host.childDialog(SmallBajiDialog.class), R.id.iv_close);
        assertTrue(host.runUntil(() -> host.childDialog(MessageDialog.class) != null, 5000));
        host.click(host.childDialog(MessageDialog.class), R.id.negative); // 放弃并下机
        assertTrue("share offered", host.runUntil(() -> host.childDialog(CancelGameShareDialog.class) != null, 10000));
        // Coins are read only after the share dialog shows, so the expected coins + 10 below
        // counts the share reward alone.
        int coins = user.coins;
        host.click(host.childDialog(CancelGameShareDialog.class), R.id.tv_share);
        assertTrue(host.runUntil(() -> !host.toOtherApps.isEmpty(), 10000));
        // The first intent handed to another app must target the com.tencent.mm package.
        assertEquals("com.tencent.mm", host.toOtherApps.get(0).getComponent().getPackageName());

        WeChatShareTest.answerTheShareMade();
        assertTrue(host.runUntil(() -> user.shares == 1, 10000));
        assertEquals(coins + 10, user.coins);
    }
}
