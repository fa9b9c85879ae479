/*
 * Wraps the inflated live-room prompt layout and exposes the root plus nine child views as typed
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind can also
 * be called directly on a view that is already inflated. bind looks up each child in field order
 * and calls the constructor only after all of them are found, so a returned binding never holds
 * null. Once built, the object keeps no state beyond these references.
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
import com.dorsavik.ukaka.view.ShapeText;

/**
 * View binding for dialog_live_room_prompt: the first-visit prompt of a live room type. Every view
 * with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogLiveRoomPromptBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout; getRoot hands back this
   * same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout laAgree;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeText tvStart;

  @NonNull
  public final TextView tvTips;

  /**
   * The constructor stores the references exactly as given and checks nothing itself, so only
   * instances built through bind are known to hold non-null views.
   */
  public DialogLiveRoomPromptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivImage, @NonNull LinearLayout laAgree, @NonNull ConstraintLayout laCard,
      @NonNull TextView tvLink, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull ShapeText tvStart, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.laAgree = laAgree;
    this.laCard = laCard;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params from the root tag's layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when attaching. The parent only supplies layout
    // params here, and the view is added by hand below.
    View root = inflater.inflate(R.layout.dialog_live_room_prompt, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomPromptBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.iv_check;
      // findChildViewById is generic. A view that has this id but a different class fails with
      // ClassCastException at this assignment, before the null check runs.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.la_agree;
      LinearLayout laAgree = ViewBindings.findChildViewById(rootView, id);
      if (laAgree == null) {
        break missingId;
      }

      id = R.id.la_card;
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ShapeText tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This line runs only when all nine lookups found a view. The cast also requires the root
      // itself to be a ConstraintLayout.
      return new DialogLiveRoomPromptBinding((ConstraintLayout) rootView, ivCheck, ivImage, laAgree,
          laCard, tvLink, tvName, tvPrice, tvStart, tvTips);
    }
    // For example, if iv_check is found but iv_image is not, id still holds R.id.iv_image here,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
