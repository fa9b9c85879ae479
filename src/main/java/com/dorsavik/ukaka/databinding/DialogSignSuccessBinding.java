/*
 * Wraps the inflated dialog_sign_success view tree in an object holding typed references to its
 * root and three child views. inflate() builds the tree and hands its root to bind(), which looks
 * the children up by id in a fixed order and calls the constructor only when all of them are
 * found. Callers then reach the views through the public fields or through getRoot().
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

/**
 * View binding for dialog_sign_success: the sign-in reward list of SignSuccessDialog. Every view
 * with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogSignSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot() with its ConstraintLayout type, so callers need no cast. bind() casts
   * its argument to this type, so the inflated root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final TextView laTitle;

  @NonNull
  public final RecyclerView rvAward;

  public DialogSignSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout laCard, @NonNull TextView laTitle, @NonNull RecyclerView rvAward) {
    this.rootView = rootView;
    this.laCard = laCard;
    this.laTitle = laTitle;
    this.rvAward = rvAward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate() returning the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.la_card;
      // Searches below rootView. A view of another class under this id fails with
      // ClassCastException at this assignment rather than yielding null.
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      id = R.id.la_title;
      TextView laTitle = ViewBindings.findChildViewById(rootView, id);
      if (laTitle == null) {
        break missingId;
      }

      id = R.id.rv_award;
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      return new DialogSignSuccessBinding((ConstraintLayout) rootView, laCard, laTitle, rvAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
