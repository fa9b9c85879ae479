package com.dorsavik.ukaka;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.fanshang.FanShangDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 12: entering a 一番赏 room shows its pool with each level's prizes and what is left. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class FanShangTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void poolShownOnEntering() throws Exception {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000121");
        FlipCardTest.enterRoom(host, "潮玩手办", "1003");
        assertTrue(host.runUntil(() -> host.childDialog(FanShangDialog.class) != null, 10000));
        FanShangDialog dialog = host.childDialog(FanShangDialog.class);
        assertTrue(host.runUntil(() -> AppHost.findText(dialog.getDialog().getWindow().getDecorView(), "星空大熊") != null, 10000));
        // what is left of the pool, from the stand-in's counts (1 + 3 + 10 + 20)
        assertTrue(host.runUntil(() -> AppHost.findText(dialog.getDialog().getWindow().getDecorView(), "剩余商品 34/34") != null, 5000));
        host.save("FanShangTest");
    }
}
