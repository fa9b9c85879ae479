/*
 * Launches with no saved account and answers the first-start questions in order: agree in the
 * privacy dialog, then press positive in the message dialog that follows. The app must then reach
 * the login screen with its client field set. This class uses no tab-host shadow, and the test
 * never reaches home.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.dorsavik.ukaka.module.login.PrivacyPolicyDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher, through the privacy and clipboard questions, to login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void firstLaunchAsksPrivacyThenGoesToLogin() {
        AppHost host = new AppHost();
        host.launch();
        // Each dialog is awaited before its click, because the next one appears only after the
        // previous one is answered.
        assertTrue(host.runUntil(() -> host.dialog(PrivacyPolicyDialog.class) != null, 5000));
        host.click(host.dialog(PrivacyPolicyDialog.class), R.id.tv_agree);
        assertTrue(host.runUntil(() -> host.dialog(MessageDialog.class) != null, 5000));
        host.click(host.dialog(MessageDialog.class), R.id.positive);
        assertTrue(host.runUntil(() -> host.current() instanceof LoginActivity, 10000));
        assertNotNull(((LoginActivity) host.current()).client);
    }
}
