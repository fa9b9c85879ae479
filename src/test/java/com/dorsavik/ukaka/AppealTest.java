/*
 * Walks a signed-in user from the me tab through 游戏记录 to an appeal on a finished round, then to
 * the appeal list. Before the UI looks, it changes the shared ServerState directly: it adds the
 * room's doll price to the user's coins, sets catchRate to 0, and starts and finishes a game so
 * the record already exists. On the appeal screen it first submits a description that is too short
 * for 其他 and expects a toast and no appeal. It then picks 机器故障 and delivers a picture as if the
 * picker had returned one. After submitting, it checks the appeal, the uploaded bytes and the
 * appeal list against the server state; pickReason and row serve those steps.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorsavik.ukaka.module.live.AppealActivity;
import com.dorsavik.ukaka.module.invite.ShareTipsDialog;
import com.dorsavik.ukaka.module.live.AppealDialog;
import com.dorsavik.ukaka.module.myinfo.DollsAppealRecordActivity;
import com.dorsavik.ukaka.module.myinfo.DollsRecordActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** Me tab -> 游戏记录 lists a finished round; the user appeals it with a picture and sees it in the appeal list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AppealTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the class, before any test; each test then builds its own AppHost against
        // these servers.
        AppHost.startServers();
    }

    @Test
    public void aMissedRoundIsAppealedAndListed() throws Exception {
        AppHost host = new AppHost();
        // The returned record is the server-side user, so coins set here and appeals read later
        // are the same object the app's requests reach.
        ServerState.User user = host.launchSignedIn("13800000025");
        ServerState state = AppHost.server.state;
        ServerState.Room room = state.rooms.get(0);
        // The coins are raised by exactly the doll's price so startGame can charge for the round.
        // The game is then started and finished at once with catchRate 0, which matches the missed
        // round the test is named for.
        user.coins += room.doll.price;
        state.catchRate = 0;
        ServerState.Game game = state.finishGame(state.startGame(user, room));

        // openTab(3) needs a fourth tab, so this waits until the tab widget reports more than
        // three.
        host.runUntil(() -> ((android.widget.TabHost) host.current().findViewById(R.id.tabhost)).getTabWidget().getTabCount() > 3, 10000);
        host.openTab(3);
        host.current().findViewById(R.id.cl_game_record).performClick();
        // The record list fills in asynchronously; the doll name turning up in the decor view
        // shows its row is bound.
        assertTrue(host.runUntil(() -> host.current() instanceof DollsRecordActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), room.doll.name) != null, 10000));
        // A predicate that never holds just runs the host for 600 ms, giving the new list time
        // before its row is clicked.
        host.runUntil(() -> false, 600);
        // The click goes to the whole list row found by row(), not to the name's text view.
        row(AppHost.findText(host.current().getWindow().getDecorView(), room.doll.name)).performClick();

        assertTrue(host.runUntil(() -> host.current() instanceof AppealActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), room.doll.name) != null, 10000));
        // The reason 其他 needs at least 8 characters.
        pickReason(host, "其他");
        ((EditText) host.current().findViewById(R.id.et_reason)).setText("太短了");
        // Submits the three-character description so the length rule is checked before anything is
        // sent.
        host.current().findViewById(R.id.tv_submit).performClick();
        host.runUntil(() -> false, 300);
        assertEquals("输入内容请不要少于8个字", ShadowToast.getTextOfLatestToast());
        // The toast alone is not enough: the server must also have recorded no appeal.
        assertTrue(user.appeals.isEmpty());

        // The server records this reason as reasonId "2", which is checked after submit.
        pickReason(host, "机器故障");
        ((EditText) host.current().findViewById(R.id.et_reason)).setText("爪子一直没有下去");

        // A picture from the picker (its answer given here as the user's pick) goes to the upload stand-in.
        Activity appealScreen = host.current();
        // A real file in the activity's cache dir lets the uploaded bytes be compared with what
        // was written here.
        File picture = new File(appealScreen.getCacheDir(), "claw.png");
        Files.write(picture.toPath(), "claw picture".getBytes(StandardCharsets.UTF_8));
        // Grants both media-read permissions up front, so tapping the picture slot reaches the
        // tips dialog and then the picker without a permission prompt.
        shadowOf(appealScreen.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        appealScreen.findViewById(R.id.civ_video).performClick();
        assertTrue(host.runUntil(() -> host.dialog(ShareTipsDialog.class) != null, 3000));
        host.click(host.dialog(ShareTipsDialog.class), R.id.btn_ok);
        // Runs the posted work from the dialog's OK, so the picker start has happened before it is
        // read below.
        shadowOf(Looper.getMainLooper()).idle();
        // The app's picker start is read back with its request code; receiveResult below answers
        // that same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(appealScreen).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        shadowOf(appealScreen.getApplication()).getNextStartedActivity();
        // Builds the LocalMedia the picker would return, with its sandbox path on the same file,
        // and hands it back as RESULT_OK so the app takes it as the chosen picture.
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        media.setSandboxPath(picture.getPath());
        shadowOf(appealScreen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Submit must be enabled once the reason, the description and the picture are all set.
        assertTrue(host.current().findViewById(R.id.tv_submit).isEnabled());
        host.current().findViewById(R.id.tv_submit).performClick();

        // After submit the app returns to the record list. The wait also requires exactly one
        // appeal in the server state.
        assertTrue(host.runUntil(() -> host.current() instanceof DollsRecordActivity && user.appeals.size() == 1, 10000));
        ServerState.Appeal appeal = user.appeals.get(0);
        assertEquals(game, appeal.game);
        assertEquals("2", appeal.reasonId);
        assertEquals("爪子一直没有下去", appeal.desc);
        // The first upload key is taken as the picture's. fileIds must equal the key's last path
        // segment, so a key such as a/b/x.png gives x.png.
        String key = AppHost.server.state.uploads.keySet().iterator().next();
        assertEquals("claw picture", new String(AppHost.server.state.uploads.get(key), StandardCharsets.UTF_8));
        assertEquals(key.substring(key.lastIndexOf('/') + 1), appeal.fileIds);

        host.runUntil(() -> false, 600);
        host.current().findViewById(R.id.tv_appeal_record).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollsAppealRecordActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), "爪子一直没有下去") != null, 10000));
        // The list row shows the reason's name as well as its description.
        assertNotNull(AppHost.findText(host.current().getWindow().getDecorView(), "机器故障"));
    }

    // Opens the reason dialog from tv_reason and clicks the row holding the given name. It then
    // waits for the dialog to close, without asserting that it did.
    private static void pickReason(AppHost host, String name) {
        host.current().findViewById(R.id.tv_reason).performClick();
        assertTrue(host.runUntil(() -> host.dialog(AppealDialog.class) != null, 3000));
        row(AppHost.findText(host.dialog(AppealDialog.class).getDialog().getWindow().getDecorView(), name)).performClick();
        host.runUntil(() -> host.dialog(AppealDialog.class) == null, 3000);
    }

    /** The list row (a RecyclerView child) holding this view. */
    static View row(View v) {
        // The view must lie inside a RecyclerView; the walk stops at the child whose parent is the
        // list.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
