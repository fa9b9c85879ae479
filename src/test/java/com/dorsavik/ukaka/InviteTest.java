/*
 * Follows the invite flow from the Me tab to a friend's code. openInvitePage and openCodeInput are
 * shared with InviteRulesTest. The friend is created on the server before sign-in. The test opens
 * the invite H5 page and makes it show the 填写邀请码 button. It submits the friend's code and waits
 * until the screen finishes and the server links the two users. The friend's coins must rise by
 * exactly 50, and the user's must rise by some amount.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.invite.InputInvitationCodeActivity;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.module.main.WebViewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ServerState;

/** Me tab -> 邀请好友 (H5 page) -> its 填写邀请码 button -> InputInvitationCodeActivity: a friend's code ties both and pays both. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class InviteTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aFriendsCodeIsEntered() throws Exception {
        ServerState.User friend = AppHost.server.state.login("13800003201", null);
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000032");
        int before = user.coins, friendBefore = friend.coins;
        InputInvitationCodeActivity input = openCodeInput(host);

        ((EditText) input.findViewById(R.id.et_input_invitation_code)).setText(friend.inviteCode);
        input.findViewById(R.id.tv_commit).performClick();
        assertTrue(host.runUntil(() -> input.isFinishing() && user.invitedBy == friend, 10000));
        // For example, a friend at 100 coins before must be at 150 after.
        assertEquals(friendBefore + 50, friend.coins);
        assertTrue(user.coins > before);
    }

    /** Tab 3 -> the invite page, in WebViewActivity's WebViewFragment. */
    static WebViewFragment openInvitePage(AppHost host) {
        TabHost tabs = host.current().findViewById(R.id.tabhost);
        // All four tabs must exist before tab 3 can be opened.
        assertTrue(host.runUntil(() -> tabs.getTabWidget().getTabCount() == 4, 10000));
        host.openTab(3);
        host.current().findViewById(R.id.cl_invite).performClick();
        // The wait lasts until a fragment is attached in fr_content, so the lookup below returns
        // it rather than null.
        assertTrue(host.runUntil(() -> host.current() instanceof WebViewActivity
                && ((WebViewActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fr_content) != null, 5000));
        return (WebViewFragment) ((WebViewActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fr_content);
    }

    /** The invite page's "填写邀请码" button, shown once the page is loaded. */
    static InputInvitationCodeActivity openCodeInput(AppHost host) throws Exception {
        WebViewFragment page = openInvitePage(host);

        // The web engine's part: the page loaded, and the app's script hands its source to the bridge.
        String html;
        // The HTML is read from AppConfig.INVITE_URL with a plain URL stream and decoded as UTF-8,
        // which keeps the Chinese button label intact.
        try (InputStream in = new URL(AppConfig.INVITE_URL).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The source goes, wrapped in a head element, straight to a new bridge instance bound to
        // this fragment.
        page.new AndroidJavaScript().getSource("<head>" + html + "</head>");
        TextView right = page.requireActivity().findViewById(R.id.tv_right);
        // The button counts only when it is shown and its text matches the label.
        assertTrue(host.runUntil(() -> right.isShown() && "填写邀请码".contentEquals(right.getText()), 5000));
        right.performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof InputInvitationCodeActivity, 5000));
        return (InputInvitationCodeActivity) host.current();
    }
}
