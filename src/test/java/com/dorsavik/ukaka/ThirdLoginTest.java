/*
 * Signs in through the WeChat and Douyin buttons of the login screen, each first cancelled and
 * then agreed, with the test playing the other app's answer. Every tap is expected to add one
 * intent to toOtherApps, so the count shows that a new request went out. A successful answer
 * carries a code from AppHost.server.signIn for a nickname. The test then checks that home opens
 * and that both the signed-in account and a server user carry that nickname. A second AppHost
 * gives Douyin a fresh signed-out launch.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * WeChat and Douyin login from the login screen. The test plays each app: a cancel leaves
 * the user on the login screen, free to try again; an agreement hands the app a code from the
 * sign-in stand-in, and the user reaches home as the server's user with the nickname given there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ThirdLoginTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aCancelStaysOnLoginAndAnAgreementSignsIn() throws Exception {
        AppHost host = new AppHost();
        LoginActivity login = host.launchSignedOut();
        // WeChat: cancelled, then agreed.
        host.tap(login.findViewById(R.id.iv_check));
        WeChatShareTest.installWeChat();
        host.runUntil(() -> false, 600); // ButterKnife takes one click per frame

        host.tap(login.findViewById(R.id.iv_wx));
        // One intent to another app means the WeChat request went out; the second attempt expects
        // a count of two.
        assertTrue(host.runUntil(() -> host.toOtherApps.size() == 1, 5000));
        WeChatShareTest.answer(auth(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        // After the cancel, loginInProgress must be cleared and the login screen must still be
        // current.
        assertTrue(host.runUntil(() -> !login.loginInProgress, 5000));
        assertTrue(host.current() == login);

        host.runUntil(() -> false, 600);
        host.tap(login.findViewById(R.id.iv_wx));
        assertTrue(host.runUntil(() -> host.toOtherApps.size() == 2, 5000));
        WeChatShareTest.answer(auth(BaseResp.ErrCode.ERR_OK, AppHost.server.signIn.code("微信小熊")));
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivityV2, 10000));
        assertEquals("微信小熊", App.myAccount.data.nick);
        // The nickname alone is not enough: a server user must carry both that nick and the
        // account's userId.
        assertTrue(AppHost.server.state.users().stream().anyMatch(u -> "微信小熊".equals(u.nick) && u.userId.equals(App.myAccount.data.userId)));

        // A new start, signed out: Douyin.
        AppHost again = new AppHost();
        LoginActivity dyLogin = again.launchSignedOut();
        again.tap(dyLogin.findViewById(R.id.iv_check));
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // Registering the Douyin package name with the package manager makes it appear installed
        // to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(douyin);

        // This is the server's user count before the Douyin cancel; the cancel must leave it
        // unchanged.
        int users = AppHost.server.state.users().size();
        again.runUntil(() -> false, 600);
        again.tap(dyLogin.findViewById(R.id.iv_douyuin));
        assertTrue(again.runUntil(() -> again.toOtherApps.size() == 1, 5000));
        // The cancel is answered with error code -2 and no auth code; the later success uses 0 and
        // a real code.
        answerDouyin(again, -2, null);
        // There is no flag to wait on here, so a second passes before the test checks that the
        // login screen is still current.
        again.runUntil(() -> false, 1000);
        assertTrue(again.current() == dyLogin);
        assertEquals(users, AppHost.server.state.users().size());
        again.runUntil(() -> false, 600);

        again.tap(dyLogin.findViewById(R.id.iv_douyuin));
        assertTrue(again.runUntil(() -> again.toOtherApps.size() == 2, 5000));
        answerDouyin(again, 0, AppHost.server.signIn.code("抖音小熊"));
        assertTrue(again.runUntil(() -> again.current() instanceof HomeActivityV2, 10000));
        assertEquals("抖音小熊", App.myAccount.data.nick);
        assertTrue(AppHost.server.state.users().stream().anyMatch(u -> "抖音小熊".equals(u.nick) && u.userId.equals(App.myAccount.data.userId)));
    }

    // Builds a WeChat auth response from errCode and code (null on a cancel), with a fixed state
    // string.
    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "compose_wx_login";
        return resp;
    }

    /** Douyin answers the app's callback entry, as the Douyin SDK stand-in describes. */
    private static void answerDouyin(AppHost host, int errorCode, String authCode) {
        // Uses the last request sent out, so each answer goes to the latest attempt, and echoes
        // back its caller_package and state.
        Intent ask = host.toOtherApps.get(host.toOtherApps.size() - 1);
        String app = ask.getStringExtra("caller_package");
        // The answer targets douyinapi.DouYinEntryActivity in the caller's package. NEW_TASK is
        // set because it is started from the application context, not from an activity.
        Intent answer = new Intent().setClassName(app, app + ".douyinapi.DouYinEntryActivity")
                .putExtra("douyin_standin_type", "authorization").putExtra("errorCode", errorCode)
                .putExtra("authCode", authCode).putExtra("state", ask.getStringExtra("state"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(answer);
    }
}
