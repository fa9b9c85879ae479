/*
 * Connects an OrderExchangeFragment to its inflated layout by finding the indicator and pager
 * views by ID and storing them in its fields. unbind clears those fields again and may run only
 * once per binding.
 */
package com.dorsavik.ukaka.module.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderExchangeFragment_ViewBinding implements Unbinder {
  public OrderExchangeFragment target;

  @UiThread
  public OrderExchangeFragment_ViewBinding(OrderExchangeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks this ID or the view has another type; the
    // quoted field name goes into that error message.
    target.indyStatus = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indyStatus'", MagicIndicator.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'orderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indyStatus = null;
    target.orderPager = null;
  }
}
