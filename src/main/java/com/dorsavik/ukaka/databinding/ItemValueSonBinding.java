/*
 * Binds the item_value_son layout: its ConstraintLayout root and nine children of mixed types,
 * including ShapeText, ShapeView, ComposeTextView and PriceView2 as well as a plain ImageView and
 * TextViews. Callers go through inflate or bind and then set content through the public final
 * fields. bind walks base, base_bot, ctv_original_price, iv_price, pv_price, tv_card,
 * tv_card_tips, tv_coin and tv_desc in that order. It keeps the current id in a local so that a
 * failure can be reported by name. Instances come either from that walk or from the constructor,
 * with views the caller supplies.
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
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.PriceView2;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

public final class ItemValueSonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText base;

  @NonNull
  public final ShapeView baseBot;

  @NonNull
  public final ComposeTextView ctvOriginalPrice;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final PriceView2 pvPrice;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardTips;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  /**
   * Stores the views as given without looking anything up; bind is the path that guarantees each
   * one exists in the layout.
   */
  public ItemValueSonBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText base,
      @NonNull ShapeView baseBot, @NonNull ComposeTextView ctvOriginalPrice,
      @NonNull ImageView ivPrice, @NonNull PriceView2 pvPrice, @NonNull TextView tvCard,
      @NonNull TextView tvCardTips, @NonNull TextView tvCoin, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.base = base;
    this.baseBot = baseBot;
    this.ctvOriginalPrice = ctvOriginalPrice;
    this.ivPrice = ivPrice;
    this.pvPrice = pvPrice;
    this.tvCard = tvCard;
    this.tvCardTips = tvCardTips;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValueSonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; add getRoot() to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValueSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout parameters from parent while still
    // returning this layout's root for bind.
    View root = inflater.inflate(R.layout.item_value_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValueSonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.base;
      ShapeText base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.base_bot;
      ShapeView baseBot = ViewBindings.findChildViewById(rootView, id);
      if (baseBot == null) {
        break missingId;
      }

      id = R.id.ctv_original_price;
      // findChildViewById takes its return type from the variable. A view with this id but of
      // another class would fail with ClassCastException here rather than reach the missing-view
      // error.
      ComposeTextView ctvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (ctvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.pv_price;
      PriceView2 pvPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_tips;
      TextView tvCardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTips == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast is the last step that can fail.
      return new ItemValueSonBinding((ConstraintLayout) rootView, base, baseBot, ctvOriginalPrice,
          ivPrice, pvPrice, tvCard, tvCardTips, tvCoin, tvDesc);
    }
    // Example: if base and base_bot exist but ctv_original_price does not, id holds
    // R.id.ctv_original_price and the thrown message ends in ':id/ctv_original_price'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
