/*
 * Binds the register-pay success layout: a ConstraintLayout root with a card container, a
 * ShapeText and three text views. inflate inflates R.layout.dialog_register_pay_success and calls
 * bind. bind resolves the five children in order and throws on the first missing one, so a
 * constructed binding has all of them. The class only keeps these references.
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
import com.dorsavik.ukaka.view.ShapeText;

/**
 * View binding for dialog_register_pay_success: the success message after the new-user pack was
 * paid. Every view with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogRegisterPaySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivGo is declared as a TextView, and bind looks up iv_go as a TextView. A view of an unrelated
   * class under that id fails with ClassCastException.
   */
  @NonNull
  public final TextView ivGo;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final ShapeText stCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor copies each reference into a final field and validates nothing; bind does the
   * checking.
   */
  public DialogRegisterPaySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivGo,
      @NonNull ConstraintLayout laCard, @NonNull ShapeText stCoin, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.laCard = laCard;
    this.stCoin = stCoin;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating; attachment happens separately
    // afterward.
    View root = inflater.inflate(R.layout.dialog_register_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      // If iv_go is missing, the break happens right away and none of the other four lookups runs.
      id = R.id.iv_go;
      TextView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.la_card;
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      id = R.id.st_coin;
      ShapeText stCoin = ViewBindings.findChildViewById(rootView, id);
      if (stCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children resolved; the cast requires the view passed to bind to be a
      // ConstraintLayout.
      return new DialogRegisterPaySuccessBinding((ConstraintLayout) rootView, ivGo, laCard, stCoin,
          tvDesc, tvTitle);
    }
    // The numeric id is resolved to its resource name so the exception identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
