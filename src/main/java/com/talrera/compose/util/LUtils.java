/*
 * Static helpers that other library classes call. getApplication finds the running Application
 * through the framework's ActivityThread and caches it; ToastUtil, ShareManager and PingManager
 * rely on it when they have no context of their own. The network checks go through
 * ConnectivityManager, and toMap turns a request bean into a parameter map by reflection.
 */
package com.talrera.compose.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;

/**
 * Small helpers of the library: network state, manifest meta-data, the device address, bitmaps,
 * and a request bean turned into a parameter map.
 */
public class LUtils {
    /**
     * Stays null until a lookup succeeds, and every call retries the lookup while it is null.
     */
    private static Application application;

    /**
     * The running application, as the framework's ActivityThread knows it.
     */
    public static Application getApplication() {
        if (application == null) {
            try {
                Class<?> at = Class.forName("android.app.ActivityThread");
                // currentApplication is a static framework method reached by reflection. On
                // failure the error is logged and null is returned.
                application = (Application) at.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                LogUtil.d("no application: " + e);
            }
        }
        return application;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context, or a missing ConnectivityManager, counts as no network.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not connected, such as one still connecting, also counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /**
     * Like isNetworkAvailable; with showToast, a missing network is also told to the user.
     */
    public static boolean isNetAvailable(Context context, boolean showToast) {
        boolean available = isNetworkAvailable(context);
        if (!available && showToast) {
            ToastUtil.show("网络不可用，请检查网络设置");
        }
        return available;
    }

    /**
     * A value of the application's meta-data in the manifest, or "" when it is not there.
     */
    public static String getMetaValue(Context context, String name) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            // The null check makes an absent key give "" rather than "null"; non-string values
            // come back as text, so an integer 5 gives "5".
            if (meta != null && meta.get(name) != null) {
                return String.valueOf(meta.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught here; after it the method falls through to "".
            LogUtil.d("meta-data " + name + ": " + e);
        }
        return "";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The first IPv4 address of this device that is not a loopback one, or "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces are scanned in the order the system lists them, and the first
            // non-loopback IPv4 address wins. With several networks up, that order decides the
            // result.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d("ip address: " + e);
        }
        return "";
    }

    public static void hideNavigationBar(Window window) {
        if (window == null) {
            return;
        }
        // Hides the navigation bar in sticky immersive mode, where a swipe shows it briefly. The
        // layout flag keeps content laid out as if the bar were hidden, so nothing jumps.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bytes are already written at this point; a recycled bitmap must not be drawn or
            // used again by the caller.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * The public fields of a request bean (its own and inherited) that hold a value, by name.
     */
    public static HashMap<String, Object> toMap(Object bean) {
        HashMap<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        // Walks from the bean's own class up to, but not including, Object, so subclass fields are
        // seen first.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || Modifier.isTransient(mod)
                        || map.containsKey(f.getName())) {
                    continue;
                }
                try {
                    Object value = f.get(bean);
                    // Null fields are left out. Primitive fields are never null, so an int still
                    // at 0 appears as 0.
                    if (value != null) {
                        map.put(f.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    LogUtil.d("toMap " + f.getName() + ": " + e);
                }
            }
        }
        return map;
    }
}
