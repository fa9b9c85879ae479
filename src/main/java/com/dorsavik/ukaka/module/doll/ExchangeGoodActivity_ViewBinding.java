/*
 * Butter Knife binding for ExchangeGoodActivity: the constructor looks up each required view in
 * the given root, assigns the activity's fields and wires the commit button to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and can run only
 * once per binding.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class ExchangeGoodActivity_ViewBinding implements Unbinder {
  public ExchangeGoodActivity target;

  /**
   * Kept separately so unbind can remove the click listener after bnCommit has been set to null.
   */
  public View commitView;

  @UiThread
  public ExchangeGoodActivity_ViewBinding(ExchangeGoodActivity target) {
    // The default root is the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeGoodActivity_ViewBinding(final ExchangeGoodActivity target, View source) {
    this.target = target;

    View view;
    target.ivDoll = Utils.findRequiredViewAsType(source, R.id.iv_doll, "field 'ivDoll'", ImageView.class);
    target.tvDoll = Utils.findRequiredViewAsType(source, R.id.tv_doll, "field 'tvDoll'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bn_commit, "field 'bnCommit' and method 'onViewClicked'");
    target.bnCommit = Utils.castView(view, R.id.bn_commit, "field 'bnCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps onViewClicked from sending
    // the exchange twice from a double tap.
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
    ExchangeGoodActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoll = null;
    target.tvDoll = null;
    target.tvExpire = null;
    target.rvList = null;
    target.bnCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
