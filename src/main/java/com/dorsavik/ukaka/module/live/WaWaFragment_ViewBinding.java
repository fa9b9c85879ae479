/*
 * Binds a WaWaFragment to the views of its inflated layout. The constructor looks up each view by
 * resource id under the given root, stores it in the matching fragment field, and gives each
 * clickable view a debounced listener that forwards the click to the fragment's single
 * onViewClicked handler. Views the layout must contain use required lookups that throw when
 * missing; views a layout may lack use optional lookups that leave the field null. Each view that
 * gets a listener is also kept in this object's own fields, so unbind can detach the listeners and
 * then null the fragment's view fields, at most once.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ExpandTextView;
import com.dorsavik.ukaka.view.PriceView;
import com.dorsavik.ukaka.view.PriceView2;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import me.grantland.widget.AutofitTextView;

/**
 * Implements ButterKnife's Unbinder: whoever creates this object calls unbind to release the view
 * references. The target field also marks whether the binding is still live.
 */
public class WaWaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. The constructor sets it, and unbind sets it back to
   * null, which is how unbind detects a second call.
   */
  public WaWaFragment target;

  /**
   * Each ...View field keeps the view that was given a click listener, apart from the fragment's
   * typed field, so unbind can still reach it after nulling the fragment fields. Fields for
   * required lookups are always non-null after construction; fields for optional lookups stay null
   * when the layout lacks that id.
   */
  public View ivBackView;

  public View tvCoinView;

  public View tvCameraView;

  public View tvPlayView;

  public View tvMusicView;

  public View tvApplyView;

  public View rlCatchDollView;

  public View svBottomDetailView;

  public View vBgGuide3View;

  public View vBgGuideClickView;

  public View clClockView;

  public View clWelfareView;

  public View ivAddressPressView;

  public View ivAddressCloseView;

  public View baodiFrameView;

  public View clChipView;

  public View ivRoomFpjView;

  public View ivJtView;

  public View ivChatView;

  public View tvEndGameView;

  public View tvMessageSendView;

  public View viewFrontView;

  public View ivHighlightView;

  public View ivZkNameView;

  public View tvYgSwitchView;

  public View tvYgChangeNameView;

  /**
   * vDetailClickView, ivChangeRoomView and ivWelfrareCloseView have no matching fragment field:
   * those views only get a listener, and the fragment sees them only as the argument passed to
   * onViewClicked.
   */
  public View vDetailClickView;

  public View ivChangeRoomView;

  public View ivWelfrareCloseView;

  /**
   * Runs on the UI thread, as annotated, because it touches views and sets listeners. source is
   * the root searched for every id. Lookups run in the order written, so a missing required id
   * throws before any later field is assigned.
   */
  @UiThread
  public WaWaFragment_ViewBinding(final WaWaFragment target, View source) {
    this.target = target;

    // A plain findViewById with no presence check, so head1 is null when the layout has no head_1.
    // The generic return type takes the field's declared type, so a view of another class would
    // fail with a ClassCastException right here.
    target.head1 = source.findViewById(R.id.head_1);
    // findOptionalViewAsType returns null instead of throwing when the id is absent. The quoted
    // field name is used only to build error messages, for example when the found view has the
    // wrong class.
    target.spLine = Utils.findOptionalViewAsType(source, R.id.sp_line, "field 'spLine'", Space.class);
    target.head2 = Utils.findOptionalViewAsType(source, R.id.head_2, "field 'head2'", ShapeView.class);
    // A scratch variable reused for each clickable view. It holds the untyped result just long
    // enough to cast it for the fragment field, store it in the matching ...View field, and attach
    // the listener.
    View view;
    // findRequiredView throws IllegalStateException, naming field 'ivBack', when no view with this
    // id exists under source. So ivBack is never null once the constructor returns.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView checks that the found view really is an ImageView. It reports the field name if it
    // is not, instead of failing later with a bare class cast error.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener calls doClick only for clicks it does not suppress as rapid
    // repeats, so a quick double tap reaches onViewClicked once. Every listener created in this
    // constructor forwards to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, the only value that tells the shared handler which
        // control fired. The anonymous class captures target, so the view holds a reference to the
        // fragment until unbind clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    tvCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the required lookup and the type
    // check in one call and attaches no listener.
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.svPeople = Utils.findRequiredViewAsType(source, R.id.sv_people, "field 'svPeople'", ShapeView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CusImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvGaming = Utils.findRequiredViewAsType(source, R.id.tv_gaming, "field 'tvGaming'", TextView.class);
    target.rlPeopleInfo = Utils.findRequiredViewAsType(source, R.id.rl_people_info, "field 'rlPeopleInfo'", ConstraintLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AutofitTextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.tvBeginText = Utils.findRequiredViewAsType(source, R.id.tv_begin_text, "field 'tvBeginText'", TextView.class);
    // Optional spacer: a layout without sp_bottom leaves spBottom null, so fragment code must
    // null-check it before use.
    target.spBottom = Utils.findOptionalViewAsType(source, R.id.sp_bottom, "field 'spBottom'", Space.class);
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.ivDetailArrow = Utils.findRequiredViewAsType(source, R.id.iv_detail_arrow, "field 'ivDetailArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPlay, like tvCamera before it, follows the same four steps: required lookup, typed cast,
    // keep the view for unbind, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    tvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music, "field 'tvMusic'");
    target.tvMusic = Utils.castView(view, R.id.tv_music, "field 'tvMusic'", TextView.class);
    tvMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPushRight = Utils.findRequiredViewAsType(source, R.id.cl_push_right, "field 'clPushRight'", ConstraintLayout.class);
    target.clDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'clDetail'", ConstraintLayout.class);
    // The class argument, not the field's name prefix, decides the checked type, so rlCatchDoll
    // must be an ImageView in the layout.
    view = Utils.findRequiredView(source, R.id.rl_catch_doll, "field 'rlCatchDoll'");
    target.rlCatchDoll = Utils.castView(view, R.id.rl_catch_doll, "field 'rlCatchDoll'", ImageView.class);
    rlCatchDollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_bottom_detail, "field 'svBottomDetail'");
    target.svBottomDetail = Utils.castView(view, R.id.sv_bottom_detail, "field 'svBottomDetail'", ShapeView.class);
    svBottomDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvDetailPic = Utils.findRequiredViewAsType(source, R.id.cv_detail_pic, "field 'cvDetailPic'", CusImageView.class);
    target.tvWawaName = Utils.findRequiredViewAsType(source, R.id.tv_wawa_name, "field 'tvWawaName'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'llBottom1'", ConstraintLayout.class);
    // rlBottom2 is checked as a GameControlView. A layout that puts another view class under
    // rl_bottom2 fails here with the field name in the message.
    target.rlBottom2 = Utils.findRequiredViewAsType(source, R.id.rl_bottom2, "field 'rlBottom2'", GameControlView.class);
    target.priceView2 = Utils.findRequiredViewAsType(source, R.id.price_view2, "field 'priceView2'", PriceView2.class);
    target.frameCatch = Utils.findRequiredViewAsType(source, R.id.frame_catch, "field 'frameCatch'", FrameLayout.class);
    target.clAudience = Utils.findRequiredViewAsType(source, R.id.cl_audience, "field 'clAudience'", ConstraintLayout.class);
    // No class argument is given, so vBgGuide is kept as a plain View and its class is not
    // checked.
    target.vBgGuide = Utils.findRequiredView(source, R.id.v_bg_guide, "field 'vBgGuide'");
    target.vBgGuide2 = Utils.findRequiredViewAsType(source, R.id.v_bg_guide2, "field 'vBgGuide2'", ImageView.class);
    // vBgGuide3 is assigned without castView because the fragment field takes any View. It is
    // still a required lookup and still gets the forwarding listener.
    view = Utils.findRequiredView(source, R.id.v_bg_guide3, "field 'vBgGuide3'");
    target.vBgGuide3 = view;
    vBgGuide3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bg_guide_click, "field 'vBgGuideClick'");
    target.vBgGuideClick = view;
    vBgGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_free_count, "field 'tvFreeCount'", TextView.class);
    target.tvCanPlay = Utils.findRequiredViewAsType(source, R.id.tv_can_play, "field 'tvCanPlay'", TextView.class);
    target.settleClock = Utils.findRequiredViewAsType(source, R.id.settle_clock, "field 'settleClock'", CircleClock.class);
    // clClock is a clickable container: clicks anywhere inside it that no child consumes reach
    // onViewClicked with the container as p0.
    view = Utils.findRequiredView(source, R.id.cl_clock, "field 'clClock'");
    target.clClock = Utils.castView(view, R.id.cl_clock, "field 'clClock'", ConstraintLayout.class);
    clClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSettle = Utils.findRequiredViewAsType(source, R.id.iv_settle, "field 'ivSettle'", ImageView.class);
    target.tvBaojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tvBaojia'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.clBaojia = Utils.findRequiredViewAsType(source, R.id.cl_baojia, "field 'clBaojia'", ConstraintLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tvRoomTitle'", AppCompatTextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Optional lookup: spaceVideoBottom may be absent in some layouts, unlike the required views
    // bound around it.
    target.spaceVideoBottom = Utils.findOptionalViewAsType(source, R.id.space_video_bottom, "field 'spaceVideoBottom'", Space.class);
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.tv_announce, "field 'tvAnnounce'", ExpandTextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    target.ivQipao = Utils.findRequiredViewAsType(source, R.id.iv_qipao, "field 'ivQipao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_welfare, "field 'clWelfare'");
    target.clWelfare = Utils.castView(view, R.id.cl_welfare, "field 'clWelfare'", ConstraintLayout.class);
    clWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWelfare = Utils.findRequiredViewAsType(source, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
    target.aeLoading = Utils.findRequiredViewAsType(source, R.id.ae_loading, "field 'aeLoading'", LottieAnimationView.class);
    target.clLoading = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoading'", ConstraintLayout.class);
    // The video surface is bound like any other required view. Nothing here starts or configures
    // playback.
    target.txVideoView = Utils.findRequiredViewAsType(source, R.id.tx_video_view, "field 'txVideoView'", TXCloudVideoView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    target.svAddress = Utils.findRequiredViewAsType(source, R.id.sv_address, "field 'svAddress'", TextView.class);
    target.ivAddressButton = Utils.findRequiredViewAsType(source, R.id.iv_address_button, "field 'ivAddressButton'", ImageView.class);
    // ivAddressPress is stored as a plain View with no type check, yet it is required and
    // clickable.
    view = Utils.findRequiredView(source, R.id.iv_address_press, "field 'ivAddressPress'");
    target.ivAddressPress = view;
    ivAddressPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddressTip = Utils.findRequiredViewAsType(source, R.id.iv_address_tip, "field 'ivAddressTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_address_close, "field 'ivAddressClose'");
    target.ivAddressClose = Utils.castView(view, R.id.iv_address_close, "field 'ivAddressClose'", ImageView.class);
    ivAddressCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMachineDownTip = Utils.findRequiredViewAsType(source, R.id.tv_machine_down_tip, "field 'tvMachineDownTip'", ShapeText.class);
    // ivDianpian is optional and has no listener, so it is simply null when missing.
    target.ivDianpian = Utils.findOptionalViewAsType(source, R.id.iv_dianpian, "field 'ivDianpian'", ImageView.class);
    target.ivBaodi = Utils.findRequiredViewAsType(source, R.id.iv_baodi, "field 'ivBaodi'", ImageView.class);
    target.tvBaodi = Utils.findRequiredViewAsType(source, R.id.tv_baodi, "field 'tvBaodi'", TextView.class);
    target.tvBaodiTime = Utils.findRequiredViewAsType(source, R.id.tv_baodi_time, "field 'tvBaodiTime'", TextView.class);
    // baodiFrame is both assigned to the fragment and kept in baodiFrameView. unbind nulls the
    // fragment field first, then clears the listener through this separate reference.
    view = Utils.findRequiredView(source, R.id.baodi_frame, "field 'baodiFrame'");
    target.baodiFrame = Utils.castView(view, R.id.baodi_frame, "field 'baodiFrame'", ConstraintLayout.class);
    baodiFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chipImg = Utils.findRequiredViewAsType(source, R.id.chip_img, "field 'chipImg'", CusImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_chip, "field 'clChip'");
    target.clChip = Utils.castView(view, R.id.cl_chip, "field 'clChip'", ConstraintLayout.class);
    clChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two animation views are only bound here. Starting, stopping or loading their animations
    // is left to the fragment.
    target.lottieChip = Utils.findRequiredViewAsType(source, R.id.lottie_chip, "field 'lottieChip'", LottieAnimationView.class);
    target.lottieChipStar = Utils.findRequiredViewAsType(source, R.id.lottie_chip_star, "field 'lottieChipStar'", LottieAnimationView.class);
    target.tvChipCount = Utils.findRequiredViewAsType(source, R.id.tv_chip_count, "field 'tvChipCount'", TextView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_room_fpj, "field 'ivRoomFpj'");
    target.ivRoomFpj = Utils.castView(view, R.id.iv_room_fpj, "field 'ivRoomFpj'", ImageView.class);
    ivRoomFpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFpj = Utils.findRequiredViewAsType(source, R.id.tv_fpj, "field 'tvFpj'", TextView.class);
    target.tvFpjCount = Utils.findRequiredViewAsType(source, R.id.tv_fpj_count, "field 'tvFpjCount'", AppCompatTextView.class);
    target.tvYfsPrizeCount = Utils.findRequiredViewAsType(source, R.id.tv_yfs_prize_count, "field 'tvYfsPrizeCount'", AppCompatTextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    // iv_jt uses findViewById rather than a required lookup, so its absence is allowed. castView
    // passes null straight through, leaving ivJt null, and ivJtView and the listener are set only
    // when the view exists.
    view = source.findViewById(R.id.iv_jt);
    target.ivJt = Utils.castView(view, R.id.iv_jt, "field 'ivJt'", ImageView.class);
    if (view != null) {
      ivJtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // A run of optional, listener-free views: each is null when its id is missing from the layout
    // in use.
    target.stGkDjs = Utils.findOptionalViewAsType(source, R.id.st_gk_djs, "field 'stGkDjs'", ShapeText.class);
    target.tvSureSecond = Utils.findOptionalViewAsType(source, R.id.tv_sure_second, "field 'tvSureSecond'", TextView.class);
    target.ivRun = Utils.findOptionalViewAsType(source, R.id.iv_run, "field 'ivRun'", ImageView.class);
    target.tvSureTips = Utils.findOptionalViewAsType(source, R.id.tv_sure_tips, "field 'tvSureTips'", TextView.class);
    // Same optional-and-clickable pattern as iv_jt: ivChatView stays null when iv_chat is missing,
    // and unbind skips it.
    view = source.findViewById(R.id.iv_chat);
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    if (view != null) {
      ivChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_end_game);
    target.tvEndGame = Utils.castView(view, R.id.tv_end_game, "field 'tvEndGame'", TextView.class);
    if (view != null) {
      tvEndGameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.ivDetailLogo = Utils.findOptionalViewAsType(source, R.id.iv_detail_logo, "field 'ivDetailLogo'", ImageView.class);
    target.editMessage = Utils.findOptionalViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    // tvMessageSend is checked as a ShapeText when present. A missing view leaves both the field
    // and tvMessageSendView null.
    view = source.findViewById(R.id.tv_message_send);
    target.tvMessageSend = Utils.castView(view, R.id.tv_message_send, "field 'tvMessageSend'", ShapeText.class);
    if (view != null) {
      tvMessageSendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.clChatBottom = Utils.findOptionalViewAsType(source, R.id.cl_chat_bottom, "field 'clChatBottom'", ConstraintLayout.class);
    // viewFront takes any View class and is optional. When present it is clickable like the
    // others.
    view = source.findViewById(R.id.view_front);
    target.viewFront = view;
    if (view != null) {
      viewFrontView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Back to required lookups: ivHighlight must exist, is stored untyped, and always gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_highlight, "field 'ivHighlight'");
    target.ivHighlight = view;
    ivHighlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zk_name, "field 'ivZkName'");
    target.ivZkName = Utils.castView(view, R.id.iv_zk_name, "field 'ivZkName'", ImageView.class);
    ivZkNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required display views: a layout that lacks any of these ids fails construction at that
    // line.
    target.stSummerTips = Utils.findRequiredViewAsType(source, R.id.st_summer_tips, "field 'stSummerTips'", ShapeText.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_yg_switch, "field 'tvYgSwitch'");
    target.tvYgSwitch = Utils.castView(view, R.id.tv_yg_switch, "field 'tvYgSwitch'", TextView.class);
    tvYgSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last required clickable view, with the same steps as the others.
    view = Utils.findRequiredView(source, R.id.tv_yg_change_name, "field 'tvYgChangeName'");
    target.tvYgChangeName = Utils.castView(view, R.id.tv_yg_change_name, "field 'tvYgChangeName'", TextView.class);
    tvYgChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Optional and listener-only: when v_detail_click exists, it gets the shared listener but no
    // fragment field.
    view = source.findViewById(R.id.v_detail_click);
    if (view != null) {
      vDetailClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Same listener-only pattern for iv_change_room: the fragment can tell this view apart only
    // through p0.
    view = source.findViewById(R.id.iv_change_room);
    if (view != null) {
      ivChangeRoomView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Listener-only and optional, matching the two before it. unbind checks vDetailClickView,
    // ivChangeRoomView and ivWelfrareCloseView for null before clearing them.
    view = source.findViewById(R.id.iv_welfrare_close);
    if (view != null) {
      ivWelfrareCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned, so the fragment holds no references
    // into the detached layout. Optional fields that were already null are just set to null again.
    target.head1 = null;
    target.spLine = null;
    target.head2 = null;
    target.ivBack = null;
    target.tvCoin = null;
    target.ivCoin = null;
    target.svPeople = null;
    target.cvAvatar = null;
    target.tvPeopleName = null;
    target.tvGaming = null;
    target.rlPeopleInfo = null;
    target.tvCount = null;
    target.tvRoomNum = null;
    target.rvPeople = null;
    target.tvBeginText = null;
    target.spBottom = null;
    target.ivBottomBg = null;
    target.tvRoomId = null;
    target.ivDetailArrow = null;
    target.tvCamera = null;
    target.tvPlay = null;
    target.tvMusic = null;
    target.tvApply = null;
    target.clPushRight = null;
    target.clDetail = null;
    target.rlCatchDoll = null;
    target.svBottomDetail = null;
    target.cvDetailPic = null;
    target.tvWawaName = null;
    target.priceView = null;
    target.llBottom1 = null;
    target.rlBottom2 = null;
    target.priceView2 = null;
    target.frameCatch = null;
    target.clAudience = null;
    target.vBgGuide = null;
    target.vBgGuide2 = null;
    target.vBgGuide3 = null;
    target.vBgGuideClick = null;
    target.tvFreeCount = null;
    target.tvCanPlay = null;
    target.settleClock = null;
    target.clClock = null;
    target.ivSettle = null;
    target.tvBaojia = null;
    target.progressBar = null;
    target.clBaojia = null;
    target.tvScore = null;
    target.tvRoomTitle = null;
    target.tvRank = null;
    target.tvSelectNum = null;
    target.ivSelect = null;
    target.spaceVideoBottom = null;
    target.tvAnnounce = null;
    target.clAddress = null;
    target.ivQipao = null;
    target.clWelfare = null;
    target.ivWelfare = null;
    target.aeLoading = null;
    target.clLoading = null;
    target.txVideoView = null;
    target.preview = null;
    target.svAddress = null;
    target.ivAddressButton = null;
    target.ivAddressPress = null;
    target.ivAddressTip = null;
    target.ivAddressClose = null;
    target.tvMachineDownTip = null;
    target.ivDianpian = null;
    target.ivBaodi = null;
    target.tvBaodi = null;
    target.tvBaodiTime = null;
    target.baodiFrame = null;
    target.chipImg = null;
    target.clChip = null;
    target.lottieChip = null;
    target.lottieChipStar = null;
    target.tvChipCount = null;
    target.rvChat = null;
    target.ivRoomFpj = null;
    target.tvFpj = null;
    target.tvFpjCount = null;
    target.tvYfsPrizeCount = null;
    target.ivCard = null;
    target.ivJt = null;
    target.stGkDjs = null;
    target.tvSureSecond = null;
    target.ivRun = null;
    target.tvSureTips = null;
    target.ivChat = null;
    target.tvEndGame = null;
    target.ivDetailLogo = null;
    target.editMessage = null;
    target.tvMessageSend = null;
    target.clChatBottom = null;
    target.viewFront = null;
    target.ivHighlight = null;
    target.ivZkName = null;
    target.stSummerTips = null;
    target.tvLock = null;
    target.ivLock = null;
    target.tvYgSwitch = null;
    target.tvYgChangeName = null;

    // Required views were always stored by the constructor, so their listeners are cleared without
    // null checks. Dropping each listener releases the anonymous class that captured the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCoinView.setOnClickListener(null);
    tvCoinView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    tvMusicView.setOnClickListener(null);
    tvMusicView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    rlCatchDollView.setOnClickListener(null);
    rlCatchDollView = null;
    svBottomDetailView.setOnClickListener(null);
    svBottomDetailView = null;
    vBgGuide3View.setOnClickListener(null);
    vBgGuide3View = null;
    vBgGuideClickView.setOnClickListener(null);
    vBgGuideClickView = null;
    clClockView.setOnClickListener(null);
    clClockView = null;
    clWelfareView.setOnClickListener(null);
    clWelfareView = null;
    ivAddressPressView.setOnClickListener(null);
    ivAddressPressView = null;
    ivAddressCloseView.setOnClickListener(null);
    ivAddressCloseView = null;
    baodiFrameView.setOnClickListener(null);
    baodiFrameView = null;
    clChipView.setOnClickListener(null);
    clChipView = null;
    // ivRoomFpjView is the last required view before the optional group. A layout lacking
    // iv_room_fpj would already have failed in the constructor, so this reference is non-null.
    ivRoomFpjView.setOnClickListener(null);
    ivRoomFpjView = null;
    // Optional views may be missing from the layout, so their listeners are only cleared when bound
    if (ivJtView != null) {
      ivJtView.setOnClickListener(null);
      ivJtView = null;
    }
    if (ivChatView != null) {
      ivChatView.setOnClickListener(null);
      ivChatView = null;
    }
    if (tvEndGameView != null) {
      tvEndGameView.setOnClickListener(null);
      tvEndGameView = null;
    }
    if (tvMessageSendView != null) {
      tvMessageSendView.setOnClickListener(null);
      tvMessageSendView = null;
    }
    if (viewFrontView != null) {
      viewFrontView.setOnClickListener(null);
      viewFrontView = null;
    }
    // The required views bound after the optional group are cleared without checks, because the
    // constructor always set them.
    ivHighlightView.setOnClickListener(null);
    ivHighlightView = null;
    ivZkNameView.setOnClickListener(null);
    ivZkNameView = null;
    tvYgSwitchView.setOnClickListener(null);
    tvYgSwitchView = null;
    tvYgChangeNameView.setOnClickListener(null);
    tvYgChangeNameView = null;
    // The listener-only views are cleared under the same null guard as the other optional views,
    // because a layout without the id never set these fields.
    if (vDetailClickView != null) {
      vDetailClickView.setOnClickListener(null);
      vDetailClickView = null;
    }
    if (ivChangeRoomView != null) {
      ivChangeRoomView.setOnClickListener(null);
      ivChangeRoomView = null;
    }
    if (ivWelfrareCloseView != null) {
      ivWelfrareCloseView.setOnClickListener(null);
      ivWelfrareCloseView = null;
    }
  }
}
