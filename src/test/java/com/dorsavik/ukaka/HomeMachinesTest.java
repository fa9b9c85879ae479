package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorsavik.ukaka.module.home.HomeMachineFragment;
import com.dorsavik.ukaka.module.home.MainFragment;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home shows the server's categories and machines with prices; switching category and tapping a machine opens its room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class HomeMachinesTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    static MainFragment main(AppHost host) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        return null;
    }

    /** The price shown on the machine row holding this name view. */
    static String price(android.view.View name) {
        android.view.View row = name;
        while (row.findViewById(R.id.tv_price) == null) {
            row = (android.view.View) row.getParent();
        }
        return String.valueOf(((android.widget.TextView) row.findViewById(R.id.tv_price)).getText());
    }

    @Test
    public void categoriesMachinesAndARoom() throws Exception {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000051");
        assertTrue("categories", host.runUntil(() -> main(host) != null && main(host).getMDollKinds().size() == 3, 10000));
        MainFragment home = main(host);
        // the first page lists the first category's machines with their prices
        assertTrue(host.runUntil(() -> AppHost.findText(home.requireView(), "小熊公仔") != null, 10000));
        assertNotNull(AppHost.findText(home.requireView(), "兔子抱枕"));
        // the second category (at the top the title strip is hidden, so by a swipe of the pager)
        assertEquals("潮玩手办", String.valueOf(home.getViewBinding().dollPager.getAdapter().getPageTitle(1)));
        home.getViewBinding().dollPager.setCurrentItem(1);
        assertTrue(host.runUntil(() -> home.getViewBinding().dollPager.getCurrentItem() == 1
                && AppHost.findText(home.requireView(), "截图判定手办") != null, 10000));
        host.save("HomeMachinesTest-category");
        assertTrue(home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeMachineFragment && f.isResumed()));
        assertEquals("60", price(AppHost.findText(home.requireView(), "截图判定手办")));
        // a machine with one room opens the room
        host.openMachine("1008");
        assertTrue(host.runUntil(() -> host.current() instanceof WaWaLiveRoomActivity, 10000));
    }
}
