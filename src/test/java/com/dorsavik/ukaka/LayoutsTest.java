/*
 * Inflates every XML file in the app's layout folder through an inflater themed with AppTheme.
 * When a generated binding class exists for a layout, it also calls that class's static inflate.
 * Failures are collected rather than stopping the loop, so one run reports every broken layout.
 * binding() maps a file name to its binding class by reflection, and servers() starts AppHost's
 * servers once before the test.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates in the app's theme, and each ViewBinding made
 * for a layout finds the views it binds (a missing id or another class fails its inflate).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Runs once for the class, before the test, so whatever the app reaches while inflating is
     * already up.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void everyLayoutAndBindingInflates() {
        // Views that read theme attributes resolve them through this wrapper, which carries
        // AppTheme on top of the application context.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, so the test must run from the module
        // folder; listFiles gives null for a missing folder, which the next assertion rejects.
        File[] files = new File("src/main/res/layout").listFiles();
        assertTrue(files != null && files.length > 0);
        List<String> failed = new ArrayList<>();
        for (File file : files) {
            // "act_charge.xml" becomes "act_charge", the R.layout field name; a file with no such
            // field throws NoSuchFieldException and is listed as failed.
            String name = file.getName().replace(".xml", "");
            try {
                int id = R.layout.class.getField(name).getInt(null);
                // The layout is attached to a fresh FrameLayout so its root's layout params are
                // applied as in real use.
                inflater.inflate(id, new FrameLayout(inflater.getContext()), true);
                Class<?> binding = binding(name);
                if (binding != null) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // The binding's inflate looks up each bound id, so a missing id or a view of
                    // another class fails here.
                    inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                }
            } catch (Throwable e) {
                // Reflective invoke wraps anything thrown inside inflate in
                // InvocationTargetException; unwrapping reports the real cause.
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                failed.add(name + ": " + cause);
            }
        }
        // The message joins every failure, one per line, so the whole list shows when the count is
        // not zero.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** The generated-form binding class of a layout (act_charge gives ActChargeBinding), or null. */
    private static Class<?> binding(String layout) {
        // Trace: "act_charge" splits into "act" and "charge", giving "ActCharge", then
        // "ActChargeBinding" in this package.
        StringBuilder name = new StringBuilder("com.dorsavik.ukaka.databinding.");
        for (String part : layout.split("_")) {
            // Empty parts from leading, trailing or doubled underscores are skipped, so charAt(0)
            // is never called on an empty string.
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // No binding class was generated for this layout; the caller then checks only the
            // plain inflate.
            return null;
        }
    }
}
