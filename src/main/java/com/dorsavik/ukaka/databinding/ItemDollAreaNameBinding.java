/*
 * Holds the ConstraintLayout root and four child views of the item_doll_area_name layout as final
 * fields, looked up once. Either inflate overload creates the tree and passes the root to bind,
 * which finds the image, the two price views and the title by id in that order. A holder is
 * returned only when all four exist; otherwise a NullPointerException names the first one missing.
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
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.CusImageView;

public final class ItemDollAreaNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final TextView tvOrginalPrice;

  @NonNull
  public final ComposeTextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  public ItemDollAreaNameBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivImage,
      @NonNull TextView tvOrginalPrice, @NonNull ComposeTextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvOrginalPrice = tvOrginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollAreaNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollAreaNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root while attaching stays off. The addView below
    // then attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_doll_area_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollAreaNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_image;
      CusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_orginal_price;
      TextView tvOrginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The price is read into a ComposeTextView, so a view of another type under tv_price would
      // fail this assignment with a ClassCastException.
      ComposeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new ItemDollAreaNameBinding((ConstraintLayout) rootView, ivImage, tvOrginalPrice,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
