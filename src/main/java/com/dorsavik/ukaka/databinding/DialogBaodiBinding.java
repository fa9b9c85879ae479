/*
 * Binds the dialog_baodi layout: a ConstraintLayout root with a base view, a close image, a
 * picture, and message, positive and title text views. inflate creates the tree and calls bind,
 * and bind can also wrap a view inflated elsewhere. bind looks up the six children in a fixed
 * order: base, close, message, pic, positive, tv_title. It throws NullPointerException naming the
 * first one it cannot find, so a binding exists only with all six present. The fields are final
 * and set once in the constructor.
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

public final class DialogBaodiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * base is typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tvTitle;

  public DialogBaodiBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull ImageView close, @NonNull TextView message, @NonNull ImageView pic,
      @NonNull TextView positive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.message = message;
    this.pic = pic;
    this.positive = positive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaodiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaodiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root in both branches, which
    // bind requires. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_baodi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaodiBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the view that was not found.
    int id;
    missingId: {
      // With six lookups in sequence, only the first failure is reported. If message and tv_title
      // are both missing, the exception names message, because the break comes before tv_title is
      // searched.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. This line is reached only
      // after all six lookups succeed.
      return new DialogBaodiBinding((ConstraintLayout) rootView, base, close, message, pic,
          positive, tvTitle);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
