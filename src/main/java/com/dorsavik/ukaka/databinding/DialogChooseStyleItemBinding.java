/*
 * Gives typed access to the views of the dialog_choose_style_item layout. The inflate methods
 * inflate the layout and hand the root to bind, and bind also accepts a root that is already
 * inflated. bind finds six views by id and takes a seventh, clItem, from the root itself. It
 * returns a binding only when all of them are present, and otherwise throws naming the first
 * missing id.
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
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogChooseStyleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final CusImageView civLack;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvTight;

  public DialogChooseStyleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull CusImageView civImg, @NonNull CusImageView civLack,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivCheck,
      @NonNull TextView tvDollName, @NonNull TextView tvTight) {
    this.rootView = rootView;
    this.base = base;
    this.civImg = civImg;
    this.civLack = civLack;
    this.clItem = clItem;
    this.ivCheck = ivCheck;
    this.tvDollName = tvDollName;
    this.tvTight = tvTight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated root, not the parent, as the value handed to bind.
    // Setting attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_choose_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseStyleItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // After a break, id holds the first missing id in lookup order. For example, if base and
    // civ_img exist but civ_lack does not, the message names civ_lack.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.civ_lack;
      CusImageView civLack = ViewBindings.findChildViewById(rootView, id);
      if (civLack == null) {
        break missingId;
      }

      // clItem is the root view itself rather than a lookup result, because the child lookup
      // searches only beneath the root. So clItem and rootView refer to the same object, and this
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_tight;
      TextView tvTight = ViewBindings.findChildViewById(rootView, id);
      if (tvTight == null) {
        break missingId;
      }

      return new DialogChooseStyleItemBinding((ConstraintLayout) rootView, base, civImg, civLack,
          clItem, ivCheck, tvDollName, tvTight);
    }
    // Reached only through a break. The message carries the full resource name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
