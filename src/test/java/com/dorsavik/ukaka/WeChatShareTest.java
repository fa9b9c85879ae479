/*
 * Shares a caught doll to WeChat Moments and checks the share reward once WeChat answers that the
 * share was made. installWeChat registers a WeChat package whose signature is read from the SDK's
 * class bytes, and puts the app's WeChat id into its manifest metadata. answer sends a response
 * bundle back to the app through the SDK's channel. These helpers are static and package-visible,
 * and ThirdLoginTest also calls installWeChat and answer.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.dorsavik.ukaka.module.invite.ShareDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ServerState;

/** A room share to WeChat Moments that WeChat reports made earns the share reward. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class WeChatShareTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aRoomShareToMomentsEarnsTheReward() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000035");
        installWeChat();
        ShareDialog share = ShareRewardTest.shareACatch(host, user);
        int coins = user.coins;
        // ll_wx_pengyouquan is the Moments entry. The tap must send an intent whose component is
        // in the WeChat package.
        host.click(share, R.id.ll_wx_pengyouquan);
        assertTrue(host.runUntil(() -> !host.toOtherApps.isEmpty(), 10000));
        assertEquals("com.tencent.mm", host.toOtherApps.get(0).getComponent().getPackageName());

        answerTheShareMade();
        // For the reward, shares must reach 1 and coins must rise by exactly 10 over the count
        // taken before the tap.
        assertTrue(host.runUntil(() -> user.shares == 1, 10000));
        assertEquals(coins + 10, user.coins);
    }

    /** WeChat answers: the share is made. */
    static void answerTheShareMade() {
        SendMessageToWX.Resp made = new SendMessageToWX.Resp();
        made.errCode = BaseResp.ErrCode.ERR_OK;
        answer(made);
    }

    /** WeChat answers the app's WXEntryActivity through the SDK's channel. */
    static void answer(BaseResp resp) {
        MMessageActV2.Args answer = new MMessageActV2.Args();
        // targetPkgName is this app's own package, so the SDK channel addresses the answer to the
        // app.
        answer.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        // The bundle carries wx_token_key alongside the response fields. send must return true, or
        // the test fails here.
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), answer));
    }

    /** WeChat on the phone, signed with the certificate that the served SDK checks it by. */
    static void installWeChat() throws Exception {
        // The class bytes are read as ISO-8859-1 so each byte maps to one char and the regex can
        // scan them. The first run of 1000 or more lowercase hex characters is used as the package
        // signature.
        String sdk = new String(MMessageActV2.class.getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readAllBytes(),
                StandardCharsets.ISO_8859_1);
        Matcher cert = Pattern.compile("[0-9a-f]{1000,}").matcher(sdk);
        assertTrue(cert.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(weChat);
        // The app's id at WeChat, which a release build carries in its manifest.
        pm.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("WECHAT_APPID", "wx0123456789abcdef");
    }
}
