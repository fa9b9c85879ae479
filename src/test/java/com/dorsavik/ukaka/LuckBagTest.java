/*
 * Enters a lucky-bag room, checks the bag dialog's prize list and its empty record tab, then
 * closes it. It plays a round with a fixed seed and a sure catch, and checks the win dialog
 * against the server's first draw: same doll, one fewer left. Finally it reopens the bag from the
 * room's detail strip and waits for the record tab to list the user and the prize. Pauses between
 * steps keep taps outside the app's drop windows.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.live.WaWaFragment;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.module.luckBag.LuckBagDialog;
import com.dorsavik.ukaka.module.luckBag.LuckBagSuccessDialog;
import com.dorsavik.ukaka.module.luckBag.RecordFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/**
 * Entering a lucky-bag room shows the bag's levels and prizes and its (empty) record; a
 * caught round shows the prize drawn from the bag, which the bag's record then lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class LuckBagTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aCaughtRoundShowsTheBagsPrize() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000141");
        ServerState s = AppHost.server.state;
        // A fixed seed makes the server's draws repeat from run to run.
        s.seed(14);
        // A rate of 1 makes every round a catch, so a prize is always drawn.
        s.catchRate = 1;
        // A short claw time lets the round end quickly.
        AppHost.im.clawMillis = 300;
        FlipCardTest.enterRoom(host, "惊喜玩法", "1006");
        WaWaFragment room = ((WaWaLiveRoomActivity) host.current()).getWaWaFragment();
        // The bag dialog opens by itself as the room loads, as a child dialog of the room
        // fragment.
        assertTrue(host.runUntil(() -> host.childDialog(LuckBagDialog.class) != null, 10000));
        LuckBagDialog bag = host.childDialog(LuckBagDialog.class);
        assertTrue(host.runUntil(() -> AppHost.findText(FanShangTest.decor(bag), "豪华福袋公仔") != null, 10000));
        host.save("LuckBagTest");
        host.tapText(() -> FanShangTest.decor(bag), "中奖记录");
        assertTrue(host.runUntil(() -> AppHost.findText(FanShangTest.decor(bag), "暂无福袋记录") != null, 10000));
        // Cancelling frees the room's controls for the round.
        bag.getDialog().cancel();

        host.runUntil(() -> false, 1500); // the app drops taps within 1 s of the last
        ServerState.Room machine = s.roomOfDoll("1006");
        PlayRoundTest.startRound(host, room, machine, user);
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_go));
        assertTrue("prize shown", host.runUntil(() -> host.childDialog(LuckBagSuccessDialog.class) != null, 10000));
        // The draws list starts empty, so index 0 is this round's draw.
        ServerState.Draw draw = s.draws.get(0);
        assertEquals(draw.prize.doll, user.dolls.get(0).doll);
        // Drawing the prize takes exactly one from its stock.
        assertEquals(draw.prize.total - 1, draw.prize.left);
        LuckBagSuccessDialog won = host.childDialog(LuckBagSuccessDialog.class);
        assertNotNull(AppHost.findText(FanShangTest.decor(won), draw.prize.doll.name));
        host.runUntil(() -> false, 2500); // the reveal ends, then the buttons work
        host.save("LuckBagTest-won");
        host.tap(won.getDialog().findViewById(R.id.iv_close));

        // Waits past the tap guard after closing the win dialog.
        host.runUntil(() -> false, 1100);
        // Clicking the detail strip in this room brings the bag dialog back.
        room.getView().findViewById(R.id.sv_bottom_detail).performClick();
        assertTrue(host.runUntil(() -> host.childDialog(LuckBagDialog.class) != null, 10000));
        LuckBagDialog again = host.childDialog(LuckBagDialog.class);
        host.tapText(() -> FanShangTest.decor(again), "中奖记录");
        // record() stays null until the record tab's fragment has a view, so it is checked inside
        // the wait, together with the user's nick and the prize name.
        assertTrue(host.runUntil(() -> record(again) != null && AppHost.findText(record(again), user.nick) != null
                && AppHost.findText(record(again), draw.prize.doll.name) != null, 10000));
    }

    // Scans the dialog's child fragments for a RecordFragment and returns its view, or null when
    // none is added yet or its view is not made.
    private static android.view.View record(LuckBagDialog dialog) {
        for (androidx.fragment.app.Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (f instanceof RecordFragment) {
                return f.getView();
            }
        }
        return null;
    }
}
