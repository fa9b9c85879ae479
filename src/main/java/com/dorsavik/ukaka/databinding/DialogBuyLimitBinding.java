/*
 * Binds the dialog_buy_limit layout to typed fields, so callers can reach each child view without
 * repeated lookups. A caller either uses inflate, which builds the view tree and then hands it to
 * bind, or calls bind on a tree it already has. bind looks up each required child by id in a fixed
 * order. It either returns a fully populated instance or throws on the first id it cannot find, so
 * no field is left null. The instance holds no other state, and getRoot returns the top-level
 * ConstraintLayout, which is also exposed as both rootView and root.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

/**
 * All fields are final and set once in the constructor, so each reference stays tied to the view
 * tree that was passed to bind for the life of this object.
 */
public final class DialogBuyLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ComposeTextView ctCoin;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivReduce;

  /**
   * This is the same object as rootView, because bind casts the passed view instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  /**
   * Unlike the other spacers, this one is declared with the legacy Space class. bind assigns the
   * found view to this type, so the layout must use the matching class or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final androidx.legacy.widget.Space spaceAli;

  @NonNull
  public final Space spaceProduct;

  @NonNull
  public final Space spaceProductLeft;

  @NonNull
  public final Space spaceTime;

  @NonNull
  public final ShapeView stCoin;

  @NonNull
  public final ShapeText stTimeHour;

  @NonNull
  public final ShapeText stTimeMinute;

  @NonNull
  public final ShapeText stTimeSeconds;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuote1;

  @NonNull
  public final TextView tvQuote2;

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
   * Stores the references without checking them. The non-null guarantee comes from bind, so a
   * caller that uses this constructor directly has to supply every view itself.
   */
  public DialogBuyLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ComposeTextView ctCoin, @NonNull ImageButton ivClose, @NonNull ImageView ivCoin,
      @NonNull ImageView ivReduce, @NonNull ConstraintLayout root, @NonNull Space space,
      @NonNull Space space2, @NonNull Space space3, @NonNull androidx.legacy.widget.Space spaceAli,
      @NonNull Space spaceProduct, @NonNull Space spaceProductLeft, @NonNull Space spaceTime,
      @NonNull ShapeView stCoin, @NonNull ShapeText stTimeHour, @NonNull ShapeText stTimeMinute,
      @NonNull ShapeText stTimeSeconds, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvDiscount, @NonNull TextView tvEnd, @NonNull TextView tvPrice,
      @NonNull TextView tvQuote1, @NonNull TextView tvQuote2, @NonNull TextView tvRecomend,
      @NonNull ImageView vAlipay, @NonNull ImageView vAlipayBig, @NonNull TextView vMore,
      @NonNull ImageView vWxpay) {
    this.rootView = rootView;
    this.base = base;
    this.ctCoin = ctCoin;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivReduce = ivReduce;
    this.root = root;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceAli = spaceAli;
    this.spaceProduct = spaceProduct;
    this.spaceProductLeft = spaceProductLeft;
    this.spaceTime = spaceTime;
    this.stCoin = stCoin;
    this.stTimeHour = stTimeHour;
    this.stTimeMinute = stTimeMinute;
    this.stTimeSeconds = stTimeSeconds;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvEnd = tvEnd;
    this.tvPrice = tvPrice;
    this.tvQuote1 = tvQuote1;
    this.tvQuote2 = tvQuote2;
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
  public static DialogBuyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attach is
    // always false. With attach true, inflate would return the parent, and bind would then run on
    // the parent instead of on this layout's root.
    View root = inflater.inflate(R.layout.dialog_buy_limit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.base;
      // findChildViewById searches the descendants of rootView and returns null when none of them
      // carries the id, which sends control to the throw below.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ct_coin;
      ComposeTextView ctCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctCoin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      // This view needs no lookup because the passed view itself is cast. A rootView that is not a
      // ConstraintLayout throws ClassCastException here, but only after the first five lookups
      // above have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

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

      id = R.id.space_ali;
      // The generic lookup result is cast to the legacy Space type on assignment, so a view of
      // another class with this id fails here and does not fall through to the missing-view path.
      androidx.legacy.widget.Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.space_product;
      Space spaceProduct = ViewBindings.findChildViewById(rootView, id);
      if (spaceProduct == null) {
        break missingId;
      }

      id = R.id.space_product_left;
      Space spaceProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceProductLeft == null) {
        break missingId;
      }

      id = R.id.space_time;
      Space spaceTime = ViewBindings.findChildViewById(rootView, id);
      if (spaceTime == null) {
        break missingId;
      }

      id = R.id.st_coin;
      ShapeView stCoin = ViewBindings.findChildViewById(rootView, id);
      if (stCoin == null) {
        break missingId;
      }

      id = R.id.st_time_hour;
      ShapeText stTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (stTimeHour == null) {
        break missingId;
      }

      id = R.id.st_time_minute;
      ShapeText stTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (stTimeMinute == null) {
        break missingId;
      }

      id = R.id.st_time_seconds;
      ShapeText stTimeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (stTimeSeconds == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quote_1;
      TextView tvQuote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote1 == null) {
        break missingId;
      }

      id = R.id.tv_quote_2;
      TextView tvQuote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote2 == null) {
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

      // Reached only when every lookup has succeeded. rootView is cast again for the first
      // argument, so rootView and root refer to the same object.
      return new DialogBuyLimitBinding((ConstraintLayout) rootView, base, ctCoin, ivClose, ivCoin,
          ivReduce, root, space, space2, space3, spaceAli, spaceProduct, spaceProductLeft, spaceTime,
          stCoin, stTimeHour, stTimeMinute, stTimeSeconds, tvContent, tvCount, tvDiscount, tvEnd,
          tvPrice, tvQuote1, tvQuote2, tvRecomend, vAlipay, vAlipayBig, vMore, vWxpay);
    }
    // id still holds the identifier that failed. For example, if iv_close is absent, the lookups
    // stop after base and ct_coin, and getResourceName gives the full name in package:id/iv_close
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
