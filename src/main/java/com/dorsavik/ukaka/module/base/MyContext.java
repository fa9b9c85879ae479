/*
 * Holds process-wide static state shared across screens: the names of the current and previously
 * paused activities, taken from lifecycle callbacks; whether the app is visible; game state, hit
 * records and market icons; customer-service info; and flags such as isBjRestoreTimeOut, which
 * MessageDialog writes. Nothing is instantiated, and only init takes a lock.
 */
package com.dorsavik.ukaka.module.base;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.dorsavik.ukaka.bean.MarketInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.other.KefuInfo;
import com.dorsavik.ukaka.bean.other.ThemeEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.live.GameState;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyContext {

    public static String MyShare = "WeChatFriend";
    public static ThemeEntity mTheme;
    public static boolean showAfterPlayDialog, beenKickOut;
    public static Long elapsedTime;
    public static String lastActivity = "", currentActivity = "";
    public static boolean appShown, inKefuConversation;

    public static boolean isActivity;

    public static GameState gameState = new GameState();
    public static List<Integer> bajiRecord = new ArrayList<>();
    public static LinkedList<GameResultIq.Hit> hitRecords = new LinkedList<>();

    /**
     * Double-checked, so the account is created at most once even when two threads race. If either
     * the account or its data is missing, a fresh empty Account with empty Data replaces whatever
     * was there.
     */
    public static void init(Context context) {
        if (App.myAccount == null || App.myAccount.data == null) {
            synchronized (MyContext.class) {
                if (App.myAccount != null && App.myAccount.data != null) {
                    return;
                }
                App.myAccount = new Account();
                App.myAccount.data = new Data();
            }
        }
    }

    /**
     * currentActivity starts as "", so this returns false until the first onResume.
     */
    public static boolean isCurrentAct(Activity act) {
        return currentActivity.equals(act.getClass().getName());
    }

    /**
     * Together with onResume, this tracks navigation. If A pauses and B resumes, lastActivity
     * stays A. If A pauses and A resumes again, lastActivity is reset to "", meaning there was no
     * different previous screen.
     */
    public static void onPause(Activity act) {
        appShown = false;
        lastActivity = act.getClass().getName();
        elapsedTime = SystemClock.elapsedRealtime();
    }

    public static void onResume(Activity act) {
        appShown = true;
        currentActivity = act.getClass().getName();
        if (lastActivity.equals(currentActivity)) {
            lastActivity = "";
        }
    }

    public static boolean isCurrentAct(Class act) {
        return currentActivity.equals(act.getName());
    }

    public static boolean maintain;

    public static boolean inLogin;

    public static void clear() {
        hitRecords.clear();
    }

    public static LinkedList<GameResultIq.Hit> getHitInfo() {
        return hitRecords;
    }

    public static String getLastActivity() {
        return lastActivity;
    }

    public static List<MarketInfo.IconBean> getMarketIcon() {
        return marketInfo.getIcon();
    }

    /**
     * A null list is ignored, so the previously stored icons remain.
     */
    public static void setMarketIcon(List<MarketInfo.IconBean> iconBean) {
        if (iconBean != null)
            marketInfo.setIcon(iconBean);
    }

    public static MarketInfo marketInfo = new MarketInfo();

    public static boolean isAppShown() {
        return appShown;
    }

    public static boolean isBjRestoreTimeOut;

    /**
     * What customer service is told about the user; null while nothing is known.
     */
    public static KefuInfo kefuInfo;

    public static KefuInfo getKefuInfo() {
        return kefuInfo;
    }
}
