/*
 * Binds the dialog_change_dolls_new layout: a RecyclerView, a spacer view, two ShapeText controls
 * and a title. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the five ids in order and builds the binding only if all are present, so every field of a
 * returned instance refers to a view that was found. The RecyclerView is only located here; no
 * adapter or layout manager is set on it.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public final class DialogChangeDollsNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View space;

  @NonNull
  public final ShapeText stLeft;

  @NonNull
  public final ShapeText stRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain field assignment with no checks; bind is what guarantees that the arguments are real,
   * non-null views.
   */
  public DialogChangeDollsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull View space, @NonNull ShapeText stLeft,
      @NonNull ShapeText stRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.space = space;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDollsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, leaving the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDollsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; a requested attach is done
    // separately by addView, so the caller still receives the layout root and not parent.
    View root = inflater.inflate(R.layout.dialog_change_dolls_new, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDollsNewBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so on failure it holds the first id whose view is absent.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        // The labeled break leaves the block at once; the remaining views are not searched and no
        // binding is built.
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.st_left;
      ShapeText stLeft = ViewBindings.findChildViewById(rootView, id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.st_right;
      ShapeText stRight = ViewBindings.findChildViewById(rootView, id);
      if (stRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogChangeDollsNewBinding((ConstraintLayout) rootView, rvList, space, stLeft,
          stRight, tvTitle);
    }
    // Maps the failed id to its resource name so the exception names the missing view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
