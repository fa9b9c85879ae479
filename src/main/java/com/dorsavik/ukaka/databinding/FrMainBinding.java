/*
 * Binds the fr_main layout into one object holding its ConstraintLayout root and thirty child
 * views, each as a final field; they mix platform widgets, third-party views and the app's own
 * view classes. The inflate overloads only create the view tree and optionally attach it. bind
 * then finds every child by id in a single labeled block, in the same order the constructor takes
 * them. Any missing child stops the lookups at once and raises a NullPointerException naming that
 * id, so a returned binding never has a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.robinhood.ticker.TickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.MatrixImage;
import com.dorsavik.ukaka.view.RefreshLottieHeader;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is public and final and is set only by the constructor, so callers read views
 * straight from the binding and none is reassigned after bind returns.
 */
public final class FrMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so anchor_top may be any view type; unlike the other lookups, this one
   * cannot fail on type.
   */
  @NonNull
  public final View anchorTop;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bnKefu;

  @NonNull
  public final ImageView bnKefu2;

  @NonNull
  public final ImageView bnMsg;

  @NonNull
  public final ImageView bnMsg2;

  @NonNull
  public final ImageView bnSearch;

  @NonNull
  public final ImageView bnSearch2;

  @NonNull
  public final ConstraintLayout clLimit;

  @NonNull
  public final LottieAnimationView clawLottie;

  @NonNull
  public final MagicIndicator dollIndicator;

  @NonNull
  public final ViewPager dollPager;

  @NonNull
  public final CusImageView ivAvatar;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivLimit1;

  @NonNull
  public final ImageView ivLimitClose;

  @NonNull
  public final MatrixImage ivStickTop;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView ivTitle2;

  @NonNull
  public final MatrixImage ivTop;

  @NonNull
  public final Space limitSpace;

  @NonNull
  public final RefreshLottieHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TickerView tvCoin;

  @NonNull
  public final TickerView tvCoin2;

  @NonNull
  public final ShapeText tvDot;

  @NonNull
  public final TextView tvLimitDesc;

  @NonNull
  public final ShapeText tvLimitPrice;

  @NonNull
  public final ShapeView viewLimitBg;

  /**
   * Takes the views positionally in the same order bind finds them. Many arguments share a type,
   * such as the six ImageViews from bnKefu to bnSearch2, so swapping two in a call still compiles;
   * any change here must be mirrored in bind's return statement.
   */
  public FrMainBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorTop,
      @NonNull AppBarLayout appbar, @NonNull ImageView bnKefu, @NonNull ImageView bnKefu2,
      @NonNull ImageView bnMsg, @NonNull ImageView bnMsg2, @NonNull ImageView bnSearch,
      @NonNull ImageView bnSearch2, @NonNull ConstraintLayout clLimit,
      @NonNull LottieAnimationView clawLottie, @NonNull MagicIndicator dollIndicator,
      @NonNull ViewPager dollPager, @NonNull CusImageView ivAvatar, @NonNull ImageView ivCoin,
      @NonNull ImageView ivLimit1, @NonNull ImageView ivLimitClose,
      @NonNull MatrixImage ivStickTop, @NonNull TextView ivTitle, @NonNull TextView ivTitle2,
      @NonNull MatrixImage ivTop, @NonNull Space limitSpace,
      @NonNull RefreshLottieHeader refreshHeader, @NonNull SmartRefreshLayout swipe,
      @NonNull AutoToolbar toolbar, @NonNull TickerView tvCoin, @NonNull TickerView tvCoin2,
      @NonNull ShapeText tvDot, @NonNull TextView tvLimitDesc, @NonNull ShapeText tvLimitPrice,
      @NonNull ShapeView viewLimitBg) {
    this.rootView = rootView;
    this.anchorTop = anchorTop;
    this.appbar = appbar;
    this.bnKefu = bnKefu;
    this.bnKefu2 = bnKefu2;
    this.bnMsg = bnMsg;
    this.bnMsg2 = bnMsg2;
    this.bnSearch = bnSearch;
    this.bnSearch2 = bnSearch2;
    this.clLimit = clLimit;
    this.clawLottie = clawLottie;
    this.dollIndicator = dollIndicator;
    this.dollPager = dollPager;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivLimit1 = ivLimit1;
    this.ivLimitClose = ivLimitClose;
    this.ivStickTop = ivStickTop;
    this.ivTitle = ivTitle;
    this.ivTitle2 = ivTitle2;
    this.ivTop = ivTop;
    this.limitSpace = limitSpace;
    this.refreshHeader = refreshHeader;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvCoin2 = tvCoin2;
    this.tvDot = tvDot;
    this.tvLimitDesc = tvLimitDesc;
    this.tvLimitPrice = tvLimitPrice;
    this.viewLimitBg = viewLimitBg;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast to use root-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FrMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params that match parent
    // while leaving it detached. Attaching then happens explicitly, so the returned root is the
    // layout's own view, not parent. attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which the error message after the block
    // relies on.
    int id;
    missingId: {
      id = R.id.anchor_top;
      // Searches the whole subtree under rootView, so views nested inside inner containers are
      // found here too; the root itself is never matched.
      View anchorTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorTop == null) {
        break missingId;
      }

      id = R.id.appbar;
      // The typed local performs the cast. If a view with this id exists but is not an
      // AppBarLayout, a ClassCastException is thrown here rather than the missing-view exception.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bn_kefu;
      ImageView bnKefu = ViewBindings.findChildViewById(rootView, id);
      if (bnKefu == null) {
        break missingId;
      }

      id = R.id.bn_kefu2;
      ImageView bnKefu2 = ViewBindings.findChildViewById(rootView, id);
      if (bnKefu2 == null) {
        break missingId;
      }

      id = R.id.bn_msg;
      ImageView bnMsg = ViewBindings.findChildViewById(rootView, id);
      if (bnMsg == null) {
        break missingId;
      }

      id = R.id.bn_msg2;
      ImageView bnMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (bnMsg2 == null) {
        break missingId;
      }

      id = R.id.bn_search;
      ImageView bnSearch = ViewBindings.findChildViewById(rootView, id);
      if (bnSearch == null) {
        break missingId;
      }

      id = R.id.bn_search2;
      ImageView bnSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (bnSearch2 == null) {
        break missingId;
      }

      id = R.id.cl_limit;
      // cl_limit is a ConstraintLayout found below the root; it is a separate view from rootView
      // even though both share the type.
      ConstraintLayout clLimit = ViewBindings.findChildViewById(rootView, id);
      if (clLimit == null) {
        break missingId;
      }

      id = R.id.claw_lottie;
      LottieAnimationView clawLottie = ViewBindings.findChildViewById(rootView, id);
      if (clawLottie == null) {
        break missingId;
      }

      id = R.id.doll_indicator;
      MagicIndicator dollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dollIndicator == null) {
        break missingId;
      }

      id = R.id.doll_pager;
      ViewPager dollPager = ViewBindings.findChildViewById(rootView, id);
      if (dollPager == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // CusImageView, MatrixImage, RefreshLottieHeader, AutoToolbar, ShapeText and ShapeView come
      // from this app's view package. Their lookups use the same generic call, so a layout that
      // declares a different class under one of these ids fails at the assignment.
      CusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_limit_1;
      ImageView ivLimit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLimit1 == null) {
        break missingId;
      }

      id = R.id.iv_limit_close;
      ImageView ivLimitClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitClose == null) {
        break missingId;
      }

      id = R.id.iv_stick_top;
      MatrixImage ivStickTop = ViewBindings.findChildViewById(rootView, id);
      if (ivStickTop == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      TextView ivTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      MatrixImage ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.limit_space;
      Space limitSpace = ViewBindings.findChildViewById(rootView, id);
      if (limitSpace == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      RefreshLottieHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe;
      // Order matters only for error reporting: if both swipe and tv_dot were missing, the break
      // here would leave id at R.id.swipe, and tv_dot would never be looked up.
      SmartRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TickerView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin2;
      TickerView tvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      ShapeText tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      ShapeText tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.view_limit_bg;
      ShapeView viewLimitBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitBg == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast assumes fr_main's root element is
      // a ConstraintLayout, and the arguments must stay in constructor order.
      return new FrMainBinding((ConstraintLayout) rootView, anchorTop, appbar, bnKefu, bnKefu2,
          bnMsg, bnMsg2, bnSearch, bnSearch2, clLimit, clawLottie, dollIndicator, dollPager,
          ivAvatar, ivCoin, ivLimit1, ivLimitClose, ivStickTop, ivTitle, ivTitle2, ivTop,
          limitSpace, refreshHeader, swipe, toolbar, tvCoin, tvCoin2, tvDot, tvLimitDesc,
          tvLimitPrice, viewLimitBg);
    }
    // Runs only after a break; getResourceName expands the int id to its package-qualified name,
    // so a missing bn_msg is reported by a name ending in id/bn_msg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning a partial binding means callers get either every field
    // non-null or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
