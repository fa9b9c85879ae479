/*
 * Binds header_doll_area_one to typed fields. inflate() builds the view tree and hands its root to
 * bind(), which looks up each id-bearing child in a fixed order and builds the binding only if all
 * five are found. The root must itself be a ConstraintLayout, since bind() casts it. Callers read
 * the public fields directly and use getRoot() to place or return the whole header.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

/**
 * View binding for header_doll_area_one: the full-width head of the doll areas. Every view with an
 * id is required; bind() throws before construction if one is missing.
 */
public final class HeaderDollAreaOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvDoll;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  public HeaderDollAreaOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvDoll, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSub) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rvDoll = rvDoll;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDollAreaOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater makes no layout params for the root from the layout's own
    // attributes; the caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDollAreaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind() always gets the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null, and the view is added to it
    // afterwards.
    View root = inflater.inflate(R.layout.header_doll_area_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDollAreaOneBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_doll;
      RecyclerView rvDoll = ViewBindings.findChildViewById(rootView, id);
      if (rvDoll == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new HeaderDollAreaOneBinding((ConstraintLayout) rootView, ivBg, rvDoll, tvMore,
          tvTitle, tvTitleSub);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message names
    // the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
