/*
 * Holds typed references to the root and eleven child views of the luck-bag success layout,
 * including two Lottie animation views and a CusImageView. Callers get an instance from one of the
 * two inflate overloads, which inflate R.layout.dialog_luck_bag_success and then delegate to bind.
 * Callers can also pass an already inflated view to bind directly. bind resolves the children one
 * at a time and builds the binding only when none is missing, so every public field of a returned
 * instance is non-null.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.dialog_luck_bag_success. Every field is required; bind throws on the first
 * id it cannot find.
 */
public final class DialogLuckBagSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this reference unchanged, so callers that set it as dialog content and read it
   * later get the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout constName;

  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LottieAnimationView lottieXing;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * The constructor does no lookups and no null checks. bind is the method that enforces the
   * required-view rule before calling it.
   */
  public DialogLuckBagSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constName, @NonNull ImageView ivBj, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull CusImageView ivImage, @NonNull LottieAnimationView lottie,
      @NonNull LottieAnimationView lottieXing, @NonNull ShapeText negative,
      @NonNull ShapeText positive, @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.constName = constName;
    this.ivBj = ivBj;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.lottie = lottie;
    this.lottieXing = lottieXing;
    this.negative = negative;
    this.positive = positive;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckBagSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false. The root view then has no layout params from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckBagSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens in the next step
    // through addView.
    View root = inflater.inflate(R.layout.dialog_luck_bag_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckBagSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for. When the search breaks out of
    // this block, the line after it still knows which id failed.
    missingId: {
      id = R.id.const_name;
      LinearLayout constName = ViewBindings.findChildViewById(rootView, id);
      if (constName == null) {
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The local is typed as CusImageView. A view found under iv_image that is not a CusImageView
      // causes a ClassCastException here rather than the missing-view exception.
      CusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The lookup searches inside rootView's children, so the id must belong to a descendant of
      // the root.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_xing;
      LottieAnimationView lottieXing = ViewBindings.findChildViewById(rootView, id);
      if (lottieXing == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All eleven lookups have succeeded at this point. The cast fails if the view passed in is
      // not a ConstraintLayout.
      return new DialogLuckBagSuccessBinding((ConstraintLayout) rootView, constName, ivBj, ivClose,
          ivIcon, ivImage, lottie, lottieXing, negative, positive, tvName, tvScore);
    }
    // This resolves the failing numeric id to its resource name so the message is readable. For
    // example, a missing tv_score yields the name of R.id.tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
