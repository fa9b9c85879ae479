/*
 * Binds the c_dolls_dialog_item layout, whose ConstraintLayout root is exposed twice, as root and
 * as clItem. bind finds the four other children by id and then builds the holder. inflate is only
 * a front for bind that first creates the tree from the layout resource.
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
import com.dorsavik.ukaka.view.CusImageView;

public final class CDollsDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView cbDoll;

  /**
   * Points to the same object as root, because bind fills it from rootView rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CusImageView ivWawa;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvExtra;

  public CDollsDialogItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView cbDoll,
      @NonNull ConstraintLayout clItem, @NonNull CusImageView ivWawa,
      @NonNull TextView tvDollName, @NonNull TextView tvExtra) {
    this.root = root;
    this.cbDoll = cbDoll;
    this.clItem = clItem;
    this.ivWawa = ivWawa;
    this.tvDollName = tvDollName;
    this.tvExtra = tvExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CDollsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CDollsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_dolls_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CDollsDialogItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cb_doll;
      ImageView cbDoll = ViewBindings.findChildViewById(rootView, id);
      if (cbDoll == null) {
        break missingId;
      }

      // There is no lookup or null check here. findChildViewById searches only below rootView, so
      // the item container, being the root, is taken directly by casting. id is left at cb_doll's
      // value because this step cannot fail with a missing view.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_wawa;
      CusImageView ivWawa = ViewBindings.findChildViewById(rootView, id);
      if (ivWawa == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      // Both casts of rootView must succeed here, and the holder ends up with two fields for one
      // view, so changes made through either field affect the same view.
      return new CDollsDialogItemBinding((ConstraintLayout) rootView, cbDoll, clItem, ivWawa,
          tvDollName, tvExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
