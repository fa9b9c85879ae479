/*
 * Binds the item_inner_fudai layout, which has three required views: an image and two text views
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves the
 * views in order and either returns a filled holder or throws a NullPointerException naming the
 * first ID it could not find.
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
import com.dorsavik.ukaka.view.CusImageView;

public final class ItemInnerFudaiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  public ItemInnerFudaiBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civImg,
      @NonNull TextView tvName, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerFudaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerFudaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below with addView, and a
    // null parent is only acceptable when attachToParent is false.
    View root = inflater.inflate(R.layout.item_inner_fudai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerFudaiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go civ_img, tv_name, tv_point. If civ_img is absent, the message names civ_img even
    // if the others are also missing.
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; a different root type
      // fails with ClassCastException.
      return new ItemInnerFudaiBinding((ConstraintLayout) rootView, civImg, tvName, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
