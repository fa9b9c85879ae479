/*
 * Binds the newcomer_common_layout_sub layout, a ConstraintLayout root with five required child
 * views, to typed final fields. inflate builds the tree and hands its root to bind; bind can also
 * be used alone on an existing tree. bind looks up each id in field order and returns an instance
 * only when all five are found; otherwise it throws naming the first missing id, so no partly
 * filled binding exists.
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
import com.dorsavik.ukaka.view.CusImageView;

public final class NewcomerCommonLayoutSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivImg;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Typed as ComposeTextView; the generic lookup casts to this class, so another view type under
   * tv_price throws ClassCastException in bind.
   */
  @NonNull
  public final ComposeTextView tvPrice;

  public NewcomerCommonLayoutSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView ivImg, @NonNull ImageView ivStatus, @NonNull TextView tvDollName,
      @NonNull TextView tvOriginalPrice, @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivStatus = ivStatus;
    this.tvDollName = tvDollName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewcomerCommonLayoutSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; root layout attributes that need a parent are not applied, and
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewcomerCommonLayoutSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent provide layout params while attaching stays under this method's control; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.newcomer_common_layout_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static NewcomerCommonLayoutSubBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names it.
    int id;
    missingId: {
      // Lookup runs iv_img, iv_status, tv_doll_name, tv_original_price, tv_price; with several
      // missing, the error names the first reached.
      id = R.id.iv_img;
      CusImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new NewcomerCommonLayoutSubBinding((ConstraintLayout) rootView, ivImg, ivStatus,
          tvDollName, tvOriginalPrice, tvPrice);
    }
    // The int id is turned into its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
