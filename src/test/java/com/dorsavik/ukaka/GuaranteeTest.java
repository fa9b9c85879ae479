/*
 * Checks the guarantee progress shown after a miss. The miss is played straight on the server
 * state before the room is entered, with catchRate 0 and one round's price added to the user's
 * coins. The room then shows baodiFrame. Tapping it opens BaoDiDialog, whose text and the
 * fragment's loaded user info must both report guaranteeAfter - 1 catches left.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.live.BaoDiDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** After a missed round the room shows the guarantee on offer, and tapping it shows how many catches are left. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class GuaranteeTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aMissShowsTheGuaranteeProgress() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000164");
        ServerState s = AppHost.server.state;
        ServerState.Room machine = s.roomOfDoll("1002");
        s.catchRate = 0;
        // Coins for one round are added before startGame, which runs on the server state rather
        // than through the screen.
        user.coins += machine.doll.price;
        s.finishGame(s.startGame(user, machine));
        // One miss counts toward the guarantee. For example, with guaranteeAfter 5 the dialog must
        // read 再抓4次必中 and leftCatch must be 4.
        int left = s.guaranteeAfter - 1;

        WaWaFragment room = PlayRoundTest.enterRoom(host, "1002");
        assertTrue(host.runUntil(() -> room.baodiFrame.getVisibility() == View.VISIBLE, 10000));
        // The loop idles 600 ms after the frame appears and before it is clicked.
        host.runUntil(() -> false, 600);
        room.baodiFrame.performClick();
        assertTrue(host.runUntil(() -> host.childDialog(BaoDiDialog.class) != null, 5000));
        View dialog = host.childDialog(BaoDiDialog.class).getDialog().getWindow().getDecorView();
        assertNotNull(AppHost.findText(dialog, "再抓" + left + "次必中"));
        assertEquals(left, room.info.user.guaranteed.leftCatch);
    }
}
