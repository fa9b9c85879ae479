/*
 * Drives a signed-in user from the home screen's fourth tab into the profile screen, then into the
 * avatar picker, where it chooses the second avatar and confirms. The server's user record and the
 * app's cached account must then hold the same avatar value, which shows the choice was both sent
 * to the server and taken back by the app. Each step waits in host.runUntil before touching the
 * next screen, because screens open asynchronously.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.myinfo.AvatarActivity;
import com.dorsavik.ukaka.module.myinfo.PersonalInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerState;

/** The "me" tab -> profile -> avatar page -> pick an avatar and save: the server keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ProfileTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aPickedAvatarIsSaved() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000029");
        HomeActivityV2 home = (HomeActivityV2) host.current();
        android.widget.TabHost tabs = home.findViewById(R.id.tabhost);
        // The tab host builds its tabs after launch, so opening tab 3 before all four exist would
        // reach for a tab that is not there yet.
        assertTrue(host.runUntil(() -> tabs.getTabWidget().getTabCount() == 4, 10000));
        host.openTab(3);
        host.tap(home.findViewById(R.id.view_top_personal));
        assertTrue(host.runUntil(() -> host.current() instanceof PersonalInfoActivity, 5000));
        PersonalInfoActivity profile = (PersonalInfoActivity) host.current();

        host.tap(profile.findViewById(R.id.rl_avatar));
        assertTrue(host.runUntil(() -> host.current() instanceof AvatarActivity, 5000));
        AvatarActivity page = (AvatarActivity) host.current();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // More than one row is needed because the row at index 1 is tapped next.
        assertTrue(host.runUntil(() -> list.getChildCount() > 1, 5000));
        host.tap(list.getChildAt(1));
        host.tap(page.findViewById(R.id.tv_sure));

        // Returning to the same profile instance shows the avatar page closed after saving, with
        // no new profile screen opened.
        assertTrue(host.runUntil(() -> host.current() == profile, 5000));
        assertTrue(user.avatar.contains("avatar"));
        assertEquals(user.avatar, App.myAccount.data.avatar);
    }
}
