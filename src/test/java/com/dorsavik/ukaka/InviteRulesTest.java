/*
 * Checks that the invitation-code screen refuses every code except a first friend's, and that
 * refused codes pay no one. Two other users are created on the server. The signed-in user then
 * tries an empty code, an unknown one and their own, each answered by a toast while the screen
 * stays open. A friend's code is then accepted and closes the screen. Reopening the screen through
 * tv_right and entering the second user's code is refused, and invitedBy and both balances stay as
 * they were.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorsavik.ukaka.module.invite.InputInvitationCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** An empty, unknown or own code, and a second code once one is in, earn nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class InviteRulesTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void codesOtherThanAFirstFriendsAreRefused() throws Exception {
        ServerState.User friend = AppHost.server.state.login("13800003211", null);
        ServerState.User other = AppHost.server.state.login("13800003212", null);
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000322");
        InputInvitationCodeActivity input = InviteTest.openCodeInput(host);

        // The empty case expects the app's input_code_please string resource, so the test follows
        // any change to that text.
        refused(host, input, "", RuntimeEnvironment.getApplication().getString(R.string.input_code_please));
        refused(host, input, "NOSUCHCODE", "邀请码无效");
        // The user's own code must get the same message as an unknown one.
        refused(host, input, user.inviteCode, "邀请码无效");
        assertEquals(null, user.invitedBy);

        submit(input, friend.inviteCode);
        assertTrue(host.runUntil(() -> input.isFinishing() && user.invitedBy == friend, 10000));
        // Balances are taken after the accepted code, so the equality checks below cover only the
        // refused second code.
        int coins = user.coins, otherCoins = other.coins;
        host.current().findViewById(R.id.tv_right).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof InputInvitationCodeActivity && host.current() != input, 5000));
        refused(host, (InputInvitationCodeActivity) host.current(), other.inviteCode, "您已填写过邀请码");
        assertEquals(friend, user.invitedBy);
        assertEquals(coins, user.coins);
        assertEquals(otherCoins, other.coins);
    }

    private static void submit(InputInvitationCodeActivity input, String code) {
        ((EditText) input.findViewById(R.id.et_input_invitation_code)).setText(code);
        input.findViewById(R.id.tv_commit).performClick();
    }

    /** The code is refused with the message, and the screen stays open for another try. */
    private static void refused(AppHost host, InputInvitationCodeActivity input, String code, String message) {
        // The reset stops an earlier identical toast from passing the wait, since 邀请码无效 is
        // expected twice in a row.
        ShadowToast.reset();
        submit(input, code);
        assertTrue(message, host.runUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused code must leave the screen open, since the next try reuses the same activity.
        assertFalse(input.isFinishing());
    }
}
