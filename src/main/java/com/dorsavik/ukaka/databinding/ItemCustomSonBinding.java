/*
 * Wraps an inflated item_custom_son layout in an object holding its ConstraintLayout root and six
 * child views as final fields. Both inflate overloads create the view tree and pass its root to
 * bind. bind can also be used on a tree inflated elsewhere. It looks up the children by id in a
 * fixed order and builds the holder only if every one is found; otherwise it throws naming the
 * first absent id, so bind never returns a holder with a null view.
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
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.ShapeText;

public final class ItemCustomSonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText base;

  @NonNull
  public final ComposeTextView ctvPrice;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ShapeText stPrice;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  public ItemCustomSonBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText base,
      @NonNull ComposeTextView ctvPrice, @NonNull ImageView ivCoin, @NonNull ShapeText stPrice,
      @NonNull TextView tvCoin, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.base = base;
    this.ctvPrice = ctvPrice;
    this.ivCoin = ivCoin;
    this.stPrice = stPrice;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching is false lets the inflater build layout params for the
    // root from that parent. The attach then happens only on request. With attachToParent true and
    // a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_custom_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order sets the error message: if base and ctv_price are found but iv_coin is not, id still
      // holds R.id.iv_coin when the block is left, and that id is the one reported.
      id = R.id.base;
      ShapeText base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ctv_price;
      ComposeTextView ctvPrice = ViewBindings.findChildViewById(rootView, id);
      if (ctvPrice == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.st_price;
      ShapeText stPrice = ViewBindings.findChildViewById(rootView, id);
      if (stPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemCustomSonBinding((ConstraintLayout) rootView, base, ctvPrice, ivCoin, stPrice,
          tvCoin, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
