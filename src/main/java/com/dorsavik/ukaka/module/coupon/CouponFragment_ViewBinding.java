/*
 * Butter Knife binding for CouponFragment: it assigns the five banner view fields from the
 * inflated layout and routes clicks on the ad image, the text button and the close icon to the
 * fragment's onClick. The three clickable views are kept in their own fields so unbind can remove
 * their listeners.
 */
package com.dorsavik.ukaka.module.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public class CouponFragment_ViewBinding implements Unbinder {
  public CouponFragment target;

  public View ivWelfareView;

  public View stWelfareView;

  public View closeView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.iv_welfare, "field 'ivWelfare' and method 'onClick'");
    target.ivWelfare = Utils.castView(view, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
    ivWelfareView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
    target.clWelfare = Utils.findRequiredViewAsType(source, R.id.cl_welfare, "field 'clWelfare'", ConstraintLayout.class);
    target.ivWelfareBg = Utils.findRequiredView(source, R.id.iv_welfare_bg, "field 'ivWelfareBg'");
    view = Utils.findRequiredView(source, R.id.st_welfare, "field 'stWelfare' and method 'onClick'");
    target.stWelfare = Utils.castView(view, R.id.st_welfare, "field 'stWelfare'", ShapeText.class);
    stWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field in the fragment. It is only wired to onClick and kept here so
    // its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_welfare_close, "method 'onClick'");
    closeView = view;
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
    CouponFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWelfare = null;
    target.tvWelfare = null;
    target.clWelfare = null;
    target.ivWelfareBg = null;
    target.stWelfare = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the fragment.
    ivWelfareView.setOnClickListener(null);
    ivWelfareView = null;
    stWelfareView.setOnClickListener(null);
    stWelfareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
