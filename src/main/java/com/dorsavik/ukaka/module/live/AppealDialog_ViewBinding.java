/*
 * Binds AppealDialog's RecyclerView field and routes clicks on the background view to
 * onViewClicked() through a debouncing listener. The background view is kept here so that unbind()
 * can detach its listener.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class AppealDialog_ViewBinding implements Unbinder {
  public AppealDialog target;

  public View bgView;

  @UiThread
  public AppealDialog_ViewBinding(final AppealDialog target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bg, "method 'onViewClicked'");
    bgView = view;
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
    AppealDialog target = this.target;
    // unbind() throws on a second call. Clearing the listener releases the anonymous listener that
    // holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    bgView.setOnClickListener(null);
    bgView = null;
  }
}
