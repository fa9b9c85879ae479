package com.dorsavik.ukaka.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity, by watching how much of the
 * window's content stays visible.
 */
public class SoftInputHelper {

    public interface OnKeyboardListener {
        /**
         * @param show           whether the keyboard is now open
         * @param keyboardHeight its height in pixels, 0 when closed
         */
        void onKeyboard(boolean show, int keyboardHeight);
    }

    private final View rootView;
    private final Rect visible = new Rect();
    private OnKeyboardListener listener;
    private boolean shown;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftInputHelper(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
    }

    /**
     * Starts watching; the listener hears every change between open and closed.
     */
    public void setKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
        if (layoutListener != null) {
            return;
        }
        layoutListener = () -> {
            rootView.getWindowVisibleDisplayFrame(visible);
            int screenHeight = rootView.getRootView().getHeight();
            int keyboardHeight = screenHeight - visible.bottom;
            // Less than a sixth of the screen hidden is a navigation bar, not a keyboard.
            boolean open = keyboardHeight > screenHeight / 6;
            if (open != shown) {
                shown = open;
                if (this.listener != null) {
                    this.listener.onKeyboard(open, open ? keyboardHeight : 0);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
