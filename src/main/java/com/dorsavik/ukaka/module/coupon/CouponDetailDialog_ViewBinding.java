/*
 * Butter Knife view binding for CouponDetailDialog: the constructor looks up each of the seven
 * annotated views in the inflated layout and assigns it to the dialog's field, and unbind clears
 * those fields again.
 */
package com.dorsavik.ukaka.module.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeView;

public class CouponDetailDialog_ViewBinding implements Unbinder {
  public CouponDetailDialog target;

  @UiThread
  public CouponDetailDialog_ViewBinding(CouponDetailDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.base = Utils.findRequiredViewAsType(source, R.id.base, "field 'base'", ShapeView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.spBase = Utils.findRequiredViewAsType(source, R.id.sp_base, "field 'spBase'", Space.class);
    target.tvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'tvDescContent'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailDialog target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the check above.
    this.target = null;

    target.base = null;
    target.tvUse = null;
    target.spBase = null;
    target.tvDescContent = null;
    target.tvRule = null;
    target.tvTitle = null;
    target.close = null;
  }
}
