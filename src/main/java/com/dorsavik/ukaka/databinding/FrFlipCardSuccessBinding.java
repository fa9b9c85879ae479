/*
 * Maps fr_flip_card_success onto a holder of its ConstraintLayout root and seven descendant views,
 * among them one CusImageView and two ShapeText views. inflate() produces the tree, and bind()
 * resolves the ids in declaration order. It builds the holder only when every view is present;
 * otherwise it throws with the name of the first missing one.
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
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.fr_flip_card_success. Every field is required; bind throws on the first id
 * it cannot find.
 */
public final class FrFlipCardSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a TextView, unlike ivBj and ivClose. The view with id iv_title must be a TextView,
   * or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final ShapeText spLeft;

  @NonNull
  public final ShapeText spRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks. bind() passes only views it has already found non-null.
   */
  public FrFlipCardSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civImg,
      @NonNull ImageView ivBj, @NonNull ImageView ivClose, @NonNull TextView ivTitle,
      @NonNull ShapeText spLeft, @NonNull ShapeText spRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.ivBj = ivBj;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.spLeft = spLeft;
    this.spRight = spRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrFlipCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is free for the caller
    // to add anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrFlipCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate() return the layout's root. The optional attach is done
    // manually below, so bind() always receives that root.
    View root = inflater.inflate(R.layout.fr_flip_card_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrFlipCardSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, each able to break out. The return at the end of this block is the only path
    // that skips the throw.
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.iv_bj;
      ImageView ivBj = ViewBindings.findChildViewById(rootView, id);
      if (ivBj == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.sp_left;
      ShapeText spLeft = ViewBindings.findChildViewById(rootView, id);
      if (spLeft == null) {
        break missingId;
      }

      id = R.id.sp_right;
      ShapeText spRight = ViewBindings.findChildViewById(rootView, id);
      if (spRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FrFlipCardSuccessBinding((ConstraintLayout) rootView, civImg, ivBj, ivClose,
          ivTitle, spLeft, spRight, tvTitle);
    }
    // For example, if sp_right is missing, the message ends with the resource name for
    // id/sp_right, since id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
