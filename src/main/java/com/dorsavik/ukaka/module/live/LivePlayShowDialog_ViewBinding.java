/*
 * Binds LivePlayShowDialog's tvContent and scroll fields by id and sends taps on the close view to
 * onViewClicked through a debouncing listener. The tapped view is passed along, so the handler's
 * id check matches. unbind clears both fields, removes the listener and throws if called twice.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class LivePlayShowDialog_ViewBinding implements Unbinder {
  private LivePlayShowDialog target;

  private View closeView;

  @UiThread
  public LivePlayShowDialog_ViewBinding(final LivePlayShowDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // The close view has no field in the dialog. It is kept only in closeView so that unbind can
    // remove its listener.
    View view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 gives the handler the close view itself, so its id comparison succeeds.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayShowDialog target = this.target;
    // Because target is nulled right after this check, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.scroll = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
