/*
 * Binds the fr_coupon layout: a RecyclerView named recycle and an androidx SwipeRefreshLayout
 * named swipe under a ConstraintLayout root. The inflate overloads build the view tree and pass it
 * to bind. bind looks up recycle first and swipe second. It returns the binding only when both are
 * found and otherwise throws with the missing id's name.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class FrCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  /**
   * This swipe is an androidx SwipeRefreshLayout, unlike the SmartRefreshLayout field of the same
   * name in FrChargeBinding, so the two take different refresh calls.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  public FrCouponBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycle,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fr_coupon, parent, false);
    if (attachToParent) {
      // Called directly on parent, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrCouponBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view that was not found.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FrCouponBinding((ConstraintLayout) rootView, recycle, swipe);
    }
    // Lookup order decides the message: if both views are missing, recycle is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
