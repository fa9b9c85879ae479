/*
 * Signs a user in, sets doll 1002's stock to zero on the server after home has loaded, then tries
 * to open its machine. Home must show a message dialog with the stock text and stay the current
 * screen. No live room activity may be among the host's activities.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The room refusal: a machine whose doll ran out after the list loaded answers 1317, and home says so instead of opening the room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class RoomGoneTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aSoldOutRoomIsNotEntered() {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000092");
        // Changed only after launch so home still lists the machine; only the room entry request
        // meets the empty stock.
        AppHost.server.state.dolls.get("1002").stock = 0;
        host.openMachine("1002");
        assertTrue(host.runUntil(() -> host.dialog(MessageDialog.class) != null, 10000));
        assertNotNull(AppHost.findText(host.dialog(MessageDialog.class).getDialog().getWindow().getDecorView(), "当前房间的商品库存不足"));
        assertTrue(host.current() instanceof HomeActivityV2);
        // Checks all activities the host holds, not only the current one.
        assertFalse(host.activities.stream().anyMatch(a -> a instanceof WaWaLiveRoomActivity));
    }
}
