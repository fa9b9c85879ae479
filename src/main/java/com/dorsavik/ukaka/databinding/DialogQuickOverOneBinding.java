/*
 * Binds the dialog_quick_over_one layout to typed, non-null references to its views, so callers
 * never look views up by id themselves. An instance comes either from inflate, which inflates the
 * layout and passes its root to bind, or from bind called on a root that is already inflated. bind
 * resolves each child in a fixed order and throws at the first one it cannot find, so an instance
 * exists only when every view was found. All fields are final and set once in the constructor, and
 * the class holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class DialogQuickOverOneBinding implements ViewBinding {
  /**
   * The same object as root; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it and rootView always
   * refer to the same layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final ImageView vAlipay;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView vWxpay;

  /**
   * Stores the references as given, without checking them; bind is the path that ensures none of
   * them is null.
   */
  public DialogQuickOverOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageButton close, @NonNull ImageView ivReduce, @NonNull ConstraintLayout root,
      @NonNull Space space2, @NonNull Space space3, @NonNull Space space4, @NonNull Space space5,
      @NonNull Space spaceAli, @NonNull TextView tvCoin, @NonNull TextView tvDesc,
      @NonNull TextView tvRecomend, @NonNull TextView tvRmb, @NonNull ImageView vAlipay,
      @NonNull TextView vMore, @NonNull ImageView vWxpay) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivReduce = ivReduce;
    this.root = root;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.spaceAli = spaceAli;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvRecomend = tvRecomend;
    this.tvRmb = tvRmb;
    this.vAlipay = vAlipay;
    this.vMore = vMore;
    this.vWxpay = vWxpay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickOverOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickOverOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // the parent still supplies layout params; attaching, when asked, happens through addView
    // below.
    View root = inflater.inflate(R.layout.dialog_quick_over_one, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickOverOneBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // lands on the throw with id still set to the missing view's id; lookups run in field order,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.base;
      // findChildViewById searches the children of rootView, so the root's own id is not a match.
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

      // The root is cast rather than found by id; a root that is not a ConstraintLayout throws
      // ClassCastException here, and only after base, close and iv_reduce were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.v_alipay;
      ImageView vAlipay = ViewBindings.findChildViewById(rootView, id);
      if (vAlipay == null) {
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

      // Reached only when every lookup succeeded, so all the arguments are non-null.
      return new DialogQuickOverOneBinding((ConstraintLayout) rootView, base, close, ivReduce, root,
          space2, space3, space4, space5, spaceAli, tvCoin, tvDesc, tvRecomend, tvRmb, vAlipay,
          vMore, vWxpay);
    }
    // getResourceName gives the full package:type/entry form, so if close is missing the message
    // ends in ":id/close" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
