/*
 * Drives a signed-in user from the home page to the task center, signs in there, then claims a
 * finished task's reward, checking the server's user record after each step. The user's shares
 * count is set before navigating so the share task already counts as done and offers its reward.
 * The test finds the 签到 icon with action, scrolling the home lists with scroll until it appears,
 * waits for TaskActivity, taps tv_sign and waits for SignSuccessDialog, then taps 去领取.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.task.SignSuccessDialog;
import com.dorsavik.ukaka.module.task.TaskActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import standin.ServerState;

/** Home 签到 -> TaskActivity: sign in (SignSuccessDialog, coins added), then claim a finished task's reward. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class TaskTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void signInAndClaimATask() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000019");
        user.shares = 1; // today's share task is done
        HomeActivityV2 home = (HomeActivityV2) host.current();
        // The home page's action row: its 签到 icon links app://taskCenter.
        android.view.View[] icon = new android.view.View[1];
        // The condition stores any found icon in the one-element array, because a lambda cannot
        // assign a local variable. When the search misses, scroll runs and returns false, so
        // polling continues.
        assertTrue(host.runUntil(() -> (icon[0] = action(home.getWindow().getDecorView(), "签到")) != null
                || scroll(home.getWindow().getDecorView()), 10000) && icon[0] != null);
        icon[0].performClick();
        assertTrue(host.runUntil(() -> host.current() instanceof TaskActivity, 10000));
        TaskActivity tasks = (TaskActivity) host.current();

        int before = user.coins;
        // Waiting for 去领取 makes sure the task list has loaded before signing in, so the claim tap
        // later has a target.
        assertTrue(host.runUntil(() -> AppHost.findText(tasks.getWindow().getDecorView(), "去领取") != null, 10000));
        tasks.findViewById(R.id.tv_sign).performClick();
        assertTrue(host.runUntil(() -> host.dialog(SignSuccessDialog.class) != null, 10000));
        // lastSign is compared with the JVM's current date, so the sign-in and this check must
        // fall on the same day.
        assertEquals(LocalDate.now(), user.lastSign);
        assertTrue(user.coins > before);
        host.dialog(SignSuccessDialog.class).dismiss();

        // The coin count after sign-in is the base for the claim: the share reward must add
        // exactly 10 on top of it.
        int signed = user.coins;
        // Because the condition never holds, runUntil just lets a second pass, giving the
        // dismissed dialog time to go before the next tap.
        host.runUntil(() -> false, 1000);
        host.tapText(() -> tasks.getWindow().getDecorView(), "去领取");
        // The claim is recorded as the task name joined to today's date by @, for example share@
        // followed by the ISO date that LocalDate.now() prints.
        assertTrue(host.runUntil(() -> user.claimedTasks.contains("share@" + LocalDate.now()), 10000));
        assertEquals(signed + 10, user.coins);
    }
    // Depth-first search for a tv_action_name label whose text equals name. On a match it climbs
    // the parents to the first view that has a click listener, or to the topmost view if none has
    // one, and returns that view. It returns null when no label in the subtree matches.
    private static android.view.View action(android.view.View v, String name) {
        android.view.View label = v.findViewById(R.id.tv_action_name);
        if (label instanceof android.widget.TextView && name.contentEquals(((android.widget.TextView) label).getText())) {
            android.view.View item = label;
            while (!item.hasOnClickListeners() && item.getParent() instanceof android.view.View) {
                item = (android.view.View) item.getParent();
            }
            return item;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = action(((android.view.ViewGroup) v).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    /** Scrolls the home page's lists down a little (the action row may sit below the fold); false. */
    private static boolean scroll(android.view.View v) {
        // Only RecyclerViews that are shown get scrolled, 200 pixels down per call, and their
        // children are not searched further.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()) {
            v.scrollBy(0, 200);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                scroll(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        // The result is always false, so inside the runUntil condition it keeps the wait going
        // rather than ending it.
        return false;
    }
}
