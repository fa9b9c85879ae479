/*
 * Holds the views of the newcomer_sigin_layout layout in final fields: its ConstraintLayout root
 * plus an ImageView, a LinearLayout, a RecyclerView and two TextViews. Both inflate overloads end
 * in bind, and bind also accepts a tree inflated elsewhere. bind looks up all five children first
 * and calls the constructor only once every one has been found.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class NewcomerSiginLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMore;

  public NewcomerSiginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llMore, @NonNull RecyclerView rvData, @NonNull TextView tvCountdown,
      @NonNull TextView tvMore) {
    this.root = rootView;
    this.ivBg = ivBg;
    this.llMore = llMore;
    this.rvData = rvData;
    this.tvCountdown = tvCountdown;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewcomerSiginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewcomerSiginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, which lets
    // bind receive the layout's own root; parent only lends layout params here. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.newcomer_sigin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewcomerSiginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves id holding the first missing view in
    // this order; with iv_bg present and both ll_more and tv_more absent, the message names
    // ll_more.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NewcomerSiginLayoutBinding((ConstraintLayout) rootView, ivBg, llMore, rvData,
          tvCountdown, tvMore);
    }
    // getResourceName yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
