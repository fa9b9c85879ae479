/*
 * Binds the dialog_month_card layout, which holds twelve required child views (four images, a
 * spacer and seven text views), to the final fields of one binding object. inflate builds the tree
 * from the layout and passes its root to bind. bind looks each child up by ID in a fixed order and
 * constructs the binding only once all twelve are found. The first ID that has no matching view
 * ends the lookups and is reported, by resource name, in a NullPointerException.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class DialogMonthCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivMonth;

  /**
   * Typed as the androidx.legacy Space, so the layout's space element must be that class; a
   * framework android.widget.Space there would fail the cast made when bind assigns the lookup
   * result.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayTips;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOk;

  public DialogMonthCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView close, @NonNull ImageView ivCoin, @NonNull ImageView ivMonth,
      @NonNull Space space, @NonNull TextView tvBuy, @NonNull TextView tvBuyTips,
      @NonNull TextView tvCoin, @NonNull TextView tvDay, @NonNull TextView tvDayTips,
      @NonNull TextView tvMonth, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivCoin = ivCoin;
    this.ivMonth = ivMonth;
    this.space = space;
    this.tvBuy = tvBuy;
    this.tvBuyTips = tvBuyTips;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
    this.tvDayTips = tvDayTips;
    this.tvMonth = tvMonth;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so the returned
    // view is this layout's root; attachment, when asked for, is done separately before binding.
    View root = inflater.inflate(R.layout.dialog_month_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so when the block is left early id is the ID that
    // failed; views found earlier are simply dropped.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_month;
      ImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_tips;
      TextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_tips;
      TextView tvDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTips == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new DialogMonthCardBinding((ConstraintLayout) rootView, base, close, ivCoin, ivMonth,
          space, tvBuy, tvBuyTips, tvCoin, tvDay, tvDayTips, tvMonth, tvOk);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
