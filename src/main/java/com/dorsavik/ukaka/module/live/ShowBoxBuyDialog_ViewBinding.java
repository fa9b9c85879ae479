/*
 * Assigns ShowBoxBuyDialog's view fields from the inflated layout and routes clicks on the WeChat,
 * Alipay, more and close views to its onViewClicked(View). unbind() reverses both steps: it clears
 * the dialog's view fields, detaches the four listeners, and may be called only once.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class ShowBoxBuyDialog_ViewBinding implements Unbinder {
  public ShowBoxBuyDialog target;

  public View viewIvWx;

  public View viewIvAlipay;

  public View viewVMore;

  public View viewIvClose;

  @UiThread
  public ShowBoxBuyDialog_ViewBinding(final ShowBoxBuyDialog target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast, and kept in its view
    // field so unbind() can later detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    viewIvWx = view;
    // The listener passes the clicked view so onViewClicked can switch on its id. The debouncing
    // base class ignores further clicks until it re-enables on the next main-thread pass, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    viewIvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_more, "field 'vMore' and method 'onViewClicked'");
    target.vMore = Utils.castView(view, R.id.v_more, "field 'vMore'", TextView.class);
    viewVMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spaceAli = Utils.findRequiredViewAsType(source, R.id.space_ali, "field 'spaceAli'", Space.class);
    target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.tv_recomend, "field 'tvRecomend'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    // iv_close has no field in the dialog; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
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
    // The local copy lets the fields be nulled after this.target is cleared; a second call finds
    // null and throws.
    ShowBoxBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPrice = null;
    target.rvBuy = null;
    target.ivWx = null;
    target.ivAlipay = null;
    target.vMore = null;
    target.spaceAli = null;
    target.tvRecomend = null;
    target.root = null;
    target.ivReduce = null;

    viewIvWx.setOnClickListener(null);
    viewIvWx = null;
    viewIvAlipay.setOnClickListener(null);
    viewIvAlipay = null;
    viewVMore.setOnClickListener(null);
    viewVMore = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
