package com.dorsavik.ukaka.util;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorsavik.ukaka.module.app.App;

public class StatusBarUtil {

    /**
     * @param dark true for dark status bar icons and text (on a light background), false for
     *             light ones
     */
    public static void setStatusBarTextColor(Window window, boolean dark) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (dark) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
    }

    /**
     * Lets the content run under a transparent status bar, or gives the bar back its own space.
     *
     * @param darkText whether the status bar text is drawn dark
     */
    public static void setStatusBarTranslucent(Window window, boolean translucent, boolean darkText) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (translucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            ui &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decor.setSystemUiVisibility(ui);
        setStatusBarTextColor(window, darkText);
    }

    /**
     * The system status bar height in pixels, 0 if the system does not say.
     */
    public static int getStatusBarHeight() {
        int id = App.mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? App.mContext.getResources().getDimensionPixelSize(id) : 0;
    }
}
