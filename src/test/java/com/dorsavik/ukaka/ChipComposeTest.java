/*
 * Checks that enough chips of a doll are combined into that doll. The user gets chipsPerDoll chips
 * for doll 1004, placed straight into the server state. The test then opens the backpack's second
 * page, taps the compose control on the doll's row, and confirms both the compose dialog and the
 * MessageDialog that follows. It ends by checking the success dialog and the server state: the
 * chip list is empty and the user holds the doll with status 0.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.chipCompose.ComposeDollDialog;
import com.dorsavik.ukaka.module.chipCompose.ComposeSuccessDialog;
import com.dorsavik.ukaka.module.doll.DollActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.ServerState;

/** Enough chips of a doll, held in the backpack's chip page, are combined into the doll. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ChipComposeTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void enoughChipsMakeTheDoll() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000021");
        ServerState state = AppHost.server.state;
        ServerState.Doll cat = state.dolls.get("1004");
        List<Long> chips = new ArrayList<>();
        // Adds exactly chipsPerDoll timestamps, so the count the server needs is met and no more.
        for (int i = 0; i < state.chipsPerDoll; i++) {
            chips.add(System.currentTimeMillis());
        }
        // The test keeps a reference to the same list it stores in the server state, so removals
        // made by the server can be seen through chips later.
        user.chips.put(cat.dollId, chips);

        host.openTab(3);
        host.current().findViewById(R.id.cl_my_doll).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollActivity, 10000));
        DollActivity dolls = (DollActivity) host.current();
        // Page index 1 of the backpack pager is the one listing chips.
        dolls.viewpager.setCurrentItem(1);
        host.runUntil(() -> AppHost.findText(dolls.viewpager, cat.name) != null, 10000);
        View row = AppHost.findText(dolls.viewpager, cat.name);
        // Climbs from the name's text view until it reaches a view that contains st_right, the
        // compose control of that row.
        while (row.findViewById(R.id.st_right) == null) {
            row = (View) row.getParent();
        }
        host.tap(row.findViewById(R.id.st_right));

        // The dialog binds its button text after it opens; waiting for 去合成 ensures the
        // enough-chips state is shown before tapping.
        assertTrue(host.runUntil(() -> host.childDialog(ComposeDollDialog.class) != null
                && AppHost.findText(host.childDialog(ComposeDollDialog.class).getDialog().getWindow().getDecorView(), "去合成") != null, 10000));
        host.tap(host.childDialog(ComposeDollDialog.class).getDialog().findViewById(R.id.tv_button));
        assertTrue(host.runUntil(() -> host.childDialog(MessageDialog.class) != null, 5000));
        host.click(host.childDialog(MessageDialog.class), R.id.positive);

        assertTrue(host.runUntil(() -> host.dialog(ComposeSuccessDialog.class) != null, 10000));
        // Zero here means the server took every chip out of the list that was handed to it.
        assertEquals(0, chips.size());
        assertEquals(cat, user.dolls.get(0).doll);
        // The doll is checked as the first entry in user.dolls, since the user started with no
        // dolls here.
        assertEquals(0, user.dolls.get(0).status);
    }
}
