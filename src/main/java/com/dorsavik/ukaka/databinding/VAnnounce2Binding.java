/*
 * Binds the v_announce2 layout: a ConstraintLayout root holding a ShapeView, an ImageView and a
 * MarqueeText, where ShapeView and MarqueeText are project view classes. Both inflate overloads
 * route the inflated root to bind. bind looks up the three children in order and either builds the
 * binding or throws a NullPointerException naming the first absent id.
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
import com.dorsavik.ukaka.view.MarqueeText;
import com.dorsavik.ukaka.view.ShapeView;

public final class VAnnounce2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as the project's ShapeView, so the view with id base must be of that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final MarqueeText tvAnnounce;

  public VAnnounce2Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivAnnounce, @NonNull MarqueeText tvAnnounce) {
    this.root = rootView;
    this.base = base;
    this.ivAnnounce = ivAnnounce;
    this.tvAnnounce = tvAnnounce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VAnnounce2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAnnounce2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned root the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v_announce2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAnnounce2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id, which feeds the message
    // below.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_announce;
      ImageView ivAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      MarqueeText tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      return new VAnnounce2Binding((ConstraintLayout) rootView, base, ivAnnounce, tvAnnounce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
