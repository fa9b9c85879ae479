/*
 * Starts a game on the server for a user before the app launches, so an unfinished round already
 * exists when the app signs in. The test waits for the restore dialog and accepts it. It then
 * requires the live room activity to open with room info whose room id matches the room where that
 * game began.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.module.main.GameRestoreDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** A round cut off (the app closed mid-game) is offered on the next start; resuming goes back into its room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class RestoreGameTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void anInterruptedRoundIsOfferedAndResumed() {
        ServerState s = AppHost.server.state;
        ServerState.User user = s.login("13800000371", null);
        ServerState.Room room = s.roomOfDoll("1002");
        // Done before launchSignedIn so the round already exists when the app starts.
        s.startGame(user, room); // the round the app left
        AppHost host = new AppHost();
        host.launchSignedIn("13800000371");
        assertTrue("restore offered", host.runUntil(() -> host.dialog(GameRestoreDialog.class) != null, 10000));
        host.click(host.dialog(GameRestoreDialog.class), R.id.positive);
        // The fragment and its roomInfo arrive after the activity, so all three are checked in one
        // condition; reading roomInfo earlier could hit null.
        assertTrue("back in the room", host.runUntil(() -> host.current() instanceof WaWaLiveRoomActivity
                && ((WaWaLiveRoomActivity) host.current()).getWaWaFragment() != null
                && ((WaWaLiveRoomActivity) host.current()).getWaWaFragment().roomInfo != null, 10000));
        assertEquals(room.roomId, ((WaWaLiveRoomActivity) host.current()).getWaWaFragment().roomInfo.roomId);
    }
}
