/*
 * Wraps one inflated item_t_welfare_1 layout and keeps direct references to its ConstraintLayout
 * root and six child views, so callers skip repeated id lookups. Both inflate overloads lead into
 * bind. bind looks up each child by id once, in a fixed order, and either builds the instance or
 * throws, naming the first id it could not find. The public constructor stores whatever views it
 * is given and checks nothing, so bind is the only path here that ties every field to the layout.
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
import com.dorsavik.ukaka.view.ShapeText;

public final class ItemTWelfare1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final ShapeText tvDesc;

  @NonNull
  public final ShapeText tvStatus;

  @NonNull
  public final TextView tvTTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  public ItemTWelfare1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitleIcon,
      @NonNull ShapeText tvDesc, @NonNull ShapeText tvStatus, @NonNull TextView tvTTip,
      @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivTitleIcon = ivTitleIcon;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTTip = tvTTip;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTWelfare1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout parameters from. The
    // root's layout_ attributes are not applied until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTWelfare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own root rather than parent,
    // while parent still supplies layout parameters. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_t_welfare_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTWelfare1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ShapeText tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeText tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_t_tip;
      TextView tvTTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTTip == null) {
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

      // The root is cast only after all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemTWelfare1Binding((ConstraintLayout) rootView, ivTitleIcon, tvDesc, tvStatus,
          tvTTip, tvTitle, viewBg);
    }
    // Example: if iv_title_icon is found but tv_desc is not, id still holds R.id.tv_desc and the
    // message ends with ':id/tv_desc'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
