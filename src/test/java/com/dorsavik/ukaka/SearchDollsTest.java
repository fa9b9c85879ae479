/*
 * Opens the search screen from home's search button and runs two searches through the helper,
 * which types a word and fires the keyboard's search action. A word that matches no doll must show
 * the empty-result text. Part of a doll's name must list that doll alone and hide the empty text,
 * and its machine must then open into the live room.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavik.ukaka.module.home.MainFragment;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.module.main.MainSearchActvity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's search finds dolls by name (or says none match) and a found doll opens its room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class SearchDollsTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    // Setting the text alone starts no search; onEditorAction sends the IME search action
    // directly, as the keyboard's search key would.
    private static void search(MainSearchActvity screen, String word) {
        EditText box = screen.findViewById(R.id.et_serarch);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchByNameThenOpenTheRoom() {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000061");
        // HomeMachinesTest.main returns null until home's fragment is present, hence the wait
        // before using it.
        assertTrue(host.runUntil(() -> HomeMachinesTest.main(host) != null, 10000));
        MainFragment home = HomeMachinesTest.main(host);
        home.requireView().findViewById(R.id.bn_search).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof MainSearchActvity, 5000));
        MainSearchActvity screen = (MainSearchActvity) host.current();
        // The decor view is the root that findText searches for result rows.
        View root = screen.getWindow().getDecorView();

        // no doll has this name: the empty message
        search(screen, "恐龙");
        TextView none = screen.findViewById(R.id.tv_search_null);
        assertTrue(host.runUntil(() -> none.isShown(), 5000));
        assertEquals(screen.getString(R.string.string_search_null), String.valueOf(none.getText()));

        // a part of a name: only that doll, and it opens its room
        search(screen, "兔子");
        assertTrue(host.runUntil(() -> AppHost.findText(root, "兔子抱枕") != null, 5000));
        // The empty text shown after the first search must be hidden again once results arrive.
        assertTrue(!none.isShown());
        // A second doll's name is absent, showing the search keeps only matching dolls and does
        // not list them all.
        assertNull(AppHost.findText(root, "小熊公仔"));
        // The found doll is 1002, so its machine is opened from the result list.
        host.openMachine("1002");
        assertTrue(host.runUntil(() -> host.current() instanceof WaWaLiveRoomActivity, 10000));
    }
}
