/*
 * Fills the notice dialog's three view fields from source and wires the close view to
 * onViewClicked. The close view has no field on the dialog, so its only reference lives here.
 * unbind clears the fields, detaches that listener, and throws if it is called again.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class DollNoticeDialog_ViewBinding implements Unbinder {
  public DollNoticeDialog target;

  public View closeView;

  @UiThread
  public DollNoticeDialog_ViewBinding(final DollNoticeDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivWanfa = Utils.findRequiredViewAsType(source, R.id.iv_wanfa, "field 'ivWanfa'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    View view;
    // This view is bound only for its click method, so its description names no field; a missing
    // id still throws.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    // Rapid repeat taps are debounced so the dismiss in onViewClicked runs once.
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
    // The target is nulled first so a second unbind hits the exception rather than clearing twice.
    DollNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivWanfa = null;
    target.scroll = null;

    // The listener is removed through the binding's own reference, because the dialog holds no
    // field for the close view.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
