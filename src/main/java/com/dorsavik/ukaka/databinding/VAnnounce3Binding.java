/*
 * Binds the v_announce3 layout, which has the same three child ids and view classes as
 * VAnnounce2Binding: a ShapeView base, an ImageView and a MarqueeText under a ConstraintLayout
 * root. inflate produces the tree and passes it to bind. bind fetches base, iv_announce and
 * tv_announce in that order and constructs the binding only when all three exist.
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

public final class VAnnounce3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final MarqueeText tvAnnounce;

  /**
   * Stores the views without checking them; instances built through bind hold only views that were
   * found.
   */
  public VAnnounce3Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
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
  public static VAnnounce3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAnnounce3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_announce3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAnnounce3Binding bind(@NonNull View rootView) {
    int id;
    // If several children are absent, the reported one is the earliest in this order; with base
    // missing, the message names base even if tv_announce is missing too.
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

      return new VAnnounce3Binding((ConstraintLayout) rootView, base, ivAnnounce, tvAnnounce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
