/*
 * Binds the dialog_doll_compose_tip layout's root and five required children to final fields. Both
 * inflate overloads end in bind. bind finds the children one by one, jumps to the error path at
 * the first absent one, and otherwise constructs the binding. bind may also be called on a tree
 * inflated elsewhere.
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
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogDollComposeTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Assigns the arguments without checks; only bind ensures each is a present view from the same
   * tree.
   */
  public DialogDollComposeTipBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivImg, @NonNull TextView message, @NonNull TextView positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.base = base;
    this.ivImg = ivImg;
    this.message = message;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDollComposeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the root's layout_
    // attributes from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollComposeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_doll_compose_tip, parent, false);
    // Attachment is done here rather than by the inflater, so both paths hand the same root view
    // to bind. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollComposeTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // Assignment casts the found view to ImageView. A view with ID iv_img of an unrelated class
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogDollComposeTipBinding((ConstraintLayout) rootView, base, ivImg, message,
          positive, title);
    }
    // Only reached by a break, so id holds the first ID not found. For example, it is positive if
    // base, iv_img and message exist but positive does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
