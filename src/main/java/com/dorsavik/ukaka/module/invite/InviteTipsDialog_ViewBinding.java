/*
 * Links the tv_know view of an InviteTipsDialog to its onViewClicked method and removes that link
 * on unbind. The constructor looks up the required view and keeps it so that unbind can clear the
 * listener. unbind works once; a second call throws because target is already null.
 */
package com.dorsavik.ukaka.module.invite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class InviteTipsDialog_ViewBinding implements Unbinder {
  public InviteTipsDialog target;

  public View viewTvKnow;

  @UiThread
  public InviteTipsDialog_ViewBinding(final InviteTipsDialog target, View source) {
    this.target = target;

    View view;
    // If the layout has no tv_know view, this throws, and the message names the method that needs
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    viewTvKnow = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked only
    // once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvKnow.setOnClickListener(null);
    viewTvKnow = null;
  }
}
