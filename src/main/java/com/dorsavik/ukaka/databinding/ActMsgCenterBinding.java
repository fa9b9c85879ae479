/*
 * Binds the act_msg_center layout, exposing its ConstraintLayout root, a RecyclerView and an
 * AutoToolbar. Inflation and binding are separate steps joined in inflate. bind can also wrap a
 * view tree made elsewhere, as long as the tree holds both ids and its root is a ConstraintLayout.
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

public final class ActMsgCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final AutoToolbar toolbar;

  public ActMsgCenterBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvMsg,
      @NonNull AutoToolbar toolbar) {
    this.root = root;
    this.rvMsg = rvMsg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMsgCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_msg;
      // findChildViewById searches below rootView, so a matching id on rootView itself would not
      // count. A null here means no descendant carries rv_msg, and control jumps past the return
      // to the error path.
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView is what lets getRoot return a ConstraintLayout; a different root type
      // makes bind fail here.
      return new ActMsgCenterBinding((ConstraintLayout) rootView, rvMsg, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
