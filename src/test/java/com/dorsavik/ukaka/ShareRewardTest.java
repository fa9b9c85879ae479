package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dorsavik.ukaka.module.invite.ShareDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;
import com.talrera.compose.share.QQShareActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.ServerState;

/** A share that the QQ app reports made earns the share reward (activity/share/shareSuccess). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ShareRewardTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    /** A caught doll shown off from the room to Qzone: QQ reports the share made, and the reward is paid once. */
    @Test
    public void aRoomShareToQzoneEarnsTheReward() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000034");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        ShareDialog share = shareACatch(host, user);
        int coins = user.coins;
        host.click(share, R.id.ll_qq_zone);
        assertTrue(host.runUntil(() -> host.current() instanceof QQShareActivity
                && shadowOf(host.current()).peekNextStartedActivityForResult() != null, 10000));
        // The QQ app reports the share made.
        Activity qqShare = host.current();
        ShadowActivity.IntentForResult toQQ = shadowOf(qqShare).getNextStartedActivityForResult();
        assertEquals("com.tencent.mobileqq", toQQ.intent.getPackage());
        shadowOf(qqShare).receiveResult(toQQ.intent, Activity.RESULT_OK, new Intent());
        assertTrue(host.runUntil(() -> user.shares == 1, 10000));
        assertEquals(coins + 10, user.coins);
    }

    /** A caught doll's result dialog offers the share: its ShareDialog, open, with the picture permissions granted. */
    static ShareDialog shareACatch(AppHost host, ServerState.User user) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE");
        AppHost.server.state.catchRate = 1;
        AppHost.server.state.dolls.get("1002").styles.clear(); // a doll without styles to pick: the result dialog offers the share
        AppHost.im.clawMillis = 300;
        WaWaFragment room = PlayRoundTest.enterRoom(host, "1002");
        ServerState.Room machine = AppHost.server.state.roomOfDoll("1002");
        host.runUntil(() -> false, 1500);
        PlayRoundTest.startRound(host, room, machine, user);
        PlayRoundTest.touch(room.rlBottom2.findViewById(R.id.iv_go));
        assertTrue(host.runUntil(() -> room.successDialog != null && room.successDialog.isAdded(), 10000));
        host.runUntil(() -> false, 600);
        room.successDialog.getDialog().findViewById(R.id.sp_right).performClick();
        assertTrue(host.runUntil(() -> host.childDialog(ShareDialog.class) != null, 10000));
        return host.childDialog(ShareDialog.class);
    }
}
