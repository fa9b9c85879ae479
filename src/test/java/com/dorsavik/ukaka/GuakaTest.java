package com.dorsavik.ukaka;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.guaka.GuakaShangDetailsDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: entering a scratch-card room shows the manual pool with its prizes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class GuakaTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void poolShownOnEntering() throws Exception {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000151");
        FlipCardTest.enterRoom(host, "惊喜玩法", "1007");
        assertTrue(host.runUntil(() -> host.childDialog(GuakaShangDetailsDialog.class) != null, 10000));
        GuakaShangDetailsDialog dialog = host.childDialog(GuakaShangDetailsDialog.class);
        assertTrue(host.runUntil(() -> AppHost.findText(dialog.getDialog().getWindow().getDecorView(), "刮卡大奖手办") != null, 10000));
        host.save("GuakaTest");
    }
}
