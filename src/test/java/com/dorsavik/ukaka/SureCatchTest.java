package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.guaka.GuakaShangDetailsDialog;
import com.dorsavik.ukaka.module.guaka.SureCatchDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** On a scratch machine where the player confirms the catch (lightEyeType 1), "no catch, go on" ends the round
 * as a miss and the machine waits for the player's next round. (Its own class: one room entry per JVM.) */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class SureCatchTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void playerSaysNoCatchAndGoesOn() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000153");
        ServerState.Game game = dropOnALightEyeMachine(host, user);
        WaWaFragment room = ((WaWaLiveRoomActivity) host.current()).getWaWaFragment();

        // the claw is down: the round waits for the player, who is asked after 10 s
        assertTrue(host.runUntil(() -> host.childDialog(SureCatchDialog.class) != null, 15000));
        assertEquals(-1, game.result);
        SureCatchDialog sure = host.childDialog(SureCatchDialog.class);
        host.save("SureCatchTest-ask");
        host.tap(sure.getDialog().findViewById(R.id.positive));

        assertTrue("round ended", host.runUntil(() -> game.result == 0
                && String.valueOf(room.stGkDjs.getText()).endsWith("秒后不点击继续抓，将会下机") && room.stGkDjs.isShown(), 10000));
        assertEquals(user, game.room.player);
        assertTrue(user.dolls.isEmpty());
        host.save("SureCatchTest-go-on");
    }

    /** A round on the scratch-card machine (light-eye 1) from its category, up to the claw's drop. */
    static ServerState.Game dropOnALightEyeMachine(AppHost host, ServerState.User user) {
        ServerState.Room machine = AppHost.server.state.roomOfDoll("1007");
        machine.lightEyeType = 1;
        FlipCardTest.enterRoom(host, "惊喜玩法", "1007");
        WaWaFragment room = ((WaWaLiveRoomActivity) host.current()).getWaWaFragment();
        assertTrue(host.runUntil(() -> host.childDialog(GuakaShangDetailsDialog.class) != null, 10000));
        host.childDialog(GuakaShangDetailsDialog.class).dismiss();
        host.runUntil(() -> false, 1500);
        PlayRoundTest.startRound(host, room, machine, user);
        ServerState.Game game = user.games.get(0);
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_go));
        return game;
    }
}
