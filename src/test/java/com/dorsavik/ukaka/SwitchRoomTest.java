/*
 * Finds the two server rooms that hold doll 1001, has a second user start a game on the first,
 * then opens the doll from home. The room chooser must list both machines and mark the busy one
 * and the free one with status text beside each machine number. Tapping the free row must open the
 * live room for the second room.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.module.home.ChooseRoomDialog;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.ServerState;

/** The room choice: a doll on two machines lists both, busy and free, and the free one is entered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class SwitchRoomTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void theFreeMachineIsPicked() {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000010");
        ServerState s = AppHost.server.state;
        List<ServerState.Room> bears = s.rooms.stream().filter(r -> r.doll.dollId.equals("1001")).toList();
        // Exactly two machines must hold this doll, because the indices 0 and 1 below pick the
        // busy and the free one.
        assertEquals(2, bears.size());
        ServerState.User other = s.login("13800000011", null);
        // The doll's price is added so the other user can afford the round that startGame begins.
        other.coins += bears.get(0).doll.price;
        s.startGame(other, bears.get(0)); // someone plays on the first machine

        host.openMachine("1001");
        // Waiting for two rows, not just the dialog, ensures both rows are bound before they are
        // looked up by text.
        assertTrue(host.runUntil(() -> host.dialog(ChooseRoomDialog.class) != null
                && ((RecyclerView) host.dialog(ChooseRoomDialog.class).getDialog().findViewById(R.id.rv_room)).getChildCount() == 2, 10000));
        View list = host.dialog(ChooseRoomDialog.class).getDialog().findViewById(R.id.rv_room);
        View busy = AppHost.findText(list, "编号：" + bears.get(0).machineId);
        View free = AppHost.findText(list, "编号：" + bears.get(1).machineId);
        // Each status text sits in the same parent as its machine number, so searching that parent
        // ties the status to the right machine.
        assertNotNull(AppHost.findText((View) busy.getParent(), "火爆中"));
        assertNotNull(AppHost.findText((View) free.getParent(), "空闲中"));
        AppealTest.row(free).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof WaWaLiveRoomActivity
                && ((WaWaLiveRoomActivity) host.current()).getWaWaFragment() != null
                && ((WaWaLiveRoomActivity) host.current()).getWaWaFragment().roomInfo != null, 10000));
        // Compared by roomId because both machines hold the same doll; the doll alone would not
        // tell them apart.
        assertEquals(bears.get(1).roomId, ((WaWaLiveRoomActivity) host.current()).getWaWaFragment().roomInfo.roomId);
    }
}
