/*
 * Binds the dialog_rank_award layout to references to its inner container, close image, list and
 * title. inflate creates the tree and passes its root to bind; bind finds each child by id and
 * either builds the binding or throws naming the first id it could not find.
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

public final class DialogRankAwardBinding implements ViewBinding {
  /**
   * The root returned by getRoot; unlike the other fields, it is not found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes references as they are; bind is what makes sure none is null.
   */
  public DialogRankAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBase, @NonNull ImageView close, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBase = clBase;
    this.close = close;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's own top view instead of the parent.
    View root = inflater.inflate(R.layout.dialog_rank_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankAwardBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // Lookups run in the order cl_base, close, rv_list, tv_title, and a break at any of them jumps
    // straight to the throw.
    missingId: {
      id = R.id.cl_base;
      ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
      if (clBase == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Here the root is cast only when the constructor is called, after all four lookups succeed,
      // so a root that is not a ConstraintLayout fails here.
      return new DialogRankAwardBinding((ConstraintLayout) rootView, clBase, close, rvList,
          tvTitle);
    }
    // id still holds the failed lookup, e.g. R.id.rv_list if only the list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
