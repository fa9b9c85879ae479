/*
 * Binds the dialog_gift_item layout, giving typed access to an image, a custom image view and
 * three text views. The inflate overloads produce the tree and delegate to bind. bind checks each
 * required child in order and stops at the first missing one with a named error. The root doubles
 * as clItem, so both fields refer to the same ConstraintLayout.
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

public final class DialogGiftItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final CusImageView civImg;

  /**
   * Not a separate child: bind assigns the cast root here, so changes to clItem apply to rootView
   * too.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTime;

  public DialogGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CusImageView civImg, @NonNull ConstraintLayout clItem, @NonNull TextView tvDesc,
      @NonNull TextView tvLeft, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.base = base;
    this.civImg = civImg;
    this.clItem = clItem;
    this.tvDesc = tvDesc;
    this.tvLeft = tvLeft;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, the parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // Checked right after base. With base present and civ_img missing, the error names civ_img
      // even if the later text views are absent too.
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      // This cast sits between lookups. If base and civ_img exist but the root is not a
      // ConstraintLayout, ClassCastException is thrown before tv_desc is ever checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogGiftItemBinding((ConstraintLayout) rootView, base, civImg, clItem, tvDesc,
          tvLeft, tvTime);
    }
    // Only the first missing id is reported. Views later in the order are not examined once one
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
