/*
 * Binds the ac_youth_mode_pwd_close layout: one PwdEditText, a toolbar and four text views beneath
 * a ConstraintLayout root. A caller gets an instance from inflate, which creates the view tree and
 * forwards the root to bind, or from bind directly on an existing tree. bind confirms each of the
 * six ids in turn and constructs the object only if all resolve. The fields are final, so one
 * instance keeps referring to the same views.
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

public final class AcYouthModePwdCloseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PwdEditText etPassword;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  public AcYouthModePwdCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PwdEditText etPassword, @NonNull AutoToolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvPhone, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvPhone = tvPhone;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcYouthModePwdCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root's layout params unset until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcYouthModePwdCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attach is false so the inflated root, not
    // the parent, comes back.
    View root = inflater.inflate(R.layout.ac_youth_mode_pwd_close, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcYouthModePwdCloseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first null in this lookup order is the one reported, even if later ids are also
      // missing.
      id = R.id.et_password;
      PwdEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title is checked last, so reaching here means none of the six lookups broke out.
      return new AcYouthModePwdCloseBinding((ConstraintLayout) rootView, etPassword, toolbar,
          tvDesc, tvPhone, tvSure, tvTitle);
    }
    // For example, with only tv_phone absent, id is R.id.tv_phone and the message ends in
    // id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
