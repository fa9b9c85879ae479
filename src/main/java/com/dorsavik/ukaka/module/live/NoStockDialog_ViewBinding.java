/*
 * Connects the layout's sp_left view to NoStockDialog.onViewClicked() through a debouncing click
 * listener. It keeps that view so unbind() can detach the listener and drop both references.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class NoStockDialog_ViewBinding implements Unbinder {
  public NoStockDialog target;

  public View viewSpLeft;

  @UiThread
  public NoStockDialog_ViewBinding(final NoStockDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no sp_left, so a wrong layout fails here rather
    // than at click time.
    view = Utils.findRequiredView(source, R.id.sp_left, "method 'onViewClicked'");
    viewSpLeft = view;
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
    // A second unbind() sees the null target and throws, so the listener is detached only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSpLeft.setOnClickListener(null);
    viewSpLeft = null;
  }
}
