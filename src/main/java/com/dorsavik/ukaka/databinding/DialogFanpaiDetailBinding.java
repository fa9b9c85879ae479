/*
 * Holds typed references into an inflated dialog_fanpai_detail tree: a project CusImageView, an
 * ImageView, a RecyclerView and two TextViews, next to the ConstraintLayout root. Views flow from
 * LayoutInflater through inflate into bind, which checks each id and only then calls the
 * constructor. The fields are final and are set once there.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

/**
 * Binding for R.layout.dialog_fanpai_detail. Every field is required; bind throws on the first id
 * it cannot find.
 */
public final class DialogFanpaiDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civDoll;

  @NonNull
  public final ImageView ivBk;

  /**
   * Returned as laid out. The binding sets no adapter or layout manager on it, and a RecyclerView
   * without a layout manager shows no rows.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvPoint;

  public DialogFanpaiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView civDoll, @NonNull ImageView ivBk, @NonNull RecyclerView rvList,
      @NonNull TextView tvDollName, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.civDoll = civDoll;
    this.ivBk = ivBk;
    this.rvList = rvList;
    this.tvDollName = tvDollName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanpaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent but attaching by hand lets parent supply layout params, while the
   * returned root stays the inflated view rather than parent.
   */
  @NonNull
  public static DialogFanpaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fanpai_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up civ_doll, iv_bk, rv_list, tv_doll_name and tv_point in that order. A miss at
   * tv_point, the last id, still throws, even though four views were already found.
   */
  @NonNull
  public static DialogFanpaiDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_doll;
      CusImageView civDoll = ViewBindings.findChildViewById(rootView, id);
      if (civDoll == null) {
        break missingId;
      }

      id = R.id.iv_bk;
      ImageView ivBk = ViewBindings.findChildViewById(rootView, id);
      if (ivBk == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new DialogFanpaiDetailBinding((ConstraintLayout) rootView, civDoll, ivBk, rvList,
          tvDollName, tvPoint);
    }
    // getResourceName turns the failed id into its qualified name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
