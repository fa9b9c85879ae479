/*
 * Fills CancelOrderDialog's reason field, title, message and positive button from the given root
 * view. Taps on both the positive and negative buttons are debounced and routed to the dialog's
 * single onClick(View), which branches on the view id. unbind clears the fields and both
 * listeners, and throws if it is called a second time.
 */
package com.dorsavik.ukaka.module.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  public CancelOrderDialog target;

  public View positiveView;

  public View negativeView;

  @UiThread
  public CancelOrderDialog_ViewBinding(final CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The positive view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.positive, "field 'positive' and method 'onClick'");
    target.positive = Utils.castView(view, R.id.positive, "field 'positive'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // negative has no field on the dialog; negativeView is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.negative, "method 'onClick'");
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.title = null;
    target.message = null;
    target.positive = null;

    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
