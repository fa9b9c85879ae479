/*
 * Binds the custom_model_frag layout, a ConstraintLayout root holding a background image and a
 * RecyclerView, and exposes them as final fields. Both inflate overloads pass the new view tree to
 * bind. bind looks up the two children in order and returns the filled binding, or throws with the
 * resource name of the first id it could not find.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class CustomModelFragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomBg;

  @NonNull
  public final RecyclerView rvCustom;

  public CustomModelFragBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCustomBg,
      @NonNull RecyclerView rvCustom) {
    this.rootView = rootView;
    this.ivCustomBg = ivCustomBg;
    this.rvCustom = rvCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomModelFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomModelFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_model_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomModelFragBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the view that was not found.
    int id;
    missingId: {
      // id is set before each lookup rather than after, so a break leaves it on the view just
      // searched for. For example, if iv_custom_bg exists but rv_custom does not, the message
      // names rv_custom.
      id = R.id.iv_custom_bg;
      ImageView ivCustomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomBg == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      return new CustomModelFragBinding((ConstraintLayout) rootView, ivCustomBg, rvCustom);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
