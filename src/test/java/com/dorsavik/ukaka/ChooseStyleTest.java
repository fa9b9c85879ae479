package com.dorsavik.ukaka;

import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.live.ChooseStyleDialog;
import com.dorsavik.ukaka.module.live.WaWaFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 16: in a room of a doll with styles, the detail button lists the styles one may pick. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ChooseStyleTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void stylesListedFromTheRoom() throws Exception {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000161");
        WaWaFragment room = FlipCardTest.enterRoom(host, "1002");
        host.runUntil(() -> false, 1000);
        room.getView().findViewById(R.id.sv_bottom_detail).performClick();
        assertTrue(host.runUntil(() -> host.childDialog(ChooseStyleDialog.class) != null, 10000));
        ChooseStyleDialog dialog = host.childDialog(ChooseStyleDialog.class);
        assertTrue(host.runUntil(() -> AppHost.findText(dialog.getDialog().getWindow().getDecorView(), "粉色兔子") != null, 10000));
        assertTrue(AppHost.findText(dialog.getDialog().getWindow().getDecorView(), "灰色兔子") != null);
        host.save("ChooseStyleTest");
    }
}
