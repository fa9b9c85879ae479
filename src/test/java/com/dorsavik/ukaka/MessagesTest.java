/*
 * Signs a user in, waits until the app is online on IM, and pushes a "notification" system
 * message. It then checks, in order, that the app acks the message id, that home's tv_dot badge
 * shows, and that the message center's 通知消息 entry opens InformActivity with the title and body.
 * Opening that list reads the category, so the same badge view must hide again.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsavik.ukaka.module.home.MainFragment;
import com.dorsavik.ukaka.module.message.InformActivity;
import com.dorsavik.ukaka.module.message.MsgCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** A system message pushed over IM is acked, raises home's badge, and shows under 通知消息 in the message center. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MessagesTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aPushedMessageShowsAndIsRead() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000271");
        // The push is sent only after the app's IM login, so it has a receiver.
        assertTrue("IM online", host.runUntil(() -> AppHost.im.isOnline(user.userId), 15000));
        // The returned id is the one the app's ack is matched against.
        String id = AppHost.im.pushSystemMessage(user.userId, "notification", "发货通知", "您的小熊公仔已发出");
        assertTrue("acked", host.runUntil(() -> AppHost.im.acked.contains(id), 10000));

        // main(host) returns null until home's MainFragment exists.
        assertTrue(host.runUntil(() -> HomeMachinesTest.main(host) != null, 10000));
        MainFragment home = HomeMachinesTest.main(host);
        // The dot view is kept, so its visibility can still be checked after other screens open on
        // top.
        View dot = home.requireView().findViewById(R.id.tv_dot);
        assertTrue("badge", host.runUntil(() -> dot.getVisibility() == View.VISIBLE, 10000));

        home.requireView().findViewById(R.id.bn_msg).performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof MsgCenterActivity, 5000));
        MsgCenterActivity center = (MsgCenterActivity) host.current();
        // The supplier gives the decor view on each try, so the entry is searched again until it
        // is found.
        host.tapText(() -> center.getWindow().getDecorView(), "通知消息");
        assertTrue(host.runUntil(() -> host.current() instanceof InformActivity, 5000));
        InformActivity inform = (InformActivity) host.current();
        assertTrue(host.runUntil(() -> AppHost.findText(inform.getWindow().getDecorView(), "您的小熊公仔已发出") != null, 5000));
        assertNotNull(AppHost.findText(inform.getWindow().getDecorView(), "发货通知"));
        host.save("MessagesTest-inform");

        // opened: the category is read, so home's badge goes
        assertTrue("read", host.runUntil(() -> dot.getVisibility() != View.VISIBLE, 5000));
    }
}
