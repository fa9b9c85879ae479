/*
 * Binds CommitOrderActivity's view fields to views found under a root view, and routes clicks on
 * six views to the activity's single onViewClicked handler through debouncing listeners. The
 * constructor must run after the layout exists, since every lookup is required and fails if a view
 * is absent. The constructor and unbind share the target and the six click-view references. The
 * click views are kept here so unbind can detach their listeners. unbind nulls every bound field
 * and listener and may be called only once; a second call throws.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AnnounceView;
import com.dorsavik.ukaka.view.AutoToolbar;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  public CommitOrderActivity target;

  /**
   * Each of these six fields holds a view that got a click listener, kept only so unbind can
   * remove that listener later.
   */
  public View tvOrderCommitView;

  public View bnCouponView;

  public View ivSelectAllView;

  public View ivMarkView;

  public View clAddressView;

  public View bnChooseExpressView;

  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.bnTips = Utils.findRequiredViewAsType(source, R.id.bn_tips, "field 'bnTips'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvInputReceiveAddr = Utils.findRequiredViewAsType(source, R.id.tv_input_receive_addr, "field 'tvInputReceiveAddr'", TextView.class);
    target.tvReceiveAddr = Utils.findRequiredViewAsType(source, R.id.tv_receive_addr, "field 'tvReceiveAddr'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rlReceiveAddr = Utils.findRequiredViewAsType(source, R.id.rl_receive_addr, "field 'rlReceiveAddr'", ConstraintLayout.class);
    target.ivArrowAddr = Utils.findRequiredViewAsType(source, R.id.iv_arrow_addr, "field 'ivArrowAddr'", ImageView.class);
    target.labelTvx = Utils.findRequiredViewAsType(source, R.id.label_tvx, "field 'labelTvx'", TextView.class);
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rv_free, "field 'rvFree'", RecyclerView.class);
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.rv_doll, "field 'rvDoll'", RecyclerView.class);
    target.dollsFrame = Utils.findRequiredViewAsType(source, R.id.dolls_frame, "field 'dollsFrame'", LinearLayout.class);
    target.tokenMail = Utils.findRequiredViewAsType(source, R.id.token_mail, "field 'tokenMail'", TextView.class);
    target.tvFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_free_count, "field 'tvFreeCount'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.vExpressIndy = Utils.findRequiredViewAsType(source, R.id.v_express_indy, "field 'vExpressIndy'", ImageView.class);
    target.tokenTotal = Utils.findRequiredViewAsType(source, R.id.token_total, "field 'tokenTotal'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast.
    // The same instance therefore lands in the target field and in tvOrderCommitView.
    view = Utils.findRequiredView(source, R.id.tv_order_commit, "field 'tvOrderCommit' and method 'onViewClicked'");
    target.tvOrderCommit = Utils.castView(view, R.id.tv_order_commit, "field 'tvOrderCommit'", TextView.class);
    tvOrderCommitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ShadowLayout.class);
    target.clBonusWawa = Utils.findRequiredViewAsType(source, R.id.cl_bonus_wawa, "field 'clBonusWawa'", ConstraintLayout.class);
    target.tvTitleFree = Utils.findRequiredViewAsType(source, R.id.tv_title_free, "field 'tvTitleFree'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bn_coupon, "field 'bnCoupon' and method 'onViewClicked'");
    target.bnCoupon = Utils.castView(view, R.id.bn_coupon, "field 'bnCoupon'", LinearLayout.class);
    bnCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vAnnounce = Utils.findRequiredViewAsType(source, R.id.v_announce, "field 'vAnnounce'", AnnounceView.class);
    target.tvLogisticsTip = Utils.findRequiredViewAsType(source, R.id.tv_logistics_tip, "field 'tvLogisticsTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'ivMark' and method 'onViewClicked'");
    target.ivMark = Utils.castView(view, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    ivMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_address and bn_choose_express get only a click listener and no target field; the
    // reference is kept here so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.cl_address, "method 'onViewClicked'");
    clAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_choose_express, "method 'onViewClicked'");
    bnChooseExpressView = view;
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
    CommitOrderActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings end.
    target.bnTips = null;
    target.toolbar = null;
    target.tvInputReceiveAddr = null;
    target.tvReceiveAddr = null;
    target.tvRealName = null;
    target.tvPhoneNumber = null;
    target.rlReceiveAddr = null;
    target.ivArrowAddr = null;
    target.labelTvx = null;
    target.rvFree = null;
    target.rvDoll = null;
    target.dollsFrame = null;
    target.tokenMail = null;
    target.tvFreeCount = null;
    target.tvExpressFee = null;
    target.vExpressIndy = null;
    target.tokenTotal = null;
    target.tvCount = null;
    target.tvOrderCommit = null;
    target.shadowLayout = null;
    target.clBonusWawa = null;
    target.tvTitleFree = null;
    target.check = null;
    target.bnCoupon = null;
    target.vAnnounce = null;
    target.tvLogisticsTip = null;
    target.ivSelectAll = null;
    target.scrollView = null;
    target.ivMark = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    tvOrderCommitView.setOnClickListener(null);
    tvOrderCommitView = null;
    bnCouponView.setOnClickListener(null);
    bnCouponView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    ivMarkView.setOnClickListener(null);
    ivMarkView = null;
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    bnChooseExpressView.setOnClickListener(null);
    bnChooseExpressView = null;
  }
}
