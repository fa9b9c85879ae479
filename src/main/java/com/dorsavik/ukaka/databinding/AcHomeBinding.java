/*
 * Binds the ac_home layout to 36 typed final fields: the root plus 35 views looked up by id.
 * inflate builds the tree from R.layout.ac_home and passes its root to bind. bind looks the
 * children up in a fixed order and stops at the first one it cannot find; otherwise it builds the
 * binding with the root cast to ConstraintLayout. The object holds no other state, and its fields
 * point straight into the tree it was built from.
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
import androidx.fragment.app.FragmentContainerView;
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
import com.dorsavik.ukaka.view.DisplayAdsView;
import com.dorsavik.ukaka.view.MatrixImage;
import com.dorsavik.ukaka.view.RefreshLottieHeader;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AcHomeBinding implements ViewBinding {
  /**
   * The inflated root itself, not looked up by id; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so whatever view class the layout uses under anchor_top passes the
   * assignment in bind.
   */
  @NonNull
  public final View anchorTop;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FragmentContainerView bannerFrag;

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
  public final ConstraintLayout clTehLayout;

  @NonNull
  public final LottieAnimationView clawLottie;

  @NonNull
  public final DisplayAdsView dav;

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
  public final ImageView ivTehClose;

  @NonNull
  public final ImageView ivTehIcon;

  /**
   * Declared TextView, like ivTitle2, so the layout entry under iv_title must be a TextView or
   * subclass or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView ivTitle2;

  @NonNull
  public final MatrixImage ivTop;

  /**
   * Typed as the androidx.legacy Space, so the layout must use that class under limit_space; a
   * different Space class there would make the assignment in bind throw ClassCastException.
   */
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
   * Stores the 36 views exactly as given; nothing here checks for null or that they belong to one
   * tree, which bind guarantees by finding them all under a single root.
   */
  public AcHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull View anchorTop,
      @NonNull AppBarLayout appbar, @NonNull FragmentContainerView bannerFrag,
      @NonNull ImageView bnKefu, @NonNull ImageView bnKefu2, @NonNull ImageView bnMsg,
      @NonNull ImageView bnMsg2, @NonNull ImageView bnSearch, @NonNull ImageView bnSearch2,
      @NonNull ConstraintLayout clLimit, @NonNull ConstraintLayout clTehLayout,
      @NonNull LottieAnimationView clawLottie, @NonNull DisplayAdsView dav,
      @NonNull MagicIndicator dollIndicator, @NonNull ViewPager dollPager,
      @NonNull CusImageView ivAvatar, @NonNull ImageView ivCoin, @NonNull ImageView ivLimit1,
      @NonNull ImageView ivLimitClose, @NonNull MatrixImage ivStickTop,
      @NonNull ImageView ivTehClose, @NonNull ImageView ivTehIcon, @NonNull TextView ivTitle,
      @NonNull TextView ivTitle2, @NonNull MatrixImage ivTop, @NonNull Space limitSpace,
      @NonNull RefreshLottieHeader refreshHeader, @NonNull SmartRefreshLayout swipe,
      @NonNull AutoToolbar toolbar, @NonNull TickerView tvCoin, @NonNull TickerView tvCoin2,
      @NonNull ShapeText tvDot, @NonNull TextView tvLimitDesc, @NonNull ShapeText tvLimitPrice,
      @NonNull ShapeView viewLimitBg) {
    this.rootLayout = rootLayout;
    this.anchorTop = anchorTop;
    this.appbar = appbar;
    this.bannerFrag = bannerFrag;
    this.bnKefu = bnKefu;
    this.bnKefu2 = bnKefu2;
    this.bnMsg = bnMsg;
    this.bnMsg2 = bnMsg2;
    this.bnSearch = bnSearch;
    this.bnSearch2 = bnSearch2;
    this.clLimit = clLimit;
    this.clTehLayout = clTehLayout;
    this.clawLottie = clawLottie;
    this.dav = dav;
    this.dollIndicator = dollIndicator;
    this.dollPager = dollPager;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivLimit1 = ivLimit1;
    this.ivLimitClose = ivLimitClose;
    this.ivStickTop = ivStickTop;
    this.ivTehClose = ivTehClose;
    this.ivTehIcon = ivTehIcon;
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
   * Returns the root that bind received; every child field was found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut with no parent: the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the root. addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor call and lands on the error path. id still
    // holds the id whose lookup just returned null.
    missingId: {
      // Lookups run in the order written below, and the first absent id decides the message. E.g.
      // if swipe and tv_dot are both missing, the error names swipe because it is checked earlier.
      id = R.id.anchor_top;
      View anchorTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorTop == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_frag;
      FragmentContainerView bannerFrag = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrag == null) {
        break missingId;
      }

      // bn_kefu and bn_kefu2 are two separate required ids; a layout holding only one of a pair
      // still fails bind, and the same holds for bn_msg, bn_search, iv_title and tv_coin.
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
      ConstraintLayout clLimit = ViewBindings.findChildViewById(rootView, id);
      if (clLimit == null) {
        break missingId;
      }

      id = R.id.cl_teh_layout;
      ConstraintLayout clTehLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTehLayout == null) {
        break missingId;
      }

      id = R.id.claw_lottie;
      LottieAnimationView clawLottie = ViewBindings.findChildViewById(rootView, id);
      if (clawLottie == null) {
        break missingId;
      }

      // dav, cl_teh_layout, iv_teh_close and iv_teh_icon are also bound by AcHomeV2Binding. The
      // R.id values are shared, but the search runs only under this rootView, so views from the
      // two layouts never mix.
      id = R.id.dav;
      DisplayAdsView dav = ViewBindings.findChildViewById(rootView, id);
      if (dav == null) {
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

      id = R.id.iv_teh_close;
      ImageView ivTehClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTehClose == null) {
        break missingId;
      }

      id = R.id.iv_teh_icon;
      ImageView ivTehIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTehIcon == null) {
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

      // refreshHeader and swipe are bound as two independent lookups; nothing here checks how the
      // header sits relative to the refresh layout.
      id = R.id.refresh_header;
      RefreshLottieHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe;
      SmartRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The local's type forces a cast: a plain TextView under tv_coin would make this line throw
      // ClassCastException rather than reach the missing-view error.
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

      // Reached only after all 35 lookups return non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout, a failure distinct from the missing-view
      // exception below.
      return new AcHomeBinding((ConstraintLayout) rootView, anchorTop, appbar, bannerFrag, bnKefu,
          bnKefu2, bnMsg, bnMsg2, bnSearch, bnSearch2, clLimit, clTehLayout, clawLottie, dav,
          dollIndicator, dollPager, ivAvatar, ivCoin, ivLimit1, ivLimitClose, ivStickTop,
          ivTehClose, ivTehIcon, ivTitle, ivTitle2, ivTop, limitSpace, refreshHeader, swipe, toolbar,
          tvCoin, tvCoin2, tvDot, tvLimitDesc, tvLimitPrice, viewLimitBg);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. If only
    // view_limit_bg is absent, the message ends with id/view_limit_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
