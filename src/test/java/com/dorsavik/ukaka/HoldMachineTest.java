package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.live.SmallBajiDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/**
 * In a room with too few coins. A miss that leaves too few coins for another round holds
 * the machine (霸机) and offers the small hold top-up (product type 3); the order stays unpaid
 * until the test pays it (QuickTopUpTest: the quick top-up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class HoldMachineTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aMissWithTooFewCoinsHoldsTheMachineForATopUp() throws Exception {
        ServerState s = AppHost.server.state;
        ServerState.Room machine = s.roomOfDoll("1002");
        AppHost host = new AppHost();
        ServerState.User user = missIntoHold(host, machine, "13800000111");
        assertEquals(user, machine.player);
        assertTrue(machine.holdUntil > System.currentTimeMillis());
        host.save("HoldMachineTest-hold");
        host.click(host.childDialog(SmallBajiDialog.class), R.id.v_alipay);
        assertTrue("hold order made", host.runUntil(() -> order(s, user, 3) != null, 10000));
        ServerState.PayOrder order = order(s, user, 3);
        assertEquals(machine.machineId, order.request.get("machineId"));
        host.runUntil(() -> false, 1000);
        assertFalse(order.paid);
        assertEquals(0, user.coins);

        assertTrue(s.markPaid(order.orderId));
        assertTrue(user.coins > 0);
        assertEquals(user, machine.player);
    }

    /**
     * The user of this phone plays their last round on the machine and misses: the miss leaves 0
     * coins, so the machine stays theirs and the hold top-up is offered.
     */
    static ServerState.User missIntoHold(AppHost host, ServerState.Room machine, String phone) {
        ServerState s = AppHost.server.state;
        ServerState.User user = s.login(phone, null);
        user.coins = machine.doll.price; // one round left
        s.catchRate = 0;
        AppHost.im.clawMillis = 300;
        host.launchSignedIn(phone);
        WaWaFragment room = PlayRoundTest.enterRoom(host, machine.doll.dollId);
        host.runUntil(() -> false, 1500);
        PlayRoundTest.startRound(host, room, machine, user);
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_go));
        assertTrue("hold offered", host.runUntil(() -> host.childDialog(SmallBajiDialog.class) != null, 10000));
        return user;
    }

    private static ServerState.PayOrder order(ServerState s, ServerState.User user, int type) {
        return s.payOrders.values().stream().filter(o -> o.user == user && o.productType == type).findFirst().orElse(null);
    }
}
