/*
 * Binds the item_dolls_chip layout, whose root is a CardView, to eight child views: a photo, two
 * ShapeText views, a stripe, three text views and an anchor view. inflate creates the tree and
 * passes the root to bind, which looks each child up by id in field order and constructs the
 * holder only when all eight are found. Any absence ends the lookups and throws a
 * NullPointerException naming the first missing id.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public final class ItemDollsChipBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ShapeText stLeft;

  @NonNull
  public final ShapeText stRight;

  /**
   * Declared as a plain View, so bind accepts any view type under the stripe id.
   */
  @NonNull
  public final View stripe;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvSign;

  /**
   * Also a plain View; like stripe it is only checked for presence, not type.
   */
  @NonNull
  public final View vSignAnchor;

  public ItemDollsChipBinding(@NonNull CardView rootView, @NonNull ImageView ivPhoto,
      @NonNull ShapeText stLeft, @NonNull ShapeText stRight, @NonNull View stripe,
      @NonNull TextView tvDollName, @NonNull TextView tvExpire, @NonNull TextView tvSign,
      @NonNull View vSignAnchor) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.stripe = stripe;
    this.tvDollName = tvDollName;
    this.tvExpire = tvExpire;
    this.tvSign = tvSign;
    this.vSignAnchor = vSignAnchor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollsChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent, so it carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollsChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the card root, while the attach is left to the addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dolls_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollsChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Both ShapeText children are required; if st_left is found and st_right is not, id holds
      // R.id.st_right and that name goes into the message.
      id = R.id.st_left;
      ShapeText stLeft = ViewBindings.findChildViewById(rootView, id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.st_right;
      ShapeText stRight = ViewBindings.findChildViewById(rootView, id);
      if (stRight == null) {
        break missingId;
      }

      id = R.id.stripe;
      View stripe = ViewBindings.findChildViewById(rootView, id);
      if (stripe == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.v_sign_anchor;
      View vSignAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vSignAnchor == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type fails here with a
      // ClassCastException.
      return new ItemDollsChipBinding((CardView) rootView, ivPhoto, stLeft, stRight, stripe,
          tvDollName, tvExpire, tvSign, vSignAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
