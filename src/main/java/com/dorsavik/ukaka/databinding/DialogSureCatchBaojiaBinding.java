/*
 * Wraps the dialog_sure_catch_baojia layout in a typed holder of its root ConstraintLayout, one
 * ShapeView and four text views. inflate loads the layout resource and delegates to bind, which
 * resolves each child by id. If every child is present, bind builds the instance. Otherwise it
 * stops at the first absent id and throws, so an instance never carries a null reference.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogSureCatchBaojiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public DialogSureCatchBaojiaBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull TextView negative, @NonNull TextView positive, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.negative = negative;
    this.positive = positive;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureCatchBaojiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips the parent's layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureCatchBaojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, never for attaching, so the inflater returns the
    // layout's own root. Attaching happens below.
    View root = inflater.inflate(R.layout.dialog_sure_catch_baojia, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureCatchBaojiaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Lookups follow the order base, negative, positive, tv_msg, tv_title. For example, with base
    // present and negative absent, the block exits with id equal to R.id.negative and no further
    // children are searched.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast here is what ties the instance to a ConstraintLayout root.
      return new DialogSureCatchBaojiaBinding((ConstraintLayout) rootView, base, negative, positive,
          tvMsg, tvTitle);
    }
    // Only the first missing id is reported, by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
