/*
 * Binds the dialog_buy_purchase layout to typed fields for its buttons, texts, images, list and
 * nested layouts. inflate builds the tree without attaching it during inflation, adds it to the
 * parent only on request, and then hands it to bind. bind resolves every required child by id in
 * declaration order. It returns an instance only when all are found, and otherwise throws with the
 * resource name of the first missing id. The fields are final, and rootView and root name the same
 * top-level ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public final class DialogBuyPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clTwo;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is looked up like any other child and
   * must be present for bind to succeed.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView ivCatch;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  /**
   * Both spacers use the legacy Space class imported above, so the layout has to declare that
   * class for the casts in bind to pass.
   */
  @NonNull
  public final Space spaceAli;

  @NonNull
  public final ShapeText stCoin;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vAlipay;

  @NonNull
  public final ImageView vAlipayBig;

  @NonNull
  public final ImageView vBg;

  @NonNull
  public final ImageButton vClose;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView vWxpay;

  /**
   * Assigns each argument as given, with no checks. Only the path through bind ensures that every
   * view exists.
   */
  public DialogBuyPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clTwo,
      @NonNull Guideline glLine, @NonNull ImageView ivCatch, @NonNull ImageView ivReduce,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvList, @NonNull Space space,
      @NonNull Space spaceAli, @NonNull ShapeText stCoin, @NonNull TextView tvRecomend,
      @NonNull TextView tvTitle, @NonNull ImageView vAlipay, @NonNull ImageView vAlipayBig,
      @NonNull ImageView vBg, @NonNull ImageButton vClose, @NonNull TextView vMore,
      @NonNull ImageView vWxpay) {
    this.rootView = rootView;
    this.base = base;
    this.clOne = clOne;
    this.clTwo = clTwo;
    this.glLine = glLine;
    this.ivCatch = ivCatch;
    this.ivReduce = ivReduce;
    this.root = root;
    this.rvList = rvList;
    this.space = space;
    this.spaceAli = spaceAli;
    this.stCoin = stCoin;
    this.tvRecomend = tvRecomend;
    this.tvTitle = tvTitle;
    this.vAlipay = vAlipay;
    this.vAlipayBig = vAlipayBig;
    this.vBg = vBg;
    this.vClose = vClose;
    this.vMore = vMore;
    this.vWxpay = vWxpay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, which is what
    // bind expects. The optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.base;
      // Lookups run in this order and stop at the first null, so the lookups for later ids never
      // run once an earlier view is missing.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = ViewBindings.findChildViewById(rootView, id);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.gl_line;
      Guideline glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.iv_catch;
      ImageView ivCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivCatch == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      // The passed view is cast directly and not looked up. If it is not a ConstraintLayout, this
      // throws ClassCastException, but only after the six lookups before it have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      // The list is bound here only as a view; nothing in this class sets its adapter or layout
      // manager.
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

      id = R.id.st_coin;
      ShapeText stCoin = ViewBindings.findChildViewById(rootView, id);
      if (stCoin == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_alipay;
      ImageView vAlipay = ViewBindings.findChildViewById(rootView, id);
      if (vAlipay == null) {
        break missingId;
      }

      id = R.id.v_alipay_big;
      ImageView vAlipayBig = ViewBindings.findChildViewById(rootView, id);
      if (vAlipayBig == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageButton vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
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

      // The root is cast again for the first argument, so rootView and root end up as the same
      // object.
      return new DialogBuyPurchaseBinding((ConstraintLayout) rootView, base, clOne, clTwo, glLine,
          ivCatch, ivReduce, root, rvList, space, spaceAli, stCoin, tvRecomend, tvTitle, vAlipay,
          vAlipayBig, vBg, vClose, vMore, vWxpay);
    }
    // id still holds the value of the failed lookup. If cl_two is missing, for example, the
    // message ends with the resource name of cl_two, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
