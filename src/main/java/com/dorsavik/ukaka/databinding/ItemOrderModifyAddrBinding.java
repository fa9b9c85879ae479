/*
 * Binds the item_order_modify_addr layout. Eight child views (a Space, two ImageViews, a plain
 * View, a LinearLayout and three TextViews) are resolved under a ConstraintLayout root and exposed
 * as final fields. inflate creates the tree from the layout resource and hands it to bind, and
 * bind can also be called directly on a view already inflated from this layout. An instance is
 * built only when every child is found.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class ItemOrderModifyAddrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space base;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ImageView vCheck;

  /**
   * Only stores the references and does no lookup or check; bind supplies views found under the
   * same root.
   */
  public ItemOrderModifyAddrBinding(@NonNull ConstraintLayout root, @NonNull Space base,
      @NonNull ImageView ivDefault, @NonNull View line, @NonNull LinearLayout ll1,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull ImageView vCheck) {
    this.root = root;
    this.base = base;
    this.ivDefault = ivDefault;
    this.line = line;
    this.ll1 = ll1;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderModifyAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderModifyAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent, but the inflater never attaches. The attachToParent
    // branch does that and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_order_modify_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderModifyAddrBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view. If base,
    // iv_default, line and ll_1 are found but tv_address is not, id is R.id.tv_address and the
    // exception message ends with tv_address's full resource name.
    int id;
    missingId: {
      id = R.id.base;
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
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

      id = R.id.v_check;
      ImageView vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      // Reached only after all eight lookups are non-null. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ItemOrderModifyAddrBinding((ConstraintLayout) rootView, base, ivDefault, line, ll1,
          tvAddress, tvName, tvPhone, vCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
