/*
 * Maps the six id-bearing views of dialog_fanshang_doll_details onto final fields: a close image,
 * a plain View, an inner ConstraintLayout, a RecyclerView and two TextViews. Callers reach it
 * through inflate, which inflates and calls bind, or by calling bind on a tree they already have.
 * bind checks the ids one after another and constructs the binding only when none is missing.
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

/**
 * Binding for R.layout.dialog_fanshang_doll_details. Every field is required; bind throws on the
 * first id it cannot find.
 */
public final class DialogFanshangDollDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as plain View, so bind puts no type requirement on the outside id.
   */
  @NonNull
  public final View outside;

  /**
   * A ConstraintLayout separate from rootView. findChildViewById looks only below rootView, so the
   * panel id must sit on a descendant, not on the root.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order in which bind finds them. Nothing here checks that they are
   * non-null.
   */
  public DialogFanshangDollDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull View outside, @NonNull ConstraintLayout panel,
      @NonNull RecyclerView rvList, @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.outside = outside;
    this.panel = panel;
    this.rvList = rvList;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanshangDollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation even when attachToParent is false. Attaching
   * happens afterwards through addView.
   */
  @NonNull
  public static DialogFanshangDollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fanshang_doll_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is iv_close, outside, panel, rv_list, tv_score, tv_title. With panel missing,
   * id stays R.id.panel, the exception reports that name, and the last three ids are not searched.
   */
  @NonNull
  public static DialogFanshangDollDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.outside;
      View outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new DialogFanshangDollDetailsBinding((ConstraintLayout) rootView, ivClose, outside,
          panel, rvList, tvScore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
