package com.dorsavik.ukaka;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.module.common.ExchangeSmallForLargeDetailsDialog;
import com.dorsavik.ukaka.module.common.ExchangeSmallForLargeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A room whose doll swaps up lists, on entering, what it swaps for and each one's details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class SwapListTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    static View window(androidx.fragment.app.DialogFragment d) {
        return d.getDialog().getWindow().getDecorView();
    }

    @Test
    public void swapListOnEntering() throws Exception {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000163");
        AppHost.server.state.dolls.get("1002").swapUp = true;
        FlipCardTest.enterRoom(host, "1002");

        // The swap list opens on entering: the dolls worth more points, and how many of this doll each takes.
        assertTrue(host.runUntil(() -> host.childDialog(ExchangeSmallForLargeDialog.class) != null
                && AppHost.findText(window(host.childDialog(ExchangeSmallForLargeDialog.class)), "截图判定手办") != null, 10000));
        ExchangeSmallForLargeDialog swap = host.childDialog(ExchangeSmallForLargeDialog.class);
        host.save("SwapListTest-swap");
        RecyclerView list = swap.getDialog().findViewById(R.id.rv_data);
        assertTrue(AppHost.findText(list.getChildAt(0), "2") != null); // 80 points = 2 dolls of 40
        host.tap(list.getChildAt(0));
        assertTrue(host.runUntil(() -> host.childDialog(ExchangeSmallForLargeDetailsDialog.class) != null
                && AppHost.findText(window(host.childDialog(ExchangeSmallForLargeDetailsDialog.class)), "可兑积分：80") != null, 10000));
    }
}
