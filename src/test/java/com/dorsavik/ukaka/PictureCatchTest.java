/*
 * Enters the room of doll 1008, plays one round with a short claw, and waits for
 * PictureCatchDialog. It opens and dismisses the shipping picture through the clickable span in
 * tv_state, then taps st_sure. After PictureSureDialog shows, it waits until the game records a
 * picture and the success toast shows. The server must then hold an upload under "upload/" plus
 * that picture name.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorsavik.ukaka.module.live.WaWaFragment;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureDetailDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureSureDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** After a round on a picture-judged machine (catchType 11) the user hands in a frame of the game for judging.
 * (Its own class: one room entry per JVM.) */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class PictureCatchTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void pictureHandedInAfterARound() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000154");
        // A short claw time lets the round end quickly.
        AppHost.im.clawMillis = 300;
        FlipCardTest.enterRoom(host, "潮玩手办", "1008");
        WaWaFragment room = ((com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity) host.current()).getWaWaFragment();
        ServerState.Room machine = AppHost.server.state.roomOfDoll("1008");
        // The 1.5 s pause keeps the start tap out of the app's tap-drop window after entering.
        host.runUntil(() -> false, 1500);
        PlayRoundTest.startRound(host, room, machine, user);
        // The user's first game is this round; handing in the picture sets its picture field.
        ServerState.Game game = user.games.get(0);
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_go));

        assertTrue(host.runUntil(() -> host.childDialog(PictureCatchDialog.class) != null, 10000));
        PictureCatchDialog ask = host.childDialog(PictureCatchDialog.class);
        // "出货说明" shows the doll's shipping picture
        TextView state = ask.getDialog().findViewById(R.id.tv_state);
        ((Spanned) state.getText()).getSpans(0, state.length(), ClickableSpan.class)[0].onClick(state);
        assertTrue(host.runUntil(() -> host.childDialog(PictureDetailDialog.class) != null, 5000));
        // Dismissing the detail returns taps to the ask dialog.
        host.childDialog(PictureDetailDialog.class).dismiss();
        host.save("PictureCatchTest-ask");

        host.tap(ask.getDialog().findViewById(R.id.st_sure));
        assertTrue(host.runUntil(() -> host.childDialog(PictureSureDialog.class) != null, 5000));
        // On failure, the message shows the recorded picture and the last toast; String.valueOf
        // turns a missing toast into "null" rather than throwing.
        assertTrue("picture handed in: " + game.picture + " toast " + ShadowToast.getTextOfLatestToast(),
                host.runUntil(() -> game.picture != null && "截图成功，已提交".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // the frame went to the upload host, and the round names its stored file
        assertNotNull(AppHost.server.state.uploads.get("upload/" + game.picture));
        host.save("PictureCatchTest-sent");
    }
}
