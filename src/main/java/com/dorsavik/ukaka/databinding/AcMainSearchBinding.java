/*
 * Binds the ac_main_search layout to fifteen typed fields plus its ConstraintLayout root. The
 * fields are three ConstraintLayouts, an EditText, a TagFlowLayout, three ImageViews, a
 * RelativeLayout, a RecyclerView, a NestedScrollView, an AutoToolbar and three TextViews. inflate
 * creates the view tree and delegates to bind. bind walks the ids in a fixed order and builds the
 * binding only when every one is found; the first missing id aborts with a NullPointerException
 * that names it.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class AcMainSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clSearchContent;

  @NonNull
  public final ConstraintLayout clSearchRecord;

  @NonNull
  public final EditText etSerarch;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final ImageView ivSearchTip;

  @NonNull
  public final RelativeLayout rlSearchTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scContent;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchNull;

  @NonNull
  public final TextView tvSearchRecordTip;

  /**
   * bind passes the views in the same order it looks them up. Each parameter is annotated
   * non-null, and bind calls this constructor only after all fifteen lookups have returned a view.
   */
  public AcMainSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout clSearchContent, @NonNull ConstraintLayout clSearchRecord,
      @NonNull EditText etSerarch, @NonNull TagFlowLayout flowlayout,
      @NonNull ImageView ivClearContent, @NonNull ImageView ivDeleteAll,
      @NonNull ImageView ivSearchTip, @NonNull RelativeLayout rlSearchTitle,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView scContent,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvCancel, @NonNull TextView tvSearchNull,
      @NonNull TextView tvSearchRecordTip) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clSearchContent = clSearchContent;
    this.clSearchRecord = clSearchRecord;
    this.etSerarch = etSerarch;
    this.flowlayout = flowlayout;
    this.ivClearContent = ivClearContent;
    this.ivDeleteAll = ivDeleteAll;
    this.ivSearchTip = ivSearchTip;
    this.rlSearchTitle = rlSearchTitle;
    this.rvContent = rvContent;
    this.scContent = scContent;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvSearchNull = tvSearchNull;
    this.tvSearchRecordTip = tvSearchRecordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but false for attaching. Attaching happens in
    // the explicit addView below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ac_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break.
    // Reaching the return inside it means all fifteen views exist.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_search_content;
      ConstraintLayout clSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (clSearchContent == null) {
        break missingId;
      }

      id = R.id.cl_search_record;
      ConstraintLayout clSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (clSearchRecord == null) {
        break missingId;
      }

      id = R.id.et_serarch;
      EditText etSerarch = ViewBindings.findChildViewById(rootView, id);
      if (etSerarch == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.iv_search_tip;
      ImageView ivSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTip == null) {
        break missingId;
      }

      id = R.id.rl_search_title;
      RelativeLayout rlSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree below the root, so how deeply a view is nested in
      // the layout does not matter. If two descendants share an id, the first match found in child
      // order is returned.
      id = R.id.sc_content;
      NestedScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_null;
      TextView tvSearchNull = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNull == null) {
        break missingId;
      }

      id = R.id.tv_search_record_tip;
      TextView tvSearchRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecordTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type throws
      // ClassCastException at this point, after every child lookup has passed.
      return new AcMainSearchBinding((ConstraintLayout) rootView, cl1, clSearchContent,
          clSearchRecord, etSerarch, flowlayout, ivClearContent, ivDeleteAll, ivSearchTip,
          rlSearchTitle, rvContent, scContent, toolbar, tvCancel, tvSearchNull, tvSearchRecordTip);
    }
    // For example, if tv_cancel is absent, the checks from cl_1 through toolbar pass, id is left
    // at R.id.tv_cancel, and the exception message ends in package:id/tv_cancel. Views later in
    // the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
