/*
 * Binds the item_doll_image_detail layout, whose root is a RelativeLayout holding one image view,
 * iv_doll_detail. Both inflate overloads end in bind, which returns the holder when that image is
 * found and otherwise throws naming its id.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class ItemDollImageDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDollDetail;

  public ItemDollImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDollDetail) {
    this.rootView = rootView;
    this.ivDollDetail = ivDollDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so the root can take parent-based layout params;
    // requesting it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_doll_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollImageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_doll_detail;
      ImageView ivDollDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDollDetail == null) {
        break missingId;
      }

      // The cast is to RelativeLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new ItemDollImageDetailBinding((RelativeLayout) rootView, ivDollDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
