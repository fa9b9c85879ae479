/*
 * Binds the dialog_choose_look layout, the largest here, with nine child views: a close button, a
 * divider, a list, two Space views and four text views. The inflate overloads inflate the layout
 * and hand its root to bind. bind checks each id in a fixed order, leaves the labeled block at the
 * first absent one and reports it in a NullPointerException. A binding is created only when all
 * nine are present, so none of its fields is ever null. The RecyclerView is only located here and
 * is not configured.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class DialogChooseLookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * line is typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvList;

  /**
   * spBase and space are both androidx.legacy.widget.Space, so the views with those ids must be
   * that class or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final Space spBase;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBj;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes ten references in field order and assigns them unchecked; bind is what
   * guarantees they are present.
   */
  public DialogChooseLookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull View line, @NonNull RecyclerView rvList, @NonNull Space spBase,
      @NonNull Space space, @NonNull TextView tvBj, @NonNull TextView tvSure,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.line = line;
    this.rvList = rvList;
    this.spBase = spBase;
    this.space = space;
    this.tvBj = tvBj;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the dialog content is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root; parent, if given,
    // supplies only its layout params.
    View root = inflater.inflate(R.layout.dialog_choose_look, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLookBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first; after a break the value names the first view not
    // found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      // Breaking here means rvList and the later views are never searched; the error path reports
      // only this first failure.
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sp_base;
      Space spBase = ViewBindings.findChildViewById(rootView, id);
      if (spBase == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_bj;
      TextView tvBj = ViewBindings.findChildViewById(rootView, id);
      if (tvBj == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown
      // instead of a binding.
      return new DialogChooseLookBinding((ConstraintLayout) rootView, close, line, rvList, spBase,
          space, tvBj, tvSure, tvTip, tvTitle);
    }
    // Translates the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
