package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.address.AddressListActivity;
import com.dorsavik.ukaka.module.address.EditAddrActivity;
import com.dorsavik.ukaka.module.app.MsgEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import standin.ServerState;

/** The new-address screen refuses each missing or wrong field with its message. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AddressRulesTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void wrongFieldsAreRefused() {
        AppHost host = new AppHost();
        // This phone number is used by no other test here, so this user's address list starts
        // apart from the users other tests log in.
        ServerState.User user = host.launchSignedIn("13800000025");
        host.openTab(3);
        host.current().findViewById(R.id.cl_address).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof AddressListActivity, 10000));
        host.tap(host.current().findViewById(R.id.bn_add));
        assertTrue(host.runUntil(() -> host.current() instanceof EditAddrActivity, 5000));
        EditAddrActivity edit = (EditAddrActivity) host.current();

        refused(host, edit, "请输入收货人");
        edit.tvName.setText("张三");
        refused(host, edit, "请输入手机号");
        edit.tvPhone.setText("1390000");
        // A seven-digit number gets past the empty check, so the refusal now comes from the format
        // rule.
        refused(host, edit, "请输入正确的手机号");
        edit.tvPhone.setText("13900000025");
        refused(host, edit, "请选择所在地区");
        // The region as the picker hands it over (event 1031).
        com.dorsavik.ukaka.bean.address.Address region = new com.dorsavik.ukaka.bean.address.Address();
        region.province = "北京市";
        region.city = "北京市";
        region.area = "朝阳区";
        region.areaId = "110105";
        // Posting the event on the default EventBus fills in the region as the picker would,
        // without opening the dialog.
        EventBus.getDefault().post(MsgEvent.obtain(1031, region));
        // A zero-time run idles the main looper once, so the event's handler has run before save
        // is pressed.
        host.runUntil(() -> true, 0);
        refused(host, edit, "请输入详细地址");
        // The quotation marks are now the only fault, so this refusal can come only from the quote
        // rule.
        edit.tvAddress2.setText("建国路\"88\"号");
        refused(host, edit, "地址中不能包含引号");
        // None of the refused saves may have reached the server.
        assertEquals(0, user.addresses.size());
    }

    private static void refused(AppHost host, EditAddrActivity edit, String message) {
        // Clearing the recorded toasts first makes the check read only the toast from this tap.
        ShadowToast.reset();
        host.tap(edit.findViewById(R.id.bn_save));
        assertEquals(message, String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing());
    }
}
