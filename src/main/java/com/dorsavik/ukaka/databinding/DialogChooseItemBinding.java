/*
 * Binds the dialog_choose_item layout, one selectable entry with an image, a second image, a check
 * mark and a name. The inflate methods inflate the layout and pass the root to bind. bind resolves
 * five child ids in order and throws for the first absent one. clItem is not looked up at all; it
 * is the same object as rootView, so both fields refer to one ConstraintLayout. Because clItem has
 * no lookup, it can never be the id named in the exception.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public final class DialogChooseItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Space comes from androidx.legacy.widget, so the layout's base view must be that class or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final Space base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final CusImageView civLack;

  /**
   * Holds the same reference as rootView; changing one is changing the other.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDollName;

  /**
   * Stores all seven references as given; when called from bind, clItem and rootView are the
   * identical object.
   */
  public DialogChooseItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space base,
      @NonNull CusImageView civImg, @NonNull CusImageView civLack,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivCheck,
      @NonNull TextView tvDollName) {
    this.rootView = rootView;
    this.base = base;
    this.civImg = civImg;
    this.civLack = civLack;
    this.clItem = clItem;
    this.ivCheck = ivCheck;
    this.tvDollName = tvDollName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's root; attaching, if requested,
    // is done by addView below.
    View root = inflater.inflate(R.layout.dialog_choose_item, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.base;
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.civ_lack;
      CusImageView civLack = ViewBindings.findChildViewById(rootView, id);
      if (civLack == null) {
        break missingId;
      }

      // The root layout itself is the item container
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The id is reassigned here after the clItem step, because that step performs no lookup and
      // never changes id.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      // The root is cast twice, once for clItem and once here; a root that is not a
      // ConstraintLayout would already have failed at the clItem cast.
      return new DialogChooseItemBinding((ConstraintLayout) rootView, base, civImg, civLack, clItem,
          ivCheck, tvDollName);
    }
    // Reached only after a break, with id holding the absent view; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
