/*
 * Connects a HomeActivity to the views of its layout and releases them again, using ButterKnife's
 * Unbinder contract. The constructor looks up each view by resource id under a root view, casts it
 * to the type of the matching activity field and stores it there. Seven of those views also get a
 * click listener that forwards to the activity's single onViewClicked method. The class keeps its
 * own references to those seven views and to the activity. unbind() then clears the activity
 * fields, detaches the listeners and drops those references, and it can succeed only once per
 * binding.
 */
package com.dorsavik.ukaka.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.robinhood.ticker.TickerView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.DisplayAdsView;
import com.dorsavik.ukaka.view.MatrixImage;
import com.dorsavik.ukaka.view.ShapeText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  public HomeActivity target;

  /**
   * Each viewXxx field keeps the raw view that got a click listener, so unbind() can still reach
   * it after the activity's own fields have been cleared.
   */
  public View viewBnMsg;

  public View viewIvAvatar;

  public View viewTvCoin;

  public View viewBnKefu;

  public View viewBnSearch;

  public View viewIvTehIcon;

  public View viewIvTehClose;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so any view anywhere in the activity's
    // window can be found, not only those inside its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.bannerFrag = Utils.findRequiredViewAsType(source, R.id.banner_frag, "field 'bannerFrag'", FragmentContainerView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.doll_indicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.doll_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The clickable-view pattern finds the view once, casts it for the typed field, keeps the
    // uncast view for unbind(), then attaches the listener.
    view = Utils.findRequiredView(source, R.id.bn_msg, "field 'bnMsg' and method 'onViewClicked'");
    target.bnMsg = Utils.castView(view, R.id.bn_msg, "field 'bnMsg'", ImageView.class);
    viewBnMsg = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click from
    // any such listener is still being handled in the same main-thread pass, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, so onViewClicked must
        // tell them apart by that argument, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // bn_msg2 is only bound, with no click handler here, unlike bnMsg above it.
    target.bn_msg2 = Utils.findRequiredViewAsType(source, R.id.bn_msg2, "field 'bn_msg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CusImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", MatrixImage.class);
    // ivStickyTop and tvDot are taken as plain View with no cast, so only View methods are
    // available on them without a further cast.
    target.ivStickyTop = Utils.findRequiredView(source, R.id.iv_stick_top, "field 'ivStickyTop'");
    target.tvDot = Utils.findRequiredView(source, R.id.tv_dot, "field 'tvDot'");
    view = Utils.findRequiredView(source, R.id.tv_coin, "field 'tvCoin' and method 'onViewClicked'");
    target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TickerView.class);
    viewTvCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.ivTitle2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'ivTitle2'", TextView.class);
    target.tvCoin2 = Utils.findRequiredViewAsType(source, R.id.tv_coin2, "field 'tvCoin2'", TickerView.class);
    view = Utils.findRequiredView(source, R.id.bn_kefu, "field 'bnKefu' and method 'onViewClicked'");
    target.bnKefu = Utils.castView(view, R.id.bn_kefu, "field 'bnKefu'", ImageView.class);
    viewBnKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bnKefu2 = Utils.findRequiredViewAsType(source, R.id.bn_kefu2, "field 'bnKefu2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bn_search, "field 'bn_search' and method 'onViewClicked'");
    target.bn_search = Utils.castView(view, R.id.bn_search, "field 'bn_search'", ImageView.class);
    viewBnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bn_search2 = Utils.findRequiredViewAsType(source, R.id.bn_search2, "field 'bn_search2'", ImageView.class);
    target.clawLottie = Utils.findRequiredViewAsType(source, R.id.claw_lottie, "field 'clawLottie'", LottieAnimationView.class);
    // dav must resolve to a DisplayAdsView, or binding fails here and the fields that follow stay
    // unset.
    target.dav = Utils.findRequiredViewAsType(source, R.id.dav, "field 'dav'", DisplayAdsView.class);
    target.cl_teh_layout = Utils.findRequiredViewAsType(source, R.id.cl_teh_layout, "field 'cl_teh_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_teh_icon, "field 'iv_teh_icon' and method 'onViewClicked'");
    target.iv_teh_icon = Utils.castView(view, R.id.iv_teh_icon, "field 'iv_teh_icon'", ImageView.class);
    viewIvTehIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_teh_close, "field 'iv_teh_close' and method 'onViewClicked'");
    target.iv_teh_close = Utils.castView(view, R.id.iv_teh_close, "field 'iv_teh_close'", ImageView.class);
    viewIvTehClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_coin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'iv_coin'", ImageView.class);
    target.clLimit = Utils.findRequiredViewAsType(source, R.id.cl_limit, "field 'clLimit'", ConstraintLayout.class);
    target.tvLimitDesc = Utils.findRequiredViewAsType(source, R.id.tv_limit_desc, "field 'tvLimitDesc'", TextView.class);
    target.tvLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'tvLimitPrice'", ShapeText.class);
    // This is the last lookup. Every field from bannerFrag through ivLimitclose is set only if no
    // earlier lookup threw.
    target.ivLimitclose = Utils.findRequiredViewAsType(source, R.id.iv_limit_close, "field 'ivLimitclose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and clears it before any other work, so a repeated call throws
    // "Bindings already cleared." instead of running twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from keeping the old view tree after unbinding.
    // Code that reads these fields afterwards gets null.
    target.bannerFrag = null;
    target.pagerIndicator = null;
    target.viewPager = null;
    target.toolbar = null;
    target.appbar = null;
    target.bnMsg = null;
    target.bn_msg2 = null;
    target.ivAvatar = null;
    target.ivTop = null;
    target.ivStickyTop = null;
    target.tvDot = null;
    target.tvCoin = null;
    target.ivTitle = null;
    target.ivTitle2 = null;
    target.tvCoin2 = null;
    target.bnKefu = null;
    target.bnKefu2 = null;
    target.bn_search = null;
    target.bn_search2 = null;
    target.clawLottie = null;
    target.dav = null;
    target.cl_teh_layout = null;
    target.iv_teh_icon = null;
    target.iv_teh_close = null;
    target.iv_coin = null;
    target.clLimit = null;
    target.tvLimitDesc = null;
    target.tvLimitPrice = null;
    target.ivLimitclose = null;

    // Listeners are removed through the saved view references because the matching activity fields
    // are already null by this point. Removing them also drops the anonymous listeners' hold on
    // the activity.
    viewBnMsg.setOnClickListener(null);
    viewBnMsg = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvCoin.setOnClickListener(null);
    viewTvCoin = null;
    viewBnKefu.setOnClickListener(null);
    viewBnKefu = null;
    viewBnSearch.setOnClickListener(null);
    viewBnSearch = null;
    viewIvTehIcon.setOnClickListener(null);
    viewIvTehIcon = null;
    viewIvTehClose.setOnClickListener(null);
    viewIvTehClose = null;
  }
}
