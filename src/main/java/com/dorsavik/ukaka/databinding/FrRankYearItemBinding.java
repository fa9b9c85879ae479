/*
 * Ties the fr_rank_year_item layout, one row with an avatar, an image, a count view, a name and a
 * background view, to typed fields. inflate builds the row and passes it to bind, which finds the
 * five required children by ID and stops at the first absent one with a NullPointerException
 * naming it.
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
import com.dorsavik.ukaka.view.PriceView2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and set once in the constructor; after a successful bind none of them is
 * null.
 */
public final class FrRankYearItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final PriceView2 tvCatchCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  public FrRankYearItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cvAvatar, @NonNull ImageView ivPendant,
      @NonNull PriceView2 tvCatchCount, @NonNull TextView tvName, @NonNull View vBg) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.ivPendant = ivPendant;
    this.tvCatchCount = tvCatchCount;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrRankYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrRankYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it in the next step when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fr_rank_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrRankYearItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed check breaks out here with id still set to the missing view; for example, if
    // iv_pendant is absent, tv_catch_count, tv_name and v_bg are never looked up.
    missingId: {
      id = R.id.cv_avatar;
      CircleImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.tv_catch_count;
      PriceView2 tvCatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Casting the root only after all lookups pass means a root that is not a ConstraintLayout
      // throws ClassCastException here, not earlier.
      return new FrRankYearItemBinding((ConstraintLayout) rootView, cvAvatar, ivPendant,
          tvCatchCount, tvName, vBg);
    }
    // Only the first missing ID is turned into its resource name and reported; any later ones go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
