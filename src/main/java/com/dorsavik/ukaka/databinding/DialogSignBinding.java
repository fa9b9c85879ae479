/*
 * Binds the dialog_sign layout, which needs only an ImageView img and a nested ConstraintLayout
 * la_card below its root. Either inflate overload builds the tree and returns the result of bind,
 * which checks both lookups and then constructs the binding with final references.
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

/**
 * View binding for dialog_sign: the single picture of SignDialog and GameGuideDialog. Every view
 * with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogSignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind leaves the image content as the layout sets it.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout laCard;

  /**
   * Assigns the arguments without validation; only bind checks them.
   */
  public DialogSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout laCard) {
    this.rootView = rootView;
    this.img = img;
    this.laCard = laCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflated root, not parent, is returned.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.img;
      // findChildViewById skips rootView itself, so an img id on the root would count as missing.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.la_card;
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogSignBinding((ConstraintLayout) rootView, img, laCard);
    }
    // Example: a missing la_card gives a message ending in com.dorsavik.ukaka:id/la_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
