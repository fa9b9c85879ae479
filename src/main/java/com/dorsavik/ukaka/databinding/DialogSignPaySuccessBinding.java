/*
 * Binds the dialog_sign_pay_success layout. An ImageView with id base, a card ConstraintLayout and
 * three TextViews sit below the root, and bind finds all five before building the binding. Both
 * inflate overloads delegate to bind, so a layout lacking any id fails the same way whether it is
 * inflated here or bound from an existing view. Each binding holds only final view references.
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

/**
 * View binding for dialog_sign_pay_success: the coins gained by the sign-in purchase. Every view
 * with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogSignPaySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ConstraintLayout laCard;

  /**
   * Despite the la_ prefix, bind reads this id as a TextView, so the layout element must be one.
   */
  @NonNull
  public final TextView laGo;

  /**
   * Likewise read as a TextView, not as a layout container.
   */
  @NonNull
  public final TextView laTitle;

  @NonNull
  public final TextView tvGold;

  /**
   * Stores references without checks; callers outside bind must pass views from one tree
   * themselves.
   */
  public DialogSignPaySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ConstraintLayout laCard, @NonNull TextView laGo, @NonNull TextView laTitle,
      @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.base = base;
    this.laCard = laCard;
    this.laGo = laGo;
    this.laTitle = laTitle;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params; attachToRoot false keeps the inflated root as the
    // result.
    View root = inflater.inflate(R.layout.dialog_sign_pay_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.base;
      // Searches only below rootView; a match of another class throws ClassCastException here.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.la_card;
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      id = R.id.la_go;
      TextView laGo = ViewBindings.findChildViewById(rootView, id);
      if (laGo == null) {
        break missingId;
      }

      id = R.id.la_title;
      TextView laTitle = ViewBindings.findChildViewById(rootView, id);
      if (laTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      // Throws ClassCastException if the top element is not a ConstraintLayout.
      return new DialogSignPaySuccessBinding((ConstraintLayout) rootView, base, laCard, laGo,
          laTitle, tvGold);
    }
    // Because lookups run in alphabetical id order, with la_go and tv_gold both missing the
    // message names la_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
