/*
 * Holds the views of the ac_youth_mode_pwd layout: a ConstraintLayout root, two PwdEditText views,
 * a toolbar and three text views. inflate builds the layout, and bind verifies the six children by
 * id before the constructor runs, so an instance exists only when every view was found. A failure
 * throws NullPointerException naming the first absent id. The class only exposes views and holds
 * no input or listeners itself.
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
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.PwdEditText;

public final class AcYouthModePwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id et_password1, separate from etPassword2; if both are missing, bind reports
   * et_password1 because it is checked first.
   */
  @NonNull
  public final PwdEditText etPassword1;

  @NonNull
  public final PwdEditText etPassword2;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvSure;

  public AcYouthModePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull PwdEditText etPassword1, @NonNull PwdEditText etPassword2,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.toolbar = toolbar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcYouthModePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params stay unresolved until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcYouthModePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, layout params come from it; attaching is done separately so the
    // return value is the layout root.
    View root = inflater.inflate(R.layout.ac_youth_mode_pwd, parent, false);
    // A true value needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcYouthModePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_password1;
      PwdEditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      PwdEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // These ids put an underscore before the digit, tv_desc_1 and tv_desc_2, unlike
      // et_password1. A layout that spells any of them differently makes bind throw.
      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new AcYouthModePwdBinding((ConstraintLayout) rootView, etPassword1, etPassword2,
          toolbar, tvDesc1, tvDesc2, tvSure);
    }
    // Example: if the layout holds the first five views but lacks tv_sure, id is R.id.tv_sure and
    // the message ends in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
