/*
 * Binds the item_person_avatar layout, exposing a CusImageView, an ImageView, a Space and two
 * ShapeViews under a ConstraintLayout root. Inflation and binding are split so bind can run on a
 * tree built elsewhere. Both paths end in bind, which resolves all five children by id or throws.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeView;

public final class ItemPersonAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CusImageView cvAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeView svSelect;

  public ItemPersonAvatarBinding(@NonNull ConstraintLayout root, @NonNull CusImageView cvAvatar,
      @NonNull ImageView ivSelect, @NonNull Space space, @NonNull ShapeView svBg,
      @NonNull ShapeView svSelect) {
    this.root = root;
    this.cvAvatar = cvAvatar;
    this.ivSelect = ivSelect;
    this.space = space;
    this.svBg = svBg;
    this.svSelect = svSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_person_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonAvatarBinding bind(@NonNull View rootView) {
    // Lookups run in the order cv_avatar, iv_select, space, sv_bg, sv_select. Only the first
    // missing one is reported, because the break leaves at the first null and later ids are never
    // tried.
    int id;
    missingId: {
      id = R.id.cv_avatar;
      CusImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_select;
      ShapeView svSelect = ViewBindings.findChildViewById(rootView, id);
      if (svSelect == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemPersonAvatarBinding((ConstraintLayout) rootView, cvAvatar, ivSelect, space,
          svBg, svSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
