/*
 * Binds the pop_buy_limit layout, whose ConstraintLayout root contains eight identified children:
 * two ImageViews, three TextViews, two Space widgets and one plain View. The static inflate
 * methods create the tree and pass its root to bind. bind fetches the children one after another
 * and builds the binding only when none is missing; otherwise it turns the missing id into its
 * resource name for the exception message.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class PopBuyLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCount;

  /**
   * Declared as plain View, so the v_close lookup accepts a view of any class and cannot fail with
   * ClassCastException.
   */
  @NonNull
  public final View vClose;

  public PopBuyLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView end, @NonNull ImageView img, @NonNull Space space, @NonNull Space space2,
      @NonNull TextView time, @NonNull TextView tvCount, @NonNull View vClose) {
    this.root = rootView;
    this.close = close;
    this.end = end;
    this.img = img;
    this.space = space;
    this.space2 = space2;
    this.time = time;
    this.tvCount = tvCount;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopBuyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBuyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_buy_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBuyLimitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share the single exit below. The order of these
    // eight lookups decides which id is reported when several are absent; for example, close is
    // reported before end.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // Runs only after all eight lookups have returned non-null views.
      return new PopBuyLimitBinding((ConstraintLayout) rootView, close, end, img, space, space2,
          time, tvCount, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
