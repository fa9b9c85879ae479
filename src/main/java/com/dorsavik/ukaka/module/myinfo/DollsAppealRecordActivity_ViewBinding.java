/*
 * Binds the activity's three view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that root. unbind can run only once,
 * because a second call finds activity null and throws.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class DollsAppealRecordActivity_ViewBinding implements Unbinder {
    public DollsAppealRecordActivity activity;

    @UiThread
    public DollsAppealRecordActivity_ViewBinding(DollsAppealRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DollsAppealRecordActivity_ViewBinding(DollsAppealRecordActivity target, View source) {
        this.activity = target;
        // Each lookup fails with an error naming the field if the id is missing or holds a view of
        // another type.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'"
                , SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DollsAppealRecordActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the null check above catches a repeated unbind.
        this.activity = null;

        activity.tvText = null;
        activity.rv = null;
        activity.swipeLayout = null;
    }
}
