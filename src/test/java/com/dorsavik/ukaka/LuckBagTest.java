package com.dorsavik.ukaka;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.luckBag.LuckBagDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14: entering a lucky-bag room shows the bag's details: its levels and prizes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class LuckBagTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void bagDetailsShownOnEntering() throws Exception {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000141");
        FlipCardTest.enterRoom(host, "惊喜玩法", "1006");
        assertTrue(host.runUntil(() -> host.childDialog(LuckBagDialog.class) != null, 10000));
        LuckBagDialog dialog = host.childDialog(LuckBagDialog.class);
        assertTrue(host.runUntil(() -> AppHost.findText(dialog.getDialog().getWindow().getDecorView(), "豪华福袋公仔") != null, 10000));
        host.save("LuckBagTest");
    }
}
