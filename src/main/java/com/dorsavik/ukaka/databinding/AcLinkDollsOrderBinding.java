/*
 * Binds the ac_link_dolls_order layout, a ConstraintLayout with a RecyclerView and an AutoToolbar,
 * to typed fields. An instance comes from either inflate or bind. bind checks rv_list before
 * toolbar and stops at the first absent view.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;

public final class AcLinkDollsOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AutoToolbar toolbar;

  public AcLinkDollsOrderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull AutoToolbar toolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLinkDollsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLinkDollsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_link_dolls_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLinkDollsOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only rv_list is reported, because the lookup order decides
      // which id reaches the exception.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AcLinkDollsOrderBinding((ConstraintLayout) rootView, rvList, toolbar);
    }
    // getResourceName turns the int id into a readable name such as package:id/toolbar. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
