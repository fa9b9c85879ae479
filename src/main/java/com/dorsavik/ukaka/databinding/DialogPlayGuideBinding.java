/*
 * Binds the play-guide layout, which has a single ImageView named img inside a ConstraintLayout
 * root. inflate creates the view and hands it to bind. bind returns a binding only if img is found
 * and throws a NullPointerException naming the id otherwise.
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
 * Binding for R.layout.dialog_play_guide. Every field is required; bind throws on the first id it
 * cannot find.
 */
public final class DialogPlayGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * The constructor assigns the fields with no checks; bind is the path that verifies img is
   * present.
   */
  public DialogPlayGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation time; the next step attaches the view.
    View root = inflater.inflate(R.layout.dialog_play_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so R.id.img is the only id the exception can name.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout, or this cast throws.
      return new DialogPlayGuideBinding((ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
