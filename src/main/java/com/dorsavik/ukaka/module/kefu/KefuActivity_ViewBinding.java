/*
 * Finds the required R.id.frame FrameLayout in the activity's decor view, or a given root, and
 * assigns it to KefuActivity.frame. unbind nulls that field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.dorsavik.ukaka.module.kefu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class KefuActivity_ViewBinding implements Unbinder {
    private KefuActivity target;

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target, View source) {
        this.target = target;

        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KefuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
    }
}
