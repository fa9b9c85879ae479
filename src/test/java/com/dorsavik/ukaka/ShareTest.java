/*
 * Opens the invite web page, calls the page bridge's share method with a JSON share payload as the
 * page's script would, and picks WeChat friend in the share dialog that appears. With WeChat not
 * installed, the WeChat share activity must finish. After another second, the user's share count
 * and coins must be unchanged on the server.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.invite.ShareDialog;
import com.dorsavik.ukaka.module.main.WebViewFragment;
import com.talrera.compose.share.WxShareActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/**
 * The invite page's JS share -> ShareDialog -> WeChat friend, with WeChat not installed:
 * the share is not made, no shareSuccess, no reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ShareTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void anUnmadeShareEarnsNothing() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000033");
        int before = user.coins;
        WebViewFragment page = InviteTest.openInvitePage(host);

        // The page's script calls the bridge's share, as its share button does.
        page.new AndroidJavaScript().share("{\"title\":\"来抓娃娃\",\"content\":\"一起来玩\",\"linkurl\":\"" + AppHost.server.url()
                + "view?name=invite.html\",\"picurl\":\"\"}");
        assertTrue(host.runUntil(() -> host.childDialog(ShareDialog.class) != null, 5000));
        host.click(host.childDialog(ShareDialog.class), R.id.ll_wx_haoyou);

        assertTrue(host.runUntil(() -> host.activities.stream().anyMatch(a -> a instanceof WxShareActivity && a.isFinishing()), 5000));
        // The extra second after the share activity finishes gives any late shareSuccess call time
        // to reach the server before the counts are checked.
        host.runUntil(() -> false, 1000);
        assertEquals(0, user.shares);
        assertEquals(before, user.coins);
    }
}
