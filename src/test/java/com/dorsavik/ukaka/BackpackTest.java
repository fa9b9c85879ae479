/*
 * Checks that a doll won shows in the backpack and can be turned into points. The won doll is put
 * in the server state directly with addWon, and the test opens the backpack through the me tab.
 * There it checks the doll's name and its catch time, formatted as yyyy-MM-dd HH:mm, then moves to
 * the convert screen. Pressing commit with nothing selected must bring up no confirmation dialog.
 * Once the doll's row is selected, committing and confirming the dialog must move the server
 * record to status 4 and set the user's score to the doll's score value.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.doll.ConvertCreaditActivity;
import com.dorsavik.ukaka.module.doll.DollActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** A doll won shows in the backpack (me tab -> 我的娃娃) and is turned into points. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class BackpackTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aWonDollShowsAndTurnsIntoPoints() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000020");
        ServerState state = AppHost.server.state;
        ServerState.Doll bear = state.dolls.get("1001");
        // The returned record is the server's own object, so its catchTime and status can be read
        // while the UI runs.
        ServerState.Won won = state.addWon(user, bear, bear, 0);

        host.openTab(3);
        host.current().findViewById(R.id.cl_my_doll).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), bear.name) != null, 10000));
        // Formats catchTime with the same pattern in the default time zone, so the text matches
        // what the list shows.
        assertNotNull(AppHost.findText(host.current().getWindow().getDecorView(),
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(won.catchTime))));

        host.current().findViewById(R.id.tv_7b).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof ConvertCreaditActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), bear.name) != null, 10000));
        View commit = host.current().findViewById(R.id.tv_commit);
        commit.performClick();
        // Gives the unselected commit 300 ms to react; no MessageDialog means nothing was offered
        // for conversion.
        host.runUntil(() -> false, 300);
        assertEquals(null, host.dialog(MessageDialog.class));

        // Climbs from the name's text view to the RecyclerView child, because the selection is
        // made by clicking the row.
        View row = AppHost.findText(host.current().getWindow().getDecorView(), bear.name);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        commit.performClick();
        assertTrue(host.runUntil(() -> host.dialog(MessageDialog.class) != null, 3000));
        host.click(host.dialog(MessageDialog.class), R.id.positive);
        // The wait is on the server-side record, so the score is only compared once that record's
        // status is 4.
        assertTrue(host.runUntil(() -> won.status == 4, 5000));
        assertEquals(bear.score, user.score);
    }
}
