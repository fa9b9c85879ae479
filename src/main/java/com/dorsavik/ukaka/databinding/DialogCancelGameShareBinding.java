/*
 * Binds the dialog_cancel_game_share layout to final typed fields. inflate builds the view tree,
 * attaches it only if asked, and passes the root to bind. bind looks up each required child in a
 * fixed order, and it throws with the resource name of the first missing id rather than returning
 * a partly filled instance.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class DialogCancelGameShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInviteBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBg;

  /**
   * Stores the given views without checking them. bind is the path that confirms each one exists.
   */
  public DialogCancelGameShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ImageButton close, @NonNull ImageView ivIcon,
      @NonNull ImageView ivInviteBg, @NonNull TextView tvDesc, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull ImageView vBg) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.close = close;
    this.ivIcon = ivIcon;
    this.ivInviteBg = ivInviteBg;
    this.tvDesc = tvDesc;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelGameShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is this layout's root and not the parent.
    // With attachToParent true, a null parent throws in the line after.
    View root = inflater.inflate(R.layout.dialog_cancel_game_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelGameShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_1;
      // This layout has no field named root, so the root is not cast until the constructor call
      // after all lookups.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_invite_bg;
      ImageView ivInviteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast only here. A rootView that is not a ConstraintLayout therefore throws
      // ClassCastException only after every child has been found.
      return new DialogCancelGameShareBinding((ConstraintLayout) rootView, cl1, close, ivIcon,
          ivInviteBg, tvDesc, tvShare, tvTitle, vBg);
    }
    // id holds the failing identifier. If tv_share is absent, for example, the lookups stop after
    // tv_desc, and the message names tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
