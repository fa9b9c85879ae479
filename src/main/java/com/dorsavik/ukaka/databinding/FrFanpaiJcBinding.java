/*
 * Collects the thirteen id-bearing views of fr_fanpai_jc, plus its ConstraintLayout root, into one
 * holder with final fields. Either inflate overload builds the tree and passes its root to bind().
 * bind() resolves each id in turn and constructs the binding only after every lookup succeeds; the
 * constructor just stores what it is given. Callers read the public fields directly, and getRoot()
 * hands back the same root for adding to a window or parent.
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

/**
 * Binding for R.layout.fr_fanpai_jc. Every field is required; bind throws on the first id it cannot
 * find.
 */
public final class FrFanpaiJcBinding implements ViewBinding {
  /**
   * Only this field is not found by id: bind() takes it from its argument and casts it. Passing a
   * view whose class is not ConstraintLayout therefore throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBj;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectContent;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given, without checking them. Code that calls it directly skips the
   * id lookups that bind() performs.
   */
  public FrFanpaiJcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivButton, @NonNull ProgressBar progressbar, @NonNull RecyclerView rvHead,
      @NonNull RecyclerView rvList, @NonNull TextView tvBj, @NonNull TextView tvLeftNum,
      @NonNull TextView tvSelect, @NonNull TextView tvSelectContent,
      @NonNull TextView tvSelectCount, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivButton = ivButton;
    this.progressbar = progressbar;
    this.rvHead = rvHead;
    this.rvList = rvList;
    this.tvBj = tvBj;
    this.tvLeftNum = tvLeftNum;
    this.tvSelect = tvSelect;
    this.tvSelectContent = tvSelectContent;
    this.tvSelectCount = tvSelectCount;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrFanpaiJcBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent: the root's layout params are not created from a parent, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrFanpaiJcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With true, inflate() would return
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.fr_fanpai_jc, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrFanpaiJcBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the view that was not found. Falling off the end is
    // impossible because the block ends in a return, so reaching the code after it always means a
    // view is missing.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bj;
      TextView tvBj = ViewBindings.findChildViewById(rootView, id);
      if (tvBj == null) {
        break missingId;
      }

      id = R.id.tv_left_num;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      TextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FrFanpaiJcBinding((ConstraintLayout) rootView, ivBottom, ivButton, progressbar,
          rvHead, rvList, tvBj, tvLeftNum, tvSelect, tvSelectContent, tvSelectCount, tvTime, tvTips,
          tvTitle);
    }
    // getResourceName turns the id into a package:type/entry name, so the message names the layout
    // id rather than a number. For example, if the tv_left_num lookup failed, it ends in
    // package:id/tv_left_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
