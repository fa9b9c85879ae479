/*
 * Binds the item_dolls_chip_list layout: a ConstraintLayout root, a ShapeText, an image and two
 * time texts, held as final fields. inflate creates the tree and calls bind, which finds the
 * children by id and throws naming the first one missing. The clItem field is not looked up; bind
 * sets it to the root itself, so through bind rootView and clItem refer to the same object.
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
import com.dorsavik.ukaka.view.ShapeText;

public final class ItemDollsChipListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText base;

  /**
   * When built by bind this is the same object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCatchTime;

  @NonNull
  public final TextView tvLeftTime;

  public ItemDollsChipListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText base,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivImage, @NonNull TextView tvCatchTime,
      @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.base = base;
    this.clItem = clItem;
    this.ivImage = ivImage;
    this.tvCatchTime = tvCatchTime;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollsChipListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollsChipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView call below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dolls_chip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollsChipListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.base;
      ShapeText base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot report a missing id. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException before the remaining children are
      // searched.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_catch_time;
      TextView tvCatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchTime == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      return new ItemDollsChipListBinding((ConstraintLayout) rootView, base, clItem, ivImage,
          tvCatchTime, tvLeftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
