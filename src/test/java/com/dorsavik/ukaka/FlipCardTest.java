package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.module.flipCard.FlipCardDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardResultDialog;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** A flip-card room shows its board; the user picks a box with a won card and gets its prize. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class FlipCardTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void flipAWonCard() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000131");
        ServerState s = AppHost.server.state;
        ServerState.Won card = s.addWon(user, s.dolls.get("1005"), s.dolls.get("1005"), -4);
        enterRoom(host, "惊喜玩法", "1005");
        assertTrue(host.runUntil(() -> host.childDialog(FlipCardDialog.class) != null, 10000));
        FlipCardDialog dialog = host.childDialog(FlipCardDialog.class);
        RecyclerView boxes = dialog.getDialog().findViewById(R.id.rv_list);
        assertTrue(host.runUntil(() -> boxes.getAdapter().getItemCount() >= 12 && boxes.findViewHolderForAdapterPosition(2) != null, 10000));
        host.save("flip-board");
        boxes.findViewHolderForAdapterPosition(2).itemView.performClick();
        host.runUntil(() -> false, 300);
        dialog.getDialog().findViewById(R.id.iv_bottom).performClick();
        assertTrue(host.runUntil(() -> host.childDialog(FlipCardResultDialog.class) != null, 10000));
        host.save("flip-result");
        assertEquals(0, card.status);
        assertEquals(3, s.draws.get(0).boxId);
        assertNotNull(AppHost.findText(host.childDialog(FlipCardResultDialog.class).getDialog().getWindow().getDecorView(), card.doll.name));
    }

    /** From home: the category's page by its title, then the machine's row, into its room. */
    static void enterRoom(AppHost host, String category, String dollId) {
        assertTrue("categories", host.runUntil(() -> HomeMachinesTest.main(host) != null
                && HomeMachinesTest.main(host).getMDollKinds().size() == 3, 10000));
        com.dorsavik.ukaka.module.home.MainFragment home = HomeMachinesTest.main(host);
        assertTrue(host.runUntil(() -> AppHost.findText(home.requireView(), "小熊公仔") != null, 10000));
        // swiped to the category's page (on the first page the title row stays hidden until the list scrolls)
        int page = java.util.Arrays.asList("毛绒公仔", "潮玩手办", "惊喜玩法").indexOf(category);
        home.getViewBinding().dollPager.setCurrentItem(page);
        enterRoom(host, dollId);
    }

    /** Taps the home list's row of the doll and waits for its room's fragment to have the room. */
    static com.dorsavik.ukaka.module.live.WaWaFragment enterRoom(AppHost host, String dollId) {
        host.openMachine(dollId);
        assertTrue("room entered", host.runUntil(() -> host.current() instanceof WaWaLiveRoomActivity
                && ((WaWaLiveRoomActivity) host.current()).getWaWaFragment() != null
                && ((WaWaLiveRoomActivity) host.current()).getWaWaFragment().roomInfo != null, 10000));
        return ((WaWaLiveRoomActivity) host.current()).getWaWaFragment();
    }
}
