/*
 * Wraps the dialog_user_register layout in a typed holder of its root ConstraintLayout and three
 * children: an ImageView, a plain View and the app's ComposeTextView. inflate loads the layout
 * resource and then calls bind. bind finds each child by id in order and builds the holder only if
 * all three are found. Otherwise it throws, naming the first id that is missing.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;

public final class DialogUserRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View ivCatch;

  @NonNull
  public final ComposeTextView stCoin;

  public DialogUserRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull View ivCatch, @NonNull ComposeTextView stCoin) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCatch = ivCatch;
    this.stCoin = stCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's XML layout params are ignored and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout root is what comes back. Adding it to the parent
    // is a separate step.
    View root = inflater.inflate(R.layout.dialog_user_register, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserRegisterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The order is iv_bg, iv_catch, st_coin. If iv_bg is found and iv_catch is not, id remains
    // R.id.iv_catch after the break.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_catch;
      View ivCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivCatch == null) {
        break missingId;
      }

      id = R.id.st_coin;
      ComposeTextView stCoin = ViewBindings.findChildViewById(rootView, id);
      if (stCoin == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all
      // children were found.
      return new DialogUserRegisterBinding((ConstraintLayout) rootView, ivBg, ivCatch, stCoin);
    }
    // Only the first absent id appears in the message, as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
