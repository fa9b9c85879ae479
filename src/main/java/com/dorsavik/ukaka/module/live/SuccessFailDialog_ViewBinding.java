/*
 * Binds the views of a SuccessFailDialog layout to the dialog's fields and routes clicks on six of
 * them to the dialog's single onViewClicked. The constructor looks up each view by id in the
 * source tree, casting where the field needs a concrete type. It also keeps the six clickable
 * views in its own fields, so unbind can detach their listeners after the dialog's fields are
 * cleared. unbind may run only once per binding: the first call sets target to null, and a second
 * call then throws.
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

public class SuccessFailDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  public SuccessFailDialog target;

  /**
   * Each of these six fields holds a clickable view that carries a listener, kept so unbind can
   * remove the listener without going through the dialog's fields.
   */
  public View spTopView;

  public View spBottomView;

  public View ivCloseView;

  public View ivLimitChargeView;

  public View ivSwitchDollView;

  public View tvCloseView;

  /**
   * Runs on the UI thread; every id below must be present in source, since the required lookups
   * fail for an absent id and report the quoted field description. Note that sp_left fills spTop
   * and sp_right fills spBottom.
   */
  @UiThread
  public SuccessFailDialog_ViewBinding(final SuccessFailDialog target, View source) {
    this.target = target;

    target.ivSuccessLight = Utils.findRequiredViewAsType(source, R.id.iv_success_light, "field 'ivSuccessLight'", ImageView.class);
    target.ivWawa = Utils.findRequiredViewAsType(source, R.id.iv_wawa, "field 'ivWawa'", ImageView.class);
    // Reused for each clickable view: found, cast into the dialog field, stored in this binding,
    // then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.sp_left, "field 'spTop' and method 'onViewClicked'");
    target.spTop = Utils.castView(view, R.id.sp_left, "field 'spTop'", TextView.class);
    spTopView = view;
    // All six listeners call the same onViewClicked, which must tell the sources apart by the view
    // passed in; debouncing keeps a rapid double tap from calling it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_right, "field 'spBottom' and method 'onViewClicked'");
    target.spBottom = Utils.castView(view, R.id.sp_right, "field 'spBottom'", TextView.class);
    spBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuccessContent = Utils.findRequiredViewAsType(source, R.id.tv_success_content, "field 'tvSuccessContent'", TextView.class);
    // Left as a plain View with no cast, so any view type with this id is accepted.
    target.vSuccessDialog = Utils.findRequiredView(source, R.id.v_success_dialog, "field 'vSuccessDialog'");
    target.ivSuccessBgStar = Utils.findRequiredViewAsType(source, R.id.iv_success_bg_star, "field 'ivSuccessBgStar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSuccessLimitTail = Utils.findRequiredViewAsType(source, R.id.iv_success_limit_tail, "field 'ivSuccessLimitTail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_limit_charge, "field 'ivLimitCharge' and method 'onViewClicked'");
    target.ivLimitCharge = Utils.castView(view, R.id.iv_limit_charge, "field 'ivLimitCharge'", ImageView.class);
    ivLimitChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as AppCompatTextView rather than TextView, so the layout element must be that class or
    // a subclass.
    target.tvLimitDesc = Utils.findRequiredViewAsType(source, R.id.tv_limit_desc, "field 'tvLimitDesc'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_doll, "field 'ivSwitchDoll' and method 'onViewClicked'");
    target.ivSwitchDoll = Utils.castView(view, R.id.iv_switch_doll, "field 'ivSwitchDoll'", TextView.class);
    ivSwitchDollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Space here is the androidx.legacy.widget class, which the layout element must match.
    target.spaceSuccess = Utils.findRequiredViewAsType(source, R.id.space_success, "field 'spaceSuccess'", Space.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaojiaTips = Utils.findRequiredViewAsType(source, R.id.tv_baojia_tips, "field 'tvBaojiaTips'", TextView.class);
    target.ivBaojia = Utils.findRequiredViewAsType(source, R.id.iv_baojia, "field 'ivBaojia'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call it. target is read into a local and cleared first, so any
   * later call throws instead of running the clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuccessFailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvBaojiaTips = null;
    target.ivBaojia = null;

    // Listeners are removed through the stored views because the dialog's fields were just nulled;
    // otherwise the views would keep the anonymous listeners, which hold the dialog.
    spTopView.setOnClickListener(null);
    spTopView = null;
    spBottomView.setOnClickListener(null);
    spBottomView = null;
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
