/*
 * Connects ChangeDollsActivity's rv and tvSend fields to views in its layout and routes taps on
 * tv_send to onViewClicked; unbind undoes both.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class ChangeDollsActivity_ViewBinding implements Unbinder {
  public ChangeDollsActivity target;

  public View viewTvSend;

  @UiThread
  public ChangeDollsActivity_ViewBinding(ChangeDollsActivity target) {
    // Binds against the activity's decor view, so the lookups search its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDollsActivity_ViewBinding(final ChangeDollsActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // DebouncingOnClickListener drops a click that follows another too closely, on top of the
    // fast-click check in submitExchange.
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
    ChangeDollsActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvSend = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
