/*
 * Turns the dialog_register_purchase layout into an object that holds final references to its root
 * ConstraintLayout and fourteen id-bearing descendants, so dialog code reads views through fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind is the only path that
 * validates views before calling the public constructor, and calling the constructor directly
 * skips every check. The static methods keep no state between calls, so each call builds a new
 * binding over its own view tree.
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

/**
 * View binding for dialog_register_purchase: the new-user pack offer and its pay buttons. Every
 * view with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogRegisterPurchaseBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  /**
   * Declared as the app's ComposeTextView, so the view with id ctv_coin must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vAlipay;

  /**
   * Despite the v prefix, this id is read as a TextView, so the layout element must be one.
   */
  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView vPay;

  @NonNull
  public final ImageView vWxpay;

  public DialogRegisterPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ComposeTextView ctvCoin, @NonNull ImageView ivClose, @NonNull ImageView ivReduce,
      @NonNull ConstraintLayout laCard, @NonNull TextView tvDesc, @NonNull TextView tvOriginal,
      @NonNull TextView tvPrice, @NonNull TextView tvRecomend, @NonNull TextView tvTime,
      @NonNull ImageView vAlipay, @NonNull TextView vMore, @NonNull ImageView vPay,
      @NonNull ImageView vWxpay) {
    this.rootView = rootView;
    this.base = base;
    this.ctvCoin = ctvCoin;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.laCard = laCard;
    this.tvDesc = tvDesc;
    this.tvOriginal = tvOriginal;
    this.tvPrice = tvPrice;
    this.tvRecomend = tvRecomend;
    this.tvTime = tvTime;
    this.vAlipay = vAlipay;
    this.vMore = vMore;
    this.vPay = vPay;
    this.vWxpay = vWxpay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params until
    // something later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent while still returning the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_register_purchase, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated layout goes through bind, so a layout lacking one of the ids fails
    // here rather than later at a field access.
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPurchaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id that was last
    // assigned.
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.base;
      // findChildViewById searches only below rootView, through its children, so an id set on the
      // root itself is not found; the declared type of the variable decides the cast, and a view
      // of another class throws ClassCastException here.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.la_card;
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_alipay;
      ImageView vAlipay = ViewBindings.findChildViewById(rootView, id);
      if (vAlipay == null) {
        break missingId;
      }

      id = R.id.v_more;
      TextView vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.v_pay;
      ImageView vPay = ViewBindings.findChildViewById(rootView, id);
      if (vPay == null) {
        break missingId;
      }

      id = R.id.v_wxpay;
      ImageView vWxpay = ViewBindings.findChildViewById(rootView, id);
      if (vWxpay == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when all fourteen views were found.
      return new DialogRegisterPurchaseBinding((ConstraintLayout) rootView, base, ctvCoin, ivClose,
          ivReduce, laCard, tvDesc, tvOriginal, tvPrice, tvRecomend, tvTime, vAlipay, vMore, vPay,
          vWxpay);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so a
    // missing tv_price yields a message ending in com.dorsavik.ukaka:id/tv_price. Lookups run in
    // alphabetical id order, so when several views are absent only the first in that order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
