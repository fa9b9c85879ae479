/*
 * Launches with a saved account whose session and token the server does not hold. The app must
 * fall back to the login screen, show its session-expired toast and clear the saved account from
 * MMKV. Before launch, Robolectric's activity manager is told that home is the top of the task.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A saved account whose session the server has dropped leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StaleSessionTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aDroppedSessionSignsOutToLogin() {
        // The system reports home as the top of the task, as a device does.
        Application app = RuntimeEnvironment.getApplication();
        // This task info is set before launch so the app sees home as the top activity whenever it
        // asks the activity manager.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, HomeActivityV2.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

        AppHost host = new AppHost();
        // The server holds no session for these values, so its reply rejects them after the saved
        // account is loaded.
        host.launchSaved("900404", "13800000404", "gone", "dropped-session", "dropped-token");
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
        assertTrue(ShadowToast.showedToast("登录失效,请重新登录"));
        // An empty string under the saved-account key means the stored account was erased; "" is
        // also the default returned when the key is absent, so either case passes.
        assertEquals("", MMKV.defaultMMKV().decodeString(MyConstants.SAVE_MY_ACCOUNT_DATA, ""));
    }
}
