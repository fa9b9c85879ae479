/*
 * Binds the item_limit_son layout, the largest item here, with eighteen required descendants under
 * a ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves each view
 * by ID in a fixed order into a final field of the type the layout declares. The first lookup that
 * fails ends binding with a NullPointerException carrying that view's resource name. Any change to
 * the layout's IDs, view classes or root element must be matched in both the fields and bind.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.FixRecyclerView;
import com.dorsavik.ukaka.view.ShapeText;

public final class ItemLimitSonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ComposeTextView ctvPrice;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final FixRecyclerView rvAward;

  @NonNull
  public final Space space1;

  /**
   * Typed as plain View rather than Space, so bind accepts any view class under space_2. Code
   * using this field gets only View methods.
   */
  @NonNull
  public final View space2;

  @NonNull
  public final Space spaceList;

  @NonNull
  public final TextView tvChargeDesc;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout must supply an
   * AppCompatTextView or a subclass under tv_coin, or the lookup's cast fails.
   */
  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMTip;

  @NonNull
  public final TextView tvSTip;

  @NonNull
  public final ShapeText tvTimeH;

  @NonNull
  public final ShapeText tvTimeM;

  @NonNull
  public final ShapeText tvTimeS;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes all nineteen views positionally. Many share a type, for example seven TextView or
   * AppCompatTextView and three ShapeText, so a reordered argument would compile yet bind the
   * wrong view.
   */
  public ItemLimitSonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ConstraintLayout clPrice, @NonNull ComposeTextView ctvPrice,
      @NonNull ImageView ivCoin, @NonNull ImageView ivJiao, @NonNull FixRecyclerView rvAward,
      @NonNull Space space1, @NonNull View space2, @NonNull Space spaceList,
      @NonNull TextView tvChargeDesc, @NonNull AppCompatTextView tvCoin, @NonNull TextView tvDesc,
      @NonNull TextView tvMTip, @NonNull TextView tvSTip, @NonNull ShapeText tvTimeH,
      @NonNull ShapeText tvTimeM, @NonNull ShapeText tvTimeS, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.base = base;
    this.clPrice = clPrice;
    this.ctvPrice = ctvPrice;
    this.ivCoin = ivCoin;
    this.ivJiao = ivJiao;
    this.rvAward = rvAward;
    this.space1 = space1;
    this.space2 = space2;
    this.spaceList = spaceList;
    this.tvChargeDesc = tvChargeDesc;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvMTip = tvMTip;
    this.tvSTip = tvSTip;
    this.tvTimeH = tvTimeH;
    this.tvTimeM = tvTimeM;
    this.tvTimeS = tvTimeS;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitSonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root. When attachToParent is true, the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_limit_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitSonBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen steps sets id and then searches. A break leaves id on the first absent
    // view in this sequence, so fixing one missing ID can expose the next one on the following
    // run.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.ctv_price;
      ComposeTextView ctvPrice = ViewBindings.findChildViewById(rootView, id);
      if (ctvPrice == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_jiao;
      ImageView ivJiao = ViewBindings.findChildViewById(rootView, id);
      if (ivJiao == null) {
        break missingId;
      }

      id = R.id.rv_award;
      // FixRecyclerView is resolved like any other view. The layout must declare this class, or a
      // subclass of it, under rv_award for the cast to hold.
      FixRecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      // findChildViewById searches only rootView's descendants, so an ID placed on the root
      // element itself would not be found here.
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_list;
      Space spaceList = ViewBindings.findChildViewById(rootView, id);
      if (spaceList == null) {
        break missingId;
      }

      id = R.id.tv_charge_desc;
      TextView tvChargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_m_tip;
      TextView tvMTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMTip == null) {
        break missingId;
      }

      id = R.id.tv_s_tip;
      TextView tvSTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSTip == null) {
        break missingId;
      }

      // The three ShapeText fields for hours, minutes and seconds are looked up one after another.
      // A layout missing tv_time_m therefore reports tv_time_m and never reaches tv_time_s.
      id = R.id.tv_time_h;
      ShapeText tvTimeH = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeH == null) {
        break missingId;
      }

      id = R.id.tv_time_m;
      ShapeText tvTimeM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeM == null) {
        break missingId;
      }

      id = R.id.tv_time_s;
      ShapeText tvTimeS = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeS == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views. rootView is cast to
      // ConstraintLayout, which fails with ClassCastException for any other root type.
      return new ItemLimitSonBinding((ConstraintLayout) rootView, base, clPrice, ctvPrice, ivCoin,
          ivJiao, rvAward, space1, space2, spaceList, tvChargeDesc, tvCoin, tvDesc, tvMTip, tvSTip,
          tvTimeH, tvTimeM, tvTimeS, tvTips);
    }
    // Converts the ID left over from the failed step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
