package com.dorsavik.ukaka;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.douyinapi.DouYinEntryActivity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.talrera.compose.share.WxShareActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: WeChat and Douyin login from the login screen. Both sign-in stand-ins answer "not
 * signed in" (WeChat is not installed, Douyin cancels), so the user stays on the login screen,
 * free to try again, and the server grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aRefusedWechatOrDouyinSignInStaysOnLogin() {
        AppHost host = new AppHost();
        LoginActivity login = host.launchSignedOut();
        host.tap(login.findViewById(R.id.iv_check));

        host.tap(login.findViewById(R.id.iv_wx));
        assertTrue(host.runUntil(() -> started(host, WxShareActivity.class) && host.current() == login, 5000));
        assertFalse(login.loginInProgress);

        host.runUntil(() -> false, 600);
        host.tap(login.findViewById(R.id.iv_douyuin));
        assertTrue(host.runUntil(() -> started(host, DouYinEntryActivity.class) && host.current() == login, 5000));

        host.runUntil(() -> false, 1000);
        assertTrue(host.current() == login);
        assertTrue(AppHost.server.state.users().isEmpty());
        assertNull(App.myAccount == null || App.myAccount.data == null ? null : App.myAccount.data.sessionId);
    }

    private static boolean started(AppHost host, Class<?> type) {
        return host.activities.stream().anyMatch(a -> type.isInstance(a) && a.isFinishing());
    }
}
