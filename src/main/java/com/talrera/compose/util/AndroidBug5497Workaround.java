/*
 * Resizes an activity's content view when the soft keyboard shows or hides. The constructor hooks
 * a global layout listener on the first child of android.R.id.content, so that frame needs a child
 * when this runs. On each layout pass the window's visible height is compared with the last one
 * seen. If it changed, the child's height is set either to the root height minus the covered part
 * or to the full root height, and a new layout is requested.
 */
package com.talrera.compose.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    public View contentView;
    public int lastVisibleHeight;
    public FrameLayout.LayoutParams contentParams;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    public AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // If the content frame is missing, nothing is hooked and all fields stay null.
        if (content == null) return;
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            handleGlobalLayout(this, activity);
        });
        // The listener fires only on a later layout pass, so the params are assigned before it
        // first uses them.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void handleGlobalLayout(AndroidBug5497Workaround workaround, Activity activity) {
        workaround.adjustContentHeight(activity);
    }

    public final int getVisibleHeight(Activity activity) {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public final void adjustContentHeight(Activity activity) {
        int visibleHeight = getVisibleHeight(activity);
        // Skipping unchanged heights keeps requestLayout from running on every pass, since each
        // layout fires this listener again.
        if (visibleHeight != lastVisibleHeight) {
            int rootviewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootviewHeight - visibleHeight;
            int navigationBarHeight = getNavigationBarHeight(activity);
            // 判断键盘是否弹出
            if (heightDifference > rootviewHeight / 4) {
                contentParams.height = rootviewHeight - (heightDifference - navigationBarHeight);
            } else {
                contentParams.height = rootviewHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    public int getNavigationBarHeight(Activity activity) {
        int navigationBarHeight = 0;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, so the height then stays 0.
        if (id > 0) {
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }
}
