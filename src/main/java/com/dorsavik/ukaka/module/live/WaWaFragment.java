package com.dorsavik.ukaka.module.live;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.other.FlipCardInfo;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.QuickPayInfo;
import com.dorsavik.ukaka.bean.im.ControlIq;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.bean.im.StartNoticeIq;
import com.dorsavik.ukaka.bean.live.AudienceBaseInfo;
import com.dorsavik.ukaka.bean.live.BajiResultInfo;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.live.PlayTypeEntity;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.PurchaseEntity;
import com.dorsavik.ukaka.bean.other.ScNewBean;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.dialog.IdleRecommendDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardResultDialog;
import com.dorsavik.ukaka.module.guaka.InputCardAgainDialog;
import com.dorsavik.ukaka.module.guaka.InputCardDialog;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.luckBag.LuckBagSuccessDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureSureDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.im.RestartGameRunner;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.SoftInputHelper;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.EasyDialog;
import com.dorsavik.ukaka.view.ExpandTextView;
import com.dorsavik.ukaka.view.PriceView;
import com.dorsavik.ukaka.view.PriceView2;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;

import javax.inject.Inject;

import me.grantland.widget.AutofitTextView;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    /**
     * 60 * 1000 = 60_000 ms; the arithmetic is on ints and only then widened to long.
     */
    public static final long ONE_MINUTE_MS = 60 * 1000;
    /**
     * 3 * 60_000 = 180_000 ms.
     */
    public static final long THREE_MINUTES_MS = ONE_MINUTE_MS * 3;

    public final String[] SOUND_ANIM_TYPES = new String[]{"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};

    /**
     * 200 ms.
     */
    public static final long SHORT_DELAY_MS = 200;
    /**
     * At 50 ms per tick there are 20 ticks per second.
     */
    public static final long TICK_INTERVAL_MS = 50;

    public static final float THUMB_RATIO_SMALL = 0.064f;
    public static final float THUMB_RATIO_LARGE = 0.112f;

    public enum RoomType {TRTC, Self}

    public PlayTimer timer;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public WaWaLiveRoomActivity liveRoomActivity;

    public Handler handler;
    //是否第一次抓取
    public boolean isFirstCatch;
    public boolean isCatching;
    public boolean isGaming;
    // 消息类型常量
    public final int MsgSwitchStream;
    public final int MsgStartGame;
    public final int MsgCatchResult;
    public final int MsgEndGame;
    /**
     * It is still a blank final, so it must keep being assigned even though it is deprecated.
     */
    @Deprecated
    public final int MsgTimeOutStartIq;
    public final int MsgReqResult;
    public final int MsgQuery;
    public final int IqOutTime;
    public final int MsgPlayTimeout;
    public final int MsgHeartbeat;
    public final int MsgReconnect;
    public final int MsgRefreshAudience;
    public final int MsgHideTip;

    //控制消息队列
    public List<ControlIq> controlIqQueue;
    public boolean isSendingControl;
    @BindView(R.id.v_bg_guide3)
    public View vBgGuide3;
    public Runnable stopRunnable;
    @BindView(R.id.settle_clock)
    public CircleClock settleClock;
    public StartNoticeIq.GamingUser gamingUser;
    public boolean isFirstEnter;

    public CatchLayoutFragment catchLayoutFragment;
    public GiftListDialog giftListDialog;

    @BindView(R.id.tx_video_view)
    public TXCloudVideoView txVideoView;

    public long enterTime;
    public boolean hasEnteredRoom;
    public MediaPlayer mediaPlayer;
    public boolean isResume;
    @BindView(R.id.rl_bottom2)
    public GameControlView rlBottom2;
    @BindView(R.id.tv_room_title)
    public AppCompatTextView tvRoomTitle;
    public String streamName;
    public PressSoundPlayer pressSoundPlayer;//按压声音
    public PictureSureDialog pictureSureDialog;


    /**
     * Counts down a game round in whole-second steps. CountDownTimer posts its callbacks through a
     * Handler on the looper of the thread that creates it, so create and start it on the main
     * thread because onTick touches views.
     */
    public class PlayTimer extends CountDownTimer {
        /**
         * @param millisInFuture 总时长
         */
        public PlayTimer(long millisInFuture) {
            // The interval is fixed at 1000 ms, so the label changes once per second whatever
            // total is passed.
            super(millisInFuture, 1000);
        }

        /**
         * Integer division truncates, so 29_999 ms remaining is shown as "29s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer can outlive the bound views, and after unbinding the field is null, so a
            // late tick must not touch it.
            if (tvBeginText != null) tvBeginText.setText(millisUntilFinished / 1000 + "s");
            // This writes one log line per second for the whole round.
            LogService.writeLog(App.mContext, "游戏中,倒计时:" + millisUntilFinished / 1000);
        }

        /**
         * Reaching zero ends the catch through the same finishCatch path with true, so a timeout
         * needs no separate handling.
         */
        @Override
        public void onFinish() {
            finishCatch(true);
        }
    }

    /**
     * Each row binds only the avatar URL; other AudienceUser fields are not shown.
     */
    public class AudienceAdapter extends RecyclerAdapter<AudienceBaseInfo.AudienceUser> {
        public AudienceAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, AudienceBaseInfo.AudienceUser item) {
            helper.setImageUrlQuick(R.id.cv_avatar, item.avatar);
        }
    }

    public boolean smoothMode;

    /**
     * 30 * 1000 = 30_000 ms, a 30-second round. It is an int, unlike the long constants above, and
     * widens when passed to PlayTimer(long).
     */
    public static final int TotalPlayTime = 30 * 1000;

    public GameState gameState;
    public BajiResultInfo bajiResultInfo;

    @BindView(R.id.preview)
    public ImageView preview;
    @Inject
    public RestartGameRunner restartGameRunner;
    @BindView(R.id.tv_wawa_name)
    public TextView tvWawaName;
    public AdServiceInfo.AdServiceInnerInfo adServiceInfo;

    // 弹框相关
    public boolean isBackground;
    public EnterRoomInfo info;
    public InputCardDialog inputCardDialog;
    public InputCardAgainDialog inputCardAgainDialog;
    public EasyDialog easyDialog;
    public NewUserQuickDialog newUserQuickDialog;

    @BindView(R.id.v_bg_guide2)
    public ImageView vBgGuide2;
    @BindView(R.id.iv_highlight)
    public View ivHighlight;
    @BindView(R.id.sp_line)
    @Nullable
    public Space spLine;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.iv_dianpian)
    @Nullable
    public ImageView ivDianpian;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.st_gk_djs)
    @Nullable
    public ShapeText stGkDjs;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.iv_jt)
    @Nullable
    public ImageView ivJt;

    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.iv_run)
    @Nullable
    public ImageView ivRun;

    @BindView(R.id.ae_loading)
    public LottieAnimationView aeLoading;
    public EnterRoomInfo.RoomInfo roomInfo; // 房间信息
    public int bajiProgress;

    public FlipCardInfo flipCardInfo;

    @BindView(R.id.lottie_chip)
    public LottieAnimationView lottieChip;

    @BindView(R.id.lottie_chip_star)
    public LottieAnimationView lottieChipStar;

    public int[] luckyStarFrames;

    @BindView(R.id.tv_rank)
    public TextView tvRank;
    public boolean isConnected;

    @BindView(R.id.tv_select_num)
    public TextView tvSelectNum;
    @BindView(R.id.st_summer_tips)
    public ShapeText stSummerTips;

    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.head_1)
    @Nullable
    public View head1;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.head_2)
    @Nullable
    public ShapeView head2;

    @BindView(R.id.iv_address_button)
    public ImageView ivAddressButton;
    @BindView(R.id.iv_address_close)
    public ImageView ivAddressClose;
    @BindView(R.id.iv_address_press)
    public View ivAddressPress;
    @BindView(R.id.iv_address_tip)
    public ImageView ivAddressTip;
    @BindView(R.id.sv_address)
    public TextView svAddress;

    @BindView(R.id.cl_push_right)
    public ConstraintLayout clPushRight;
    @BindView(R.id.iv_welfare)
    public ImageView ivWelfare;
    @BindView(R.id.cl_welfare)
    public ConstraintLayout clWelfare;

    @BindView(R.id.cl_baojia)
    public ConstraintLayout clBaojia;
    @BindView(R.id.tv_baojia)
    public TextView tvBaojia;
    public AudienceAdapter audienceAdapter;

    @BindView(R.id.cl_detail)
    public ConstraintLayout clDetail;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.view_front)
    @Nullable
    public View viewFront;
    @BindView(R.id.sv_people)
    public ShapeView svPeople;
    @BindView(R.id.cl_audience)
    public ConstraintLayout clAudience;
    @BindView(R.id.tv_fpj_count)
    public AppCompatTextView tvFpjCount;

    @BindView(R.id.rl_catch_doll)
    public ImageView rlCatchDoll;

    @BindView(R.id.sv_bottom_detail)
    public ShapeView svBottomDetail;
    @BindView(R.id.ll_bottom1)
    public ConstraintLayout llBottom1;

    public NoviceHoldMachine noviceHoldMachine;

    @BindView(R.id.iv_zk_name)
    public ImageView ivZkName;

    @BindView(R.id.iv_qipao)
    public ImageView ivQipao;

    public boolean isReconnecting;

    //背景
    @BindView(R.id.iv_bottom_bg)
    public ImageView ivBottomBg;

    @BindView(R.id.iv_coin)
    public ImageView ivCoin;

    @BindView(R.id.iv_card)
    public ImageView ivCard;

    public boolean isPaused;

    public Runnable delayRunnable;

    public int audienceCount;
    @BindView(R.id.iv_detail_arrow)
    public ImageView ivDetailArrow;

    @BindView(R.id.tv_announce)
    public ExpandTextView tvAnnounce;

    // 房间人数和ID
    @BindView(R.id.tv_room_num)
    public TextView tvRoomNum;

    @BindView(R.id.tv_room_id)
    public TextView tvRoomId;

    // 操作按钮
    @BindView(R.id.iv_settle)
    public ImageView ivSettle;

    @BindView(R.id.tv_play)
    public TextView tvPlay;

    public int cardCount;
    public QuickPayInfo.FastData fastData;

    @BindView(R.id.tv_baodi)
    public TextView tvBaodi;

    @BindView(R.id.tv_baodi_time)
    public TextView tvBaodiTime;

    @BindView(R.id.rl_people_info)
    public ConstraintLayout rlPeopleInfo;

    public V2TXLivePlayer livePlayer;

    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.iv_chat)
    @Nullable
    public ImageView ivChat;

    public CountDownTimer settleTimer;
    @BindView(R.id.tv_gaming)
    public TextView tvGaming;

    public boolean isQuickPayShowing;
    public int playCount;

    public MessageDialog tipDialog;

    public int catchType;

    @BindView(R.id.tv_machine_down_tip)
    public ShapeText tvMachineDownTip;

    @BindView(R.id.tv_score)
    public TextView tvScore;

    // 聊天和消息相关
    @BindView(R.id.rv_chat)
    public RecyclerView rvChat;

    @BindView(R.id.tv_lock)
    public TextView tvLock;

    public SoftInputHelper softInputHelper;

    public long startGameTime;

    @BindView(R.id.tv_yfs_prize_count)
    public AppCompatTextView tvYfsPrizeCount;
    /**
     * Optional input; null when the layout has no chat box, so reading its text needs a null
     * check.
     */
    @BindView(R.id.edit_message)
    @Nullable
    public EditText editMessage;

    public String streamUrl;

    public BaoDiDialog baoDiDialog;

    public RecyclerAdapter<Message> chatAdapter;

    public ValueAnimator valueAnimator;

    public String orderId;

    public long lastSettleClickTime;

    public boolean pongLost;
    public boolean isSettling;

    public int retryCount;

    public FlipCardDialog flipCardDialog;

    @BindView(R.id.tv_apply)
    public TextView tvApply;

    /**
     * This is an instance array, so each fragment holds its own copy.
     */
    public String[] soundFiles = {"delightful.mp3"};

    public boolean isStarting;

    public boolean isNewUser;

    public boolean isAnchor;

    public PlayTypeEntity playTypeEntity;

    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.sp_bottom)
    @Nullable
    public Space spBottom;

    @BindView(R.id.tv_count)
    public AutofitTextView tvCount;

    public MessageDialog auditDialog;

    public int[] animFrames;

    public FanShangAnimationFragment fanShangAnimationFragment;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    public boolean soundOn;

    @BindView(R.id.cl_address)
    public ConstraintLayout clAddress;

    public MessageDialog confirmDialog;

    public ExposedDialogFragment currentDialog;

    public RoomType roomType;

    public IdleRecommendDialog idleRecommendDialog;

    public FreeSuccessDialog freeSuccessDialog;
    public GameResultIq gameResultIq;
    public ScNewBean scNewBean;
    public FanShangDialog fanShangDialog;
    public List<PurchaseEntity> purchaseList;
    public List<PurchaseEntity> quickPurchaseList;
    public int[] viewLocation;
    public Handler uiHandler;
    public boolean isRoomLocked;
    public SuccessFailDialog successDialog;
    public SuccessFailDialog failDialog;
    public SuccessFailDialog resultDialog;
    public ShowBoxBuyDialog showBoxBuyDialog;
    public boolean isGameEnded;
    public boolean hasShownGuide;
    public MessageDialog cancelOrderDialog;
    public BajiQueryDialog bajiQueryDialog;
    public MutableLiveData<Boolean> loadingLiveData;
    public PictureCatchDialog pictureCatchDialog;
    public SmallBajiDialog smallBajiDialog;
    public MessageDialog reconnectDialog;
    public CountDownTimer waitTimer;
    public FanShangCatchDialog fanShangCatchDialog;
    public boolean isVideoLoaded;
    public TextView tipsView;
    public boolean isStreamSwitched;
    public LuckBagSuccessDialog luckBagSuccessDialog;
    public boolean isAddressShown;
    public boolean isLoadingShown;
    public boolean isClosing;
    public FlipCardResultDialog flipCardResultDialog;

    @BindView(R.id.baodi_frame)
    public ConstraintLayout baodiFrame;
    @BindView(R.id.chip_img)
    public CusImageView chipImg;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.cl_chat_bottom)
    @Nullable
    public ConstraintLayout clChatBottom;
    @BindView(R.id.cl_chip)
    public ConstraintLayout clChip;
    @BindView(R.id.cl_clock)
    public ConstraintLayout clClock;
    @BindView(R.id.cl_loading)
    public ConstraintLayout clLoading;
    @BindView(R.id.cv_avatar)
    public CusImageView cvAvatar;
    @BindView(R.id.cv_detail_pic)
    public CusImageView cvDetailPic;
    @BindView(R.id.frame_catch)
    public FrameLayout frameCatch;
    @BindView(R.id.iv_baodi)
    public ImageView ivBaodi;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.iv_detail_logo)
    @Nullable
    public ImageView ivDetailLogo;
    @BindView(R.id.iv_lock)
    public ImageView ivLock;
    @BindView(R.id.iv_room_fpj)
    public ImageView ivRoomFpj;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.price_view)
    public PriceView priceView;
    @BindView(R.id.price_view2)
    public PriceView2 priceView2;
    @BindView(R.id.rv_people)
    public RecyclerView rvPeople;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.space_video_bottom)
    @Nullable
    public Space spaceVideoBottom;
    @BindView(R.id.tv_begin_text)
    public TextView tvBeginText;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;
    @BindView(R.id.tv_can_play)
    public TextView tvCanPlay;
    @BindView(R.id.tv_chip_count)
    public TextView tvChipCount;
    @BindView(R.id.tv_coin)
    public TextView tvCoin;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.tv_end_game)
    @Nullable
    public TextView tvEndGame;
    @BindView(R.id.tv_fpj)
    public TextView tvFpj;
    @BindView(R.id.tv_free_count)
    public TextView tvFreeCount;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.tv_message_send)
    @Nullable
    public ShapeText tvMessageSend;
    @BindView(R.id.tv_music)
    public TextView tvMusic;
    @BindView(R.id.tv_people_name)
    public TextView tvPeopleName;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.tv_sure_second)
    @Nullable
    public TextView tvSureSecond;
    /**
     * Optional view; null when the current layout lacks it.
     */
    @BindView(R.id.tv_sure_tips)
    @Nullable
    public TextView tvSureTips;
    @BindView(R.id.tv_yg_change_name)
    public TextView tvYgChangeName;
    @BindView(R.id.tv_yg_switch)
    public TextView tvYgSwitch;
    @BindView(R.id.v_bg_guide)
    public View vBgGuide;
    @BindView(R.id.v_bg_guide_click)
    public View vBgGuideClick;
}
