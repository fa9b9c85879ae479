/*
 * Binds the item_task_sign layout to its ConstraintLayout root and the four children iv_gou,
 * iv_sign_bg, iv_sign_icon and tv_date. Control runs from an inflate overload, or from the
 * caller's own view, into bind. bind looks up the children once and hands them to the constructor,
 * and the fields are read directly afterwards. It mirrors the item_task_sign_big binding field for
 * field, but each class inflates and checks only its own layout.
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

public final class ItemTaskSignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final ImageView ivSignIcon;

  @NonNull
  public final TextView tvDate;

  public ItemTaskSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGou,
      @NonNull ImageView ivSignBg, @NonNull ImageView ivSignIcon, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.ivSignBg = ivSignBg;
    this.ivSignIcon = ivSignIcon;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root's layout_ attributes take effect
    // only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_gou;
      // Lookups run in this order and stop at the first null, so id always names the earliest
      // missing view.
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.iv_sign_bg;
      ImageView ivSignBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBg == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon;
      ImageView ivSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemTaskSignBinding((ConstraintLayout) rootView, ivGou, ivSignBg, ivSignIcon,
          tvDate);
    }
    // The message is built from the resource name for id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
