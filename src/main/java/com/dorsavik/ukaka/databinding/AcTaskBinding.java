/*
 * Gives typed access to the views of the ac_task layout. Callers either call inflate, which builds
 * the layout and hands the new root to bind, or call bind on a view tree they already hold. bind
 * looks up the twenty-one required children by id in a fixed order and calls the constructor only
 * after every lookup succeeds, so each field of a finished instance is set and non-null. getRoot
 * hands back the same root view, and instances keep no other state and do no work after
 * construction.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.ObservableScrollView;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

public final class AcTaskBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; a layout whose top element is another
   * type makes bind fail with ClassCastException, and only after all twenty-one lookups have
   * passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDayTask;

  @NonNull
  public final RecyclerView rvNewhandTask;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvWeekTask;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final View signBg;

  @NonNull
  public final Space spaceSign;

  @NonNull
  public final ShapeView svDot;

  @NonNull
  public final ShapeView svProgress;

  /**
   * toolbar and toolbar2 are both required and are looked up separately; bind checks toolbar
   * first, so if both are absent the error names toolbar.
   */
  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final AutoToolbar toolbar2;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNewhand;

  @NonNull
  public final ShapeText tvSign;

  @NonNull
  public final TextView tvSignText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  public AcTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull LinearLayout llText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDayTask, @NonNull RecyclerView rvNewhandTask,
      @NonNull RecyclerView rvSign, @NonNull RecyclerView rvWeekTask,
      @NonNull ObservableScrollView scrollView, @NonNull View signBg, @NonNull Space spaceSign,
      @NonNull ShapeView svDot, @NonNull ShapeView svProgress, @NonNull AutoToolbar toolbar,
      @NonNull AutoToolbar toolbar2, @NonNull TextView tvDay, @NonNull TextView tvNewhand,
      @NonNull ShapeText tvSign, @NonNull TextView tvSignText, @NonNull TextView tvTitle,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llText = llText;
    this.progressBar = progressBar;
    this.rvDayTask = rvDayTask;
    this.rvNewhandTask = rvNewhandTask;
    this.rvSign = rvSign;
    this.rvWeekTask = rvWeekTask;
    this.scrollView = scrollView;
    this.signBg = signBg;
    this.spaceSign = spaceSign;
    this.svDot = svDot;
    this.svProgress = svProgress;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.tvDay = tvDay;
    this.tvNewhand = tvNewhand;
    this.tvSign = tvSign;
    this.tvSignText = tvSignText;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes stay unapplied until it is added to a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes in with attach false so that layout params are generated from the root's
    // attributes for that parent, while the call still returns the layout root; inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.ac_task, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout lacking a view throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static AcTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent. Each
      // lookup searches below rootView, and a view found with the wrong class fails at the
      // assignment with ClassCastException instead of breaking out.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_day_task;
      RecyclerView rvDayTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDayTask == null) {
        break missingId;
      }

      id = R.id.rv_newhand_task;
      RecyclerView rvNewhandTask = ViewBindings.findChildViewById(rootView, id);
      if (rvNewhandTask == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rv_week_task;
      RecyclerView rvWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekTask == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_bg;
      View signBg = ViewBindings.findChildViewById(rootView, id);
      if (signBg == null) {
        break missingId;
      }

      id = R.id.space_sign;
      Space spaceSign = ViewBindings.findChildViewById(rootView, id);
      if (spaceSign == null) {
        break missingId;
      }

      id = R.id.sv_dot;
      ShapeView svDot = ViewBindings.findChildViewById(rootView, id);
      if (svDot == null) {
        break missingId;
      }

      id = R.id.sv_progress;
      ShapeView svProgress = ViewBindings.findChildViewById(rootView, id);
      if (svProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      AutoToolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_newhand;
      TextView tvNewhand = ViewBindings.findChildViewById(rootView, id);
      if (tvNewhand == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      ShapeText tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_text;
      TextView tvSignText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, which is what lets every field
      // be declared @NonNull.
      return new AcTaskBinding((ConstraintLayout) rootView, ivBack, ivBg, llText, progressBar,
          rvDayTask, rvNewhandTask, rvSign, rvWeekTask, scrollView, signBg, spaceSign, svDot,
          svProgress, toolbar, toolbar2, tvDay, tvNewhand, tvSign, tvSignText, tvTitle, tvWeek);
    }
    // Turns the int id into a readable name of the form package:id/entry. For example, if only
    // tv_week were absent, id holds R.id.tv_week and the message ends with id/tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a half-bound object from existing; the exception is a
    // NullPointerException even though the cause is a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
