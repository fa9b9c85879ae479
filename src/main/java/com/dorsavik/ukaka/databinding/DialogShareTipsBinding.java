/*
 * Binds the dialog_share_tips layout to a TextView with id btn_ok, a card ConstraintLayout and the
 * tv_xieyi TextView, together with the root. inflate always ends in bind, which finds all three
 * before calling the constructor. The instance stores final references and nothing more.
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

/**
 * View binding for dialog_share_tips: the agreement note shown before sharing. Every view with an
 * id is required; bind() throws before construction if one is missing.
 */
public final class DialogShareTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TextView under id btn_ok; bind attaches no click handling to it.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Copies the references as given without checks; bind is the path that ensures they exist.
   */
  public DialogShareTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull ConstraintLayout laCard, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.laCard = laCard;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_share_tips, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTipsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.la_card;
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      // Only descendants of rootView are searched; a view of another class under this id throws
      // ClassCastException here.
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogShareTipsBinding((ConstraintLayout) rootView, btnOk, laCard, tvXieyi);
    }
    // If btn_ok and tv_xieyi are both missing, the message names btn_ok, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
