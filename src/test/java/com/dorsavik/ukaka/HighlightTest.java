/*
 * Follows a catch's highlight video from the list to its deletion. A catch finished on the server
 * state gives the user one highlight. The test opens the Me tab's highlight list and opens the
 * first item in HighlightVideoActivity. It checks that the cover and play icon hide when playback
 * starts and that a tap brings the icon back. It saves the video through ShareTipsDialog with
 * storage permission granted and reads the saved .mp4. Back on the list, a long press reveals the
 * delete control, and the test waits for the server's highlight list to empty and the empty-list
 * text to show. The page helper finds the pager's shown page.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.module.hightlight.HighlightVideoActivity;
import com.dorsavik.ukaka.module.hightlight.MyHighlightListActivity;
import com.dorsavik.ukaka.module.invite.ShareTipsDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** Me tab -> 我的高光 lists the video of a catch, it plays and pauses, is saved to a file, and a long press deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class HighlightTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aCatchVideoPlaysSavesAndIsDeleted() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000026");
        ServerState state = AppHost.server.state;
        ServerState.Room room = state.rooms.get(0);
        user.coins += room.doll.price;
        // catchRate 1 makes this round a catch, and the highlight counted below comes from it.
        state.catchRate = 1;
        state.finishGame(state.startGame(user, room));
        assertEquals(1, user.highlights.size());

        // The Me tab is index 3, so the wait is for more than three tabs before it is opened.
        host.runUntil(() -> ((android.widget.TabHost) host.current().findViewById(R.id.tabhost)).getTabWidget().getTabCount() > 3, 10000);
        host.openTab(3);
        host.current().findViewById(R.id.cl_my_highlight).performClick();
        // The wait covers the activity, a bound row and that row's image view, so the click below
        // has a view to land on.
        assertTrue(host.runUntil(() -> host.current() instanceof MyHighlightListActivity
                && ((RecyclerView) host.current().findViewById(R.id.rv_list)).getChildCount() > 0
                && ((RecyclerView) host.current().findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.iv_image) != null, 10000));
        MyHighlightListActivity list = (MyHighlightListActivity) host.current();
        View item = ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0);
        item.findViewById(R.id.iv_image).performClick();

        // The player stand-in reports the play began: the page's cover and play icon go away.
        assertTrue(host.runUntil(() -> host.current() instanceof HighlightVideoActivity && page(host) != null
                && page(host).findViewById(R.id.cover).getVisibility() == View.GONE, 10000));
        View page = page(host);
        assertEquals(View.GONE, page.findViewById(R.id.iv_play_icon).getVisibility());
        // Tapping the page pauses playback, and the play icon shows again.
        page.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_play_icon).getVisibility());

        // Saving: the tips dialog, then the storage permission the user granted, then the download.
        shadowOf(host.current().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.current().findViewById(R.id.iv_download).performClick();
        assertTrue(host.runUntil(() -> host.dialog(ShareTipsDialog.class) != null, 5000));
        host.click(host.dialog(ShareTipsDialog.class), R.id.btn_ok);
        assertTrue(host.runUntil(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // Only .mp4 files in the app's compose directory count, and exactly one must be there
        // after the download.
        File[] saved = host.current().getExternalFilesDir("compose").listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, saved.length);
        // The file's text must end with the game's flow value, which ties the saved file to this
        // round's highlight.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath())).endsWith(user.highlights.get(0).game.flow));

        host.current().finish();
        // Finishing the video page returns to the same list activity, so the row view captured
        // earlier is still the one acted on.
        host.runUntil(() -> host.current() == list, 3000);
        item.findViewById(R.id.iv_image).performLongClick();
        // A long press makes the row's ll view visible, and that view holds the delete button.
        assertEquals(View.VISIBLE, item.findViewById(R.id.ll).getVisibility());
        item.findViewById(R.id.iv_delete).performClick();
        // The check allows at most one adapter item rather than zero, together with the empty-list
        // text.
        assertTrue(host.runUntil(() -> user.highlights.isEmpty()
                && ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount() <= 1
                && AppHost.findText(list.getWindow().getDecorView(), "去抓娃娃生成你的高光时刻吧") != null, 10000));
    }

    /** The shown page of the video pager. */
    private static View page(AppHost host) {
        // The pager's first child is cast to its inner RecyclerView, and only position 0 is read.
        // The helper returns null while that page is not bound yet, so callers poll it inside
        // runUntil.
        ViewGroup pager = host.current().findViewById(R.id.vp_list);
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = inner.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }
}
