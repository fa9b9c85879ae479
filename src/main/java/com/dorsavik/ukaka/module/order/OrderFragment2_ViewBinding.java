/*
 * Fills OrderFragment2's toolbar, indicator and pager fields with views found by ID under the
 * given root view, and sets them to null in unbind. The binding holds its target only until unbind
 * runs.
 */
package com.dorsavik.ukaka.module.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFragment2_ViewBinding implements Unbinder {
  public OrderFragment2 target;

  @UiThread
  public OrderFragment2_ViewBinding(OrderFragment2 target, View source) {
    this.target = target;

    // Each lookup throws when its ID is missing or has another view type, so a layout lacking any
    // of these three views fails at bind time.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indy_state, "field 'mIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment2 target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.toolbar = null;
    target.mViewPager = null;
  }
}
