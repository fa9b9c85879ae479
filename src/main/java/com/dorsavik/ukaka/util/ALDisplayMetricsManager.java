/*
 * Gives the screen width in pixels and converts dp to pixels, both from the context's display
 * metrics.
 */
package com.dorsavik.ukaka.util;

import android.content.Context;

public class ALDisplayMetricsManager {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 1.5 dp at density 3 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
