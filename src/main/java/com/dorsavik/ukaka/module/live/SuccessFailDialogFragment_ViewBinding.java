/*
 * Wires the views of a success/fail dialog fragment's layout into the fragment's fields, and
 * routes taps on six of them to the fragment's single onViewClicked handler. The constructor looks
 * up every required view in the given source view and assigns it onto the target; unbind later
 * reverses this. Views that get click listeners are also kept in this object's own fields, because
 * unbind must still reach them to remove the listeners after it has nulled the target's fields.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public class SuccessFailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind is detected.
   */
  private SuccessFailDialogFragment target;

  /**
   * This field and the five below are held only so unbind can detach click listeners. spLeftView
   * is the same object as target.spTop.
   */
  private View spLeftView;

  private View spRightView;

  private View ivCloseView;

  private View ivLimitChargeView;

  private View ivSwitchDollView;

  private View tvCloseView;

  @UiThread
  public SuccessFailDialogFragment_ViewBinding(final SuccessFailDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivSuccessLight = Utils.findRequiredViewAsType(source, R.id.iv_success_light, "field 'ivSuccessLight'", ImageView.class);
    target.ivWawa = Utils.findRequiredViewAsType(source, R.id.iv_wawa, "field 'ivWawa'", ImageView.class);
    // For clickable views, the view is found untyped first and then cast separately, so the same
    // View reference can be saved and given a listener. The field spTop is filled from
    // R.id.sp_left, and spBottom from R.id.sp_right.
    view = Utils.findRequiredView(source, R.id.sp_left, "field 'spTop' and method 'onViewClicked'");
    target.spTop = Utils.castView(view, R.id.sp_left, "field 'spTop'", ShapeText.class);
    spLeftView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession. All six listeners
    // forward to the same onViewClicked, which receives the tapped view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_right, "field 'spBottom' and method 'onViewClicked'");
    target.spBottom = Utils.castView(view, R.id.sp_right, "field 'spBottom'", ShapeText.class);
    spRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSuccessContent = Utils.findRequiredViewAsType(source, R.id.tv_success_content, "field 'tvSuccessContent'", TextView.class);
    // Looked up without a type, so vSuccessDialog stays a plain View.
    target.vSuccessDialog = Utils.findRequiredView(source, R.id.v_success_dialog, "field 'vSuccessDialog'");
    target.ivSuccessBgStar = Utils.findRequiredViewAsType(source, R.id.iv_success_bg_star, "field 'ivSuccessBgStar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSuccessLimitTail = Utils.findRequiredViewAsType(source, R.id.iv_success_limit_tail, "field 'ivSuccessLimitTail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_limit_charge, "field 'ivLimitCharge' and method 'onViewClicked'");
    target.ivLimitCharge = Utils.castView(view, R.id.iv_limit_charge, "field 'ivLimitCharge'", ImageView.class);
    ivLimitChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLimitDesc = Utils.findRequiredViewAsType(source, R.id.tv_limit_desc, "field 'tvLimitDesc'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_doll, "field 'ivSwitchDoll' and method 'onViewClicked'");
    // ivSwitchDoll is cast to TextView, not ImageView.
    target.ivSwitchDoll = Utils.castView(view, R.id.iv_switch_doll, "field 'ivSwitchDoll'", TextView.class);
    ivSwitchDollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spaceSuccess = Utils.findRequiredViewAsType(source, R.id.space_success, "field 'spaceSuccess'", Space.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessFailDialogFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor, so the fragment keeps no references into
    // this layout once unbound.
    target.ivSuccessLight = null;
    target.ivWawa = null;
    target.spTop = null;
    target.spBottom = null;
    target.tvSuccessContent = null;
    target.vSuccessDialog = null;
    target.ivSuccessBgStar = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.ivSuccessLimitTail = null;
    target.ivLimitCharge = null;
    target.tvLimitDesc = null;
    target.ivSwitchDoll = null;
    target.spaceSuccess = null;
    target.tvClose = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    // Each saved view is then cleared as well, so this object holds no view either.
    spLeftView.setOnClickListener(null);
    spLeftView = null;
    spRightView.setOnClickListener(null);
    spRightView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivLimitChargeView.setOnClickListener(null);
    ivLimitChargeView = null;
    ivSwitchDollView.setOnClickListener(null);
    ivSwitchDollView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
