package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorsavik.ukaka.module.live.DollsCatchRecordFragment;
import com.dorsavik.ukaka.module.live.DollsDetailsFragment;
import com.dorsavik.ukaka.module.live.SuccessFailDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.module.live.WaWaRoomDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** From home into a room by a machine tap, a round started over IM, steered, dropped, and its catch shown. */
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
        ServerState.Room machine = AppHost.server.state.roomOfDoll("1002");
        machine.doll.styles.clear(); // a plain doll: no style to pick (ChooseStyleTest plays the styles)
        WaWaFragment room = enterRoom(host, "1002");

        host.runUntil(() -> false, 1500); // the user looks at the room before tapping (the app drops taps within 1 s)
        startRound(host, room, machine, user);
        assertEquals(coins - machine.doll.price, user.coins);
        touch(room.rlBottom2.findViewById(R.id.iv_left));
        touch(room.rlBottom2.findViewById(R.id.iv_go));
        assertTrue("result shown", host.runUntil(() -> room.successDialog != null && room.successDialog.isAdded(), 10000));
        host.save("PlayRoundTest-result");
        assertEquals(1, user.dolls.size());

        // The room's detail page: the doll's pictures under the guarantee text, then the catches, this one among them.
        host.runUntil(() -> false, 600); // the app drops a tap within 500 ms of the last
        host.tap(room.getView().findViewById(R.id.sv_bottom_detail));
        assertTrue("on " + host.current(), host.runUntil(() -> host.current() instanceof WaWaRoomDetailActivity, 5000));
        WaWaRoomDetailActivity detail = (WaWaRoomDetailActivity) host.current();
        DollsDetailsFragment pictures = (DollsDetailsFragment) detail.fragments.get(0);
        assertTrue(host.runUntil(() -> pictures.adapter != null && pictures.adapter.mData.size() == 1, 10000));
        assertEquals(AppHost.server.state.url(machine.doll.icon), pictures.adapter.mData.get(0).image1);
        assertNotNull(AppHost.findText(pictures.getView(), "累计投币达到保夹值必中"));
        DollsCatchRecordFragment catches = (DollsCatchRecordFragment) detail.fragments.get(1);
        assertTrue(host.runUntil(() -> catches.getView() != null && AppHost.findText(catches.getView(), user.nick) != null, 10000));
        assertEquals(user.games.get(0).flow, catches.adapter.mData.get(0).id);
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
