/*
 * Binds the dialog_my_trun layout to a binding whose seven child fields are all required: an
 * image, four text views, a CircleClock and one plain View. inflate creates the view tree and
 * delegates to bind. bind resolves each child by ID and stops at the first one missing with a
 * NullPointerException naming that ID; otherwise it wraps the root and children in the
 * constructor. Callers reach the views only through the final fields, and getRoot returns the
 * root.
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
import com.dorsavik.ukaka.view.CircleClock;

public final class DialogMyTrunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWawa;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final CircleClock settleClock;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so any view class carrying the v_success_dialog ID satisfies bind;
   * code using it gets only View methods without a cast.
   */
  @NonNull
  public final View vSuccessDialog;

  public DialogMyTrunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWawa,
      @NonNull TextView message, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull CircleClock settleClock, @NonNull TextView title, @NonNull View vSuccessDialog) {
    this.rootView = rootView;
    this.ivWawa = ivWawa;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.settleClock = settleClock;
    this.title = title;
    this.vSuccessDialog = vSuccessDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyTrunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyTrunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_trun, parent, false);
    // Attaching by hand after inflation keeps the return value the inflated root; when
    // attachToParent is true, a non-null parent is required.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyTrunBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a failure at any step skips the rest and falls through to the
    // error path after the block.
    missingId: {
      id = R.id.iv_wawa;
      ImageView ivWawa = ViewBindings.findChildViewById(rootView, id);
      if (ivWawa == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      id = R.id.settle_clock;
      CircleClock settleClock = ViewBindings.findChildViewById(rootView, id);
      if (settleClock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_success_dialog;
      View vSuccessDialog = ViewBindings.findChildViewById(rootView, id);
      if (vSuccessDialog == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, matching the type
      // getRoot returns.
      return new DialogMyTrunBinding((ConstraintLayout) rootView, ivWawa, message, negative,
          positive, settleClock, title, vSuccessDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
