/*
 * Ties the fr_rank_year_item2 layout, one row with an avatar, a count view, a name, a rank number
 * and a background view, to typed fields. inflate builds the row and passes it to bind, which
 * finds the five required children by ID and stops at the first absent one with a
 * NullPointerException naming it.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Each field is final and set once; after a successful bind none of them is null.
 */
public final class FrRankYearItem2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final PriceView2 tvCatchCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final View vBg;

  public FrRankYearItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cvAvatar, @NonNull PriceView2 tvCatchCount,
      @NonNull TextView tvName, @NonNull TextView tvRankNum, @NonNull View vBg) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.tvCatchCount = tvCatchCount;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrRankYearItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrRankYearItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater create layout params that suit it;
    // the adding happens next.
    View root = inflater.inflate(R.layout.fr_rank_year_item2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrRankYearItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed check breaks out here with id still set to the missing view; for example, if
    // tv_name is absent, tv_rank_num and v_bg are never looked up.
    missingId: {
      id = R.id.cv_avatar;
      CircleImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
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

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FrRankYearItem2Binding((ConstraintLayout) rootView, cvAvatar, tvCatchCount, tvName,
          tvRankNum, vBg);
    }
    // Only the first missing ID is turned into a name and reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
