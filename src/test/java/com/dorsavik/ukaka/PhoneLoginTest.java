/*
 * Goes from the signed-out login screen to PhoneLoginActivity, enters a phone number, and requests
 * a code. It reads the code the server recorded for that phone and logs in. Before the login tap,
 * the server's activateuser route is replaced with a counter, and after home appears and a further
 * 2 s, exactly one call must have come. The signed-in account must be the server's user for the
 * phone, and its sessionId must be saved in MMKV.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.dorsavik.ukaka.module.myinfo.PhoneLoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import standin.GameServer;
import standin.ServerState;

/** Login screen → phone login → SMS code → home, signed in as the server's user for that phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class PhoneLoginTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aPhoneAndItsSmsCodeLogInToHome() {
        String phone = "13900000003";
        AppHost host = new AppHost();
        LoginActivity login = host.launchSignedOut();
        host.tap(login.findViewById(R.id.iv_check));
        host.tap(login.findViewById(R.id.iv_phone));
        assertTrue(host.runUntil(() -> host.current() instanceof PhoneLoginActivity, 5000));

        PhoneLoginActivity screen = (PhoneLoginActivity) host.current();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        host.tap(screen.findViewById(R.id.tv_code));
        // The server keeps the code it issued per phone, so the test reads it there instead of
        // from an SMS.
        assertTrue(host.runUntil(() -> AppHost.server.state.smsCode(phone) != null, 5000));
        ((EditText) screen.findViewById(R.id.et_code)).setText(AppHost.server.state.smsCode(phone));
        host.tap(screen.findViewById(R.id.iv_check));
        AtomicInteger activations = new AtomicInteger();
        // Replaced before the login tap, so every activation the login makes is counted; each gets
        // error(200, "ok").
        AppHost.server.route("client/activateuser/index", r -> {
            activations.incrementAndGet();
            return GameServer.Reply.error(200, "ok");
        });
        host.tap(screen.findViewById(R.id.tv_login));

        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivityV2, 10000));
        // The extra 2 s lets a late second activation arrive and be counted.
        host.runUntil(() -> false, 2000);
        assertEquals("the phone login activates the device once", 1, activations.get());
        ServerState.User user = AppHost.server.state.users().stream()
                .filter(u -> phone.equals(u.phone)).findFirst().orElseThrow();
        assertEquals(user.userId, App.myAccount.data.userId);
        // The saved account string must hold the new session, so the sign-in survives a restart.
        assertTrue(MMKV.defaultMMKV().decodeString(MyConstants.SAVE_MY_ACCOUNT_DATA, "").contains(user.sessionId));
    }
}
