package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorsavik.ukaka.module.live.SuccessFailDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** Job 9: from home into a room by a machine tap, a round started over IM, steered, dropped, and its catch shown. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class PlayRoundTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aRoundFromHomeEndsInACatch() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000091");
        AppHost.server.state.seed(9);
        AppHost.server.state.catchRate = 1;
        AppHost.im.clawMillis = 300;
        int coins = user.coins;
        WaWaFragment room = enterRoom(host, "1002");
        ServerState.Room machine = AppHost.server.state.roomOfDoll("1002");

        host.runUntil(() -> false, 1500); // the user looks at the room before tapping (the app drops taps within 1 s)
        startRound(host, room, machine, user);
        assertEquals(coins - machine.doll.price, user.coins);
        touch(room.rlBottom2.findViewById(R.id.iv_left));
        touch(room.rlBottom2.findViewById(R.id.iv_go));
        assertTrue("result shown", host.runUntil(() -> room.successDialog != null && room.successDialog.isAdded(), 10000));
        host.save("job9-result");
        assertEquals(1, user.dolls.size());
    }

    /** Taps the home list's row of the doll and waits for its room's fragment. */
    static WaWaFragment enterRoom(AppHost host, String dollId) {
        host.openMachine(dollId);
        assertTrue("room entered", host.runUntil(() -> host.current() instanceof WaWaLiveRoomActivity
                && ((WaWaLiveRoomActivity) host.current()).getWaWaFragment() != null
                && ((WaWaLiveRoomActivity) host.current()).getWaWaFragment().roomInfo != null, 10000));
        WaWaFragment f = ((WaWaLiveRoomActivity) host.current()).getWaWaFragment();
        assertNotNull(f.getView());
        return f;
    }

    /** Taps the room's start button and waits until the user's round runs with its controls shown. */
    static void startRound(AppHost host, WaWaFragment room, ServerState.Room machine, ServerState.User user) {
        room.getView().findViewById(R.id.rl_catch_doll).performClick();
        assertTrue("round started", host.runUntil(() -> machine.player == user && room.rlBottom2.isShown(), 10000));
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
