/*
 * Wraps the layout_bottom_welfare layout in an object exposing its background view, icon, close
 * button, ShapeText and TextView. The root ConstraintLayout is exposed twice, as root and as
 * clWelfare. inflate builds the view tree and hands it to bind, which resolves five children in a
 * fixed order and fails on the first absent one.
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

public final class LayoutBottomWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same object as root, not a separate child found by id, so bind never searches for
   * it.
   */
  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final View ivWelfareBg;

  @NonNull
  public final ImageView ivWelfareClose;

  @NonNull
  public final ShapeText stWelfare;

  @NonNull
  public final TextView tvWelfare;

  public LayoutBottomWelfareBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clWelfare, @NonNull ImageView ivWelfare, @NonNull View ivWelfareBg,
      @NonNull ImageView ivWelfareClose, @NonNull ShapeText stWelfare, @NonNull TextView tvWelfare) {
    this.root = root;
    this.clWelfare = clWelfare;
    this.ivWelfare = ivWelfare;
    this.ivWelfareBg = ivWelfareBg;
    this.ivWelfareClose = ivWelfareClose;
    this.stWelfare = stWelfare;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBottomWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and adding to the parent happens below
    // when attachToParent is set. That case therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomWelfareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the clWelfare view.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check can happen.
      id = R.id.iv_welfare;
      ImageView ivWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.iv_welfare_bg;
      View ivWelfareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareBg == null) {
        break missingId;
      }

      id = R.id.iv_welfare_close;
      ImageView ivWelfareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareClose == null) {
        break missingId;
      }

      id = R.id.st_welfare;
      ShapeText stWelfare = ViewBindings.findChildViewById(rootView, id);
      if (stWelfare == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      // The same ConstraintLayout fills both the root and the clWelfare slots, so changes made
      // through either field act on one view.
      return new LayoutBottomWelfareBinding((ConstraintLayout) rootView, root, ivWelfare, ivWelfareBg,
          ivWelfareClose, stWelfare, tvWelfare);
    }
    // This is reached only by a break. getResourceName turns the failing numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
