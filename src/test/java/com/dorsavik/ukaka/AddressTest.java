package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.module.address.AddressDialog;
import com.dorsavik.ukaka.module.address.AddressListActivity;
import com.dorsavik.ukaka.module.address.EditAddrActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** Me tab -> 收货地址: an address is added (region from the picker), edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AddressTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        AppHost host = new AppHost();
        // A phone number of its own keeps this user's addresses apart from those of users other
        // tests log in.
        ServerState.User user = host.launchSignedIn("13800000023");
        host.openTab(3);
        host.current().findViewById(R.id.cl_address).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof AddressListActivity, 10000));

        host.tap(host.current().findViewById(R.id.bn_add));
        assertTrue(host.runUntil(() -> host.current() instanceof EditAddrActivity, 5000));
        EditAddrActivity edit = (EditAddrActivity) host.current();
        edit.tvName.setText("张三");
        edit.tvPhone.setText("13900000023");
        edit.tvAddress2.setText("建国路88号");
        // The name, phone and street are typed first; tapping the region field then opens the
        // picker dialog.
        host.tap(edit.tvAddress1);
        assertTrue(host.runUntil(() -> host.dialog(AddressDialog.class) != null, 5000));
        AddressDialog picker = host.dialog(AddressDialog.class);
        // A province picked, then the user swipes back and picks another: it is the province again.
        pick(host, picker, 0, "广东省");
        // Moving the pager back to the first page acts as the swipe back, so the next level-0 pick
        // must replace 广东省.
        picker.viewPager.setCurrentItem(0);
        pick(host, picker, 0, "北京市");
        pick(host, picker, 1, "北京市");
        pick(host, picker, 2, "朝阳区");
        // The fourth level is the last one: after it the dialog must close with the whole region
        // in the field.
        pick(host, picker, 3, "建外街道");
        assertTrue(host.runUntil(() -> host.dialog(AddressDialog.class) == null, 3000));
        // Spaces are removed before comparing, so whatever separator the field puts between levels
        // does not matter.
        assertEquals("北京市北京市朝阳区建外街道", edit.tvAddress1.getText().toString().replace(" ", ""));
        host.tap(edit.findViewById(R.id.bn_save));
        assertTrue(host.runUntil(() -> host.current() instanceof AddressListActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), "张三") != null, 5000));
        // The server record confirms that the save reached it, beyond the row appearing in the
        // list.
        assertEquals(1, user.addresses.size());
        assertEquals("朝阳区", user.addresses.get(0).area);

        // Tapping the row opens the same EditAddrActivity, filled in for editing.
        host.tapText(() -> host.current().findViewById(R.id.rv_addr), "张三");
        assertTrue(host.runUntil(() -> host.current() instanceof EditAddrActivity, 5000));
        ((EditAddrActivity) host.current()).tvName.setText("李四");
        host.tap(host.current().findViewById(R.id.bn_save));
        assertTrue(host.runUntil(() -> host.current() instanceof AddressListActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), "李四") != null, 5000));
        // The server's first address must now carry the new name.
        assertEquals("李四", user.addresses.get(0).toName);

        // findViewById returns the first delete button in the list, which here is the only row's.
        host.tap(host.current().findViewById(R.id.rv_addr).findViewById(R.id.bn_delete));
        assertTrue(host.runUntil(() -> host.dialog(MessageDialog.class) != null, 3000));
        // Only the positive button sends the delete. The wait then needs both an empty server list
        // and the empty-list text on screen.
        host.click(host.dialog(MessageDialog.class), R.id.positive);
        assertTrue(host.runUntil(() -> user.addresses.isEmpty()
                && AppHost.findText(host.current().getWindow().getDecorView(), "暂无收货地址") != null, 5000));
    }

    /** Taps the region of this name on the picker's page for this level. */
    private static void pick(AppHost host, AddressDialog picker, int level, String name) {
        // Waits until this level's page exists and shows the name. The name is the assertion
        // message, so a failure says which region was missing.
        assertTrue(name, host.runUntil(() -> picker.pagerAdapter.pageViews.get(level) != null
                && AppHost.findText(picker.pagerAdapter.pageViews.get(level), name) != null, 5000));
        View row = AppHost.findText(picker.pagerAdapter.pageViews.get(level), name);
        // Climbs from the matching text up to the RecyclerView's direct child, the item view that
        // is clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Running the looper for 400 ms before the click and 100 ms after lets the page settle
        // first and the click's handling run afterwards.
        host.runUntil(() -> false, 400);
        row.performClick();
        host.runUntil(() -> false, 100);
    }
}
