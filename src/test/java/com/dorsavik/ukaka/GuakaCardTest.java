/*
 * Plays a round in the scratch-card room and checks which card numbers the server takes.
 * GuakaTest.earlierRound first settles another user's round that took number 8 and leaves
 * catchRate at 1. The test then enters room 1007, closes the pool dialog, plays a round and types
 * numbers into InputCardDialog. Each submit is judged by the latest toast or by the server's Game
 * record. The taken number and a number past the pool's end are refused and leave won.status at
 * -5. A free number is stored on the game and sets that status to 0.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorsavik.ukaka.module.guaka.GuakaShangDetailsDialog;
import com.dorsavik.ukaka.module.guaka.InputCardDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** After a catch in a scratch-card room the user hands in card numbers; taken or unknown ones are refused.
 * (Its own class: a second room entry in the same JVM does not open the room; see GuakaTest for the pool.) */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class GuakaCardTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void cardNumberHandedInAfterACatch() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000152");
        // This runs before the room is entered, so 8 is already taken when the card is handed in.
        // The catchRate of 1 it leaves on the shared state carries over to this user's round.
        GuakaTest.earlierRound("13800000158", "8");
        // This shortens the claw's run so the round's result comes well within the waits below.
        AppHost.im.clawMillis = 300;
        FlipCardTest.enterRoom(host, "惊喜玩法", "1007");
        WaWaFragment room = ((com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity) host.current()).getWaWaFragment();
        ServerState.Room machine = AppHost.server.state.roomOfDoll("1007");
        assertTrue(host.runUntil(() -> host.childDialog(GuakaShangDetailsDialog.class) != null, 10000));
        // Entering shows the pool dialog first. It is closed, and the loop idles 1500 ms before
        // the round is started.
        host.childDialog(GuakaShangDetailsDialog.class).dismiss();
        host.runUntil(() -> false, 1500);
        PlayRoundTest.startRound(host, room, machine, user);
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_go));
        assertTrue(host.runUntil(() -> host.childDialog(InputCardDialog.class) != null, 10000));
        InputCardDialog card = host.childDialog(InputCardDialog.class);
        EditText number = card.getDialog().findViewById(R.id.et_number);
        ServerState.Game game = user.games.get(0);

        // a card already taken, one past the pool's end, then a free one
        number.setText("3+8");
        host.tap(card.getDialog().findViewById(R.id.st_kj));
        // The failure message carries the toast, game.number and game.flow, so a timeout shows
        // what the app and the server last held.
        assertTrue("toast " + ShadowToast.getTextOfLatestToast() + " number " + game.number + " flow " + game.flow,
                host.runUntil(() -> "编号8已被选，请输入未选的编号".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        number.setText("99");
        host.tap(card.getDialog().findViewById(R.id.st_kj));
        assertTrue(host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("编号99不存在"), 5000));
        // A refused number leaves the won record at status -5; the accepted one below moves it to
        // 0.
        assertEquals(-5, game.won.status);
        number.setText("3+9");
        host.tap(card.getDialog().findViewById(R.id.st_kj));
        // The wait is on the server's game.number, not on a toast, so it confirms the card number
        // was stored.
        assertTrue(host.runUntil(() -> "3+9".equals(game.number), 5000));
        assertEquals(0, game.won.status);
        host.save("GuakaTest-card");
    }
}
