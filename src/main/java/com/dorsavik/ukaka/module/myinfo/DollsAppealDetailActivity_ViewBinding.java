/*
 * Butter Knife binder for DollsAppealDetailActivity. The constructor finds the toolbar, list and
 * swipe layout and stores them in the activity's fields, failing if a view is missing or of the
 * wrong type. unbind clears them again.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;

public class DollsAppealDetailActivity_ViewBinding implements Unbinder {
  private DollsAppealDetailActivity target;

  @UiThread
  public DollsAppealDetailActivity_ViewBinding(DollsAppealDetailActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DollsAppealDetailActivity_ViewBinding(DollsAppealDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsAppealDetailActivity target = this.target;
    // unbind works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.swipeLayout = null;
  }
}
