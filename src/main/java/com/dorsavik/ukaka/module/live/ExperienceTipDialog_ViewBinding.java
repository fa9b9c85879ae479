/*
 * Wires the dialog's sp_left and sp_right views to its onViewClicked handler and removes those
 * click listeners again on unbind.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class ExperienceTipDialog_ViewBinding implements Unbinder {
  public ExperienceTipDialog target;

  public View viewSpLeft;

  public View viewSpRight;

  @UiThread
  public ExperienceTipDialog_ViewBinding(final ExperienceTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if sp_left is absent from the layout; the message names the handler that needs it.
    view = Utils.findRequiredView(source, R.id.sp_left, "method 'onViewClicked'");
    viewSpLeft = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap gives one handler call and one dismissal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_right, "method 'onViewClicked'");
    viewSpRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; both view references are kept until here so their listeners can be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSpLeft.setOnClickListener(null);
    viewSpLeft = null;
    viewSpRight.setOnClickListener(null);
    viewSpRight = null;
  }
}
