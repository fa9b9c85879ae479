/*
 * Binds the order-detail screen. The constructor finds each view by id under the source view,
 * casts it to the expected widget type and assigns it to the activity's field. It attaches a
 * debouncing click listener to eleven views, all of which forward to the one onViewClicked method.
 * Each clickable view is also kept in a field here so unbind can detach its listener. unbind nulls
 * every activity field, then removes the listeners, and throws if called a second time.
 */
package com.dorsavik.ukaka.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind, which uses null to reject a
   * repeat call.
   */
  public OrderDetailActivity target;

  /**
   * This and the following view fields each keep a clicked view apart from the activity's field,
   * so unbind can still reach it after nulling the activity's fields.
   */
  public View viewBnCopy1;

  public View viewBnCopy2;

  public View viewTvKefu;

  public View viewTvSureAddr;

  public View viewTvCancelOrder;

  public View viewTvDeleteOrder;

  public View viewTvModifyAddr;

  public View viewTvCheckNewOrder;

  public View viewBnCopyExchange;

  /**
   * Held as a plain View because address_layout is bound without a cast.
   */
  public View viewAddressLayout;

  public View viewIvWelfare;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run already; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Every binding below is required: a missing id or a wrong widget type throws
    // IllegalStateException, and any lookups after it are skipped.
    this.target = target;

    // Reused for each clickable view: found untyped, cast for the activity field, kept for unbind,
    // then given a listener.
    View view;
    // For plain display views, the description string only feeds the error message when the id is
    // absent.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.tvDescript = Utils.findRequiredViewAsType(source, R.id.tv_descript, "field 'tvDescript'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    // Only located here; nothing in this binding sets an adapter on it.
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.rv_doll, "field 'rvDoll'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.tvResubmitNo = Utils.findRequiredViewAsType(source, R.id.tv_resubmit_no, "field 'tvResubmitNo'", TextView.class);
    // Rows such as resubmitFrame and xhqFrame are bound as TableRow, so the layout must use
    // TableRow at these ids or the cast throws.
    target.resubmitFrame = Utils.findRequiredViewAsType(source, R.id.resubmit_frame, "field 'resubmitFrame'", TableRow.class);
    target.tvResubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    // The same view becomes both the typed field and the click source, so a ShapeText cast failure
    // stops binding before any listener is set on it.
    view = Utils.findRequiredView(source, R.id.bn_copy1, "field 'bnCopy1' and method 'onViewClicked'");
    target.bnCopy1 = Utils.castView(view, R.id.bn_copy1, "field 'bnCopy1'", ShapeText.class);
    viewBnCopy1 = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view here forwards to the
    // single onViewClicked, which must tell the controls apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second copy control shares onViewClicked with the first; only the view argument
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.bn_copy2, "field 'bnCopy2' and method 'onViewClicked'");
    target.bnCopy2 = Utils.castView(view, R.id.bn_copy2, "field 'bnCopy2'", ShapeText.class);
    viewBnCopy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Order matters only in that a failed lookup skips all the lookups after it.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // content is bound as a LinearLayout; changing it to another container type in the layout
    // breaks binding at this line.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tab_energy = Utils.findRequiredViewAsType(source, R.id.tab_energy, "field 'tab_energy'", TableRow.class);
    target.tab_send_time = Utils.findRequiredViewAsType(source, R.id.tab_send_time, "field 'tab_send_time'", TableRow.class);
    target.tv_send_tip = Utils.findRequiredViewAsType(source, R.id.tv_send_tip, "field 'tv_send_tip'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tvXhqNum = Utils.findRequiredViewAsType(source, R.id.tv_xhq_num, "field 'tvXhqNum'", TextView.class);
    target.xhqFrame = Utils.findRequiredViewAsType(source, R.id.xhq_frame, "field 'xhqFrame'", TableRow.class);
    // viewBottom, and vTop further down, are bound as plain View with no type check.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", ShapeText.class);
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_addr, "field 'tv_sure_addr' and method 'onViewClicked'");
    target.tv_sure_addr = Utils.castView(view, R.id.tv_sure_addr, "field 'tv_sure_addr'", ShapeText.class);
    viewTvSureAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four controls follow the same sequence of find, cast to ShapeText, store for
    // unbind, then listen.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", ShapeText.class);
    viewTvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onViewClicked'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", ShapeText.class);
    viewTvDeleteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_addr, "field 'tvModifyAddr' and method 'onViewClicked'");
    target.tvModifyAddr = Utils.castView(view, R.id.tv_modify_addr, "field 'tvModifyAddr'", ShapeText.class);
    viewTvModifyAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_new_order, "field 'tvCheckNewOrder' and method 'onViewClicked'");
    target.tvCheckNewOrder = Utils.castView(view, R.id.tv_check_new_order, "field 'tvCheckNewOrder'", ShapeText.class);
    viewTvCheckNewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_copy_exchange, "field 'bnCopyExchange' and method 'onViewClicked'");
    target.bnCopyExchange = Utils.castView(view, R.id.bn_copy_exchange, "field 'bnCopyExchange'", ShapeText.class);
    viewBnCopyExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExchangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_exchange_desc, "field 'tvExchangeDesc'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tvExchangeTime'", TextView.class);
    // clExchange, clWelfare, clChargeAccount and addrFrame must each be a ConstraintLayout in the
    // layout.
    target.clExchange = Utils.findRequiredViewAsType(source, R.id.cl_exchange, "field 'clExchange'", ConstraintLayout.class);
    target.tvEnergyDesc = Utils.findRequiredViewAsType(source, R.id.tv_energy_desc, "field 'tvEnergyDesc'", TextView.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vAnnounce requires the app's own AnnounceView at this id.
    target.vAnnounce = Utils.findRequiredViewAsType(source, R.id.v_announce, "field 'vAnnounce'", AnnounceView.class);
    // address_layout gets the untyped view directly, so any View subclass at this id is accepted.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onViewClicked'");
    target.address_layout = view;
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address_content = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'address_content'", TextView.class);
    target.address_time = Utils.findRequiredViewAsType(source, R.id.address_time, "field 'address_time'", TextView.class);
    target.clWelfare = Utils.findRequiredViewAsType(source, R.id.cl_welfare, "field 'clWelfare'", ConstraintLayout.class);
    // ivWelfare is cast to ImageView and also forwards clicks, while clWelfare above is only
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_welfare, "field 'ivWelfare' and method 'onViewClicked'");
    target.ivWelfare = Utils.castView(view, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
    viewIvWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpressDesc = Utils.findRequiredViewAsType(source, R.id.tv_express_desc, "field 'tvExpressDesc'", TextView.class);
    target.llPickCode = Utils.findRequiredViewAsType(source, R.id.ll_pick_code, "field 'llPickCode'", LinearLayout.class);
    target.tvPickPre = Utils.findRequiredViewAsType(source, R.id.tv_pick_pre, "field 'tvPickPre'", TextView.class);
    // The field tvPickPreCode binds to id tv_pick_code; the names differ, so renaming either side
    // must keep this pairing.
    target.tvPickPreCode = Utils.findRequiredViewAsType(source, R.id.tv_pick_code, "field 'tvPickPreCode'", TextView.class);
    target.clChargeAccount = Utils.findRequiredViewAsType(source, R.id.cl_charge_account, "field 'clChargeAccount'", ConstraintLayout.class);
    target.tvChargeAccount = Utils.findRequiredViewAsType(source, R.id.tv_charge_account, "field 'tvChargeAccount'", TextView.class);
    target.addrFrame = Utils.findRequiredViewAsType(source, R.id.addr_frame, "field 'addrFrame'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared before the field writes, so the guard trips on any
    // later call.
    OrderDetailActivity target = this.target;
    // A second unbind fails fast here instead of running into views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so the activity no longer references
    // these views after unbind.
    target.tvStatus = null;
    target.tvStatusTip = null;
    target.tvDescript = null;
    target.tvAddress = null;
    target.tvUserInfo = null;
    target.rvDoll = null;
    target.tvOrderNo = null;
    target.tvExpressFee = null;
    target.tvResubmitNo = null;
    target.resubmitFrame = null;
    target.tvResubmit = null;
    target.bnCopy1 = null;
    target.bnCopy2 = null;
    target.tvOrderTime = null;
    target.content = null;
    target.tab_energy = null;
    target.tab_send_time = null;
    target.tv_send_tip = null;
    target.tv_send_time = null;
    target.tvXhqNum = null;
    target.xhqFrame = null;
    target.viewBottom = null;
    target.tvKefu = null;
    target.tv_sure_addr = null;
    target.tvCancelOrder = null;
    target.tvDeleteOrder = null;
    target.tvModifyAddr = null;
    target.tvCheckNewOrder = null;
    target.bnCopyExchange = null;
    target.tvExchangeDesc = null;
    target.tvExchangeTime = null;
    target.clExchange = null;
    target.tvEnergyDesc = null;
    target.vTop = null;
    target.vAnnounce = null;
    target.address_layout = null;
    target.address_content = null;
    target.address_time = null;
    target.clWelfare = null;
    target.ivWelfare = null;
    target.tvExpressDesc = null;
    target.llPickCode = null;
    target.tvPickPre = null;
    target.tvPickPreCode = null;
    target.clChargeAccount = null;
    target.tvChargeAccount = null;
    target.addrFrame = null;

    // Listeners are removed too, because each anonymous listener holds the activity; clearing the
    // fields alone would leave the views referring back to it.
    viewBnCopy1.setOnClickListener(null);
    viewBnCopy1 = null;
    viewBnCopy2.setOnClickListener(null);
    viewBnCopy2 = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewTvSureAddr.setOnClickListener(null);
    viewTvSureAddr = null;
    viewTvCancelOrder.setOnClickListener(null);
    viewTvCancelOrder = null;
    viewTvDeleteOrder.setOnClickListener(null);
    viewTvDeleteOrder = null;
    viewTvModifyAddr.setOnClickListener(null);
    viewTvModifyAddr = null;
    viewTvCheckNewOrder.setOnClickListener(null);
    viewTvCheckNewOrder = null;
    viewBnCopyExchange.setOnClickListener(null);
    viewBnCopyExchange = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    // With the last listener removed, the binding holds no view or activity references.
    viewIvWelfare.setOnClickListener(null);
    viewIvWelfare = null;
  }
}
