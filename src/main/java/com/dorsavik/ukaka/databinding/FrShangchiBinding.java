/*
 * Gives typed access to fr_shangchi: a LinearLayout root holding a FrameLayout, a ShapeText and
 * three TextViews. inflate() builds the tree, and bind() resolves the five ids in order. The
 * constructor stores the results in public final fields whose references do not change afterwards.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.fr_shangchi. Every field is required; bind throws on the first id it cannot
 * find.
 */
public final class FrShangchiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as FrameLayout; anything placed inside it at run time is outside this binding's
   * fields.
   */
  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final ShapeText stCountdown;

  @NonNull
  public final TextView tvBj;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes five children plus the root, in the same order that bind() finds them.
   */
  public FrShangchiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frContent,
      @NonNull ShapeText stCountdown, @NonNull TextView tvBj, @NonNull TextView tvCount,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.stCountdown = stCountdown;
    this.tvBj = tvBj;
    this.tvCount = tvCount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrShangchiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller gets an unattached LinearLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrShangchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is this layout's root, not parent. Layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.fr_shangchi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. If bind() then throws, root
      // remains in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrShangchiBinding bind(@NonNull View rootView) {
    int id;
    // For example, with tv_bj and tv_tips both missing, the block breaks at tv_bj with id =
    // R.id.tv_bj. tv_count and tv_tips are then never searched.
    missingId: {
      id = R.id.fr_content;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.st_countdown;
      ShapeText stCountdown = ViewBindings.findChildViewById(rootView, id);
      if (stCountdown == null) {
        break missingId;
      }

      id = R.id.tv_bj;
      TextView tvBj = ViewBindings.findChildViewById(rootView, id);
      if (tvBj == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new FrShangchiBinding((LinearLayout) rootView, frContent, stCountdown, tvBj, tvCount,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
