/*
 * Checks that entering the scratch-card room shows its prize pool and the records of earlier
 * rounds. The helper earlierRound writes a finished, scratch-settled round straight into the
 * server state, and GuakaCardTest reuses it to take card numbers before its own round. This test
 * seeds one such round with numbers 5+6, enters room 1007 and waits for GuakaShangDetailsDialog.
 * It checks the pool text, and that a percent sign shows without being doubled. It then switches
 * to the records tab and looks for that round's numbers and its user's nick.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.guaka.GuakaShangDetailsDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** A scratch-card room shows its pool and the records of earlier rounds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class GuakaTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    /** Someone else's settled round on the scratch machine, with the card numbers it picked. */
    static ServerState.Game earlierRound(String phone, String number) {
        ServerState s = AppHost.server.state;
        ServerState.User other = s.login(phone, null);
        s.catchRate = 1;
        ServerState.Game g = s.finishGame(s.startGame(other, s.roomOfDoll("1007")));
        g.number = number;
        s.settleScratch(other, g.won);
        return g;
    }

    @Test
    public void poolAndRecordsShownOnEntering() throws Exception {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000151");
        ServerState.Game earlier = earlierRound("13800000159", "5+6");
        FlipCardTest.enterRoom(host, "惊喜玩法", "1007");
        assertTrue(host.runUntil(() -> host.childDialog(GuakaShangDetailsDialog.class) != null, 10000));
        GuakaShangDetailsDialog dialog = host.childDialog(GuakaShangDetailsDialog.class);
        View root = dialog.getDialog().getWindow().getDecorView();
        assertTrue(host.runUntil(() -> AppHost.findText(root, "刮卡大奖手办") != null, 10000));
        assertNotNull(AppHost.findText(root, "%"));
        // A %% in the view would be a percent sign added twice next to the rate.
        assertNull(AppHost.findText(root, "%%"));
        host.tapText(() -> root, "中赏记录");
        // The record shows the numbers stored on the earlier game, here 5+6, after the 选择编号
        // prefix.
        assertTrue(host.runUntil(() -> AppHost.findText(root, "选择编号5+6") != null, 10000));
        assertNotNull(AppHost.findText(root, earlier.user.nick));
        host.save("GuakaTest");
    }
}
