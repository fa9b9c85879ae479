/*
 * Binds the views of a ChargeActivity layout to the activity's fields and routes clicks on six of
 * them to its onClick method, then undoes both in unbind. The constructor looks up each id under a
 * source view, by default the window's decor view, and throws if a required view is missing or has
 * the wrong type. Views with a click listener are also kept in this object's own fields, so unbind
 * can detach their listeners after it clears the target's fields.
 */
package com.dorsavik.ukaka.module.charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AnnounceView;
import com.dorsavik.ukaka.view.ShapeText;

public class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private ChargeActivity target;

  private View bnDetailView;

  private View ivWelfareView;

  private View stWelfareView;

  private View ivChargeCoinView;

  /**
   * ivTips and ivBills get click handling but no field on the target, so these references are the
   * only ones this binding keeps to them.
   */
  private View ivTipsView;

  private View ivBillsView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bn_detail, "field 'bnDetail' and method 'onClick'");
    target.bnDetail = Utils.castView(view, R.id.bn_detail, "field 'bnDetail'", TextView.class);
    bnDetailView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, and
    // that state is shared by all such listeners, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share one handler, so onClick must tell them apart by the view
        // it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
    target.clWelfare = Utils.findRequiredViewAsType(source, R.id.cl_welfare, "field 'clWelfare'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_welfare, "field 'ivWelfare' and method 'onClick'");
    target.ivWelfare = Utils.castView(view, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
    ivWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View because no cast type is requested.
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
    target.vAnnounce = Utils.findRequiredViewAsType(source, R.id.v_announce, "field 'vAnnounce'", AnnounceView.class);
    view = Utils.findRequiredView(source, R.id.iv_charge_coin, "field 'ivChargeCoin' and method 'onClick'");
    target.ivChargeCoin = Utils.castView(view, R.id.iv_charge_coin, "field 'ivChargeCoin'", ImageView.class);
    ivChargeCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChargeCoin = Utils.findRequiredViewAsType(source, R.id.tv_charge_coin, "field 'tvChargeCoin'", TextView.class);
    target.tvChargeCoinTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_coin_tip, "field 'tvChargeCoinTip'", TextView.class);
    // Looked up only to attach a listener; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onClick'");
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bills, "method 'onClick'");
    ivBillsView = view;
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
    ChargeActivity target = this.target;
    // Rejects a second unbind, which would otherwise reach the listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.bnDetail = null;
    target.tvAmount = null;
    target.tvWelfare = null;
    target.clWelfare = null;
    target.ivWelfare = null;
    target.ivWelfareBg = null;
    target.stWelfare = null;
    target.vAnnounce = null;
    target.ivChargeCoin = null;
    target.tvChargeCoin = null;
    target.tvChargeCoinTip = null;

    // Removing the listeners stops the anonymous classes, which capture the target, from holding
    // the activity through its views.
    bnDetailView.setOnClickListener(null);
    bnDetailView = null;
    ivWelfareView.setOnClickListener(null);
    ivWelfareView = null;
    stWelfareView.setOnClickListener(null);
    stWelfareView = null;
    ivChargeCoinView.setOnClickListener(null);
    ivChargeCoinView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    ivBillsView.setOnClickListener(null);
    ivBillsView = null;
  }
}
