/*
 * Fills UnregisterActivity's avatar and tip views from its layout. It wires the commit button,
 * through a debouncing listener, to onViewClicked(). unbind reverses this and may run only once.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public class UnregisterActivity_ViewBinding implements Unbinder {
  public UnregisterActivity target;

  public View commitView;

  @UiThread
  public UnregisterActivity_ViewBinding(UnregisterActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnregisterActivity_ViewBinding(final UnregisterActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CusImageView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    // bn_commit has no field on the activity; it is kept in commitView only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.bn_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnregisterActivity target = this.target;
    // Rejects a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTips1 = null;
    target.tvTips2 = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
