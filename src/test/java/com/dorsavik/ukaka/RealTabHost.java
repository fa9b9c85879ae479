package com.dorsavik.ukaka;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code (tabs as views in the TabWidget, as on a device) in place of
 * Robolectric's ShadowTabHost, which keeps tabs in a list and leaves the TabWidget empty.
 * A test of the home screen's tabs names it in @Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class}).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The same for TabHost.TabSpec (Robolectric's ShadowTabSpec keeps the indicator to itself). */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
