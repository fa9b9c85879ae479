/*
 * Binds the dialog_add_wx_welfare layout, exposing its ConstraintLayout root and two image views,
 * close and iv_pic. inflate creates the views and calls bind. bind looks up close and then iv_pic,
 * and returns a binding only when both exist. Otherwise it throws NullPointerException with the
 * resource name of the id that failed.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class DialogAddWxWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivPic;

  public DialogAddWxWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.close = close;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWxWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWxWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent while
    // still returning the root itself, which bind must receive.
    View root = inflater.inflate(R.layout.dialog_add_wx_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWxWelfareBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reassigning id before this lookup means a missing iv_pic is reported as iv_pic even though
      // close was found first.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the constructor stores the
      // views without further checks.
      return new DialogAddWxWelfareBinding((ConstraintLayout) rootView, close, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
