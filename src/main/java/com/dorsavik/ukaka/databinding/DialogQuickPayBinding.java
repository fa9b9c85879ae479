/*
 * Binds the dialog_quick_pay layout, which holds a RecyclerView list alongside image and text
 * views, to typed references. inflate builds the view tree and then defers to bind, and bind can
 * also be called on an existing root; either way each required child is resolved by id before an
 * instance is built. A lookup that fails ends bind with an exception that names the missing id, so
 * a returned binding never holds a null view.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class DialogQuickPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Filled by casting the root view rather than by lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only the RecyclerView itself is held here; its adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final ImageView vAlipay;

  @NonNull
  public final ImageView vAlipayBig;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView vWxpay;

  /**
   * Assigns the references unchecked; only bind guarantees that they are non-null.
   */
  public DialogQuickPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageButton close, @NonNull ImageView ivReduce, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvList, @NonNull Space space, @NonNull Space spaceAli,
      @NonNull TextView tvRecomend, @NonNull ImageView vAlipay, @NonNull ImageView vAlipayBig,
      @NonNull TextView vMore, @NonNull ImageView vWxpay) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivReduce = ivReduce;
    this.root = root;
    this.rvList = rvList;
    this.space = space;
    this.spaceAli = spaceAli;
    this.tvRecomend = tvRecomend;
    this.vAlipay = vAlipay;
    this.vAlipayBig = vAlipayBig;
    this.vMore = vMore;
    this.vWxpay = vWxpay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and returning the parent, so bind always
    // receives the layout's root; the parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_quick_pay, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot reach this line safely; callers must pass
      // a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickPayBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // A break out of this block skips the return and falls through to the throw, while id holds
    // whichever lookup failed first.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      // The cast happens after three successful lookups, so a root of the wrong type is reported
      // as ClassCastException only once those views exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.v_alipay;
      ImageView vAlipay = ViewBindings.findChildViewById(rootView, id);
      if (vAlipay == null) {
        break missingId;
      }

      // v_alipay_big is a separate view from v_alipay, and both must be present.
      id = R.id.v_alipay_big;
      ImageView vAlipayBig = ViewBindings.findChildViewById(rootView, id);
      if (vAlipayBig == null) {
        break missingId;
      }

      id = R.id.v_more;
      TextView vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.v_wxpay;
      ImageView vWxpay = ViewBindings.findChildViewById(rootView, id);
      if (vWxpay == null) {
        break missingId;
      }

      // Reached only after all lookups succeed.
      return new DialogQuickPayBinding((ConstraintLayout) rootView, base, close, ivReduce, root,
          rvList, space, spaceAli, tvRecomend, vAlipay, vAlipayBig, vMore, vWxpay);
    }
    // Turns the numeric id into a readable package:id/name string for the message; for example, a
    // missing rv_list is reported with ":id/rv_list" at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
