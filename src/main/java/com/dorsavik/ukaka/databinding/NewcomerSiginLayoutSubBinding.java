/*
 * Gives typed access to the views of newcomer_sigin_layout_sub: a ConstraintLayout root holding
 * three ImageViews, two TextViews and a ComposeTextView. The one-argument inflate forwards a null
 * parent to the three-argument inflate, which inflates the layout, optionally attaches it and
 * hands the root to bind. bind resolves the six children in a fixed order and fails with a
 * NullPointerException naming the first absent id.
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
import com.dorsavik.ukaka.view.ComposeTextView;

public final class NewcomerSiginLayoutSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivRedpackage;

  @NonNull
  public final TextView tvAttachAward;

  /**
   * ComposeTextView is a project view class, and bind assigns the tv_coin lookup to it, so a view
   * with that id of another class fails with ClassCastException.
   */
  @NonNull
  public final ComposeTextView tvCoin;

  @NonNull
  public final TextView tvDay;

  /**
   * Keeps each argument as given without checking it; only bind ensures that every view was
   * actually found.
   */
  public NewcomerSiginLayoutSubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivButton, @NonNull ImageView ivRedpackage,
      @NonNull TextView tvAttachAward, @NonNull ComposeTextView tvCoin, @NonNull TextView tvDay) {
    this.root = rootView;
    this.ivBg = ivBg;
    this.ivButton = ivButton;
    this.ivRedpackage = ivRedpackage;
    this.tvAttachAward = tvAttachAward;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewcomerSiginLayoutSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewcomerSiginLayoutSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and then added to parent by hand, so the value
    // passed to bind is the layout's own root even when parent is non-null.
    View root = inflater.inflate(R.layout.newcomer_sigin_layout_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewcomerSiginLayoutSubBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup breaks straight to the error path, with id still set to that view's id.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.iv_redpackage;
      ImageView ivRedpackage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedpackage == null) {
        break missingId;
      }

      id = R.id.tv_attach_award;
      TextView tvAttachAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachAward == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      ComposeTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new NewcomerSiginLayoutSubBinding((ConstraintLayout) rootView, ivBg, ivButton,
          ivRedpackage, tvAttachAward, tvCoin, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
