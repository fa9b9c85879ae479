/*
 * Binds the dialog_youth_mode layout, whose ConstraintLayout root holds six required children,
 * including a ShapeView and a ShapeText. Inflation and binding are split: inflate only builds the
 * tree and delegates to bind. bind checks each child by id, one after another, and throws on the
 * first that is absent. The resulting object only holds the views and adds no behaviour of its
 * own.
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
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogYouthModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final ShapeText tvSure;

  @NonNull
  public final TextView tvTitle;

  public DialogYouthModeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivImg, @NonNull TextView tvContent, @NonNull TextView tvMode,
      @NonNull ShapeText tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvMode = tvMode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouthModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment, so the
    // returned root is detached and lacks parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouthModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_youth_mode, parent, false);
    if (attachToParent) {
      // addView relies on the LayoutParams produced during inflation against this same parent,
      // which is why inflation receives the parent even though attachToRoot is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouthModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // base is checked first, so it is the id reported whenever it is absent, whatever else is
      // missing.
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeText tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every constructor argument is a
      // real view from this tree.
      return new DialogYouthModeBinding((ConstraintLayout) rootView, base, ivImg, tvContent, tvMode,
          tvSure, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, because each assignment
    // precedes its own lookup and the block is left immediately on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
