/*
 * Holds typed references to the seven required child views of the act_exchange_goods layout, plus
 * its LinearLayout root. Either inflate overload builds the tree and passes it to bind, which
 * looks the children up one by one in a fixed order. bind builds the object only when every lookup
 * succeeds, and the fields are final, so the references stay fixed for the object's life.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

public final class ActExchangeGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View base1;

  @NonNull
  public final TextView bnCommit;

  @NonNull
  public final CusImageView ivDoll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDoll;

  @NonNull
  public final ShapeText tvExpire;

  @NonNull
  public final TextView tvT1;

  public ActExchangeGoodsBinding(@NonNull LinearLayout root, @NonNull View base1,
      @NonNull TextView bnCommit, @NonNull CusImageView ivDoll, @NonNull RecyclerView rvList,
      @NonNull TextView tvDoll, @NonNull ShapeText tvExpire, @NonNull TextView tvT1) {
    this.root = root;
    this.base1 = base1;
    this.bnCommit = bnCommit;
    this.ivDoll = ivDoll;
    this.rvList = rvList;
    this.tvDoll = tvDoll;
    this.tvExpire = tvExpire;
    this.tvT1 = tvT1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the layout root. With true it would be
    // the parent, and bind would receive the parent instead of the new layout.
    View root = inflater.inflate(R.layout.act_exchange_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExchangeGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view that was not found. Later lookups are skipped, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.base1;
      View base1 = ViewBindings.findChildViewById(rootView, id);
      if (base1 == null) {
        break missingId;
      }

      id = R.id.bn_commit;
      TextView bnCommit = ViewBindings.findChildViewById(rootView, id);
      if (bnCommit == null) {
        break missingId;
      }

      id = R.id.iv_doll;
      CusImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_doll;
      TextView tvDoll = ViewBindings.findChildViewById(rootView, id);
      if (tvDoll == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      ShapeText tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActExchangeGoodsBinding((LinearLayout) rootView, base1, bnCommit, ivDoll, rvList,
          tvDoll, tvExpire, tvT1);
    }
    // getResourceName turns the numeric id back into its full resource name, in the form
    // package:id/entry; for example, the name ends in id/base1 when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
