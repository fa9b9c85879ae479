/*
 * Checks that a doll is not combined when the user holds fewer chips than it needs. The user gets
 * two chips for doll 1004, and the test opens the backpack's chip page and taps the compose
 * control on that doll's row. The compose dialog must then show 碎片不足 and the count 2/5. After its
 * button is tapped, no dialog asking to consume chips may show, the two chips must stay, and the
 * user must hold no dolls.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.chipCompose.ComposeDollDialog;
import com.dorsavik.ukaka.module.doll.DollActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.ServerState;

/** With fewer chips than the doll needs, the dialog sends the user to catch more and merges nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ChipRulesTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void tooFewChipsAreNotCombined() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000026");
        ServerState state = AppHost.server.state;
        ServerState.Doll cat = state.dolls.get("1004");
        List<Long> chips = new ArrayList<>();
        // Two chips are fewer than the doll needs, which the dialog shows as held/needed, 2/5.
        chips.add(System.currentTimeMillis());
        chips.add(System.currentTimeMillis());
        user.chips.put(cat.dollId, chips);

        host.openTab(3);
        host.current().findViewById(R.id.cl_my_doll).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollActivity, 10000));
        DollActivity dolls = (DollActivity) host.current();
        dolls.viewpager.setCurrentItem(1);
        // The chip page fills in asynchronously; the wait lasts until the doll's name shows in the
        // pager.
        assertTrue(host.runUntil(() -> AppHost.findText(dolls.viewpager, cat.name) != null, 10000));
        View row = AppHost.findText(dolls.viewpager, cat.name);
        // Climbs from the name until a view contains st_right, the row's compose control.
        while (row.findViewById(R.id.st_right) == null) {
            row = (View) row.getParent();
        }
        host.tap(row.findViewById(R.id.st_right));

        assertTrue(host.runUntil(() -> host.childDialog(ComposeDollDialog.class) != null
                && AppHost.findText(host.childDialog(ComposeDollDialog.class).getDialog().getWindow().getDecorView(), "碎片不足") != null, 10000));
        assertTrue(AppHost.findText(host.childDialog(ComposeDollDialog.class).getDialog().getWindow().getDecorView(), "2/5") != null);
        host.tap(host.childDialog(ComposeDollDialog.class).getDialog().findViewById(R.id.tv_button));
        // Gives the tap 500 ms to react, because the outcome checked here is that nothing happens.
        host.runUntil(() -> false, 500);
        MessageDialog asked = host.childDialog(MessageDialog.class);
        // Any dialog that may open is accepted, but it must not be the one asking to consume
        // chips.
        assertTrue(asked == null || AppHost.findText(asked.getDialog().getWindow().getDecorView(), "确定要消耗") == null);
        // The list is the same object the server state holds, so an unchanged size means the
        // server used no chips.
        assertEquals(2, chips.size());
        assertTrue(user.dolls.isEmpty());
    }
}
