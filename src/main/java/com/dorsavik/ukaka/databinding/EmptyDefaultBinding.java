/*
 * Binds the empty_default layout, exposing four required children plus emptyBg, which refers to
 * the same object as rootView. inflate creates the tree and delegates to bind. bind takes the root
 * as emptyBg without any lookup and then checks the remaining four ids in order. On the first
 * absent id it throws, so a returned binding always has every field set.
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

public final class EmptyDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyBg;

  @NonNull
  public final ShapeText emptyButton;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final TextView tvEmpty;

  /**
   * In practice, bind passes the same instance for rootView and emptyBg, so changes made through
   * either field affect the same view.
   */
  public EmptyDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyBg, @NonNull ShapeText emptyButton,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivWelfare, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyBg = emptyBg;
    this.emptyButton = emptyButton;
    this.ivEmpty = ivEmpty;
    this.ivWelfare = ivWelfare;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root layout itself serves as emptyBg.
      ConstraintLayout emptyBg = (ConstraintLayout) rootView;

      id = R.id.empty_button;
      ShapeText emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_welfare;
      ImageView ivWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyDefaultBinding((ConstraintLayout) rootView, emptyBg, emptyButton, ivEmpty,
          ivWelfare, tvEmpty);
    }
    // Only the four looked-up ids can reach this point; for example, a missing iv_welfare yields a
    // message ending in id/iv_welfare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
