/*
 * Keeps typed references to the views of the fr_charge layout, so callers can reach them without
 * looking them up again. A caller can inflate the layout through either inflate overload, both of
 * which end in bind, or can pass an already inflated root straight to bind. bind finds each
 * required child by id in a fixed order and wraps the ll_bottom subtree in its own
 * LayoutBottomWelfareBinding. It then hands everything to the constructor. The first id that
 * cannot be found stops the process with an exception that names it. Every field is final and set
 * once, so an instance stays tied to the root it was built from.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AnnounceView;
import com.dorsavik.ukaka.view.AutoToolbar;

public final class FrChargeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the passed view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bnDetail;

  @NonNull
  public final Guideline gl;

  /**
   * bind looks this up as a TextView, and ivTips the same way, so both take text calls rather than
   * image calls.
   */
  @NonNull
  public final TextView ivBills;

  @NonNull
  public final ImageView ivChargeCoin;

  @NonNull
  public final TextView ivTips;

  @NonNull
  public final ImageView ivTop2;

  /**
   * Holds the binding of the ll_bottom subtree rather than a raw view, so that subtree's children
   * are reached through this object's own fields.
   */
  @NonNull
  public final LayoutBottomWelfareBinding llBottom;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Space space;

  @NonNull
  public final SmartRefreshLayout swipe;

  /**
   * tbAnchor and topBg are kept only as plain View, so subclass methods need a cast.
   */
  @NonNull
  public final View tbAnchor;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBb;

  @NonNull
  public final TextView tvChargeCoin;

  @NonNull
  public final TextView tvChargeCoinTip;

  @NonNull
  public final TextView tvE3;

  @NonNull
  public final AnnounceView vAnnounce;

  /**
   * Only stores the references it is given; nothing here checks that they come from one layout,
   * which is what building through bind ensures.
   */
  public FrChargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bnDetail,
      @NonNull Guideline gl, @NonNull TextView ivBills, @NonNull ImageView ivChargeCoin,
      @NonNull TextView ivTips, @NonNull ImageView ivTop2,
      @NonNull LayoutBottomWelfareBinding llBottom, @NonNull RecyclerView rvItems,
      @NonNull Space space, @NonNull SmartRefreshLayout swipe, @NonNull View tbAnchor,
      @NonNull AutoToolbar toolbar, @NonNull View topBg, @NonNull TextView tvAmount,
      @NonNull TextView tvBb, @NonNull TextView tvChargeCoin, @NonNull TextView tvChargeCoinTip,
      @NonNull TextView tvE3, @NonNull AnnounceView vAnnounce) {
    this.rootView = rootView;
    this.bnDetail = bnDetail;
    this.gl = gl;
    this.ivBills = ivBills;
    this.ivChargeCoin = ivChargeCoin;
    this.ivTips = ivTips;
    this.ivTop2 = ivTop2;
    this.llBottom = llBottom;
    this.rvItems = rvItems;
    this.space = space;
    this.swipe = swipe;
    this.tbAnchor = tbAnchor;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tvAmount = tvAmount;
    this.tvBb = tvBb;
    this.tvChargeCoin = tvChargeCoin;
    this.tvChargeCoinTip = tvChargeCoinTip;
    this.tvE3 = tvE3;
    this.vAnnounce = vAnnounce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FrChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // params suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fr_charge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrChargeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Labeled block: a missing view jumps past the return to the error path after the block.
    missingId: {
      id = R.id.bn_detail;
      TextView bnDetail = ViewBindings.findChildViewById(rootView, id);
      if (bnDetail == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_bills;
      TextView ivBills = ViewBindings.findChildViewById(rootView, id);
      if (ivBills == null) {
        break missingId;
      }

      id = R.id.iv_charge_coin;
      ImageView ivChargeCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeCoin == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      TextView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_top_2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }
      // The ll_bottom root is passed to LayoutBottomWelfareBinding.bind as soon as it is found,
      // before the remaining views of this layout are looked up.
      LayoutBottomWelfareBinding binding_llBottom = LayoutBottomWelfareBinding.bind(llBottom);

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.swipe;
      SmartRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tb_anchor;
      View tbAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tbAnchor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bb;
      TextView tvBb = ViewBindings.findChildViewById(rootView, id);
      if (tvBb == null) {
        break missingId;
      }

      id = R.id.tv_charge_coin;
      TextView tvChargeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeCoin == null) {
        break missingId;
      }

      id = R.id.tv_charge_coin_tip;
      TextView tvChargeCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeCoinTip == null) {
        break missingId;
      }

      id = R.id.tv_e3;
      TextView tvE3 = ViewBindings.findChildViewById(rootView, id);
      if (tvE3 == null) {
        break missingId;
      }

      id = R.id.v_announce;
      AnnounceView vAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (vAnnounce == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; if the passed root is not a ConstraintLayout,
      // the cast throws ClassCastException.
      return new FrChargeBinding((ConstraintLayout) rootView, bnDetail, gl, ivBills, ivChargeCoin,
          ivTips, ivTop2, binding_llBottom, rvItems, space, swipe, tbAnchor, toolbar, topBg,
          tvAmount, tvBb, tvChargeCoin, tvChargeCoinTip, tvE3, vAnnounce);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a missing
    // tv_amount is reported by name rather than by number. If several views are missing, only the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
