/*
 * Gives typed access to the ac_avatar layout's list, toolbar and tv_sure text view beneath a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves each child by id.
 * It either returns a fully populated instance or throws, naming the first id it could not find.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;

public final class AcAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvSure;

  public AcAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the view; the manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the failing lookup. For example, if tv_sure is
    // missing after rv_list and toolbar were found, the exception reports that exact resource.
    missingId: {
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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new AcAvatarBinding((ConstraintLayout) rootView, rvList, toolbar, tvSure);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
