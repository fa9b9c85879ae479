/*
 * Binds the dialog_change_avatar layout. The inflate methods inflate it and hand the root to bind,
 * which looks up five child views by id and wraps them, with the root, in one object. Lookups run
 * in declaration order and stop at the first absent id, which is reported in a
 * NullPointerException. A binding is returned only when every view was found. space is typed as a
 * plain View, so any view class with that id is accepted.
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
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogChangeAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ShapeText close;

  @NonNull
  public final View space;

  @NonNull
  public final TextView stTiktok;

  @NonNull
  public final TextView tvWx;

  /**
   * The constructor assigns the fields and nothing more; it does not check them for null, so
   * direct callers must pass real views.
   */
  public DialogChangeAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ShapeText close, @NonNull View space, @NonNull TextView stTiktok,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.space = space;
    this.stTiktok = stTiktok;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself, while parent, if
    // given, still supplies layout params; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.dialog_change_avatar, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAvatarBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the error path can report exactly which one failed.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ShapeText close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.st_tiktok;
      TextView stTiktok = ViewBindings.findChildViewById(rootView, id);
      if (stTiktok == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogChangeAvatarBinding((ConstraintLayout) rootView, base, close, space, stTiktok,
          tvWx);
    }
    // Reached only by a break; converts the failed numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
