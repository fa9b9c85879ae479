/*
 * Checks that a login elsewhere signs the app out to the login screen. After sign-in, the test
 * waits until AppHost.im reports the user online. It then sets the activity manager's task list so
 * the current activity is the task's top and pushes a conflict for the user. Once LoginActivity is
 * current, the account saved in MMKV under SAVE_MY_ACCOUNT_DATA must read empty.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** A saved account starts signed in at home; a login elsewhere (IM conflict) sends it to login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class KickTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aLoginElsewhereSignsOutToLogin() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000004");
        // The conflict is pushed only after the user is online, and pushConflict must return true.
        assertTrue(host.runUntil(() -> AppHost.im.isOnline(user.userId), 10000));

        // The system reports home as the top of the task, as a device does.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = host.current().getComponentName();
        // Only one task is set, with the current activity as its top.
        shadowOf((ActivityManager) host.current().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        assertTrue(AppHost.im.pushConflict(user.userId));
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
        // The empty default makes a removed key and a cleared value look alike, and both pass.
        assertEquals("", MMKV.defaultMMKV().decodeString(MyConstants.SAVE_MY_ACCOUNT_DATA, ""));
    }
}
