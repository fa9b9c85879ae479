/*
 * Detects HarmonyOS and its major version through reflection on system classes, so the code also
 * runs on devices that lack them. Any failure in a lookup is read as "not HarmonyOS" rather than
 * raised as an error.
 */
package com.talrera.compose.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells whether the system is HarmonyOS, read from the system build properties.
 */
public class HarmonyUtils {

    public static boolean isHarmonyOS() {
        try {
            // Where this class is absent, forName throws and the catch returns false.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object os = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(os));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * HarmonyOS with a major version of 4 or more.
     */
    public static boolean isHarmonyOS4() {
        if (!isHarmonyOS()) {
            return false;
        }
        String version = systemProperty("hw_sc.build.platform.version");
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        try {
            // Only the part before the first dot counts. "4.0.0" gives 4 and true, "3.1" gives
            // false, and a non-numeric first part gives false.
            return Integer.parseInt(version.split("\\.")[0]) >= 4;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String systemProperty(String key) {
        try {
            // Any failure returns "", which isHarmonyOS4 treats as an unknown version.
            Class<?> sp = Class.forName("android.os.SystemProperties");
            Method get = sp.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return "";
        }
    }
}
