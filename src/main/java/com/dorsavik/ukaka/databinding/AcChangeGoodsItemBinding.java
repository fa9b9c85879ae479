/*
 * Binds the ac_change_goods_item layout: an image, a custom image view, a ShapeText, two text
 * views and a plain View, all found under a ConstraintLayout root. The no-parent inflate delegates
 * to the three-argument inflate, which inflates, optionally attaches and hands the tree to bind.
 * bind checks six ids in field order and constructs the binding only when every one is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

public final class AcChangeGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bnExchange;

  @NonNull
  public final CusImageView ivWawa;

  @NonNull
  public final ShapeText tvChange;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so the lookup accepts whatever widget the layout places under
   * v_change_goods.
   */
  @NonNull
  public final View vChangeGoods;

  public AcChangeGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bnExchange, @NonNull CusImageView ivWawa, @NonNull ShapeText tvChange,
      @NonNull TextView tvDollName, @NonNull TextView tvTime, @NonNull View vChangeGoods) {
    this.rootView = rootView;
    this.bnExchange = bnExchange;
    this.ivWawa = ivWawa;
    this.tvChange = tvChange;
    this.tvDollName = tvDollName;
    this.tvTime = tvTime;
    this.vChangeGoods = vChangeGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChangeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChangeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that parent without
    // attaching it; when attachToParent is true, a null parent causes a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.ac_change_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChangeGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just tried. With bn_exchange and
    // iv_wawa present but tv_change absent, the message names tv_change, and the last three ids
    // are never checked.
    missingId: {
      id = R.id.bn_exchange;
      ImageView bnExchange = ViewBindings.findChildViewById(rootView, id);
      if (bnExchange == null) {
        break missingId;
      }

      id = R.id.iv_wawa;
      CusImageView ivWawa = ViewBindings.findChildViewById(rootView, id);
      if (ivWawa == null) {
        break missingId;
      }

      id = R.id.tv_change;
      ShapeText tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_change_goods;
      View vChangeGoods = ViewBindings.findChildViewById(rootView, id);
      if (vChangeGoods == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new AcChangeGoodsItemBinding((ConstraintLayout) rootView, bnExchange, ivWawa,
          tvChange, tvDollName, tvTime, vChangeGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
