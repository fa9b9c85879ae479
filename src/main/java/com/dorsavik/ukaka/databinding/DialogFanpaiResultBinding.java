/*
 * Binds the three id-bearing children of dialog_fanpai_result, a FrameLayout, a
 * LottieAnimationView and a plain View, to final fields. inflate creates the tree and calls bind.
 * bind fetches the ids in order and throws on the first absent one instead of constructing.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsavik.ukaka.R;

/**
 * Binding for R.layout.dialog_fanpai_result. Every field is required; bind throws on the first id
 * it cannot find.
 */
public final class DialogFanpaiResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frContent;

  /**
   * Lottie's animation view. bind only locates it and starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Typed only as View, so bind accepts any view class at the stub id and no cast can fail for
   * this field.
   */
  @NonNull
  public final View stub;

  public DialogFanpaiResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frContent, @NonNull LottieAnimationView lottie, @NonNull View stub) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.lottie = lottie;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanpaiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null; in that case LayoutInflater uses it only for
   * layout params.
   */
  @NonNull
  public static DialogFanpaiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fanpai_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is fr_content, lottie, stub. A missing lottie leaves id at R.id.lottie, so
   * the message names it, and stub is never searched.
   */
  @NonNull
  public static DialogFanpaiResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_content;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new DialogFanpaiResultBinding((ConstraintLayout) rootView, frContent, lottie, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
