/*
 * Binds the ac_rank_year layout, whose root is a LinearLayout, to typed fields. These include a
 * nested FrRankListBinding for the subtree found under id layout. bind checks iv_gift, iv_know,
 * layout, ll_year and toolbar in that order. The layout view is handed to FrRankListBinding.bind
 * as soon as it is found, and the resulting binding is stored in place of a plain view.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;

public final class AcRankYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivKnow;

  /**
   * This field holds a binding object for the subtree at id layout, not a View. The views inside
   * that subtree are reached through it.
   */
  @NonNull
  public final FrRankListBinding layout;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final AutoToolbar toolbar;

  public AcRankYearBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivKnow, @NonNull FrRankListBinding layout, @NonNull LinearLayout llYear,
      @NonNull AutoToolbar toolbar) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivKnow = ivKnow;
    this.layout = layout;
    this.llYear = llYear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRankYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRankYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_rank_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRankYearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView ivKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow == null) {
        break missingId;
      }

      // Looked up as a plain View, because its concrete type is left for FrRankListBinding.bind to
      // handle.
      View layout;
      id = R.id.layout;
      layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // This nested bind runs before ll_year and toolbar are checked. Whatever it does with the
      // included subtree therefore happens before those two ids are looked up.
      FrRankListBinding binding_layout = FrRankListBinding.bind(layout);

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind accepts only a layout whose root is a
      // LinearLayout; any other root throws ClassCastException.
      return new AcRankYearBinding((LinearLayout) rootView, ivGift, ivKnow, binding_layout, llYear,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
