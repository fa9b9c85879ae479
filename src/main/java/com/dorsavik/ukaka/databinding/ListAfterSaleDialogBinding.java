/*
 * Binds list_after_sale_dialog, which must hold a CusImageView and three TextViews under a
 * ConstraintLayout root. inflate produces the tree and optionally attaches it. bind then resolves
 * iv_doll, tv_after_sale, tv_count and tv_doll in that order, and the first null aborts
 * construction with an exception naming that id.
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
import com.dorsavik.ukaka.view.CusImageView;

public final class ListAfterSaleDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CusImageView ivDoll;

  @NonNull
  public final TextView tvAfterSale;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDoll;

  public ListAfterSaleDialogBinding(@NonNull ConstraintLayout root, @NonNull CusImageView ivDoll,
      @NonNull TextView tvAfterSale, @NonNull TextView tvCount, @NonNull TextView tvDoll) {
    this.root = root;
    this.ivDoll = ivDoll;
    this.tvAfterSale = tvAfterSale;
    this.tvCount = tvCount;
    this.tvDoll = tvDoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListAfterSaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAfterSaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachToParent decides
    // separately whether addView is called. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.list_after_sale_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAfterSaleDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic and takes its type from the variable. A view of another class
      // under iv_doll would therefore fail with ClassCastException at this assignment rather than
      // returning null.
      id = R.id.iv_doll;
      CusImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.tv_after_sale;
      TextView tvAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSale == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_doll;
      TextView tvDoll = ViewBindings.findChildViewById(rootView, id);
      if (tvDoll == null) {
        break missingId;
      }

      // Every argument here has already passed its null check; only the root cast can still fail.
      return new ListAfterSaleDialogBinding((ConstraintLayout) rootView, ivDoll, tvAfterSale,
          tvCount, tvDoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
