/*
 * Fills the three view fields of WelcomeActivity from its layout and clears them again in
 * unbind(). No click listeners are involved, so binding is a plain id lookup with a type check.
 */
package com.dorsavik.ukaka.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no explicit root, lookup searches the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvSystemMaintain = Utils.findRequiredViewAsType(source, R.id.tv_system_maintain, "field 'tvSystemMaintain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Unbinding twice throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.ivBottom = null;
    target.tvSystemMaintain = null;
  }
}
