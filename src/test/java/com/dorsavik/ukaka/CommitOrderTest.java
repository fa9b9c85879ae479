/*
 * Seeds a user with one address and three won copies of doll 1001, then submits them all from the
 * backpack's commit screen. After confirming the dialog and waiting for the success toast, it
 * checks the single shipment in ServerState: its dolls, its address and each record's new status.
 * It then reopens the backpack and compares the doll detail dialog's submit time with the
 * shipment's time. Every ServerState check runs only after the toast has shown.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.doll.CommitOrderActivity;
import com.dorsavik.ukaka.module.doll.DollActivity;
import com.dorsavik.ukaka.module.doll.DollsDetailDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/** From the backpack, three kept dolls go to the default address free of postage. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class CommitOrderTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    // Builds an address with a fresh id and the user's phone and appends it to the user.
    // defaultSelection is true only while the list is empty, so the first address added for a user
    // becomes the default and later ones do not.
    static ServerState.Address address(ServerState.User user, String name) {
        ServerState.Address a = new ServerState.Address();
        a.addressId = Integer.parseInt(AppHost.server.state.newId());
        a.toName = name;
        a.phone = user.phone;
        a.province = "北京市";
        a.city = "北京市";
        a.area = "朝阳区";
        a.town = "建外街道";
        a.areaId = "110105";
        a.addr = "建国路88号";
        a.defaultSelection = user.addresses.isEmpty();
        user.addresses.add(a);
        return a;
    }

    @Test
    public void threeDollsShipFree() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000022");
        ServerState state = AppHost.server.state;
        // home is the user's only address, so it is the default one, and its name is what the
        // commit screen must show.
        ServerState.Address home = address(user, "张三");
        ServerState.Won[] won = new ServerState.Won[3];
        for (int i = 0; i < won.length; i++) {
            won[i] = state.addWon(user, state.dolls.get("1001"), state.dolls.get("1001"), 0);
        }

        host.openTab(3);
        host.current().findViewById(R.id.cl_my_doll).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollActivity
                && host.current().findViewById(R.id.bn_commit).isShown(), 10000));
        host.tap(host.current().findViewById(R.id.bn_commit));
        // Waiting for both the recipient name and the doll title means the address and the doll
        // list have both loaded before selection starts.
        assertTrue(host.runUntil(() -> host.current() instanceof CommitOrderActivity
                && AppHost.findText(host.current().getWindow().getDecorView(), "张三") != null
                && AppHost.findText(host.current().getWindow().getDecorView(), "小熊公仔") != null, 10000));
        CommitOrderActivity commit = (CommitOrderActivity) host.current();
        if (!commit.ivSelectAll.isSelected()) {
            host.tap(commit.ivSelectAll);
        }
        host.runUntil(() -> false, 1000);
        host.tap(commit.tvOrderCommit);
        // Submitting first asks for confirmation in a MessageDialog; only its positive button
        // sends the order.
        assertTrue(host.runUntil(() -> host.dialog(MessageDialog.class) != null, 5000));
        host.click(host.dialog(MessageDialog.class), R.id.positive);

        // The stand-in answers a free submit with code 2037 (MyConstants.EVENT_COMMIT_ORDER_SUCCESS);
        // the pay library posts it as its own MsgEvent, which closes the screen.
        assertTrue(host.runUntil(() -> "提交发货成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertTrue(commit.isFinishing());
        assertEquals(1, user.shipments.size());
        ServerState.Shipment sent = user.shipments.get(0);
        assertEquals(3, sent.dolls.size());
        assertEquals(home, sent.address);
        // Each of the three won records must have moved to status 1.
        for (ServerState.Won w : won) {
            assertEquals(1, w.status);
        }

        // Reopened, the backpack's 全部娃娃 page shows a shipped doll's detail with its submit time.
        host.current().finish();
        // Finishing the backpack returns to the tab screen, where the my-doll entry opens a new
        // backpack that loads from the server again.
        host.runUntil(() -> !(host.current() instanceof DollActivity), 3000);
        host.current().findViewById(R.id.cl_my_doll).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof DollActivity, 10000));
        DollActivity backpack = (DollActivity) host.current();
        backpack.viewpager.setCurrentItem(2);
        // The page's view is passed as a supplier, so it is looked up inside tapText rather than
        // at this line.
        host.tapText(() -> ((DollActivity.MyAdapter) backpack.viewpager.getAdapter()).fragments[2].getView(), "小熊公仔");
        assertTrue(host.runUntil(() -> host.childDialog(DollsDetailDialog.class) != null, 5000));
        // The expected text formats sent.time as epoch milliseconds in the default time zone with
        // minute precision. Seconds in the shipment time therefore never affect the match.
        assertEquals("提交时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sent.time)),
                host.childDialog(DollsDetailDialog.class).tvCommitTime.getText().toString());
    }
}
