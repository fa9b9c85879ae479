/*
 * Holds direct, typed references to the views of the fr_wawa_room_full layout, so callers read
 * fields instead of calling findViewById themselves. Control enters through one of the two inflate
 * methods, or straight through bind when a view tree already exists. inflate builds the tree from
 * the layout resource and hands its root to bind. bind looks up each required child by resource id
 * in a fixed order and stops at the first one that is absent; if all are found it passes them to
 * the constructor, which only stores them. A missing view ends in a NullPointerException naming
 * the resource, so a caller never receives a partly filled binding.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ExpandTextView;
import com.dorsavik.ukaka.view.PreviewSafeTXCloudVideoView;
import com.dorsavik.ukaka.view.PriceView;
import com.dorsavik.ukaka.view.PriceView2;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

import me.grantland.widget.AutofitTextView;

/**
 * Every field is final and assigned once in the constructor, and bind only builds an instance
 * after all 110 child lookups succeed, so code holding a binding can use any field without a null
 * check. The views themselves are ordinary mutable Android objects shared with the view tree; the
 * binding only points at them. Holding a binding keeps the whole tree reachable, so a binding
 * stored in a long-lived place keeps every one of these views in memory with it.
 */
public final class FrWawaRoomFullBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind fills it and rootContainer with
   * the same object, so a change made through either field is seen through the other.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * First view bind looks up, so when the view passed to bind has no matching children at all,
   * this id is the one named in the exception.
   */
  @NonNull
  public final LottieAnimationView aeLoading;

  @NonNull
  public final ConstraintLayout baodiFrame;

  @NonNull
  public final CusImageView chipImg;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clAudience;

  @NonNull
  public final ConstraintLayout clBaojia;

  @NonNull
  public final ConstraintLayout clChatBottom;

  @NonNull
  public final ConstraintLayout clChip;

  @NonNull
  public final ConstraintLayout clClock;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clPushRight;

  @NonNull
  public final ConstraintLayout clWelfare;

  /**
   * chipImg, cvAvatar and cvDetailPic are typed by the app's CusImageView class, so bind rejects a
   * view under these ids that is only a plain ImageView, failing with ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final CusImageView cvAvatar;

  @NonNull
  public final CusImageView cvDetailPic;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final FrameLayout frameCatch;

  /**
   * A Guideline positions other views inside a ConstraintLayout and draws nothing itself; holding
   * it lets code move it at runtime, which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView ivAddressButton;

  @NonNull
  public final ImageView ivAddressClose;

  /**
   * Typed as plain View, unlike the neighbouring ImageView fields, so ImageView methods need a
   * cast here; in return, bind accepts a view of any class under this id.
   */
  @NonNull
  public final View ivAddressPress;

  @NonNull
  public final ImageView ivAddressTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBaodi;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDetailArrow;

  @NonNull
  public final ImageView ivDetailLogo;

  @NonNull
  public final ImageView ivDianpian;

  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final ImageView ivJt;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivQipao;

  @NonNull
  public final ImageView ivRoomFpj;

  @NonNull
  public final ImageView ivRun;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSettle;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final ImageView ivWelfrareClose;

  @NonNull
  public final ImageView ivZkName;

  @NonNull
  public final ConstraintLayout llBottom1;

  /**
   * Neither this nor the other LottieAnimationView fields are touched beyond assignment; bind
   * starts and stops no animation, so any playback comes from the layout's attributes or from
   * later calls.
   */
  @NonNull
  public final LottieAnimationView lottieChip;

  @NonNull
  public final LottieAnimationView lottieChipStar;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final PriceView2 priceView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GameControlView rlBottom2;

  @NonNull
  public final ImageView rlCatchDoll;

  @NonNull
  public final ConstraintLayout rlPeopleInfo;

  /**
   * Not a separate view: bind casts the root it receives and stores it here, so this is the same
   * object as root and as the value of getRoot().
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Nothing in this class configures views; adapters, layout managers, listeners and text for this
   * RecyclerView and every other field are left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final CircleClock settleClock;

  /**
   * spAddressBottom, spAddressTop, spDianpian and spRv are androidx.legacy Space views, which take
   * up room in layout and draw nothing, so these references serve to read or change size and
   * visibility, not content.
   */
  @NonNull
  public final Space spAddressBottom;

  @NonNull
  public final Space spAddressTop;

  @NonNull
  public final Space spDianpian;

  @NonNull
  public final Space spRv;

  @NonNull
  public final ShapeText stGkDjs;

  @NonNull
  public final ShapeText stSummerTips;

  /**
   * Declared TextView, while the other sv fields are ShapeView; only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView svAddress;

  @NonNull
  public final ShapeView svBottomDetail;

  @NonNull
  public final ShapeView svPeople;

  @NonNull
  public final ShapeView svProgress;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ExpandTextView tvAnnounce;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBaodi;

  @NonNull
  public final TextView tvBaodiTime;

  @NonNull
  public final TextView tvBaojia;

  @NonNull
  public final TextView tvBeginText;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCanPlay;

  @NonNull
  public final TextView tvChipCount;

  @NonNull
  public final ShapeText tvCoin;

  @NonNull
  public final AutofitTextView tvCount;

  @NonNull
  public final TextView tvEndGame;

  @NonNull
  public final TextView tvFpj;

  @NonNull
  public final AppCompatTextView tvFpjCount;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvGaming;

  @NonNull
  public final ShapeText tvLock;

  @NonNull
  public final ShapeText tvMachineDownTip;

  @NonNull
  public final ShapeText tvMessageSend;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final AppCompatTextView tvRoomTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSureSecond;

  @NonNull
  public final TextView tvSureTips;

  @NonNull
  public final TextView tvWawaName;

  @NonNull
  public final AppCompatTextView tvYfsPrizeCount;

  @NonNull
  public final TextView tvYgChangeName;

  @NonNull
  public final TextView tvYgSwitch;

  @NonNull
  public final PreviewSafeTXCloudVideoView txVideoView;

  @NonNull
  public final View vBgGuide;

  /**
   * ImageView, while vBgGuide and vBgGuide3 are plain View; bind checks each of these against its
   * own declared type.
   */
  @NonNull
  public final ImageView vBgGuide2;

  @NonNull
  public final View vBgGuide3;

  @NonNull
  public final View vBgGuideClick;

  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vDetailClick;

  @NonNull
  public final View vYgChange;

  @NonNull
  public final View viewFront;

  /**
   * Stores each argument in the field of the same name and does nothing else: it checks neither
   * for null nor that the views come from one tree, leaving both to bind. The argument order must
   * match the call in bind exactly. Many neighbouring parameters share a type, so two swapped
   * ConstraintLayout or TextView arguments still compile but wire the wrong view to a field.
   */
  public FrWawaRoomFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeLoading, @NonNull ConstraintLayout baodiFrame,
      @NonNull CusImageView chipImg, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clAudience, @NonNull ConstraintLayout clBaojia,
      @NonNull ConstraintLayout clChatBottom, @NonNull ConstraintLayout clChip,
      @NonNull ConstraintLayout clClock, @NonNull ConstraintLayout clDetail,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clPushRight,
      @NonNull ConstraintLayout clWelfare, @NonNull CusImageView cvAvatar,
      @NonNull CusImageView cvDetailPic, @NonNull EditText editMessage,
      @NonNull FrameLayout frameCatch, @NonNull Guideline glLine,
      @NonNull ImageView ivAddressButton, @NonNull ImageView ivAddressClose,
      @NonNull View ivAddressPress, @NonNull ImageView ivAddressTip,
      @NonNull ImageView ivBack, @NonNull ImageView ivBaodi, @NonNull ImageView ivBottomBg,
      @NonNull ImageView ivCard, @NonNull ImageView ivChat, @NonNull ImageView ivChip,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDetailArrow,
      @NonNull ImageView ivDetailLogo, @NonNull ImageView ivDianpian,
      @NonNull ImageView ivHighlight, @NonNull ImageView ivJt, @NonNull ImageView ivLock,
      @NonNull ImageView ivQipao, @NonNull ImageView ivRoomFpj, @NonNull ImageView ivRun,
      @NonNull ImageView ivSelect, @NonNull ImageView ivSettle, @NonNull ImageView ivWelfare,
      @NonNull ImageView ivWelfrareClose, @NonNull ImageView ivZkName,
      @NonNull ConstraintLayout llBottom1, @NonNull LottieAnimationView lottieChip,
      @NonNull LottieAnimationView lottieChipStar, @NonNull ImageView preview,
      @NonNull PriceView priceView, @NonNull PriceView2 priceView2,
      @NonNull ProgressBar progressBar, @NonNull GameControlView rlBottom2,
      @NonNull ImageView rlCatchDoll, @NonNull ConstraintLayout rlPeopleInfo,
      @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvPeople, @NonNull CircleClock settleClock,
      @NonNull Space spAddressBottom, @NonNull Space spAddressTop, @NonNull Space spDianpian,
      @NonNull Space spRv, @NonNull ShapeText stGkDjs, @NonNull ShapeText stSummerTips,
      @NonNull TextView svAddress, @NonNull ShapeView svBottomDetail,
      @NonNull ShapeView svPeople, @NonNull ShapeView svProgress, @NonNull AutoToolbar toolbar,
      @NonNull ExpandTextView tvAnnounce, @NonNull TextView tvApply, @NonNull TextView tvBaodi,
      @NonNull TextView tvBaodiTime, @NonNull TextView tvBaojia, @NonNull TextView tvBeginText,
      @NonNull TextView tvCamera, @NonNull TextView tvCanPlay, @NonNull TextView tvChipCount,
      @NonNull ShapeText tvCoin, @NonNull AutofitTextView tvCount, @NonNull TextView tvEndGame,
      @NonNull TextView tvFpj, @NonNull AppCompatTextView tvFpjCount,
      @NonNull TextView tvFreeCount, @NonNull TextView tvGaming, @NonNull ShapeText tvLock,
      @NonNull ShapeText tvMachineDownTip, @NonNull ShapeText tvMessageSend,
      @NonNull TextView tvMusic, @NonNull TextView tvPeopleName, @NonNull TextView tvPlay,
      @NonNull TextView tvRank, @NonNull TextView tvRoomId, @NonNull TextView tvRoomNum,
      @NonNull AppCompatTextView tvRoomTitle, @NonNull TextView tvScore,
      @NonNull TextView tvSelectNum, @NonNull TextView tvSureSecond,
      @NonNull TextView tvSureTips, @NonNull TextView tvWawaName,
      @NonNull AppCompatTextView tvYfsPrizeCount, @NonNull TextView tvYgChangeName,
      @NonNull TextView tvYgSwitch, @NonNull PreviewSafeTXCloudVideoView txVideoView,
      @NonNull View vBgGuide, @NonNull ImageView vBgGuide2, @NonNull View vBgGuide3,
      @NonNull View vBgGuideClick, @NonNull View vBottomSpace, @NonNull View vDetailClick,
      @NonNull View vYgChange, @NonNull View viewFront) {
    // The rootView parameter goes to the field named root; rootContainer is assigned further down
    // from its own parameter, which bind fills with the same object.
    this.root = rootView;
    this.aeLoading = aeLoading;
    this.baodiFrame = baodiFrame;
    this.chipImg = chipImg;
    this.clAddress = clAddress;
    this.clAudience = clAudience;
    this.clBaojia = clBaojia;
    this.clChatBottom = clChatBottom;
    this.clChip = clChip;
    this.clClock = clClock;
    this.clDetail = clDetail;
    this.clLoading = clLoading;
    this.clPushRight = clPushRight;
    this.clWelfare = clWelfare;
    this.cvAvatar = cvAvatar;
    this.cvDetailPic = cvDetailPic;
    this.editMessage = editMessage;
    this.frameCatch = frameCatch;
    this.glLine = glLine;
    this.ivAddressButton = ivAddressButton;
    this.ivAddressClose = ivAddressClose;
    this.ivAddressPress = ivAddressPress;
    this.ivAddressTip = ivAddressTip;
    this.ivBack = ivBack;
    this.ivBaodi = ivBaodi;
    this.ivBottomBg = ivBottomBg;
    this.ivCard = ivCard;
    this.ivChat = ivChat;
    this.ivChip = ivChip;
    this.ivCoin = ivCoin;
    this.ivDetailArrow = ivDetailArrow;
    this.ivDetailLogo = ivDetailLogo;
    this.ivDianpian = ivDianpian;
    this.ivHighlight = ivHighlight;
    this.ivJt = ivJt;
    this.ivLock = ivLock;
    this.ivQipao = ivQipao;
    this.ivRoomFpj = ivRoomFpj;
    this.ivRun = ivRun;
    this.ivSelect = ivSelect;
    this.ivSettle = ivSettle;
    this.ivWelfare = ivWelfare;
    this.ivWelfrareClose = ivWelfrareClose;
    this.ivZkName = ivZkName;
    this.llBottom1 = llBottom1;
    this.lottieChip = lottieChip;
    this.lottieChipStar = lottieChipStar;
    this.preview = preview;
    this.priceView = priceView;
    this.priceView2 = priceView2;
    this.progressBar = progressBar;
    this.rlBottom2 = rlBottom2;
    this.rlCatchDoll = rlCatchDoll;
    this.rlPeopleInfo = rlPeopleInfo;
    this.rootContainer = rootContainer;
    this.rvChat = rvChat;
    this.rvPeople = rvPeople;
    this.settleClock = settleClock;
    this.spAddressBottom = spAddressBottom;
    this.spAddressTop = spAddressTop;
    this.spDianpian = spDianpian;
    this.spRv = spRv;
    this.stGkDjs = stGkDjs;
    this.stSummerTips = stSummerTips;
    this.svAddress = svAddress;
    this.svBottomDetail = svBottomDetail;
    this.svPeople = svPeople;
    this.svProgress = svProgress;
    this.toolbar = toolbar;
    this.tvAnnounce = tvAnnounce;
    this.tvApply = tvApply;
    this.tvBaodi = tvBaodi;
    this.tvBaodiTime = tvBaodiTime;
    this.tvBaojia = tvBaojia;
    this.tvBeginText = tvBeginText;
    this.tvCamera = tvCamera;
    this.tvCanPlay = tvCanPlay;
    this.tvChipCount = tvChipCount;
    this.tvCoin = tvCoin;
    this.tvCount = tvCount;
    this.tvEndGame = tvEndGame;
    this.tvFpj = tvFpj;
    this.tvFpjCount = tvFpjCount;
    this.tvFreeCount = tvFreeCount;
    this.tvGaming = tvGaming;
    this.tvLock = tvLock;
    this.tvMachineDownTip = tvMachineDownTip;
    this.tvMessageSend = tvMessageSend;
    this.tvMusic = tvMusic;
    this.tvPeopleName = tvPeopleName;
    this.tvPlay = tvPlay;
    this.tvRank = tvRank;
    this.tvRoomId = tvRoomId;
    this.tvRoomNum = tvRoomNum;
    this.tvRoomTitle = tvRoomTitle;
    this.tvScore = tvScore;
    this.tvSelectNum = tvSelectNum;
    this.tvSureSecond = tvSureSecond;
    this.tvSureTips = tvSureTips;
    this.tvWawaName = tvWawaName;
    this.tvYfsPrizeCount = tvYfsPrizeCount;
    this.tvYgChangeName = tvYgChangeName;
    this.tvYgSwitch = tvYgSwitch;
    this.txVideoView = txVideoView;
    this.vBgGuide = vBgGuide;
    this.vBgGuide2 = vBgGuide2;
    this.vBgGuide3 = vBgGuide3;
    this.vBgGuideClick = vBgGuideClick;
    this.vBottomSpace = vBottomSpace;
    this.vDetailClick = vDetailClick;
    this.vYgChange = vYgChange;
    this.viewFront = viewFront;
  }

  /**
   * ViewBinding declares getRoot as returning View; this override narrows the return type to
   * ConstraintLayout, so callers can use ConstraintLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Use when there is no parent yet. With no parent, LayoutInflater cannot build layout params for
   * the root, so the root's layout_ attributes from the XML are dropped until the caller adds
   * getRoot() to a container, for example through setContentView.
   */
  @NonNull
  public static FrWawaRoomFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the attachToParent branch in the overload below never
    // runs for this call and the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since that branch calls
   * parent.addView and a null parent throws NullPointerException there. With attachToParent false,
   * a non-null parent is still used to build the root's layout params, but the root stays detached
   * and the caller adds it later.
   */
  @NonNull
  public static FrWawaRoomFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching turned off: when LayoutInflater.inflate attaches, it returns
    // the parent instead of the inflated view, while bind needs the layout's own root. Passing
    // parent here still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.fr_wawa_room_full, parent, false);
    // Attaching is done by hand after inflation, so the outcome matches an attaching inflate while
    // the value handed to bind is still the new root rather than the parent.
    if (attachToParent) {
      // addView with no index puts the root after the parent's existing children and uses the
      // layout params the inflater already set on it.
      parent.addView(root);
    }
    // Inflation and binding share one path: whatever inflate builds is checked by bind, so a
    // layout that lacks a required id fails here with the same exception a direct bind call would
    // give.
    return bind(root);
  }

  /**
   * Entry point for a view tree that already exists, such as one inflated elsewhere. rootView must
   * be the root of this layout: its descendants are searched for each id and the root itself is
   * cast to ConstraintLayout. Each call returns a new binding, so two calls on the same tree give
   * two objects that point at the same views.
   */
  @NonNull
  public static FrWawaRoomFullBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, the code below the block can still read the id of the view that was not
    // found.
    int id;
    // Labeled block used as a single exit for failure: any failed lookup breaks out of it,
    // skipping the return, and control falls through to the exception after the block. A
    // successful run returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup, not after, so its value at a break is always the id that
      // failed. Lookups run in this fixed order; if several ids are absent, only the first in this
      // order is reported, and fixing it reveals the next one on the following run.
      id = R.id.ae_loading;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // for a root that has no children to search. Its result is generic and typed by this
      // assignment, so a view with this id but of an unrelated class throws ClassCastException
      // here instead of being reported as missing.
      LottieAnimationView aeLoading = ViewBindings.findChildViewById(rootView, id);
      // Null means no view below the root carries this id, which happens when rootView was not
      // inflated from this layout or holds no view with this id. The same check follows every
      // lookup below.
      if (aeLoading == null) {
        // Leaves the labeled block at once; later views are not looked up at all and no binding is
        // created.
        break missingId;
      }

      id = R.id.baodi_frame;
      ConstraintLayout baodiFrame = ViewBindings.findChildViewById(rootView, id);
      if (baodiFrame == null) {
        break missingId;
      }

      id = R.id.chip_img;
      CusImageView chipImg = ViewBindings.findChildViewById(rootView, id);
      if (chipImg == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_audience;
      ConstraintLayout clAudience = ViewBindings.findChildViewById(rootView, id);
      if (clAudience == null) {
        break missingId;
      }

      id = R.id.cl_baojia;
      ConstraintLayout clBaojia = ViewBindings.findChildViewById(rootView, id);
      if (clBaojia == null) {
        break missingId;
      }

      id = R.id.cl_chat_bottom;
      ConstraintLayout clChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (clChatBottom == null) {
        break missingId;
      }

      id = R.id.cl_chip;
      ConstraintLayout clChip = ViewBindings.findChildViewById(rootView, id);
      if (clChip == null) {
        break missingId;
      }

      id = R.id.cl_clock;
      ConstraintLayout clClock = ViewBindings.findChildViewById(rootView, id);
      if (clClock == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_push_right;
      ConstraintLayout clPushRight = ViewBindings.findChildViewById(rootView, id);
      if (clPushRight == null) {
        break missingId;
      }

      id = R.id.cl_welfare;
      ConstraintLayout clWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clWelfare == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CusImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.cv_detail_pic;
      CusImageView cvDetailPic = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailPic == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.frame_catch;
      FrameLayout frameCatch = ViewBindings.findChildViewById(rootView, id);
      if (frameCatch == null) {
        break missingId;
      }

      id = R.id.gl_line;
      Guideline glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.iv_address_button;
      ImageView ivAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressButton == null) {
        break missingId;
      }

      id = R.id.iv_address_close;
      ImageView ivAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressClose == null) {
        break missingId;
      }

      // Looked up as plain View, so any class with this id passes and only an absent id fails; the
      // same holds for the other View-typed lookups further down.
      id = R.id.iv_address_press;
      View ivAddressPress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressPress == null) {
        break missingId;
      }

      id = R.id.iv_address_tip;
      ImageView ivAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_baodi;
      ImageView ivBaodi = ViewBindings.findChildViewById(rootView, id);
      if (ivBaodi == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_chip;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_detail_arrow;
      ImageView ivDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailArrow == null) {
        break missingId;
      }

      id = R.id.iv_detail_logo;
      ImageView ivDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_dianpian;
      ImageView ivDianpian = ViewBindings.findChildViewById(rootView, id);
      if (ivDianpian == null) {
        break missingId;
      }

      id = R.id.iv_highlight;
      ImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.iv_jt;
      ImageView ivJt = ViewBindings.findChildViewById(rootView, id);
      if (ivJt == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_qipao;
      ImageView ivQipao = ViewBindings.findChildViewById(rootView, id);
      if (ivQipao == null) {
        break missingId;
      }

      id = R.id.iv_room_fpj;
      ImageView ivRoomFpj = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomFpj == null) {
        break missingId;
      }

      id = R.id.iv_run;
      ImageView ivRun = ViewBindings.findChildViewById(rootView, id);
      if (ivRun == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_settle;
      ImageView ivSettle = ViewBindings.findChildViewById(rootView, id);
      if (ivSettle == null) {
        break missingId;
      }

      id = R.id.iv_welfare;
      ImageView ivWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.iv_welfrare_close;
      ImageView ivWelfrareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfrareClose == null) {
        break missingId;
      }

      id = R.id.iv_zk_name;
      ImageView ivZkName = ViewBindings.findChildViewById(rootView, id);
      if (ivZkName == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      ConstraintLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.lottie_chip;
      LottieAnimationView lottieChip = ViewBindings.findChildViewById(rootView, id);
      if (lottieChip == null) {
        break missingId;
      }

      id = R.id.lottie_chip_star;
      LottieAnimationView lottieChipStar = ViewBindings.findChildViewById(rootView, id);
      if (lottieChipStar == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.price_view;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.price_view2;
      PriceView2 priceView2 = ViewBindings.findChildViewById(rootView, id);
      if (priceView2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom2;
      GameControlView rlBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom2 == null) {
        break missingId;
      }

      id = R.id.rl_catch_doll;
      ImageView rlCatchDoll = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchDoll == null) {
        break missingId;
      }

      id = R.id.rl_people_info;
      ConstraintLayout rlPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPeopleInfo == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup because findChildViewById searches only
      // below the root and would never return the root itself. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout. It sits after the first 53 lookups, so a root of
      // another class whose first 53 children are all found fails here, with id still holding the
      // last id that was found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // From here on the lookups run only when the cast above succeeded, so their failures are
      // reported for a ConstraintLayout root only.
      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_people;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.settle_clock;
      CircleClock settleClock = ViewBindings.findChildViewById(rootView, id);
      if (settleClock == null) {
        break missingId;
      }

      id = R.id.sp_address_bottom;
      Space spAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (spAddressBottom == null) {
        break missingId;
      }

      id = R.id.sp_address_top;
      Space spAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (spAddressTop == null) {
        break missingId;
      }

      id = R.id.sp_dianpian;
      Space spDianpian = ViewBindings.findChildViewById(rootView, id);
      if (spDianpian == null) {
        break missingId;
      }

      id = R.id.sp_rv;
      Space spRv = ViewBindings.findChildViewById(rootView, id);
      if (spRv == null) {
        break missingId;
      }

      id = R.id.st_gk_djs;
      ShapeText stGkDjs = ViewBindings.findChildViewById(rootView, id);
      if (stGkDjs == null) {
        break missingId;
      }

      id = R.id.st_summer_tips;
      ShapeText stSummerTips = ViewBindings.findChildViewById(rootView, id);
      if (stSummerTips == null) {
        break missingId;
      }

      id = R.id.sv_address;
      TextView svAddress = ViewBindings.findChildViewById(rootView, id);
      if (svAddress == null) {
        break missingId;
      }

      id = R.id.sv_bottom_detail;
      ShapeView svBottomDetail = ViewBindings.findChildViewById(rootView, id);
      if (svBottomDetail == null) {
        break missingId;
      }

      id = R.id.sv_people;
      ShapeView svPeople = ViewBindings.findChildViewById(rootView, id);
      if (svPeople == null) {
        break missingId;
      }

      id = R.id.sv_progress;
      ShapeView svProgress = ViewBindings.findChildViewById(rootView, id);
      if (svProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      ExpandTextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_baodi;
      TextView tvBaodi = ViewBindings.findChildViewById(rootView, id);
      if (tvBaodi == null) {
        break missingId;
      }

      id = R.id.tv_baodi_time;
      TextView tvBaodiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBaodiTime == null) {
        break missingId;
      }

      id = R.id.tv_baojia;
      TextView tvBaojia = ViewBindings.findChildViewById(rootView, id);
      if (tvBaojia == null) {
        break missingId;
      }

      id = R.id.tv_begin_text;
      TextView tvBeginText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginText == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_can_play;
      TextView tvCanPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPlay == null) {
        break missingId;
      }

      id = R.id.tv_chip_count;
      TextView tvChipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChipCount == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      ShapeText tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AutofitTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_end_game;
      TextView tvEndGame = ViewBindings.findChildViewById(rootView, id);
      if (tvEndGame == null) {
        break missingId;
      }

      id = R.id.tv_fpj;
      TextView tvFpj = ViewBindings.findChildViewById(rootView, id);
      if (tvFpj == null) {
        break missingId;
      }

      id = R.id.tv_fpj_count;
      AppCompatTextView tvFpjCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFpjCount == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_gaming;
      TextView tvGaming = ViewBindings.findChildViewById(rootView, id);
      if (tvGaming == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      ShapeText tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_machine_down_tip;
      ShapeText tvMachineDownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineDownTip == null) {
        break missingId;
      }

      id = R.id.tv_message_send;
      ShapeText tvMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSend == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_people_name;
      TextView tvPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      AppCompatTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_sure_second;
      TextView tvSureSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSureSecond == null) {
        break missingId;
      }

      id = R.id.tv_sure_tips;
      TextView tvSureTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSureTips == null) {
        break missingId;
      }

      id = R.id.tv_wawa_name;
      TextView tvWawaName = ViewBindings.findChildViewById(rootView, id);
      if (tvWawaName == null) {
        break missingId;
      }

      id = R.id.tv_yfs_prize_count;
      AppCompatTextView tvYfsPrizeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYfsPrizeCount == null) {
        break missingId;
      }

      id = R.id.tv_yg_change_name;
      TextView tvYgChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvYgChangeName == null) {
        break missingId;
      }

      id = R.id.tv_yg_switch;
      TextView tvYgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvYgSwitch == null) {
        break missingId;
      }

      id = R.id.tx_video_view;
      PreviewSafeTXCloudVideoView txVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoView == null) {
        break missingId;
      }

      id = R.id.v_bg_guide;
      View vBgGuide = ViewBindings.findChildViewById(rootView, id);
      if (vBgGuide == null) {
        break missingId;
      }

      id = R.id.v_bg_guide2;
      ImageView vBgGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (vBgGuide2 == null) {
        break missingId;
      }

      id = R.id.v_bg_guide3;
      View vBgGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (vBgGuide3 == null) {
        break missingId;
      }

      id = R.id.v_bg_guide_click;
      View vBgGuideClick = ViewBindings.findChildViewById(rootView, id);
      if (vBgGuideClick == null) {
        break missingId;
      }

      id = R.id.v_bottom_space;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_detail_click;
      View vDetailClick = ViewBindings.findChildViewById(rootView, id);
      if (vDetailClick == null) {
        break missingId;
      }

      id = R.id.v_yg_change;
      View vYgChange = ViewBindings.findChildViewById(rootView, id);
      if (vYgChange == null) {
        break missingId;
      }

      // Last of the 110 lookups; reaching the return below means every required view was found
      // with the type its field expects.
      id = R.id.view_front;
      View viewFront = ViewBindings.findChildViewById(rootView, id);
      if (viewFront == null) {
        break missingId;
      }

      // The first argument and rootContainer both come from the same rootView, so the binding's
      // root and rootContainer are one object. The arguments follow the constructor's parameter
      // order, which lists the views in the same name order as the fields.
      return new FrWawaRoomFullBinding((ConstraintLayout) rootView, aeLoading, baodiFrame, chipImg,
          clAddress, clAudience, clBaojia, clChatBottom, clChip, clClock, clDetail, clLoading,
          clPushRight, clWelfare, cvAvatar, cvDetailPic, editMessage, frameCatch, glLine,
          ivAddressButton, ivAddressClose, ivAddressPress, ivAddressTip, ivBack, ivBaodi,
          ivBottomBg, ivCard, ivChat, ivChip, ivCoin, ivDetailArrow, ivDetailLogo, ivDianpian,
          ivHighlight, ivJt, ivLock, ivQipao, ivRoomFpj, ivRun, ivSelect, ivSettle, ivWelfare,
          ivWelfrareClose, ivZkName, llBottom1, lottieChip, lottieChipStar, preview, priceView,
          priceView2, progressBar, rlBottom2, rlCatchDoll, rlPeopleInfo, rootContainer, rvChat,
          rvPeople, settleClock, spAddressBottom, spAddressTop, spDianpian, spRv, stGkDjs,
          stSummerTips, svAddress, svBottomDetail, svPeople, svProgress, toolbar, tvAnnounce,
          tvApply, tvBaodi, tvBaodiTime, tvBaojia, tvBeginText, tvCamera, tvCanPlay, tvChipCount,
          tvCoin, tvCount, tvEndGame, tvFpj, tvFpjCount, tvFreeCount, tvGaming, tvLock,
          tvMachineDownTip, tvMessageSend, tvMusic, tvPeopleName, tvPlay, tvRank, tvRoomId,
          tvRoomNum, tvRoomTitle, tvScore, tvSelectNum, tvSureSecond, tvSureTips, tvWawaName,
          tvYfsPrizeCount, tvYgChangeName, tvYgSwitch, txVideoView, vBgGuide, vBgGuide2, vBgGuide3,
          vBgGuideClick, vBottomSpace, vDetailClick, vYgChange, viewFront);
    }
    // Turns the stored id into its full resource name, package:type/entry. A missing ae_loading,
    // for example, gives "com.dorsavik.ukaka:id/ae_loading". If the id has no entry in the app's
    // resources, this call throws Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a failed lookup, since every successful path returns inside the block.
    // The message joins the fixed prefix with the resource name, so a missing ae_loading reads
    // "Missing required view with ID: com.dorsavik.ukaka:id/ae_loading". Callers can recognise
    // this failure only by its NullPointerException type and this message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
