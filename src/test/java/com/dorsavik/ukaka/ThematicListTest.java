/*
 * Checks that the more link of the home fragment's new-user doll area opens
 * ThematicDollListActivity, listing only the dolls of that area's theme. The test first polls
 * HomeMachinesTest.main for the home fragment, then waits for the area title to appear. Only after
 * both does it click tv_more.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.module.home.MainFragment;
import com.dorsavik.ukaka.module.home.ThematicDollListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The new-user area on home opens its themed doll list with the server's dolls of that theme. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ThematicListTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void theNewUserAreaOpensItsList() {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000071");
        // main is polled because the home fragment may not exist yet right after launch.
        assertTrue(host.runUntil(() -> HomeMachinesTest.main(host) != null, 10000));
        MainFragment home = HomeMachinesTest.main(host);
        boolean found = host.runUntil(() -> AppHost.findText(home.requireView(), "新人专区") != null, 10000);
        assertTrue("area", found);
        RecyclerView area = home.requireView().findViewById(R.id.rv_doll_area);
        // The first item of rv_doll_area is taken as the new-user area, and its tv_more link opens
        // the list.
        View more = area.getChildAt(0).findViewById(R.id.tv_more);
        more.performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof ThematicDollListActivity, 5000));
        View root = host.current().getWindow().getDecorView();
        // theme 1 holds the plush dolls (category 1) only
        assertTrue(host.runUntil(() -> AppHost.findText(root, "小熊公仔") != null, 5000));
        assertNotNull(AppHost.findText(root, "兔子抱枕"));
        // The third name must be absent. This shows that the list is limited to the theme rather
        // than holding every doll the server has.
        assertNull(AppHost.findText(root, "截图判定手办"));
    }
}
