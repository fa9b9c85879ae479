/*
 * Binds each of GiftListDialog's view fields from the given source view and sends taps on iv_close
 * to the dialog's onClick through a debouncing listener. closeView keeps that view so unbind can
 * detach the listener. unbind nulls every bound field and throws if it is called a second time.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeView;

public class GiftListDialog_ViewBinding implements Unbinder {
  private GiftListDialog target;

  private View closeView;

  @UiThread
  public GiftListDialog_ViewBinding(final GiftListDialog target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ShapeView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.catchdoll = Utils.findRequiredViewAsType(source, R.id.catchdoll, "field 'catchdoll'", TextView.class);
    target.redeemableforpoints = Utils.findRequiredViewAsType(source, R.id.redeemableforpoints, "field 'redeemableforpoints'", TextView.class);
    target.allproducts = Utils.findRequiredViewAsType(source, R.id.allproducts, "field 'allproducts'", TextView.class);
    // line is bound as a plain View, so no type cast or type check is done.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    // The same view backs both the ivClose field and the click method, so it is looked up once and
    // then cast for the field.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListDialog target = this.target;
    // target is cleared immediately, so any repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.space = null;
    target.catchdoll = null;
    target.redeemableforpoints = null;
    target.allproducts = null;
    target.line = null;
    target.recylerview = null;
    target.ivClose = null;

    // Removing the listener drops the anonymous listener's reference to the dialog, so the close
    // view no longer holds it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
