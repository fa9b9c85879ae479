/*
 * Exposes the views of layout_order_modify_addr_head: a nested ConstraintLayout with id base, five
 * TextViews and a top View. inflate creates the tree under the optional parent and hands it to
 * bind. bind requires all seven children by id, searched in field order, before it builds the
 * holder, and otherwise throws naming the first one not found.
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

public final class LayoutOrderModifyAddrHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A child ConstraintLayout found by id R.id.base, distinct from the root layout held in root.
   */
  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final TextView tvAddrNewTip;

  @NonNull
  public final TextView tvAddrTip;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewTop;

  public LayoutOrderModifyAddrHeadBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout base, @NonNull TextView tvAddrNewTip, @NonNull TextView tvAddrTip,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull View viewTop) {
    this.root = root;
    this.base = base;
    this.tvAddrNewTip = tvAddrNewTip;
    this.tvAddrTip = tvAddrTip;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutOrderModifyAddrHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderModifyAddrHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it.
    // Attachment happens only on the next lines, and a null parent there would make addView throw.
    View root = inflater.inflate(R.layout.layout_order_modify_addr_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderModifyAddrHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so on failure it holds exactly the id whose view was
      // null. For example, with base and tv_addr_new_tip present and tv_addr_tip absent, the error
      // names tv_addr_tip and the last four ids are never searched.
      id = R.id.base;
      ConstraintLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.tv_addr_new_tip;
      TextView tvAddrNewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrNewTip == null) {
        break missingId;
      }

      id = R.id.tv_addr_tip;
      TextView tvAddrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrTip == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a ConstraintLayout
      // but has every child present throws ClassCastException here rather than the missing-view
      // error.
      return new LayoutOrderModifyAddrHeadBinding((ConstraintLayout) rootView, base, tvAddrNewTip,
          tvAddrTip, tvAddress, tvName, tvPhone, viewTop);
    }
    // Only a break out of missingId reaches this point, so id is always one of the seven ids tried
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
