/*
 * Binds the change_dolls_dialog_item layout, holding six required children (three of them typed
 * only as plain View) plus the ConstraintLayout root. inflate creates the tree and passes it to
 * bind, which resolves base, iv_doll, line, tv_desc, tv_name and v_check in that order. bind
 * builds the object only if all six are found; otherwise it throws, naming the first absent id.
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

public final class ChangeDollsDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as View, so callers get only View methods here; any narrower type in the layout is
   * neither checked nor exposed.
   */
  @NonNull
  public final View base;

  @NonNull
  public final CusImageView ivDoll;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vCheck;

  public ChangeDollsDialogItemBinding(@NonNull ConstraintLayout root, @NonNull View base,
      @NonNull CusImageView ivDoll, @NonNull View line, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull View vCheck) {
    this.root = root;
    this.base = base;
    this.ivDoll = ivDoll;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeDollsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeDollsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters to the new root, while the decision to attach is left to the code below.
    View root = inflater.inflate(R.layout.change_dolls_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeDollsDialogItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_doll;
      CusImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_check;
      // This is the last lookup: reaching the next line means every id above was resolved, so the
      // constructor gets six non-null children.
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      return new ChangeDollsDialogItemBinding((ConstraintLayout) rootView, base, ivDoll, line,
          tvDesc, tvName, vCheck);
    }
    // For example, a layout without tv_desc stops after line, leaving id as R.id.tv_desc. tv_name
    // and v_check are never looked up, and the message names only tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
