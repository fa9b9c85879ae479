/*
 * Binds the item_doll_area_no_name layout: its ConstraintLayout root plus an image, an
 * original-price text and a price text, each kept in a final field. It matches the
 * item_doll_area_name binding in this document except that no title view is looked up or stored.
 * inflate creates the tree and hands the root to bind, which returns a holder only when all three
 * children are present and otherwise throws naming the first absent id.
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

public final class ItemDollAreaNoNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final TextView tvOrginalPrice;

  @NonNull
  public final ComposeTextView tvPrice;

  public ItemDollAreaNoNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView ivImage, @NonNull TextView tvOrginalPrice,
      @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvOrginalPrice = tvOrginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollAreaNoNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollAreaNoNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_doll_area_no_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollAreaNoNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run image, original price, then price; with only tv_price missing, the first two
      // succeed and the error names tv_price.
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
      ComposeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemDollAreaNoNameBinding((ConstraintLayout) rootView, ivImage, tvOrginalPrice,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
