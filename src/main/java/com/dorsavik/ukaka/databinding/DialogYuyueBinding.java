/*
 * Binds the dialog_yuyue layout: a ConstraintLayout root with seven required children, among them
 * a ShapeView, a CusImageView and a Space. inflate builds the tree and hands its root to bind.
 * bind runs the id checks in order and either builds the binding or throws on the first missing
 * child. All references are final, so a binding always reflects the one tree it was built from.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogYuyueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negative;

  @NonNull
  public final CusImageView picRound;

  @NonNull
  public final TextView positive;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  /**
   * Takes the views exactly as passed; bind is the path that guarantees they are non-null and of
   * the declared types.
   */
  public DialogYuyueBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull TextView message, @NonNull TextView negative, @NonNull CusImageView picRound,
      @NonNull TextView positive, @NonNull Space space, @NonNull TextView title) {
    this.rootView = rootView;
    this.base = base;
    this.message = message;
    this.negative = negative;
    this.picRound = picRound;
    this.positive = positive;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYuyueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYuyueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the same code path serves both attached and detached
    // use, with attachment decided by the flag below.
    View root = inflater.inflate(R.layout.dialog_yuyue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYuyueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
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

      id = R.id.pic_round;
      // A view with id pic_round that is not a CusImageView fails with ClassCastException here,
      // because the generic lookup result is cast to the declared type.
      CusImageView picRound = ViewBindings.findChildViewById(rootView, id);
      if (picRound == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.space;
      // The declared type is the androidx.legacy Space, so a view with this id of a different
      // Space class would fail the cast at this assignment.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogYuyueBinding((ConstraintLayout) rootView, base, message, negative, picRound,
          positive, space, title);
    }
    // The message names the first absent id in lookup order; for example, with message and title
    // both missing, only message is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
