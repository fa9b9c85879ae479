package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;

import com.dorsavik.ukaka.module.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** The start with an account saved by an earlier login: the launcher goes home and logs in quietly. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StartSignedInTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aSavedAccountGoesHome() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000001");
        assertEquals(user.userId, App.myAccount.data.userId);
    }
}
