/*
 * Connects the dialog_restore_game layout to typed fields. inflate creates the views, bind finds
 * the card container and three TextViews, and the constructor stores them together with the root.
 * Nothing is cached across calls, so every inflate or bind returns a separate binding over its own
 * view tree.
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

/**
 * View binding for dialog_restore_game: the question and the two buttons of GameRestoreDialog.
 * Every view with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogRestoreGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; the id la_card must point to that class, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Performs no checks; only bind guarantees that the arguments are non-null and came from one
   * view tree.
   */
  public DialogRestoreGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout laCard, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.laCard = laCard;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_restore_game, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreGameBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.la_card;
      // findChildViewById looks only through rootView's descendants, so an id on the root itself
      // never matches.
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogRestoreGameBinding((ConstraintLayout) rootView, laCard, negative, positive,
          title);
    }
    // Lookups run in alphabetical id order, so with both negative and title missing the message
    // names negative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
