/*
 * Binds the item_limit_son_award layout: a ConstraintLayout root with a required coin ImageView
 * and award TextView. inflate creates the views and passes them to bind. bind looks up iv_coin and
 * then tv_award, returning a holder of both or throwing a NullPointerException naming the first
 * one missing.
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

public final class ItemLimitSonAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvAward;

  public ItemLimitSonAwardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull TextView tvAward) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvAward = tvAward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitSonAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitSonAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item itself is returned. The parent, if given, only
    // shapes its layout params unless attachToParent adds it explicitly.
    View root = inflater.inflate(R.layout.item_limit_son_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitSonAwardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the error path always reports the lookup that just
    // failed. If both views are missing, only iv_coin is named.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ItemLimitSonAwardBinding((ConstraintLayout) rootView, ivCoin, tvAward);
    }
    // Maps the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
