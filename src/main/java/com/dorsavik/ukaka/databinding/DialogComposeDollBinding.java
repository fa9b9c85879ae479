/*
 * Gives typed access to the fourteen views of the dialog_compose_doll layout: the root plus
 * thirteen children found by id. Both inflate overloads inflate the layout and hand its root to
 * bind, and bind also works on a root that is already inflated. bind looks up each child in field
 * order and returns a binding only when all thirteen are found. A missing view ends the search and
 * raises an exception that names its id. All fields are final and assigned once in the
 * constructor.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

public final class DialogComposeDollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ConstraintLayout clChip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ComposeTextView ctvProgress;

  @NonNull
  public final ShapeText ivBase;

  @NonNull
  public final ImageView ivBase2;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvTip;

  public DialogComposeDollBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView civImg, @NonNull ConstraintLayout clChip, @NonNull ImageView close,
      @NonNull ComposeTextView ctvProgress, @NonNull ShapeText ivBase,
      @NonNull ImageView ivBase2, @NonNull ImageView ivButton, @NonNull ImageView ivTitle,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rvList, @NonNull TextView tvButton,
      @NonNull TextView tvDollName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clChip = clChip;
    this.close = close;
    this.ctvProgress = ctvProgress;
    this.ivBase = ivBase;
    this.ivBase2 = ivBase2;
    this.ivButton = ivButton;
    this.ivTitle = ivTitle;
    this.progressbar = progressbar;
    this.rvList = rvList;
    this.tvButton = tvButton;
    this.tvDollName = tvDollName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComposeDollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposeDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand so that the inflated layout root, not the parent,
    // reaches bind. Passing parent still builds the root's layout params for it.
    View root = inflater.inflate(R.layout.dialog_compose_doll, parent, false);
    // Calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposeDollBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id is updated before every lookup, so a break leaves it holding the first missing id. For
    // example, if civ_img and cl_chip are found but close is missing, the message names close,
    // whatever the state of the later views.
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      // clChip is a nested ConstraintLayout found among the children, separate from the root
      // layout held in rootView.
      id = R.id.cl_chip;
      ConstraintLayout clChip = ViewBindings.findChildViewById(rootView, id);
      if (clChip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ctv_progress;
      ComposeTextView ctvProgress = ViewBindings.findChildViewById(rootView, id);
      if (ctvProgress == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type on assignment. ivBase is declared as
      // ShapeText, so a view of another class under iv_base throws ClassCastException here, not
      // NullPointerException.
      id = R.id.iv_base;
      ShapeText ivBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.iv_base2;
      ImageView ivBase2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBase2 == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new DialogComposeDollBinding((ConstraintLayout) rootView, civImg, clChip, close,
          ctvProgress, ivBase, ivBase2, ivButton, ivTitle, progressbar, rvList, tvButton,
          tvDollName, tvTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
