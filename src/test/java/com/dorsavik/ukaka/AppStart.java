package com.dorsavik.ukaka;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.dorsavik.ukaka.module.login.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app started as Android starts it (the manifest's App, then the
 * launcher activity) with the stand-ins up, going its own way through the start; each screen it
 * reaches is saved under target/screens/. Not part of the test suite (run with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.startServers();
        AppHost host = new AppHost();
        host.launch();
        host.runUntil(() -> false, 500);
        host.save("1-welcome");
        host.runUntil(() -> host.dialog(PrivacyPolicyDialog.class) != null, 5000);
        host.save("2-privacy");
        host.click(host.dialog(PrivacyPolicyDialog.class), R.id.tv_agree);
        host.runUntil(() -> host.dialog(MessageDialog.class) != null, 5000);
        host.save("3-clipboard");
        host.click(host.dialog(MessageDialog.class), R.id.positive);
        host.runUntil(() -> host.current() instanceof LoginActivity, 10000);
        host.runUntil(() -> false, 500);
        host.save("4-login");
    }
}
