/*
 * Binds the picture-catch layout: three ShapeText views and one TextView inside a ConstraintLayout
 * root. inflate creates the view tree and then calls bind. bind returns a binding only if all four
 * ids resolve to descendants of the root; otherwise it throws with the first missing id. Fields
 * are final and set once in the constructor.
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
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.dialog_picture_catch. Every field is required; bind throws on the first id
 * it cannot find.
 */
public final class DialogPictureCatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The negative and positive fields are typed ShapeText, so bind requires those ids to be
   * ShapeText views, not plain TextViews.
   */
  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final ShapeText stSure;

  @NonNull
  public final TextView tvState;

  public DialogPictureCatchBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText negative,
      @NonNull ShapeText positive, @NonNull ShapeText stSure, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.stSure = stSure;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureCatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The view is attached after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_picture_catch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureCatchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump to the shared exception code below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.negative;
      ShapeText negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.st_sure;
      // The lookups run in field order, so if st_sure is missing, negative and positive have
      // already been found.
      ShapeText stSure = ViewBindings.findChildViewById(rootView, id);
      if (stSure == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // This is reached only after all four views resolve. A root that is not a ConstraintLayout
      // fails the cast here.
      return new DialogPictureCatchBinding((ConstraintLayout) rootView, negative, positive, stSure,
          tvState);
    }
    // getResourceName converts the numeric id into a readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
