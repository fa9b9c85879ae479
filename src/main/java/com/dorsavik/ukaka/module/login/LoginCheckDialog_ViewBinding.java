/*
 * Connects a LoginCheckDialog to its inflated view. It looks up the view with id tv_button and
 * routes its debounced clicks to the dialog's onViewClicked(). unbind() detaches that listener and
 * drops both references, and it may run only once.
 */
package com.dorsavik.ukaka.module.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class LoginCheckDialog_ViewBinding implements Unbinder {
  public LoginCheckDialog target;

  public View tvButton;

  @UiThread
  public LoginCheckDialog_ViewBinding(final LoginCheckDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onViewClicked'");
    tvButton = view;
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
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvButton.setOnClickListener(null);
    tvButton = null;
  }
}
