package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.guaka.InputCardDialog;
import com.dorsavik.ukaka.module.guaka.SureCatchBaojiaDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** When the guarantee is due on a machine where the player confirms the catch, claiming it (领取保送) ends the
 * round as a catch and the card numbers are asked for. (Its own class: one room entry per JVM.) */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class SureCatchBaojiaTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void guaranteeClaimedEndsTheRoundInACatch() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000155");
        AppHost.server.state.catchRate = 0;
        AppHost.server.state.guaranteeAfter = 1; // this round is the guaranteed one
        ServerState.Game game = SureCatchTest.dropOnALightEyeMachine(host, user);

        assertTrue(host.runUntil(() -> host.childDialog(SureCatchBaojiaDialog.class) != null, 15000));
        assertEquals(-1, game.result);
        host.save("SureCatchBaojiaTest-ask");
        host.tap(host.childDialog(SureCatchBaojiaDialog.class).getDialog().findViewById(R.id.positive));

        assertTrue("catch shown", host.runUntil(() -> host.childDialog(InputCardDialog.class) != null, 10000));
        assertEquals(1, game.result);
        assertEquals(game.won, user.dolls.get(0));
        host.save("SureCatchBaojiaTest-card");
    }
}
