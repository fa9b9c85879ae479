/*
 * Binds the ac_convert_credit layout: a list, images, text views, a toolbar, a shadow container, a
 * spacer, a nested ConstraintLayout and an included block, all under a ConstraintLayout root.
 * inflate passes the inflated tree to bind, which resolves thirteen ids in field order and returns
 * an instance only when all of them resolve. The included block is wrapped in its own
 * LayoutBottomWelfareBinding, so this binding also depends on that class's bind succeeding.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.MaxHeightRecyclerView;

public final class AcConvertCreditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding built from the view with id cl_welfare; reach that block's
   * children through this object.
   */
  @NonNull
  public final LayoutBottomWelfareBinding clWelfare;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivWwWelfare;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tokenTotal;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final ComposeTextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ConstraintLayout vBottom;

  public AcConvertCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomWelfareBinding clWelfare, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivWwWelfare, @NonNull MaxHeightRecyclerView rvList,
      @NonNull ShadowLayout shadowLayout, @NonNull Space space, @NonNull TextView tokenTotal,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvCommit, @NonNull ComposeTextView tvCount,
      @NonNull TextView tvEmpty, @NonNull TextView tvSelectAll,
      @NonNull ConstraintLayout vBottom) {
    this.rootView = rootView;
    this.clWelfare = clWelfare;
    this.ivEmpty = ivEmpty;
    this.ivWwWelfare = ivWwWelfare;
    this.rvList = rvList;
    this.shadowLayout = shadowLayout;
    this.space = space;
    this.tokenTotal = tokenTotal;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvSelectAll = tvSelectAll;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConvertCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcConvertCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, the inflater never attaches the tree; addView below runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_convert_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcConvertCreditBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing id the block is left with id at that lookup. If tv_commit is absent,
    // the first eight checks pass, the message names tv_commit, and tv_count through v_bottom are
    // never checked.
    missingId: {
      id = R.id.cl_welfare;
      // Fetched as a plain View because its children are bound separately by
      // LayoutBottomWelfareBinding.
      View clWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clWelfare == null) {
        break missingId;
      }
      // Runs before the remaining twelve lookups, so any exception raised inside that bind
      // propagates before the ids below are checked.
      LayoutBottomWelfareBinding binding_clWelfare = LayoutBottomWelfareBinding.bind(clWelfare);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_ww_welfare;
      ImageView ivWwWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWwWelfare == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.token_total;
      TextView tokenTotal = ViewBindings.findChildViewById(rootView, id);
      if (tokenTotal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ComposeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // A nested ConstraintLayout found by id, distinct from the root.
      ConstraintLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new AcConvertCreditBinding((ConstraintLayout) rootView, binding_clWelfare, ivEmpty,
          ivWwWelfare, rvList, shadowLayout, space, tokenTotal, toolbar, tvCommit, tvCount, tvEmpty,
          tvSelectAll, vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
