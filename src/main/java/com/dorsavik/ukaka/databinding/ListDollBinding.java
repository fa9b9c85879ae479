/*
 * Wraps one inflated list_doll layout, a CardView tree, and hands out typed references to ten of
 * its child views so callers need not look them up by id. An instance comes from inflate, which
 * builds the tree from the layout resource and passes its root to bind, or from bind alone on a
 * tree that already exists. bind resolves every required id before it builds the object, so a
 * binding either holds all its views or is never made.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public final class ListDollBinding implements ViewBinding {
  /**
   * The root that bind received, already cast to CardView; getRoot hands back this same object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivLack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ShapeText stOpenLottery;

  @NonNull
  public final View stripe;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final AppCompatTextView tvSign;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vSignAnchor;

  public ListDollBinding(@NonNull CardView rootView, @NonNull ImageView ivLack,
      @NonNull ImageView ivPhoto, @NonNull ShapeText stOpenLottery, @NonNull View stripe,
      @NonNull TextView tvDate, @NonNull TextView tvDollName, @NonNull TextView tvExpire,
      @NonNull AppCompatTextView tvSign, @NonNull TextView tvStatus, @NonNull View vSignAnchor) {
    this.rootView = rootView;
    this.ivLack = ivLack;
    this.ivPhoto = ivPhoto;
    this.stOpenLottery = stOpenLottery;
    this.stripe = stripe;
    this.tvDate = tvDate;
    this.tvDollName = tvDollName;
    this.tvExpire = tvExpire;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
    this.vSignAnchor = vSignAnchor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a parent are not
    // applied, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while attaching is done below, if
    // at all; attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.list_doll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ListDollBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names it.
    int id;
    // Ids are checked in field order, from iv_lack to v_sign_anchor, so when several are missing
    // the message names the first one in that order.
    missingId: {
      id = R.id.iv_lack;
      ImageView ivLack = ViewBindings.findChildViewById(rootView, id);
      if (ivLack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.st_open_lottery;
      ShapeText stOpenLottery = ViewBindings.findChildViewById(rootView, id);
      if (stOpenLottery == null) {
        break missingId;
      }

      id = R.id.stripe;
      View stripe = ViewBindings.findChildViewById(rootView, id);
      if (stripe == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_sign_anchor;
      View vSignAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vSignAnchor == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      return new ListDollBinding((CardView) rootView, ivLack, ivPhoto, stOpenLottery, stripe,
          tvDate, tvDollName, tvExpire, tvSign, tvStatus, vSignAnchor);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
