/*
 * Binds fr_fanshang_show, whose root is a NestedScrollView, to typed references for its two
 * RecyclerViews and two TextViews. inflate() creates the tree, and bind() looks up each id below
 * the root before constructing the holder.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

/**
 * Binding for R.layout.fr_fanshang_show. Every field is required; bind throws on the first id it
 * cannot find.
 */
public final class FrFanshangShowBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot() returns it without a cast. bind() casts its argument to
   * this type, so a root of a different class fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvOtherSc;

  @NonNull
  public final TextView tvOtherTips;

  public FrFanshangShowBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvHead,
      @NonNull RecyclerView rvList, @NonNull TextView tvOtherSc, @NonNull TextView tvOtherTips) {
    this.rootView = rootView;
    this.rvHead = rvHead;
    this.rvList = rvList;
    this.tvOtherSc = tvOtherSc;
    this.tvOtherTips = tvOtherTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrFanshangShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrFanshangShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the scroll view itself rather than parent.
    View root = inflater.inflate(R.layout.fr_fanshang_show, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrFanshangShowBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order rv_head, rv_list, tv_other_sc, tv_other_tips. If both list views
    // were absent, the message would name only rv_head.
    missingId: {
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

      id = R.id.tv_other_sc;
      TextView tvOtherSc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSc == null) {
        break missingId;
      }

      id = R.id.tv_other_tips;
      TextView tvOtherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTips == null) {
        break missingId;
      }

      return new FrFanshangShowBinding((NestedScrollView) rootView, rvHead, rvList, tvOtherSc,
          tvOtherTips);
    }
    // Reached only through a break, with id holding the id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
