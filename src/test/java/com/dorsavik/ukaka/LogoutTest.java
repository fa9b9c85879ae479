/*
 * Drives logout by taps: the signed-in home screen, the fourth tab, settings, log out, and a
 * confirmation through MessageDialog's positive button. Each step waits with runUntil, because
 * screens and dialogs only appear as the looper runs. The test passes once LoginActivity is
 * current and the server has cleared the user's session id.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.dorsavik.ukaka.module.settings.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** The "me" tab -> settings -> log out, confirmed: back on the login screen, the session ended. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class LogoutTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void loggingOutEndsTheSessionAtLogin() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000030");
        HomeActivityV2 home = (HomeActivityV2) host.current();
        android.widget.TabHost tabs = home.findViewById(R.id.tabhost);
        // openTab(3) needs the fourth tab, and tabs are added only after home loads.
        assertTrue(host.runUntil(() -> tabs.getTabWidget().getTabCount() == 4, 10000));
        host.openTab(3);
        host.tap(home.findViewById(R.id.iv_setting));
        assertTrue(host.runUntil(() -> host.current() instanceof SettingActivity, 5000));

        host.tap(host.current().findViewById(R.id.tv_logOut));
        assertTrue(host.runUntil(() -> host.dialog(MessageDialog.class) != null, 5000));
        // Without the positive click the dialog stays open and nothing is logged out.
        host.click(host.dialog(MessageDialog.class), R.id.positive);

        // The screen change and the server clearing sessionId can land in either order, so one
        // wait covers both.
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity && user.sessionId == null, 10000));
    }
}
