package com.dorsavik.ukaka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.login.WelcomeActivity;
import com.tencent.mmkv.MMKV;

import standin.GameServer;
import standin.ServerState;
import standin.ImServer;

/**
 * The host's part of a run under Robolectric, as Android does it: the stand-in servers up and
 * the ukaka.server setting pointing the app at them, then the launcher started by its
 * MAIN/LAUNCHER intent and every activity the app asks for created in turn, while the main
 * looper runs. Robolectric creates the manifest's App itself. Screens are saved as PNG files.
 */
public final class AppHost {
    public static GameServer server;
    public static ImServer im;
    public final List<Activity> activities = new ArrayList<>();
    /** What the app asked other apps (WeChat, the installer) to open, oldest first. */
    public final List<Intent> toOtherApps = new ArrayList<>();

    /** Starts the stand-ins (once per run) and points the app at them; call before App is created. */
    public static synchronized void startServers() throws Exception {
        // As on a device: Retrofit then hands the app's callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = new GameServer().start();
            im = ImServer.start(server);
        }
        System.setProperty("ukaka.server", server.url());
        // The uploader's zone: this machine's stand-in takes the files.
        com.talrera.lib.upload.QiniuUpload.config = new com.qiniu.android.storage.Configuration.Builder().useHttps(false)
                .zone(new com.qiniu.android.common.FixedZone(new String[]{server.url().replaceAll("^http://|/$", "")})).build();
    }

    /**
     * The saved-account path: an account saved by an earlier login (here a user the game-server stand-in
     * logs in) and the start questions answered, then the launcher: the app goes home and logs in
     * quietly.
     */
    public ServerState.User launchSignedIn(String phone) {
        ServerState.User user = server.state.login(phone, null);
        launchSaved(user.userId, user.phone, user.nick, user.sessionId, user.token);
        if (!runUntil(() -> current() instanceof HomeActivityV2, 10000)) {
            throw new IllegalStateException("home not reached: " + current());
        }
        return user;
    }

    /** The launcher with this account saved and the start questions answered. */
    public void launchSaved(String userId, String phone, String nick, String sessionId, String token) {
        Account account = new Account();
        account.data = new Data();
        account.data.userId = userId;
        account.data.phone = phone;
        account.data.nick = nick;
        account.data.sessionId = sessionId;
        account.data.token = token;
        MMKV.defaultMMKV().encode(MyConstants.SAVE_MY_ACCOUNT_DATA, JSON.toJSONString(account));
        MMKV.defaultMMKV().encode("privacy_policy", true);
        MMKV.defaultMMKV().encode(WelcomeActivity.CLIPBOARD_ASKED_KEY, true);
        launch();
    }

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            activities.add(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and starts the activities the app asks for, until done holds or time is up. */
    public boolean runUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                String to = next.getComponent() != null ? next.getComponent().getPackageName() : next.getPackage();
                if (RuntimeEnvironment.getApplication().getPackageName().equals(to)) {
                    start(next);
                } else {
                    toOtherApps.add(next);
                }
                continue;
            }
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** The showing dialog fragment of the given class over the current activity, or null. */
    public <T extends DialogFragment> T dialog(Class<T> type) {
        Activity activity = current();
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    return type.cast(f);
                }
            }
        }
        return null;
    }

    /** Clicks the view with this id in the dialog fragment's window. */
    public void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
    }

    /** Saves the current activity's window, with the newest showing dialog drawn over it. */
    public File save(String name) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the home screen's tab at this index and runs until its page is shown. */
    public void openTab(int index) {
        android.widget.TabHost tabs = current().findViewById(R.id.tabhost);
        runUntil(() -> tabs.getTabWidget().getTabCount() > index, 10000);
        tabs.getTabWidget().getChildTabViewAt(index).performClick();
        if (!runUntil(() -> tabs.getCurrentTab() == index, 5000)) {
            throw new IllegalStateException("tab " + index + " not shown");
        }
        runUntil(() -> false, 200);
    }

    /** The first shown TextView under root whose text contains this, or null. */
    public static android.widget.TextView findText(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown()
                && String.valueOf(((android.widget.TextView) root).getText()).contains(text)) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** No saved account, the start questions answered, then the launcher: runs until the login screen. */
    public com.dorsavik.ukaka.module.login.LoginActivity launchSignedOut() {
        // Nothing saved and, as in a new process, no account in memory (an earlier test may have left one).
        MMKV.defaultMMKV().encode(MyConstants.SAVE_MY_ACCOUNT_DATA, "");
        com.dorsavik.ukaka.module.app.App.myAccount = new Account();
        MMKV.defaultMMKV().encode("privacy_policy", true);
        MMKV.defaultMMKV().encode(WelcomeActivity.CLIPBOARD_ASKED_KEY, true);
        launch();
        if (!runUntil(() -> current() instanceof com.dorsavik.ukaka.module.login.LoginActivity, 10000)) {
            throw new IllegalStateException("login not reached: " + current());
        }
        return (com.dorsavik.ukaka.module.login.LoginActivity) current();
    }

    /** Like dialog(type), but also looks in child fragments (a room's dialogs live in WaWaFragment's). */
    public <T extends DialogFragment> T childDialog(Class<T> type) {
        Activity activity = current();
        return activity instanceof FragmentActivity ? findDialog(((FragmentActivity) activity).getSupportFragmentManager(), type) : null;
    }

    private static <T extends DialogFragment> T findDialog(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? findDialog(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** On home: taps the machine-list row of this doll (home's way into a room). */
    public void openMachine(String dollId) {
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        int[] at = {-1};
        if (!runUntil(() -> {
            findMachineRow(current().getWindow().getDecorView(), dollId, list, at);
            return at[0] >= 0;
        }, 10000)) {
            throw new IllegalStateException("no machine row for doll " + dollId);
        }
        list[0].scrollToPosition(at[0]);
        runUntil(() -> list[0].findViewHolderForAdapterPosition(at[0]) != null, 3000);
        list[0].findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    }

    private static void findMachineRow(View v, String dollId, androidx.recyclerview.widget.RecyclerView[] list, int[] at) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.dorsavik.ukaka.module.home.MachineAdapter) {
            com.dorsavik.ukaka.module.home.MachineAdapter adapter =
                    (com.dorsavik.ukaka.module.home.MachineAdapter) ((androidx.recyclerview.widget.RecyclerView) v).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                com.dorsavik.ukaka.bean.MachineBean item = adapter.getItem(i);
                if (item != null && dollId.equals(item.dollId)) {
                    list[0] = (androidx.recyclerview.widget.RecyclerView) v;
                    at[0] = i;
                    return;
                }
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount() && at[0] < 0; i++) {
                findMachineRow(((android.view.ViewGroup) v).getChildAt(i), dollId, list, at);
            }
        }
    }

    /** Runs until a shown text containing this is under root, then taps it (or its nearest clickable parent). */
    public void tapText(java.util.function.Supplier<View> root, String text) {
        if (!runUntil(() -> root.get() != null && findText(root.get(), text) != null, 10000)) {
            throw new IllegalStateException("no text " + text + " on " + current());
        }
        View v = findText(root.get(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the view as a finger would: the main looper runs before and after, so the app's click debouncing sees separate taps. */
    public void tap(View view) {
        runUntil(() -> true, 0);
        view.performClick();
        runUntil(() -> true, 0);
    }
}
