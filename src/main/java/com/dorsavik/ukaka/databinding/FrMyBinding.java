/*
 * Holds typed references to the views of the fr_my layout, so callers use fields instead of
 * repeated findViewById calls. inflate creates the layout from R.layout.fr_my and hands its root
 * to bind. bind looks up each required ID under that root in a fixed order and stops at the first
 * one it cannot find. It then either builds the binding through the constructor or throws an
 * exception naming the missing resource. The root and every view field are final and set once, so
 * a binding always reflects the hierarchy it was bound to and must be created again if that layout
 * is inflated again.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Implements the ViewBinding interface, whose one method here is getRoot. Instances come from
 * inflate or bind, and the public constructor does no checks of its own.
 */
public final class FrMyBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to ConstraintLayout, so the
   * layout root must be of that type or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with the project's own CusImageView type, so bind's generic lookup casts to it. A
   * view with this ID of another class would make bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CusImageView civAvart;

  /**
   * This and the following ConstraintLayout fields are all required. bind returns a binding only
   * after finding each of them, so none is null on an instance built by bind.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clAfterSale;

  @NonNull
  public final ConstraintLayout clAllOrder;

  @NonNull
  public final ConstraintLayout clCallBack;

  @NonNull
  public final ConstraintLayout clFinish;

  @NonNull
  public final ConstraintLayout clGameRecord;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ConstraintLayout clKefu;

  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final ConstraintLayout clMyCard;

  @NonNull
  public final ConstraintLayout clMyDoll;

  @NonNull
  public final ConstraintLayout clMyHighlight;

  @NonNull
  public final ConstraintLayout clMyQuan;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final ConstraintLayout clTWelfare;

  @NonNull
  public final ConstraintLayout clUnsendGoods;

  @NonNull
  public final ConstraintLayout clUntakeGoods;

  @NonNull
  public final ConstraintLayout clYoung;

  /**
   * Only the view reference is held. No adapter or layout manager is set by this class, so whoever
   * owns the binding must attach them before the list shows items.
   */
  @NonNull
  public final RecyclerView gameRecyclerView;

  /**
   * Fields from here to ivYoung are typed as ImageView, except ivTopBg, which is typed as plain
   * View.
   */
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAfterSale;

  @NonNull
  public final ImageView ivAllArrow;

  @NonNull
  public final ImageView ivArrowAddress;

  @NonNull
  public final ImageView ivArrowGameRecord;

  @NonNull
  public final ImageView ivArrowHelp;

  @NonNull
  public final ImageView ivArrowHighlight;

  @NonNull
  public final ImageView ivArrowInvite;

  @NonNull
  public final ImageView ivArrowKefu;

  @NonNull
  public final ImageView ivArrowPersonal;

  @NonNull
  public final ImageView ivArrowPicture;

  @NonNull
  public final ImageView ivArrowYoung;

  @NonNull
  public final ImageView ivCallBack;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivGameRecord;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed as View despite its prefix, so only View methods are reachable without a cast. bind
   * accepts any view class for this ID and only checks that it is present.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final ImageView ivUnsendGoods;

  @NonNull
  public final ImageView ivUntakeGoods;

  @NonNull
  public final ImageView ivWxIcon;

  @NonNull
  public final ImageView ivWxTip;

  @NonNull
  public final ImageView ivYoung;

  /**
   * Plain View reference, so bind accepts any view class carrying line_1 and checks only that it
   * is present.
   */
  @NonNull
  public final View line1;

  /**
   * Typed as LinearLayout, so changing ll_order in the layout to another container class makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout llOrder;

  /**
   * Holds the animation view from the Lottie library. This class neither loads nor starts an
   * animation, so playback is left to the owner of the binding.
   */
  @NonNull
  public final LottieAnimationView lottieWelfare;

  /**
   * Scrolling container. This class sets neither scroll position nor listeners on it.
   */
  @NonNull
  public final NestedScrollView nsContent;

  /**
   * The two ShadowLayout fields are views from an external library, bound and checked like any
   * other required view.
   */
  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final TextView title;

  /**
   * Project-defined AutoToolbar type. The lookup casts to it, so the toolbar ID must refer to that
   * class or a subclass.
   */
  @NonNull
  public final AutoToolbar toolbar;

  /**
   * TextView fields from here on receive only references. Their text stays as the layout declares
   * it until the owner sets it.
   */
  @NonNull
  public final TextView tvAfterSaleTip;

  @NonNull
  public final TextView tvCallBackNum;

  @NonNull
  public final TextView tvCallBackTip;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvFinishTip;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvMyCard;

  @NonNull
  public final TextView tvMyCardDesc;

  @NonNull
  public final TextView tvMyDoll;

  @NonNull
  public final TextView tvMyDollDesc;

  @NonNull
  public final TextView tvMyDollQuan;

  @NonNull
  public final TextView tvMyQuan;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvUnsendGoodsNum;

  @NonNull
  public final TextView tvUnsendGoodsTip;

  @NonNull
  public final TextView tvUntakeGoodsNum;

  @NonNull
  public final TextView tvUntakeGoodsTip;

  @NonNull
  public final TextView tvWelfareCoin;

  @NonNull
  public final TextView tvWelfareCoinTip;

  /**
   * Unlike its TextView neighbours, this field has the project's ShapeText type, so the view with
   * tv_wx_desc must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeText tvWxDesc;

  @NonNull
  public final TextView tvYoungStatus;

  /**
   * Plain View, like viewTopPersonal below, so any view class with v_avatar fits and only its
   * presence is checked.
   */
  @NonNull
  public final View vAvatar;

  @NonNull
  public final View viewTopPersonal;

  /**
   * Stores each argument in the field of the same name without checks. A caller other than bind
   * must itself pass views from one hierarchy, since nothing here verifies that they belong to
   * rootView.
   */
  public FrMyBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civAvart,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clAfterSale,
      @NonNull ConstraintLayout clAllOrder, @NonNull ConstraintLayout clCallBack,
      @NonNull ConstraintLayout clFinish, @NonNull ConstraintLayout clGameRecord,
      @NonNull ConstraintLayout clHelp, @NonNull ConstraintLayout clInvite,
      @NonNull ConstraintLayout clKefu, @NonNull ConstraintLayout clMoney,
      @NonNull ConstraintLayout clMyCard, @NonNull ConstraintLayout clMyDoll,
      @NonNull ConstraintLayout clMyHighlight, @NonNull ConstraintLayout clMyQuan,
      @NonNull ConstraintLayout clPicture, @NonNull ConstraintLayout clTWelfare,
      @NonNull ConstraintLayout clUnsendGoods, @NonNull ConstraintLayout clUntakeGoods,
      @NonNull ConstraintLayout clYoung, @NonNull RecyclerView gameRecyclerView,
      @NonNull ImageView ivAddress, @NonNull ImageView ivAfterSale, @NonNull ImageView ivAllArrow,
      @NonNull ImageView ivArrowAddress, @NonNull ImageView ivArrowGameRecord,
      @NonNull ImageView ivArrowHelp, @NonNull ImageView ivArrowHighlight,
      @NonNull ImageView ivArrowInvite, @NonNull ImageView ivArrowKefu,
      @NonNull ImageView ivArrowPersonal, @NonNull ImageView ivArrowPicture,
      @NonNull ImageView ivArrowYoung, @NonNull ImageView ivCallBack, @NonNull ImageView ivFinish,
      @NonNull ImageView ivGameRecord, @NonNull ImageView ivHelp, @NonNull ImageView ivHighlight,
      @NonNull ImageView ivInvite, @NonNull ImageView ivKefu, @NonNull ImageView ivPicture,
      @NonNull ImageView ivSetting, @NonNull View ivTopBg, @NonNull ImageView ivUnsendGoods,
      @NonNull ImageView ivUntakeGoods, @NonNull ImageView ivWxIcon, @NonNull ImageView ivWxTip,
      @NonNull ImageView ivYoung, @NonNull View line1, @NonNull LinearLayout llOrder,
      @NonNull LottieAnimationView lottieWelfare, @NonNull NestedScrollView nsContent,
      @NonNull ShadowLayout shadowLayout1, @NonNull ShadowLayout shadowLayout2,
      @NonNull TextView title, @NonNull AutoToolbar toolbar, @NonNull TextView tvAfterSaleTip,
      @NonNull TextView tvCallBackNum, @NonNull TextView tvCallBackTip,
      @NonNull TextView tvFinishNum, @NonNull TextView tvFinishTip, @NonNull TextView tvId,
      @NonNull TextView tvKefu, @NonNull TextView tvMoney, @NonNull TextView tvMoneyDesc,
      @NonNull TextView tvMyCard, @NonNull TextView tvMyCardDesc, @NonNull TextView tvMyDoll,
      @NonNull TextView tvMyDollDesc, @NonNull TextView tvMyDollQuan, @NonNull TextView tvMyQuan,
      @NonNull TextView tvNick, @NonNull TextView tvUnsendGoodsNum,
      @NonNull TextView tvUnsendGoodsTip, @NonNull TextView tvUntakeGoodsNum,
      @NonNull TextView tvUntakeGoodsTip, @NonNull TextView tvWelfareCoin,
      @NonNull TextView tvWelfareCoinTip, @NonNull ShapeText tvWxDesc,
      @NonNull TextView tvYoungStatus, @NonNull View vAvatar, @NonNull View viewTopPersonal) {
    // The assignment order has no effect beyond setting each final field exactly once.
    this.rootView = rootView;
    this.civAvart = civAvart;
    this.clAddress = clAddress;
    this.clAfterSale = clAfterSale;
    this.clAllOrder = clAllOrder;
    this.clCallBack = clCallBack;
    this.clFinish = clFinish;
    this.clGameRecord = clGameRecord;
    this.clHelp = clHelp;
    this.clInvite = clInvite;
    this.clKefu = clKefu;
    this.clMoney = clMoney;
    this.clMyCard = clMyCard;
    this.clMyDoll = clMyDoll;
    this.clMyHighlight = clMyHighlight;
    this.clMyQuan = clMyQuan;
    this.clPicture = clPicture;
    this.clTWelfare = clTWelfare;
    this.clUnsendGoods = clUnsendGoods;
    this.clUntakeGoods = clUntakeGoods;
    this.clYoung = clYoung;
    this.gameRecyclerView = gameRecyclerView;
    this.ivAddress = ivAddress;
    this.ivAfterSale = ivAfterSale;
    this.ivAllArrow = ivAllArrow;
    this.ivArrowAddress = ivArrowAddress;
    this.ivArrowGameRecord = ivArrowGameRecord;
    this.ivArrowHelp = ivArrowHelp;
    this.ivArrowHighlight = ivArrowHighlight;
    this.ivArrowInvite = ivArrowInvite;
    this.ivArrowKefu = ivArrowKefu;
    this.ivArrowPersonal = ivArrowPersonal;
    this.ivArrowPicture = ivArrowPicture;
    this.ivArrowYoung = ivArrowYoung;
    this.ivCallBack = ivCallBack;
    this.ivFinish = ivFinish;
    this.ivGameRecord = ivGameRecord;
    this.ivHelp = ivHelp;
    this.ivHighlight = ivHighlight;
    this.ivInvite = ivInvite;
    this.ivKefu = ivKefu;
    this.ivPicture = ivPicture;
    this.ivSetting = ivSetting;
    this.ivTopBg = ivTopBg;
    this.ivUnsendGoods = ivUnsendGoods;
    this.ivUntakeGoods = ivUntakeGoods;
    this.ivWxIcon = ivWxIcon;
    this.ivWxTip = ivWxTip;
    this.ivYoung = ivYoung;
    this.line1 = line1;
    this.llOrder = llOrder;
    this.lottieWelfare = lottieWelfare;
    this.nsContent = nsContent;
    this.shadowLayout1 = shadowLayout1;
    this.shadowLayout2 = shadowLayout2;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAfterSaleTip = tvAfterSaleTip;
    this.tvCallBackNum = tvCallBackNum;
    this.tvCallBackTip = tvCallBackTip;
    this.tvFinishNum = tvFinishNum;
    this.tvFinishTip = tvFinishTip;
    this.tvId = tvId;
    this.tvKefu = tvKefu;
    this.tvMoney = tvMoney;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvMyCard = tvMyCard;
    this.tvMyCardDesc = tvMyCardDesc;
    this.tvMyDoll = tvMyDoll;
    this.tvMyDollDesc = tvMyDollDesc;
    this.tvMyDollQuan = tvMyDollQuan;
    this.tvMyQuan = tvMyQuan;
    this.tvNick = tvNick;
    this.tvUnsendGoodsNum = tvUnsendGoodsNum;
    this.tvUnsendGoodsTip = tvUnsendGoodsTip;
    this.tvUntakeGoodsNum = tvUntakeGoodsNum;
    this.tvUntakeGoodsTip = tvUntakeGoodsTip;
    this.tvWelfareCoin = tvWelfareCoin;
    this.tvWelfareCoinTip = tvWelfareCoinTip;
    this.tvWxDesc = tvWxDesc;
    this.tvYoungStatus = tvYoungStatus;
    this.vAvatar = vAvatar;
    this.viewTopPersonal = viewTopPersonal;
  }

  /**
   * Returns the ConstraintLayout passed at construction. For a binding made with
   * inflate(inflater), this is a detached root that the caller still has to place in a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form for callers that attach the root themselves.
   */
  @NonNull
  public static FrMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root's layout params from the XML are not
    // resolved against any parent, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly. With false, parent only supplies layout params during inflation.
   */
  @NonNull
  public static FrMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fr_my, parent, false);
    // Adds the root as the last child of parent after inflation, which matches what letting the
    // inflater attach it would show.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, bind throws here. When attachToParent was true, the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Can also bind a view that was inflated elsewhere, as long as it is a ConstraintLayout holding
   * every required ID. Each lookup goes through ViewBindings.findChildViewById, whose generic
   * result is cast to the declared type of the local.
   */
  @NonNull
  public static FrMyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is assigned before each lookup, so after a break
    // it names the view that was not found.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out to the error path below,
    // while full success returns from inside the block, so code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in a fixed order, so when several IDs are missing only the first in this order
      // is reported. For example, if both cl_address and iv_setting are missing, the exception
      // names cl_address.
      id = R.id.civ_avart;
      CusImageView civAvart = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found under rootView. Null is the only
      // failure tested here; a wrong view class surfaces instead as ClassCastException at the
      // assignment above.
      if (civAvart == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_after_sale;
      ConstraintLayout clAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (clAfterSale == null) {
        break missingId;
      }

      id = R.id.cl_all_order;
      ConstraintLayout clAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (clAllOrder == null) {
        break missingId;
      }

      id = R.id.cl_call_back;
      ConstraintLayout clCallBack = ViewBindings.findChildViewById(rootView, id);
      if (clCallBack == null) {
        break missingId;
      }

      id = R.id.cl_finish;
      ConstraintLayout clFinish = ViewBindings.findChildViewById(rootView, id);
      if (clFinish == null) {
        break missingId;
      }

      id = R.id.cl_game_record;
      ConstraintLayout clGameRecord = ViewBindings.findChildViewById(rootView, id);
      if (clGameRecord == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.cl_invite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.cl_kefu;
      ConstraintLayout clKefu = ViewBindings.findChildViewById(rootView, id);
      if (clKefu == null) {
        break missingId;
      }

      id = R.id.cl_money;
      ConstraintLayout clMoney = ViewBindings.findChildViewById(rootView, id);
      if (clMoney == null) {
        break missingId;
      }

      id = R.id.cl_my_card;
      ConstraintLayout clMyCard = ViewBindings.findChildViewById(rootView, id);
      if (clMyCard == null) {
        break missingId;
      }

      id = R.id.cl_my_doll;
      ConstraintLayout clMyDoll = ViewBindings.findChildViewById(rootView, id);
      if (clMyDoll == null) {
        break missingId;
      }

      id = R.id.cl_my_highlight;
      ConstraintLayout clMyHighlight = ViewBindings.findChildViewById(rootView, id);
      if (clMyHighlight == null) {
        break missingId;
      }

      id = R.id.cl_my_quan;
      ConstraintLayout clMyQuan = ViewBindings.findChildViewById(rootView, id);
      if (clMyQuan == null) {
        break missingId;
      }

      id = R.id.cl_picture;
      ConstraintLayout clPicture = ViewBindings.findChildViewById(rootView, id);
      if (clPicture == null) {
        break missingId;
      }

      id = R.id.cl_t_welfare;
      ConstraintLayout clTWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clTWelfare == null) {
        break missingId;
      }

      id = R.id.cl_unsend_goods;
      ConstraintLayout clUnsendGoods = ViewBindings.findChildViewById(rootView, id);
      if (clUnsendGoods == null) {
        break missingId;
      }

      id = R.id.cl_untake_goods;
      ConstraintLayout clUntakeGoods = ViewBindings.findChildViewById(rootView, id);
      if (clUntakeGoods == null) {
        break missingId;
      }

      id = R.id.cl_young;
      ConstraintLayout clYoung = ViewBindings.findChildViewById(rootView, id);
      if (clYoung == null) {
        break missingId;
      }

      // The RecyclerView is checked only for presence; its contents play no part in binding.
      id = R.id.game_recyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_after_sale;
      ImageView ivAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterSale == null) {
        break missingId;
      }

      id = R.id.iv_all_arrow;
      ImageView ivAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAllArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_address;
      ImageView ivArrowAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAddress == null) {
        break missingId;
      }

      id = R.id.iv_arrow_game_record;
      ImageView ivArrowGameRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGameRecord == null) {
        break missingId;
      }

      id = R.id.iv_arrow_help;
      ImageView ivArrowHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHelp == null) {
        break missingId;
      }

      id = R.id.iv_arrow_highlight;
      ImageView ivArrowHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHighlight == null) {
        break missingId;
      }

      id = R.id.iv_arrow_invite;
      ImageView ivArrowInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowInvite == null) {
        break missingId;
      }

      id = R.id.iv_arrow_kefu;
      ImageView ivArrowKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowKefu == null) {
        break missingId;
      }

      id = R.id.iv_arrow_personal;
      ImageView ivArrowPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPersonal == null) {
        break missingId;
      }

      id = R.id.iv_arrow_picture;
      ImageView ivArrowPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPicture == null) {
        break missingId;
      }

      id = R.id.iv_arrow_young;
      ImageView ivArrowYoung = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowYoung == null) {
        break missingId;
      }

      id = R.id.iv_call_back;
      ImageView ivCallBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBack == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_game_record;
      ImageView ivGameRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRecord == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_highlight;
      ImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The local is typed View, so any class with this ID passes and only presence matters.
      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_unsend_goods;
      ImageView ivUnsendGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivUnsendGoods == null) {
        break missingId;
      }

      id = R.id.iv_untake_goods;
      ImageView ivUntakeGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivUntakeGoods == null) {
        break missingId;
      }

      id = R.id.iv_wx_icon;
      ImageView ivWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWxIcon == null) {
        break missingId;
      }

      id = R.id.iv_wx_tip;
      ImageView ivWxTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWxTip == null) {
        break missingId;
      }

      id = R.id.iv_young;
      ImageView ivYoung = ViewBindings.findChildViewById(rootView, id);
      if (ivYoung == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.lottie_welfare;
      LottieAnimationView lottieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (lottieWelfare == null) {
        break missingId;
      }

      id = R.id.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast to AutoToolbar happens at this assignment, before the null test below can run.
      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_after_sale_tip;
      TextView tvAfterSaleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSaleTip == null) {
        break missingId;
      }

      id = R.id.tv_call_back_num;
      TextView tvCallBackNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBackNum == null) {
        break missingId;
      }

      id = R.id.tv_call_back_tip;
      TextView tvCallBackTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBackTip == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_finish_tip;
      TextView tvFinishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTip == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_desc;
      TextView tvMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_card;
      TextView tvMyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCard == null) {
        break missingId;
      }

      id = R.id.tv_my_card_desc;
      TextView tvMyCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_doll;
      TextView tvMyDoll = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDoll == null) {
        break missingId;
      }

      id = R.id.tv_my_doll_desc;
      TextView tvMyDollDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDollDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_doll_quan;
      TextView tvMyDollQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDollQuan == null) {
        break missingId;
      }

      id = R.id.tv_my_quan;
      TextView tvMyQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyQuan == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_unsend_goods_num;
      TextView tvUnsendGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsendGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_unsend_goods_tip;
      TextView tvUnsendGoodsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsendGoodsTip == null) {
        break missingId;
      }

      id = R.id.tv_untake_goods_num;
      TextView tvUntakeGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUntakeGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_untake_goods_tip;
      TextView tvUntakeGoodsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUntakeGoodsTip == null) {
        break missingId;
      }

      id = R.id.tv_welfare_coin;
      TextView tvWelfareCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCoin == null) {
        break missingId;
      }

      id = R.id.tv_welfare_coin_tip;
      TextView tvWelfareCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCoinTip == null) {
        break missingId;
      }

      // The generic lookup casts to ShapeText here, so a plain TextView with this ID would throw
      // rather than break to the missing-ID path.
      id = R.id.tv_wx_desc;
      ShapeText tvWxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWxDesc == null) {
        break missingId;
      }

      id = R.id.tv_young_status;
      TextView tvYoungStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvYoungStatus == null) {
        break missingId;
      }

      // vAvatar and viewTopPersonal are looked up as plain View, like iv_top_bg and line_1, so
      // only their presence is checked.
      id = R.id.v_avatar;
      View vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means every lookup in the block
      // succeeded.
      id = R.id.view_top_personal;
      View viewTopPersonal = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPersonal == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after all lookups succeed, so a missing ID is
      // reported before a wrong root type. The argument order must match the constructor's
      // parameter list exactly, because many parameters share a type and a swapped pair would
      // still compile.
      return new FrMyBinding((ConstraintLayout) rootView, civAvart, clAddress, clAfterSale,
          clAllOrder, clCallBack, clFinish, clGameRecord, clHelp, clInvite, clKefu, clMoney,
          clMyCard, clMyDoll, clMyHighlight, clMyQuan, clPicture, clTWelfare, clUnsendGoods,
          clUntakeGoods, clYoung, gameRecyclerView, ivAddress, ivAfterSale, ivAllArrow,
          ivArrowAddress, ivArrowGameRecord, ivArrowHelp, ivArrowHighlight, ivArrowInvite,
          ivArrowKefu, ivArrowPersonal, ivArrowPicture, ivArrowYoung, ivCallBack, ivFinish,
          ivGameRecord, ivHelp, ivHighlight, ivInvite, ivKefu, ivPicture, ivSetting, ivTopBg,
          ivUnsendGoods, ivUntakeGoods, ivWxIcon, ivWxTip, ivYoung, line1, llOrder, lottieWelfare,
          nsContent, shadowLayout1, shadowLayout2, title, toolbar, tvAfterSaleTip, tvCallBackNum,
          tvCallBackTip, tvFinishNum, tvFinishTip, tvId, tvKefu, tvMoney, tvMoneyDesc, tvMyCard,
          tvMyCardDesc, tvMyDoll, tvMyDollDesc, tvMyDollQuan, tvMyQuan, tvNick, tvUnsendGoodsNum,
          tvUnsendGoodsTip, tvUntakeGoodsNum, tvUntakeGoodsTip, tvWelfareCoin, tvWelfareCoinTip,
          tvWxDesc, tvYoungStatus, vAvatar, viewTopPersonal);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name of package, type and entry, so the message identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, which keeps the @NonNull return
    // contract, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
