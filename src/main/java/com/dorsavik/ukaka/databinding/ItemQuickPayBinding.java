/*
 * Binds item_quick_pay: a ShapeView, a ComposeTextView, two ImageViews, a LinearLayout and two
 * TextViews, all found under a ConstraintLayout root and held in final fields. inflate creates the
 * tree from the resource and forwards it to bind. bind is the only place views are looked up,
 * while the constructor just stores what it is given. All seven lookups must succeed before an
 * instance exists.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.ShapeView;

public final class ItemQuickPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ComposeTextView ctvMoney;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  public ItemQuickPayBinding(@NonNull ConstraintLayout root, @NonNull ShapeView base,
      @NonNull ComposeTextView ctvMoney, @NonNull ImageView ivImg, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llMoney, @NonNull TextView tvCoin, @NonNull TextView tvDesc) {
    this.root = root;
    this.base = base;
    this.ctvMoney = ctvMoney;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.llMoney = llMoney;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuickPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root its layout params. The
    // manual addView below then attaches only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPayBinding bind(@NonNull View rootView) {
    // Worked case: base, ctv_money and iv_img resolve but iv_select does not. id is left at
    // R.id.iv_select, the remaining lookups are skipped, and getResourceName turns that id into
    // the name placed in the exception message.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ctv_money;
      ComposeTextView ctvMoney = ViewBindings.findChildViewById(rootView, id);
      if (ctvMoney == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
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

      // Runs only once every lookup returned non-null. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new ItemQuickPayBinding((ConstraintLayout) rootView, base, ctvMoney, ivImg, ivSelect,
          llMoney, tvCoin, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
