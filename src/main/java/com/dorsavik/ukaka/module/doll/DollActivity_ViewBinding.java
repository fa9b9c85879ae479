/*
 * Looks up the four view fields of DollActivity under a root view, and clears them in unbind. A
 * second unbind call throws.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DollActivity_ViewBinding implements Unbinder {
  public DollActivity target;

  @UiThread
  public DollActivity_ViewBinding(DollActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DollActivity_ViewBinding(DollActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.spLeft = Utils.findRequiredViewAsType(source, R.id.sp_left, "field 'spLeft'", ShapeText.class);
    target.spRight = Utils.findRequiredViewAsType(source, R.id.sp_right, "field 'spRight'", ShapeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;
    target.spLeft = null;
    target.spRight = null;
  }
}
