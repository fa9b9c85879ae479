/*
 * Holds typed references to the views of the dialog_cancel_order layout, so callers can use fields
 * instead of looking views up again. Callers usually start with an inflate method, which inflates
 * the layout and passes its root to bind; bind can also be called on a root that is already
 * inflated. bind finds seven child views by id in a fixed order and builds the binding only when
 * every one is present; otherwise it throws, naming the first absent id. Every field is final and
 * is set once, in the constructor.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogCancelOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView title;

  public DialogCancelOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull EditText etReason, @NonNull TextView message,
      @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull TextView title) {
    // The constructor stores the references without checking them, because @NonNull is only an
    // annotation; bind is the path that makes sure each view exists first.
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.etReason = etReason;
    this.message = message;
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
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, which
    // suits content that is handed to a dialog afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the root's layout params;
    // attaching is left to addView below, so the returned view is the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        // Breaking out of the labeled block skips every later lookup and the constructor, and
        // jumps straight to the error path below.
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DialogCancelOrderBinding((ConstraintLayout) rootView, base, close, etReason,
          message, negative, positive, title);
    }
    // getResourceName turns the numeric id into its qualified resource name (package, type and
    // entry), so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
