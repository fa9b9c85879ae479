/*
 * Wraps the dialog_small_baji layout in a typed holder: its root ConstraintLayout and twelve views
 * found beneath it. The inflate methods build the view tree from the layout resource and pass it
 * to bind; callers that already have the tree can call bind directly. bind looks up each required
 * child by id in a fixed order. It either returns an instance with every field filled or throws as
 * soon as one child is absent, so no field of a returned object is null. The instance holds only
 * final references and does no further work.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public final class DialogSmallBajiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ShapeText tvTime;

  @NonNull
  public final ImageView vAlipay;

  @NonNull
  public final ImageView vBg;

  @NonNull
  public final ImageView vHuawei;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView vWxpay;

  public DialogSmallBajiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivReduce, @NonNull ConstraintLayout root, @NonNull Space space,
      @NonNull Space spaceAli, @NonNull TextView tvRecomend, @NonNull TextView tvState,
      @NonNull ShapeText tvTime, @NonNull ImageView vAlipay, @NonNull ImageView vBg,
      @NonNull ImageView vHuawei, @NonNull TextView vMore, @NonNull ImageView vWxpay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.root = root;
    this.space = space;
    this.spaceAli = spaceAli;
    this.tvRecomend = tvRecomend;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.vAlipay = vAlipay;
    this.vBg = vBg;
    this.vHuawei = vHuawei;
    this.vMore = vMore;
    this.vWxpay = vWxpay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmallBajiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout params declared on the layout's root element are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmallBajiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, not the parent.
    // The parent, when given, only supplies layout params, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_small_baji, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmallBajiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, if iv_close
    // and iv_reduce are found but space is not, the break leaves id set to R.id.space, and the
    // later views are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the ClassCastException is raised here, but only
      // after both image views were found. A missing iv_close or iv_reduce is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ShapeText tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_alipay;
      ImageView vAlipay = ViewBindings.findChildViewById(rootView, id);
      if (vAlipay == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_huawei;
      ImageView vHuawei = ViewBindings.findChildViewById(rootView, id);
      if (vHuawei == null) {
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

      // The second cast of rootView fills the rootView field, so rootView and root end up as the
      // same object.
      return new DialogSmallBajiBinding((ConstraintLayout) rootView, ivClose, ivReduce, root, space,
          spaceAli, tvRecomend, tvState, tvTime, vAlipay, vBg, vHuawei, vMore, vWxpay);
    }
    // The label and this String share a name, which Java allows because labels have their own
    // namespace. getResourceName turns the failing id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
