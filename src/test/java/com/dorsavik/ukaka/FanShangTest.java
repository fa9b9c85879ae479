/*
 * Follows one ichiban room, doll 1003, from its pool display through a caught round to the draw
 * and the draw's record. FlipCardTest.enterRoom brings the app into the room, PlayRoundTest starts
 * and plays the round, and dialogs are awaited through AppHost.childDialog. The steps must keep
 * this order. The pool dialog is closed before the round starts, and the reveal runs out before
 * its close button is tapped. Finally the record tab's page is fetched from its URL and searched
 * for the draw's line.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangDialog;
import com.dorsavik.ukaka.module.fanshang.ScRecordV2Fragment;
import com.dorsavik.ukaka.module.live.WaWaFragment;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.ServerState;

/**
 * Entering a 一番赏 room shows its pool with what is left; a caught round opens one draw,
 * which takes a prize from the pool; the pool then shows one fewer, and its record the draw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class FanShangTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aCaughtRoundDrawsFromThePool() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000121");
        ServerState s = AppHost.server.state;
        // catchRate 1 is set so the round ends in a catch; the seed is fixed before any draw is
        // made.
        s.seed(12);
        s.catchRate = 1;
        // Shortens the claw run so the round finishes within the waits below.
        AppHost.im.clawMillis = 300;
        FlipCardTest.enterRoom(host, "潮玩手办", "1003");
        WaWaFragment room = ((WaWaLiveRoomActivity) host.current()).getWaWaFragment();
        assertTrue(host.runUntil(() -> host.childDialog(FanShangDialog.class) != null, 10000));
        FanShangDialog pool = host.childDialog(FanShangDialog.class);
        assertTrue(host.runUntil(() -> AppHost.findText(decor(pool), "星空大熊") != null, 10000));
        // what is left of the pool, from the stand-in's counts (1 + 3 + 10 + 20)
        assertTrue(host.runUntil(() -> AppHost.findText(decor(pool), "剩余商品 34/34") != null, 5000));
        host.save("FanShangTest");
        // The pool dialog opens on entry and must be closed before the round controls are used.
        pool.getDialog().cancel();

        host.runUntil(() -> false, 1500); // the app drops taps within 1 s of the last
        ServerState.Room machine = s.roomOfDoll("1003");
        PlayRoundTest.startRound(host, room, machine, user);
        // The go button is pressed through PlayRoundTest.touch instead of a click.
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_go));
        assertTrue("draw offered", host.runUntil(() -> host.childDialog(FanShangCatchDialog.class) != null, 10000));
        host.tap(host.childDialog(FanShangCatchDialog.class).getDialog().findViewById(R.id.st_button));
        assertTrue("draw shown", host.runUntil(() -> host.childDialog(FanShangAnimationFragment.class) != null, 10000));
        FanShangAnimationFragment shown = host.childDialog(FanShangAnimationFragment.class);
        ServerState.Draw draw = s.draws.get(0);
        // The user's first won doll is the drawn prize in status 0. The prize's left count must be
        // exactly one below its total.
        assertEquals(draw.prize.doll, user.dolls.get(0).doll);
        assertEquals(0, user.dolls.get(0).status);
        assertEquals(draw.prize.total - 1, draw.prize.left);
        assertNotNull(AppHost.findText(decor(shown), draw.prize.doll.name));
        assertNotNull(AppHost.findText(decor(shown), draw.prize.level));
        host.save("FanShangTest-draw");
        host.runUntil(() -> false, 1000); // the reveal ends, then the close button works
        host.tap(shown.getDialog().findViewById(R.id.iv_close));

        host.runUntil(() -> false, 1100);
        room.getView().findViewById(R.id.sv_bottom_detail).performClick();
        assertTrue(host.runUntil(() -> host.childDialog(FanShangDialog.class) != null, 10000));
        FanShangDialog again = host.childDialog(FanShangDialog.class);
        // After one draw the left count reads 33 of the same total of 34.
        assertTrue(host.runUntil(() -> AppHost.findText(decor(again), "剩余商品 33/34") != null, 10000));
        host.tapText(() -> decor(again), "抽赏记录");
        WebView[] web = new WebView[1];
        // The one-slot array lets the lambda pass back the web view it found. The wait ends only
        // once a shown record page has loaded a URL.
        assertTrue(host.runUntil(() -> (web[0] = recordPage(again)) != null
                && shadowOf((android.webkit.WebView) web[0].getView()).getLastLoadedUrl() != null, 10000));
        String url = shadowOf((android.webkit.WebView) web[0].getView()).getLastLoadedUrl();
        // toASCIIString percent-encodes any non-ASCII characters in the URL, so it can be opened
        // directly to read the page the app loaded.
        try (InputStream in = URI.create(URI.create(url).toASCIIString()).toURL().openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The record line is the nick, the prize level and the doll name, separated by single
            // spaces.
            assertTrue(page, page.contains(user.nick + " " + draw.prize.level + " " + draw.prize.doll.name));
        }
    }

    // Assumes the dialog has been created, since getDialog() returns null before that.
    static View decor(androidx.fragment.app.DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }

    // Returns the web view of the first record page that is currently shown, or null. Callers can
    // therefore poll until the tab has switched and its view exists.
    private static WebView recordPage(FanShangDialog dialog) {
        List<Fragment> pages = dialog.getChildFragmentManager().getFragments();
        for (Fragment f : pages) {
            if (f instanceof ScRecordV2Fragment && f.getView() != null && f.getView().isShown()) {
                return f.getView().findViewById(R.id.webView);
            }
        }
        return null;
    }
}
