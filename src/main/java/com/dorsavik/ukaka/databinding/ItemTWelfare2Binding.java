/*
 * Binds the item_t_welfare_2 layout by finding four children of its ConstraintLayout root by id
 * and exposing them, with the root, as final fields. inflate creates the views and hands the root
 * to bind. bind checks tv_desc, tv_status, tv_title and view_bg in that order and throws on the
 * first missing one, so an instance returned by bind holds only non-null views.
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

public final class ItemTWelfare2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeText tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  public ItemTWelfare2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull ShapeText tvStatus, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTWelfare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTWelfare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root. Attaching is
    // then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_t_welfare_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTWelfare2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeText tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView itself is not searched by id but cast, which fails with ClassCastException if the
      // layout root is some other type.
      return new ItemTWelfare2Binding((ConstraintLayout) rootView, tvDesc, tvStatus, tvTitle,
          viewBg);
    }
    // getResourceName turns the int id into its 'package:id/name' form for the message; when only
    // tv_status is absent, for example, the name ends in ':id/tv_status'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
