/*
 * Checks that a doll with styles, 1002, keeps the style the user picks. With catchRate 1 and a
 * short claw time, the test enters the room and checks that the detail view lists both styles. It
 * then plays a round through PlayRoundTest's helpers, so the catch succeeds and the won doll waits
 * at status -1. From the success dialog it picks 灰色兔子 and confirms; the server stores its id 1103
 * while the status stays -1. Finally it leaves the room, opens shipping from the backpack, sees
 * the pick shown as 已选 and changes it to 粉色兔子, so chooseId becomes 1101.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.doll.CommitOrderActivity;
import com.dorsavik.ukaka.module.doll.DollActivity;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.live.ChooseStyleDialog;
import com.dorsavik.ukaka.module.live.GiftListDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** A doll with styles: the room lists them, a catch lets the user pick one, and the pick is kept for shipping. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ChooseStyleTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aStylePickedAfterACatchIsKept() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000161");
        // A catch rate of 1 together with a 300 ms claw lets the round below end in a catch
        // quickly.
        AppHost.server.state.catchRate = 1;
        AppHost.im.clawMillis = 300;
        // Enters the room through FlipCardTest's helper and returns the room's fragment, whose
        // views and successDialog are used below.
        WaWaFragment room = FlipCardTest.enterRoom(host, "1002");
        host.runUntil(() -> false, 1000);
        // The bottom detail view opens a style dialog, which lists the doll's styles once it has
        // loaded them.
        room.getView().findViewById(R.id.sv_bottom_detail).performClick();
        assertTrue(host.runUntil(() -> host.childDialog(ChooseStyleDialog.class) != null, 10000));
        ChooseStyleDialog styles = host.childDialog(ChooseStyleDialog.class);
        assertTrue(host.runUntil(() -> AppHost.findText(styles.getDialog().getWindow().getDecorView(), "粉色兔子") != null, 10000));
        assertNotNull(AppHost.findText(styles.getDialog().getWindow().getDecorView(), "灰色兔子"));
        // Saves a screenshot of the style list under the test's name.
        host.save("ChooseStyleTest");
        styles.dismissAllowingStateLoss();

        // Gives the room 1500 ms after the dialog is dismissed, before a round is started.
        host.runUntil(() -> false, 1500);
        ServerState.Room machine = AppHost.server.state.roomOfDoll("1002");
        PlayRoundTest.startRound(host, room, machine, user);
        // Moves the claw left and then presses go, using touch events as on the device.
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_left));
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_go));
        assertTrue("result shown", host.runUntil(() -> room.successDialog != null && room.successDialog.isAdded(), 10000));
        ServerState.Won won = user.dolls.get(0);
        // A won doll whose style has not been picked has status -1 in the server record.
        assertEquals(-1, won.status);
        host.runUntil(() -> false, 600);
        // The existing comment names the button; it opens the gift list, where styles are chosen
        // one per row.
        host.click(room.successDialog, R.id.sp_right); // 立即选款
        assertTrue(host.runUntil(() -> host.childDialog(GiftListDialog.class) != null
                && AppHost.findText(host.childDialog(GiftListDialog.class).getDialog().getWindow().getDecorView(), "灰色兔子") != null, 10000));
        // Climbs from the style's name to the view holding its st_xuanta control, which picks that
        // row's style.
        View row = AppHost.findText(host.childDialog(GiftListDialog.class).getDialog().getWindow().getDecorView(), "灰色兔子");
        while (row.findViewById(R.id.st_xuanta) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.st_xuanta).performClick();
        assertTrue(host.runUntil(() -> host.dialog(MessageDialog.class) != null, 5000));
        host.click(host.dialog(MessageDialog.class), R.id.positive);
        assertTrue(host.runUntil(() -> "选款成功，可前往我的娃娃列表查看".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertEquals("1103", won.chooseId);
        // Picking a style changes only chooseId; the status stays at -1.
        assertEquals(-1, won.status);

        // Out of the room to the backpack's shipping screen: the pick is kept there and can be changed.
        host.click(room.successDialog, R.id.iv_close);
        host.runUntil(() -> false, 1500);
        room.getView().findViewById(R.id.iv_back).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivityV2, 10000));
        host.openTab(3);
        host.current().findViewById(R.id.cl_my_doll).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollActivity, 10000));
        // Taps the first 申请发货 text found on the backpack screen, which belongs to the only won
        // doll here.
        host.tapText(() -> host.current().getWindow().getDecorView(), "申请发货");
        assertTrue(host.runUntil(() -> host.current() instanceof CommitOrderActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), "已选：灰色兔子") != null, 10000));
        // Tapping the 已选 label opens the style dialog again, now listing 随机 as well as the styles.
        host.tap(AppHost.findText(host.current().getWindow().getDecorView(), "已选：灰色兔子"));
        assertTrue(host.runUntil(() -> host.dialog(ChooseStyleDialog.class) != null
                && AppHost.findText(host.dialog(ChooseStyleDialog.class).getDialog().getWindow().getDecorView(), "随机") != null, 10000));
        ChooseStyleDialog pick = host.dialog(ChooseStyleDialog.class);
        host.tapText(() -> pick.getDialog().getWindow().getDecorView(), "粉色兔子");
        host.click(pick, R.id.tv_sure);
        assertTrue(host.runUntil(() -> AppHost.findText(host.current().getWindow().getDecorView(), "已选：粉色兔子") != null, 10000));
        // The new pick replaces the earlier one in the server record.
        assertEquals("1101", won.chooseId);
    }
}
