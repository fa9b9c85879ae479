/*
 * Binds the item_task layout, whose ConstraintLayout root holds eight looked-up children, among
 * them a nested ConstraintLayout, a LinearLayout and a CusImageView. Callers inflate through one
 * of the inflate overloads, or pass an existing root to bind, and then read the public fields
 * instead of calling findViewById. bind resolves cl_custom through v_line one after another and
 * stops at the first miss, so no later id is looked up once one fails. The fields are final and
 * set only in the constructor, so a binding stays tied to the views it was built with.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final CusImageView ivPic;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  public ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCustom,
      @NonNull CusImageView ivPic, @NonNull LinearLayout llTop, @NonNull TextView tvButton,
      @NonNull TextView tvDesc, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clCustom = clCustom;
    this.ivPic = ivPic;
    this.llTop = llTop;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters, and attaching is a separate step, so the
    // returned root is always this layout's view and bind can search it.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cl_custom;
      // findChildViewById looks below rootView, not at rootView itself, so cl_custom must be a
      // descendant even though it is also a ConstraintLayout.
      ConstraintLayout clCustom = ViewBindings.findChildViewById(rootView, id);
      if (clCustom == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      CusImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every lookup succeeded, so all eight children are non-null; only the root cast can still
      // fail.
      return new ItemTaskBinding((ConstraintLayout) rootView, clCustom, ivPic, llTop, tvButton,
          tvDesc, tvProgress, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the ids, for example tv_progress, is reported as a
    // NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
