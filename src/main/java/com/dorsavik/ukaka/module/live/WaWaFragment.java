/*
 * Runs the screen for one claw-machine live room. It plays the machine video, sends start, move,
 * catch and scrape-end IQs through IMClient, and turns IM replies, EventBus events and REST
 * callbacks into panel changes and dialogs. The game status and the flow key of the current round
 * live in the shared MyContext.gameState, and most handlers check them before they act. A round
 * usually runs startGame, then a GameStartSendIq reply of type "result", PlayTimer,
 * control("Catch"), a GameResultIq or the HTTP fallback in queryGameResult, and finally
 * showGameResult. Delayed work goes through one main-thread Handler keyed by what codes, and some
 * of those codes share numbers. Static helpers at the end give anonymous callbacks access to
 * fields and methods.
 */
package com.dorsavik.ukaka.module.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.BuyLimitInfo;
import com.dorsavik.ukaka.bean.FreeRoomInfo;
import com.dorsavik.ukaka.bean.LotteryResultInfo;
import com.dorsavik.ukaka.bean.MiniPaySuccess;
import com.dorsavik.ukaka.bean.QuickPayInfo;
import com.dorsavik.ukaka.bean.RoomChipInfo;
import com.dorsavik.ukaka.bean.ShangChiBean;
import com.dorsavik.ukaka.bean.ShareSuccessInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.CoinEntity;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.im.ControlIq;
import com.dorsavik.ukaka.bean.im.FlipSoldOutIq;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.im.GameStartError;
import com.dorsavik.ukaka.bean.im.GameStartQuery;
import com.dorsavik.ukaka.bean.im.GameStartSendIq;
import com.dorsavik.ukaka.bean.im.GameStatusIq;
import com.dorsavik.ukaka.bean.im.HoldMachineContent;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.bean.im.NextDollChangeIq;
import com.dorsavik.ukaka.bean.im.NextUserIq;
import com.dorsavik.ukaka.bean.im.OnePutWawa;
import com.dorsavik.ukaka.bean.im.RefreshRoomInfoIq;
import com.dorsavik.ukaka.bean.im.RoomReserveIq;
import com.dorsavik.ukaka.bean.im.StartNoticeIq;
import com.dorsavik.ukaka.bean.live.AudienceBaseInfo;
import com.dorsavik.ukaka.bean.live.Award;
import com.dorsavik.ukaka.bean.live.BajiResultInfo;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.live.GameResultHttpInfo;
import com.dorsavik.ukaka.bean.live.GiveUpKeepEntity;
import com.dorsavik.ukaka.bean.live.HoldMachine;
import com.dorsavik.ukaka.bean.live.MachineErrorIq;
import com.dorsavik.ukaka.bean.live.MachineInfo;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.live.PlayTypeEntity;
import com.dorsavik.ukaka.bean.live.ReserveInfo;
import com.dorsavik.ukaka.bean.live.ShutUpIq;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.live.YuyueInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo;
import com.dorsavik.ukaka.bean.other.PurchaseEntity;
import com.dorsavik.ukaka.bean.other.ScNewBean;
import com.dorsavik.ukaka.bean.other.WebShareParam;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.CompatDialogK;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.charge.ChargeActivity;
import com.dorsavik.ukaka.module.chipCompose.ComposeDollDialog;
import com.dorsavik.ukaka.module.chipCompose.ComposeSuccessDialog;
import com.dorsavik.ukaka.module.chipCompose.IChipComposeListener;
import com.dorsavik.ukaka.module.common.ExchangeSmallForLargeDialog;
import com.dorsavik.ukaka.module.dialog.IdleRecommendDialog;
import com.dorsavik.ukaka.module.dialog.MixDetailDialog;
import com.dorsavik.ukaka.module.doll.CommitOrderActivity;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangOpenErrorDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardResultDialog;
import com.dorsavik.ukaka.module.guaka.GuakaShangDetailsDialog;
import com.dorsavik.ukaka.module.guaka.InputCardAgainDialog;
import com.dorsavik.ukaka.module.guaka.InputCardDialog;
import com.dorsavik.ukaka.module.guaka.ReportDialog;
import com.dorsavik.ukaka.module.guaka.SureCatchBaojiaDialog;
import com.dorsavik.ukaka.module.guaka.SureCatchDialog;
import com.dorsavik.ukaka.module.hightlight.HighlightVideoActivity;
import com.dorsavik.ukaka.module.home.AddWxWelfareDialog;
import com.dorsavik.ukaka.module.invite.ShareDialog;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.joystick.JoystickGuideFragment;
import com.dorsavik.ukaka.module.luckBag.LuckBagDialog;
import com.dorsavik.ukaka.module.luckBag.LuckBagSuccessDialog;
import com.dorsavik.ukaka.module.main.LiveRoomPromptDialog;
import com.dorsavik.ukaka.module.myinfo.DollsRecordActivity;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureDetailDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureSureDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.module.tencent.TencentLiveManager;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.im.RestartGameRunner;
import com.dorsavik.ukaka.repository.AppDatabase;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.repository.PlayGuide;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.ALMd5;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.NickUtils;
import com.dorsavik.ukaka.util.NoFastClickUtils;
import com.dorsavik.ukaka.util.SensitiveWordsUtils;
import com.dorsavik.ukaka.util.SoftInputHelper;
import com.dorsavik.ukaka.util.StatusBarUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TrackUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.BizierEvaluator;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.EasyDialog;
import com.dorsavik.ukaka.view.ExpandTextView;
import com.dorsavik.ukaka.view.PriceView;
import com.dorsavik.ukaka.view.PriceView2;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.bean.TRTCStatistics;
import com.talrera.compose.bean.UploadType;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.im.IMUtils;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.PingManager;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import kotlin.Unit;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 直播间的主界面
 * <p>
 * Live room screen for one machine. It drives the start, reserve and catch flow over IM and REST,
 * and owns the result, baji and picture dialogs shown on top of the video.
 * <p>
 * Room screen for a claw machine game. It drives the play button, result dialogs, prize pool
 * labels, the loading overlay and the live video player, and it shares game state with MyContext.
 * <p>
 * Live-room fragment for the claw machine. It answers the left and right buttons of the result and
 * confirm dialogs, runs the flip-card counters, builds share links and shows the idle prompt.
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    public static final long ONE_MINUTE_MS = 60 * 1000;
    public static final long THREE_MINUTES_MS = ONE_MINUTE_MS * 3;

    public final String[] SOUND_ANIM_TYPES = new String[]{"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};

    public static final long SHORT_DELAY_MS = 200;
    public static final long TICK_INTERVAL_MS = 50;

    /**
     * These are the same two width percents that animatePushRight writes as literals: 0.064 for
     * the closed detail panel and 0.112 for the open one.
     */
    public static final float THUMB_RATIO_SMALL = 0.064f;
    public static final float THUMB_RATIO_LARGE = 0.112f;

    /**
     * initData picks TRTC when roomInfo.videoType is 5 and Self for every other value. TRTC rooms
     * join a channel through TencentLiveManager. Self rooms play sid streams through livePlayer,
     * and switchLiveStream only acts on Self rooms.
     */
    public enum RoomType {TRTC, Self}

    /**
     * The countdown of the round in progress. The start handler creates it, and cancelTimer stops
     * it and nulls it, so at most one runs at a time.
     */
    public PlayTimer timer;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * This is the host activity cast in initData. Methods that read flags such as pop,
     * hasChangedDoll or isForce, or that call finish, need initData to have run first.
     */
    public WaWaLiveRoomActivity liveRoomActivity;

    //是否第一次抓取
    public boolean isFirstCatch;
    public boolean isCatching;
    public boolean isGaming;
    // 消息类型常量
    public final int MsgStartGame;
    public final int MsgCatchResult;
    public final int MsgEndGame;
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

    /**
     * Child fragment placed in frame_catch by setupViews. The GameResultIq handler passes it every
     * result whose hit.freeTrial is "0", including other players' results.
     */
    public CatchLayoutFragment catchLayoutFragment;
    public GiftListDialog giftListDialog;

    @BindView(R.id.tx_video_view)
    public TXCloudVideoView txVideoView;

    public long enterTime;
    public boolean hasEnteredRoom;
    /**
     * Background music player. Completion, turning music off and handleMusicRelease all release it
     * and set it to null, so every caller checks it for null before use.
     */
    public MediaPlayer mediaPlayer;
    public boolean isResume;
    @BindView(R.id.rl_bottom2)
    public GameControlView rlBottom2;
    @BindView(R.id.tv_room_title)
    public AppCompatTextView tvRoomTitle;
    public String streamName;
    /**
     * Created in onCreate from soundFileNames at volume 1.0. playPressSound uses it only while
     * pressSoundEnabled is true, and handleMusicRelease frees it in onDestroy.
     */
    public PressSoundPlayer pressSoundPlayer;//按压声音
    public PictureSureDialog pictureSureDialog;


    /**
     * Ticks once a second and shows the whole seconds left in tvBeginText. When it finishes it
     * calls finishCatch(true), so the claw still drops if the player never presses catch, and the
     * command log marks that drop as automatic.
     */
    public class PlayTimer extends CountDownTimer {
        /**
         * @param millisInFuture 总时长
         */
        public PlayTimer(long millisInFuture) {
            // The start handler passes countdownMillis + 200. With 30000 the first tick shows 30s
            // rather than 29s.
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division: 29 999 ms shows "29s" and 999 ms shows "0s".
            if (tvBeginText != null) tvBeginText.setText(millisUntilFinished / 1000 + "s");
            LogService.writeLog(App.mContext, "游戏中,倒计时:" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // A round that ran out is caught exactly like a pressed catch, and the hard-coded true
            // is what marks it as automatic.
            finishCatch(true);
        }
    }

    /**
     * Audience row adapter that shows avatars only. requestAudienceList hands it at most the first
     * three users, and the item decoration in setupViews overlaps them.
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

    public static final int TotalPlayTime = 30 * 1000;

    /**
     * initData assigns MyContext.gameState here, so a status set in this class is the same object
     * other screens read.
     */
    public GameState gameState;

    @BindView(R.id.preview)
    public ImageView preview;
    /**
     * Injected runner that holds the delayed start-IQ resend. scheduleRestart adds pendingTask to
     * it, cancelRestartTask removes pendingTask, and clearRestartGame clears it. startGame
     * executes the runner, and its task listener calls resetPlayState.
     */
    @Inject
    public RestartGameRunner restartGameRunner;
    @BindView(R.id.tv_wawa_name)
    public TextView tvWawaName;
    /**
     * First entry of the page-scene floatList from reqAdService. While it is null, the welfare
     * badge stays hidden and its click does nothing.
     */
    public AdServiceInfo.AdServiceInnerInfo adServiceInfo;

    // 弹框相关
    public boolean isBackground;
    /**
     * Full enter-room reply. newInstance fills it, and requestEnterRoom replaces it whole. After
     * the fragment is re-created, getLayoutId reads it back from the "data" argument.
     */
    public EnterRoomInfo info;
    public InputCardDialog inputCardDialog;
    public InputCardAgainDialog inputCardAgainDialog;
    public EasyDialog easyDialog;
    /**
     * Non-null while the quick-pay offer is open. requestQuickPayDialog only builds an offer when
     * this field is null, and the offer's dismiss listener clears it.
     */
    public NewUserQuickDialog newUserQuickDialog;

    @BindView(R.id.v_bg_guide2)
    public ImageView vBgGuide2;
    @BindView(R.id.iv_highlight)
    public View ivHighlight;
    @BindView(R.id.sp_line)
    @Nullable
    public Space spLine;
    @BindView(R.id.iv_dianpian)
    @Nullable
    public ImageView ivDianpian;
    @BindView(R.id.st_gk_djs)
    @Nullable
    public ShapeText stGkDjs;
    @BindView(R.id.iv_jt)
    @Nullable
    public ImageView ivJt;

    @BindView(R.id.iv_run)
    @Nullable
    public ImageView ivRun;

    @BindView(R.id.ae_loading)
    public LottieAnimationView aeLoading;
    /**
     * Alias of info.roomInfo. refreshRoomInfo sets it on its first line, so the many methods that
     * read it depend on refreshRoomInfo having run at least once, which setupViews ensures.
     */
    public EnterRoomInfo.RoomInfo roomInfo; // 房间信息
    public int bajiProgress;

    /**
     * Flip-card set data for catchType 8 rooms, filled by requestFlipCardData. syncDollId and
     * isLastDollMatch read it.
     */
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

    @BindView(R.id.head_1)
    @Nullable
    public View head1;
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

    /**
     * Small-baji product info. Null means it has not been fetched. showBajiDialog stores an empty
     * instance when the fetch returns nothing, so a second fetch is skipped.
     * EVENT_SMALL_BAJI_SUCCESS sets it back to null.
     */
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

    /**
     * Live player created in initLivePlayer for every room type. It renders into txVideoView;
     * onStart and onStop resume and pause it, and onDestroy stops it.
     */
    public V2TXLivePlayer livePlayer;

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

    /**
     * Created on the first showKeyboard call. Its keyboard listener drives setChatPush.
     */
    public SoftInputHelper softInputHelper;

    public long startGameTime;

    @BindView(R.id.tv_yfs_prize_count)
    public AppCompatTextView tvYfsPrizeCount;
    @BindView(R.id.edit_message)
    @Nullable
    public EditText editMessage;

    public String streamUrl;

    public BaoDiDialog baoDiDialog;

    /**
     * Chat list adapter. initChatList picks the layout, guaka bubbles when chatExpanded is true
     * and avatar rows otherwise. The Message handler filters which news types get added.
     */
    public RecyclerAdapter<Message> chatAdapter;

    public ValueAnimator valueAnimator;

    public String orderId;

    public long lastSettleClickTime;

    public boolean pongLost;
    public boolean isSettling;

    /**
     * Count of failed HTTP result queries. getQueryAttempts reads and then increments it,
     * onGameResultShown resets it, and queryGameResult stops re-posting once the value read
     * reaches 20.
     */
    public int retryCount;

    /**
     * Non-null while the flip-card dialog is up. hasPendingDialog counts it as pending only while
     * its left time is positive.
     */
    public FlipCardDialog flipCardDialog;

    @BindView(R.id.tv_apply)
    public TextView tvApply;

    public String[] soundFiles = {"delightful.mp3"};

    public boolean isStarting;

    public boolean isNewUser;

    public boolean isAnchor;

    public PlayTypeEntity playTypeEntity;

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
    /**
     * Only setMusicMuted writes this field, storing the inverse of muted.
     */
    public boolean soundOn;

    @BindView(R.id.cl_address)
    public ConstraintLayout clAddress;


    public ExposedDialogFragment currentDialog;


    public IdleRecommendDialog idleRecommendDialog;

    public FreeSuccessDialog freeSuccessDialog;
    public GameResultIq gameResultIq;
    public ScNewBean scNewBean;
    public FanShangDialog fanShangDialog;
    /**
     * Hold-machine purchase items. refreshRoomInfo fetches them while the list is null, and
     * handleBoxTimeout fetches them first if they are still missing.
     */
    public List<PurchaseEntity> purchaseList;
    public List<PurchaseEntity> quickPurchaseList;
    public int[] viewLocation;
    public Handler uiHandler;
    public boolean isRoomLocked;
    /**
     * The success and fail fields are non-null while their dialog is open. Each show path builds a
     * dialog only when its field is null, so clearing the field is what allows the next dialog.
     */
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
    @BindView(R.id.tv_end_game)
    @Nullable
    public TextView tvEndGame;
    @BindView(R.id.tv_fpj)
    public TextView tvFpj;
    @BindView(R.id.tv_free_count)
    public TextView tvFreeCount;
    @BindView(R.id.tv_message_send)
    @Nullable
    public ShapeText tvMessageSend;
    @BindView(R.id.tv_music)
    public TextView tvMusic;
    @BindView(R.id.tv_people_name)
    public TextView tvPeopleName;
    @BindView(R.id.tv_sure_second)
    @Nullable
    public TextView tvSureSecond;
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

    public static final long pollDelayMs = 200L;

    /**
     * Set before a replay start from a result dialog. giveUpGame reads it and clears it to decide
     * whether to ask for baodi data.
     */
    public boolean catchFinished;
    /**
     * Set while the staff confirm is awaited. If the baodi request finds nothing, giveUpGame or
     * reqBaodiData turn it into the catch-fail ad.
     */
    public boolean waitingBaodi;
    public boolean limitDollButtonOpen;
    /**
     * The background-music switch: true plays music. It is loaded from userId + music_control
     * (default true), and tv_music and LiveMusicState flip it before clickMusic saves it.
     */
    public boolean isExiting;
    /**
     * The sure-catch dialog. While it is non-null, showCatchDialog builds nothing and the
     * GameResultIq handler ignores this user's results.
     */
    public ExposedDialogFragment confirmDialog;
    /**
     * finishCatch resets it to 0. incrementCatchCount returns the value before the increment.
     */
    public int catchCount;
    public SuccessFailDialog limitResultDialog;
    public ShowBoxBuyDialog boxBuyDialog;
    /**
     * True while the detail panel is open. updateBottomPanel and resetPushRightHeights read it,
     * and setControlsVisible writes it.
     */
    public boolean isDetailShown;
    public MessageDialog messageDialog;
    public int layoutType;
    /**
     * Flow id used for logs and links. sendGameLog, the baji record upload, screenshots, share
     * links and the input-card dialogs all carry it, and hasWrongState compares it with the
     * server's user flow.
     */
    public String cacheLogFlow;
    public MessageDialog changeDollDialog;

    /**
     * Handler what codes. Some of them share their number with a constant declared further down,
     * so a message posted under either name runs the same case.
     */
    public final int MsgSwitchStream = 200;
    public final int MsgStreamCheck = 201;
    public final int MsgBajiTimeout = 10000;
    public final int MsgRefreshRoom = 1050;
    @Deprecated
    public final int MsgTimeOutStartIq = 900;
    public final int MsgReqResult = 1000;
    public final int MsgQuery = 1020;
    public final int IqOutTime = 7000;
    public final int MsgFragmentType = 1040;
    public final int MsgPing = 2000;
    public final int MsgStartAnimation = 1060;
    public final int MsgSoundTotal = 1070;
    public final int MsgDelayedTask = 1080;
    /**
     * Starts as true and onStart clears it. The first onStart therefore skips resuming the video,
     * because nothing has been paused yet.
     */
    public boolean isBusy = true;

    /**
     * Runs on the main looper and passes each what code to a static entry point near the end of
     * the class. Only the ping is sent off to the disk IO executor.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MsgStreamCheck:
                    WaWaFragment.onStreamCheck(WaWaFragment.this, null);
                    break;
                case MsgReqResult:
                    WaWaFragment.onReqResult(WaWaFragment.this, null);
                    break;
                case MsgDelayedTask:
                    WaWaFragment.onDelayedTask(WaWaFragment.this);
                    break;
                case MsgBajiTimeout:
                    WaWaFragment.onBajiTimeout(WaWaFragment.this);
                    break;
                case MsgPing:
                    // The isClosing check stops the loop. onDestroy sets the flag, and a ping
                    // already running on the IO thread can still post MsgPing once more.
                    if (!isClosing) AppExecutors.diskIO().execute(this::pingNetwork);
                    break;
                case MsgFragmentType:
                    WaWaFragment.onFragmentTypeMsg(WaWaFragment.this);
                    break;
                case MsgRefreshRoom:
                    WaWaFragment.onRefreshRoom(WaWaFragment.this);
                    break;
                case MsgSoundTotal:
                    // Removes any copy still queued, so two scrapeEnd echoes start only one
                    // continue countdown.
                    removeMessages(MsgSoundTotal);
                    int total = msg.arg1;
                    WaWaFragment.onSoundTotal(WaWaFragment.this, total);
                    break;
                case MsgStartAnimation:
                    removeMessages(MsgStartAnimation);
                    WaWaFragment.onStartAnimation(WaWaFragment.this);
                    break;
                case MsgQuery:
                    // With the network up, the IM client is restarted with the current session
                    // before onQuery resends the start IQ.
                    removeMessages(MsgQuery);
                    if (APPUtils.isNetworkAvailable(App.mContext)) {
                        IMClient.getIns().start(Account.curSid());
                    }
                    WaWaFragment.onQuery(WaWaFragment.this, true);
                    break;
            }
        }

        private void pingNetwork() {
            TRTCStatistics ping = PingManager.INSTANCE.ping();
            WaWaFragment.onPingStatistics(WaWaFragment.this, ping);
            // Re-posts itself every 2 s. The chain starts from scheduleLiveCheck, because
            // MSG_CATCH_TIME is also 2000.
            sendEmptyMessageDelayed(MsgPing, 2000);
        }
    };

    public List<PurchaseEntity> purchaseEntities = new ArrayList<>();
    /**
     * updateRankView uses indices 0 and 2, and updateQueueRank uses indices 1 and 3.
     */
    public int[] rankImageIds = {R.drawable.sel_yuyue, R.drawable.sel_yuyue_cancel, R.drawable.sel_yuyue2, R.drawable.sel_yuyue_cancel2};
    /**
     * Created without an explicit looper, so it runs on the looper of the thread that builds the
     * fragment. Only minuteRunnable uses it, and onDestroy clears it.
     */
    public Handler timerHandler = new Handler();
    // 每分钟执行一次，并重新投递自身
    public Runnable minuteRunnable = new Runnable() {
        @Override
        public void run() {
            WaWaFragment.onMinuteTick(WaWaFragment.this);
            // setupViews posts the first run after 60 s. From then on the runnable re-posts itself
            // through getDelayHandler until onDestroy removes all callbacks.
            WaWaFragment.getDelayHandler(WaWaFragment.this).postDelayed(this, 60000L);
        }
    };
    public int retryStartFlag = 0;
    public long waitDuration = 30000L;
    public boolean autoStartDone = false;
    public BajiResultInfo bajiResultInfo = new BajiResultInfo();
    public MutableLiveData<Boolean> bajiShowing = new MutableLiveData<>();
    public boolean isMuted = false;
    public List<ControlIq> controlHistory = new ArrayList<>();
    /**
     * Time of the last chat send. It starts at construction time, so a send within 2 s of the
     * fragment being created is refused.
     */
    public long elapsedTime = SystemClock.elapsedRealtime();
    public boolean chatVisible = false;
    public RoomType roomType = RoomType.TRTC;
    public boolean autoStartFail = false;
    public boolean firstLoad = true;
    public String bajiFlowId = "";
    public long lastActionTime = 0L;
    /**
     * When run, it restarts the idle check, but only while gameState does not report whole play.
     */
    public Runnable idleCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!WaWaFragment.getGameState(WaWaFragment.this).isWholePlaying()) {
                WaWaFragment.onIdleCheck(WaWaFragment.this);
            }
        }
    };
    public boolean hasQueried = false;
    public boolean hasReported = false;

    public WaWaFragment() {
        // Blank finals that no field initializer sets; none of them is read yet.
        MsgStartGame = 202;
        MsgCatchResult = 203;
        MsgEndGame = 204;
        MsgPlayTimeout = 205;
        MsgHeartbeat = 206;
        MsgReconnect = 207;
        MsgRefreshAudience = 208;
        MsgHideTip = 209;
        fragmentType = 0;
        presetValue = 0;
        COUNT_DEADLINE = 20;
        // soundFileNames is an instance field initializer, and those run before the constructor
        // body, so this reads its length of 5.
        soundTotal = soundFileNames.length;
        sizeLimit = 3;
    }

    /**
     * Keeps the room info both in the field and in the "data" argument. getLayoutId falls back to
     * the argument only when the field is null, which happens after the system re-creates the
     * fragment.
     */
    public static WaWaFragment newInstance(EnterRoomInfo roomInfo) {
        Bundle args = new Bundle();
        WaWaFragment fragment = new WaWaFragment();
        fragment.info = roomInfo;
        args.putSerializable("data", roomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets hasChangedDoll on the activity before finishing it.
     */
    private void finishRoom(View view) {
        liveRoomActivity.hasChangedDoll = true;
        liveRoomActivity.finish();
    }

    /**
     * Keyboard listener installed by showKeyboard. When the keyboard is open, the chat bar jumps
     * up by the keyboard height at once and viewFront appears; tapping viewFront closes the input.
     * When it closes, the bar animates back, both views are hidden and the navigation bar is
     * hidden again.
     */
    private void setChatPush(boolean peek, int offsetY) {
        if (peek) {
            clChatBottom.animate().translationY(-offsetY).setDuration(0).start();
            show(viewFront);
        } else {
            clChatBottom.animate().translationY(0).start();
            hide(viewFront, clChatBottom);
            LUtils.hideNavigationBar(liveRoomActivity.getWindow());
        }
    }

    /**
     * Closes the limit-result dialog and the box-buy dialog and sets both fields to null, so
     * handleBoxTimeout and showBajiDialog2 can open them again.
     */
    private void closeLimitResultDlg() {
        if (limitResultDialog != null) {
            limitResultDialog.close();
            limitResultDialog = null;
        }
        if (boxBuyDialog != null) {
            boxBuyDialog.dismissAllowingStateLoss();
            boxBuyDialog = null;
        }
    }

    /**
     * Rooms whose roomType is 0 or less have no chat input, so the method returns before both
     * showing and hiding. checkSpeakCondition, view_front and a successful send call it.
     */
    public final void showChatInput(boolean b) {
        if (info.roomInfo.roomType <= 0) {
            return;
        }

        if (b) {
            show(clChatBottom);
            showKeyboard(editMessage);
        } else {
            hide(clChatBottom);
            APPUtils.hideInputMethod(activity, editMessage);
        }
    }

    /**
     * The settle clock reached zero. callLeftTime is set to 0 so that updateSettleClock does not
     * restart the clock.
     */
    private void onCallTimeEnd() {
        roomInfo.callLeftTime = 0;
        updateSettleClock();
    }

    /**
     * Progress shows only while a put target exists, has not been reached and isPutDoll is not 1.
     * For example, target 5, current 2 and isPutDoll 3 show 2 of 5 through lock_progress.
     */
    public final void updateLockProgress() {
        EnterRoomInfo.RoomInfo info = roomInfo;
        if (info.putTargetNum > 0 && info.putCurrentNum != info.putTargetNum && info.isPutDoll != 1) {
            show(tvLock, ivLock);
            tvLock.setText(App.mContext.getString(R.string.lock_progress, roomInfo.putCurrentNum, roomInfo.putTargetNum));
        } else {
            hide(tvLock, ivLock);
        }
    }

    /**
     * Decides the put-doll clock. In a put-doll room during play it always shows, with the welfare
     * icon when isPutDoll is 3 and showFwIcon is 0. Outside play it shows only when isPutDoll is
     * 2.
     */
    public final void updateSettleClock() {
        int clockVis = 0;
        int resId = R.drawable.ukk_zbj_icon_fwbjp;
        if (isPutDoll()) {
            if (gameState.isWholePlaying()) {
                if (roomInfo.isPutDoll == 3 && roomInfo.showFwIcon == 0) {
                    resId = R.drawable.ukk_zbj_icon_flbww;
                }
                updateLockProgress();
                clockVis = 1;
            } else {
                hide(tvLock, ivLock);
                clockVis = roomInfo.isPutDoll == 2 ? 1 : 0;
            }
        }
        if (clockVis != 0) {
            show(clClock);
            if (roomInfo.callLeftTime > 0) {
                // While call time remains, the lock icon gives way to the clock, and the clock is
                // started only when it is not already counting.
                if (ivLock.getVisibility() == View.VISIBLE) hide(ivLock);
                if (!settleClock.isCounting()) startSettleClock();
            }
        } else {
            hide(clClock);
        }
        // The icon is set on every call, so leaving the welfare case switches it back to the
        // default.
        ivSettle.setImageResource(resId);
    }

    /**
     * ivAddressButton's selected state is the single source for whether the notice is expanded.
     * iv_address_press toggles it before calling this method.
     */
    public final void updateAnnounceExpand() {
        if (ivAddressButton.isSelected()) {
            tvAnnounce.expand();
        } else {
            tvAnnounce.retract();
        }
    }

    /**
     * Builds the prompt shown before swapping a reservation to this doll. The positive button
     * calls reqReserveRank, and dismissing the dialog clears changeDollDialog.
     */
    public final void showChangeReserveDialog(String dollName) {
        // Names longer than 10 characters keep their first 10 plus "...". A 12-character name
        // therefore shows 10 characters.
        if (dollName.length() > 10) {
            dollName = dollName.substring(0, 10) + "...";
        }
        String msg = String.format("\u60a8\u5df2\u9884\u7ea6\u4e86%s\uff0c\u9884\u7ea6\u65b0\u7684\u5a03\u5a03\u4f1a\u53d6\u6d88\u4e4b\u524d\u7684\u9884\u7ea6\u54e6\uff5e", dollName);
        changeDollDialog = MessageDialog.newInstance().setLayoutRes(R.layout.dialog_yuyue)
                .setMsg(msg)
                .setImageRoundUrl(roomInfo.icon)
                .setButton("\u653e\u5f03\u9884\u7ea6", "\u786e\u8ba4\u9884\u7ea6")
                .setOnClickListener(this::onCatchClicked);

        changeDollDialog.setOnDismissListening(this::clearGameStatusDialog)
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Does nothing when the panel is already in the requested state, so repeated taps cannot
     * restart the animation.
     */
    public final void toggleControls(boolean b) {
        if (isDetailShown == b) {
            return;
        }

        setControlsVisible(b);
    }


    /**
     * Runs as restartGameRunner's task when a start gets no reply. A status still at the
     * click-start stage returns to IDLE, the loading overlay closes and the start panel comes
     * back.
     */
    private void resetPlayState() {
        if (gameState.isJustClickStarting()) {
            gameState.status = GameState.GameStatus.IDLE;
        }
        setLoadingVisible(false, 0L);
        updateBottomPanel(true);
        EnterRoomInfo.RoomInfo info = roomInfo;
        // An isPutDoll value of 2 survives the reset, and every other value is reset to 0.
        if (info.isPutDoll != 2) {
            info.isPutDoll = 0;
        }
        updateSettleClock();
    }

    /**
     * OK stores the time in epoch seconds under userId + liveRoom + catchType, which
     * showCompliancePrompt later measures from, and then joins.
     */
    private void onJoinConfirm(Object v, CompatDialogK.ChooseCode which) {
        if (which == CompatDialogK.ChooseCode.OK) {
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + "liveRoom" + info.roomInfo.catchType, System.currentTimeMillis() / 1000L + "");
            tryJoinGame();
        }
    }

    /**
     * Sends the put request of the chosen type and logs the click under the dialog's label.
     */
    private void onCallClicked(int type, String analyseType, View v) {
        reqPutDoll(type);
        LogService.writeLog(activity, "\u53ec\u5524" + analyseType + "\u5f39\u7a97\uff1a\u70b9\u51fb\u53ec\u5524\u5c0f\u54e5\u54e5");
    }

    /**
     * Observer of bajiShowing. It opens the query overlay with -1, meaning no known time;
     * shouldWait may make that call return without doing anything.
     */
    private void onBajiShowingChanged(Boolean showing) {
        if (showing) {
            LogUtil.d("Query0");
            showBajiQueryDialog(-1L);
        }
    }

    /**
     * Callback of the one-time gif in refreshRoomInfo. It clears the image and hides the bubble.
     */
    private void hideQipao() {
        ivQipao.setImageResource(0);
        hide(ivQipao);
    }

    /**
     * Returns null typed as Unit for the Kotlin callback. The stored flag makes showJoystickGuide
     * go straight to loadPlayType next time.
     */
    private Unit onJoyGuideDone() {
        MMKV.defaultMMKV().encode(MyConstants.PLAY_JOY_GUIDE + Account.curUid(), true);
        loadPlayType();
        return null;
    }

    /**
     * Opens the replacement room from the machine-fault dialog with autoStart set, so that room
     * starts a game on entry.
     */
    private void onJumpRoomClicked(String targetRoomId, String dollId, View v) {
        WaWaListInfo waWaListInfo = new WaWaListInfo();
        waWaListInfo.roomId = targetRoomId;
        waWaListInfo.dollId = dollId;
        waWaListInfo.autoStart = true;
        WaWaLiveRoomActivity.start(activity, waWaListInfo);
    }

    /**
     * Leaves the machine without the giveUpGame follow-ups, then closes the activity.
     */
    private void onGiveUpExitClicked(View v) {
        giveUpForNull();
        activity.finish();
    }

    /**
     * The doll-gone dialog (code 1324) moves to the suggested doll in the same room, with
     * autoStart set.
     */
    private void onChangeDollClicked(GameStartSendIq iq, GameStartQuery gameStartQuery, View v) {
        WaWaListInfo info = new WaWaListInfo();
        info.roomId = iq.roomid;
        info.dollId = gameStartQuery.changeDollId;
        info.autoStart = true;
        WaWaLiveRoomActivity.start(activity, info);
    }

    /**
     * useCommit is showNextDollDialog's retain flag. When it is true, the game restarts here with
     * catchFinished set; otherwise the next room opens with autoStart.
     */
    private void onNextDollClicked(boolean useCommit, NextDollChangeIq iq, boolean canJumpLiveRoom, View v) {
        if (useCommit) {
            catchFinished = true;
            startGame(10L);
        } else {
            startNextRoom(iq, canJumpLiveRoom, true);
        }
    }


    /**
     * The first pass runs after layout. It hides the expand arrow for a one-line title, or forces
     * one line and shows the arrow. Later passes toggle between two auto-sized lines and one line
     * at s15.
     */
    private void updateTitleLines(boolean isInit) {
        int lineCount = tvRoomTitle.getLineCount();
        if (isInit) {
            if (lineCount <= 1) {
                hide(ivZkName);
            } else {
                tvRoomTitle.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                tvRoomTitle.setMaxLines(1);
                show(ivZkName);
            }
        } else {
            // The arrow's selected state records whether the title is expanded.
            ivZkName.setSelected(!ivZkName.isSelected());
            if (ivZkName.isSelected()) {
                tvRoomTitle.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                tvRoomTitle.setMaxLines(2);
            } else {
                tvRoomTitle.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                tvRoomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.mContext.getResources().getDimension(R.dimen.s15));
                tvRoomTitle.setMaxLines(1);
            }
        }
    }


    /**
     * 如果长度刚好为2行，滚动状态按收起处理
     */
    private void updateAnnounceLines() {

        // This runs through post in showAnnounce, after layout, so the line count is real. Up to
        // two lines need no expand button; three or more get one.
        int lineCount = tvAnnounce.getTextView().getLineCount();
        if (lineCount <= 1) {
            hide(ivAddressButton, ivAddressPress);
        } else if (lineCount == 2) {
            hide(ivAddressButton, ivAddressPress);
        } else {
            show(ivAddressButton, ivAddressPress);
        }

        // The address banner shows only outside play.
        showAddressNotice(!gameState.isPlaying());
    }

    /**
     * Leaves the machine. The baojia bar resets to unknown, then either baodi data is requested or
     * a pending staff wait becomes the catch-fail ad. Local game state and order ids are cleared
     * before the giveUp call.
     */
    public final void giveUpGame(boolean queueIdle) {
        updateBaojiaProgress(-1, roomInfo.totalTradingValue);
        // Baodi data is requested once the round has finished or is at least PLAY, and only when
        // the baodi frame is not already shown.
        if (catchFinished || gameState.isAtLeast(GameState.GameStatus.PLAY)) {
            catchFinished = false;
            if (baodiFrame.getVisibility() == View.GONE) {
                reqBaodiData(1);
            }
        } else if (waitingBaodi) {
            waitingBaodi = false;
            requestCatchFailAd();
        }

        // Old hold order ids and the cached flow are cleared before the server call, so a late
        // reply cannot bring them back.
        bajiResultInfo.tempOrderId.clear();
        clearGameCache();
        App.retrofit.create(DollService.class).giveUp(roomInfo.machineId)
                .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> data, int status) {
                        // handleComeAgain accepts a null body: the status is kept, while the
                        // panels still reset.
                        if (status > 0) {
                            handleComeAgain(data.data);
                        }

                        // tvSureTips exists only in layouts with the sure-catch area. A selected
                        // arrow is clicked once, which unselects it and shows the chat again.
                        if (tvSureTips != null) {
                            if (ivJt.isSelected()) {
                                ivJt.performClick();
                            }
                            WaWaFragment.refreshSureTips(WaWaFragment.this);
                            rlCatchDoll.setEnabled(true);
                        }
                        // With queueIdle set (the switch button of a result dialog), the server
                        // suggests an idle room and that room opens.
                        if (queueIdle) {
                            App.retrofit.create(DollService.class).reqIdleRoom(WaWaFragment.getRoomInfo(WaWaFragment.this).roomId).enqueue(new Tcallback<BaseEntity<FreeRoomInfo>>() {
                                @Override
                                public void onCallback(BaseEntity<FreeRoomInfo> response, int code) {
                                    if (code > 0) {
                                        FreeRoomInfo freeRoom = response.data;
                                        if (freeRoom != null) {
                                            WaWaListInfo waWaListInfo = new WaWaListInfo();
                                            waWaListInfo.roomId = freeRoom.roomId;
                                            waWaListInfo.dollId = "" + freeRoom.dollId;
                                            WaWaLiveRoomActivity.start(WaWaFragment.getHostActivity(WaWaFragment.this), waWaListInfo);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }.acceptNullData(true).showToast(false));
    }

    public final void refreshRoom() {
        if (info != null) {
            refreshRoomInfo();
        }
    }

    public final void closeResultDialogs() {
        closeLimitResultDlg();
    }

    /**
     * orderId is a comma-separated list; it is kept whole, and also as an ordered set of unique
     * ids for the query overlay.
     */
    public final void handleBajiResult(int code, String orderId, long leftTime) {
        boolean empty = TextUtils.isEmpty(orderId);
        bajiResultInfo.bajiOrderId = orderId;
        if (!TextUtils.isEmpty(orderId)) {
            List<String> list = Arrays.asList(orderId.split(","));
            bajiResultInfo.tempOrderId = new LinkedHashSet<>(list);
        }
        // 无订单或剩余时间超过30秒时先进入等待
        boolean waiting = false;
        // With no order, or more than 30 s left, the hold dialog comes first. When an order exists
        // 30 s is taken off, so 90 s becomes 60 s; with no order the time stays as given.
        if (empty || leftTime > 30L) {
            bajiResultInfo.shouldWait = true;
            if (!empty) {
                leftTime -= 30L;
            }
            // Code 536 takes the limit-dialog path and every other code takes the small-baji path.
            if (code == 536) {
                showBajiDialog2(leftTime);
            } else {
                showBajiDialog(leftTime);
            }
            waiting = true;
        }
        // shouldWait makes the next showBajiQueryDialog call return without doing anything, such
        // as the call the bajiShowing observer makes when the hold dialog opens. Otherwise the
        // query overlay opens at once with the full time.
        if (!waiting) {
            showBajiQueryDialog(leftTime);
        }
    }

    /**
     * Clears the hold order and both flags, and forgets the query dialog. tempOrderId is left
     * alone; callers clear it themselves.
     */
    public final void resetBajiResult() {
        BajiResultInfo bajiResultInfo = this.bajiResultInfo;
        bajiResultInfo.bajiOrderId = null;
        bajiResultInfo.shouldWait = false;
        bajiResultInfo.needRectify = false;
        bajiQueryDialog = null;
    }

    /**
     * Returns the whole screen to the start state: status, start panel, play button, disabled
     * joystick, no player card and the begin text reset.
     */
    public final void resetToIdle() {
        gameState.setStatus(GameState.GameStatus.IDLE);
        updateBottomPanel(true);
        updatePlayButton(true);
        setBottomControlEnabled(false);
        showPeopleInfo(false, "");
        resetGameView();
    }

    /**
     * A target room and doll lead there; without both the activity just closes.
     */
    public final void giveUpAndSwitch(String roomId, String dollId) {
        giveUpForNull();
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(dollId)) {
            switchToRoom(roomId, dollId);
        } else {
            leaveRoom();
        }
    }


    /**
     * getLastTime 0 means the card dialog ran out. The again-dialog then opens once and the game
     * is given up. Any other value restarts the continue countdown with those seconds.
     */
    private void onInputCardDismiss(boolean isAddFollow, DialogInterface d) {
        long timeLong = inputCardDialog.getLastTime();
        if (timeLong == 0) {
            if (inputCardAgainDialog == null) {
                inputCardAgainDialog = InputCardAgainDialog.newInstance(
                        info.roomInfo.machineId, cacheLogFlow);
                inputCardAgainDialog.setBaojia(isAddFollow);
                inputCardAgainDialog.setOnDismissListening(this::clearInputCardAgainDialog)
                        .showAllowingLoss(getChildFragmentManager(), null);
                giveUpGame(false);
            }
        } else {
            // The player chose to continue, so the remaining seconds carry over into the
            // countdown.
            startCatchCountdown(timeLong);
        }
        inputCardDialog = null;
    }

    /**
     * v runs from 0 to 1. The width moves from cw to pw and the push-right height from s to pc.
     * The detail height is tsh + (ts − ph)·v; animatePushRight passes the same value for tsh and
     * ph, so with tsh 40, ts 140 and v 0.5 the height is 90.
     */
    private void onDetailAnimUpdate(float cw, float pw, int s, int pc, int tsh, int ts, int ph, ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        setDetailWidthPercent(cw + (pw - cw) * v);
        setPushRightHeight((int) (s + (pc - s) * v));
        setDetailHeight((int) (tsh + (ts - ph) * v));
    }

    public CountDownTimer baoDiTimer;
    public RecyclerAdapter<Message> messageAdapter;
    public CountDownTimer countDownTimer;
    public boolean isQueueAhead;
    public MessageDialog endGameDialog;
    public boolean catchPending;
    public boolean guaranteedPending;
    public int count;
    public boolean bajiPaused;
    public final int fragmentType;
    public boolean waitingResult;
    public long countdownMillis;

    /**
     * Shares with the downloaded doll image as the icon, or with the default icon when the
     * download failed.
     */
    public final void showShareDialog(WebShareParam param, Bitmap bitmap) {
        ShareDialog shareDialog = ShareDialog.newInstance(activity, param, true);
        if (bitmap != null) {
            shareDialog.setCustomIcon(bitmap);
        }
        shareDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * The caller has already flipped isExiting. The new value is saved per user, mirrored on
     * tvMusic, and music either starts, or stops and is released.
     */
    public final void clickMusic() {
        MMKV.defaultMMKV().encode(App.myAccount.data.userId + "music_control", isExiting);
        tvMusic.setActivated(isExiting);
        if (isExiting) {
            playDelightfulSound();
        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Only the success and fail dialogs close here. dismissAllDialogs also covers the other
     * dialogs and clears their listeners.
     */
    public final void dismissResultDialogs() {
        if (successDialog != null) {
            successDialog.dismissAllowingStateLoss();
            successDialog = null;
        }
        if (failDialog != null) {
            failDialog.dismissAllowingStateLoss();
            failDialog = null;
        }
    }

    /**
     * No time given means 60 s. On the first call the product info is fetched and this method runs
     * again from the callback, now always with a non-null value.
     */
    public final void showBajiDialog(long time) {
        if (time <= 0) { //没给多久则小霸王时间写死
            time = 60;
        }
        long bajiTime = time;
        //从接口获取信息
        if (noviceHoldMachine == null) {
            // A failed fetch stores an empty NoviceHoldMachine, so the retry goes to the
            // timer-only branch instead of fetching forever.
            App.retrofit.create(DollService.class).reqSmallBaji().enqueue(new Tcallback<BaseEntity<NoviceHoldMachine>>() {
                @Override
                public void onCallback(BaseEntity<NoviceHoldMachine> rs, int code) {
                    if (code > 0) {
                        setNoviceHoldMachine(WaWaFragment.this, rs.data);
                    }
                    if (getNoviceHoldMachine(WaWaFragment.this) == null) {
                        setNoviceHoldMachine(WaWaFragment.this, new NoviceHoldMachine());
                    }
                    startBajiCountdown(WaWaFragment.this, bajiTime);
                }
            });
        } else if (noviceHoldMachine == null || TextUtils.isEmpty(noviceHoldMachine.productId) || TextUtils.isEmpty(noviceHoldMachine.image)) { //没有商品信息则只出计时
            // Without a productId or an image, only the box countdown runs, through
            // startBajiWithTime.
            startBajiWithTime(bajiTime);
        } else if (smallBajiDialog == null) { //出小霸王弹窗
            noviceHoldMachine.isEndTime = false;
            // bajiRecord starts over with 1 for this hold; uploadBajiRecord later sends it as a
            // comma list.
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            gameState.setStatus(GameState.GameStatus.BAJI);
            noviceHoldMachine.machineId = info.roomInfo.machineId;
            smallBajiDialog = SmallBajiDialog.newInstance(noviceHoldMachine);
            noviceHoldMachine.isEndTime = false;
            smallBajiDialog.setTime(time);
            // The dialog shows the ordered state when a hold order id is already known.
            smallBajiDialog.setOrderSuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId));
            smallBajiDialog.setDoCloseListener(new SmallBajiDialog.DoCloseThingListener() {
                @Override
                public void handleClose() {
                    setSmallBajiDialog(WaWaFragment.this, null);
                }

            });
            smallBajiDialog.showAllowingLoss(getChildFragmentManager(), null);
            // This triggers the bajiShowing observer, which asks for the query overlay right away.
            bajiShowing.setValue(true);

        } else {
            // A small-baji dialog is already open, so only the wait flag is cleared.
            bajiResultInfo.shouldWait = false;
        }
    }

    /**
     * Switches to the doll of the current flip-card set and reloads the room for it.
     */
    public final void syncDollId() {
        if (flipCardInfo != null) {
            roomInfo.dollId = flipCardInfo.getDollId();
            requestEnterRoom();
        }
    }

    /**
     * Sends the same StartNew IQ as startGame, with a fresh 8-character id but without any status
     * or UI change. The MsgQuery resend and pendingTask use it.
     */
    public final void sendStartGameIq() {
        String queryId = APPUtils.getRandomCharAndNumr(8);
        GameStartSendIq bean = new GameStartSendIq();
        GameStartQuery startQuery = new GameStartQuery();
        startQuery.xmlns = "jabber:iq:doll:gameStart";
        startQuery.req = "StartNew";
        bean.id = queryId;
        bean.from = App.myAccount.data.userId + "@mk";
        bean.to = info.roomInfo.machineId + "@doll";
        bean.type = "set";
        bean.roomid = info.roomInfo.roomId;
        bean.dollId = info.roomInfo.dollId;
        bean.query = startQuery;
        IMClient.getIns().sendMessageV2(bean);
    }

    /**
     * true shows the start/reserve panel (llBottom1) and removes the joystick panel; false does
     * the reverse. The log line describes the panel being left.
     */
    public final void updateBottomPanel(boolean inPlay) {
        if (inPlay) {
            show(llBottom1, ivHighlight);
            hide(tvBeginText);

            // Flip-card rooms (8) show the prize count, plus the set switch when more than one set
            // exists. Prize-pool rooms (14) redraw the pool view.
            if (info.roomInfo.catchType == 8) {
                hide(tvYfsPrizeCount);
                show(tvFpjCount);
                if (flipCardInfo != null && flipCardInfo.getTotalSet() > 1) {
                    show(ivRoomFpj, tvFpj);
                } else {
                    hide(ivRoomFpj, tvFpj);
                }
            } else if (info.roomInfo.catchType == 14) {
                hide(tvFpjCount);
                refreshYfsPrizeView();
            }

            if (isDetailShown) {
                hide(tvYgSwitch, tvYgChangeName);
            }
        } else {
            show(tvBeginText);
            hide(llBottom1, ivRoomFpj, tvFpj, tvFpjCount, tvYfsPrizeCount, ivHighlight);

            if (isDetailShown) {
                show(tvYgSwitch, tvYgChangeName);
            }
        }

        // These depend on the panel just chosen, so they run after it: the select icon, the
        // play-button margin and the push-right height.
        updateSelectVisibility(inPlay);
        setPlayButtonTopMargin(inPlay);
        resetPushRightHeights();
        // GONE rather than INVISIBLE, so the joystick panel takes no space while the start panel
        // shows.
        rlBottom2.setVisibility(inPlay ? View.GONE : View.VISIBLE);

        String desc = !inPlay ? "游戏操作键盘" : "开始/预约键盘";
        LogService.writeLog(App.mContext, "监测键盘状态:" + desc);
    }

    /**
     * retain comes from the caller's doll-change case. It resets the queue flags and shows the
     * start button before the prompt.
     */
    public final void showNextDollDialog(NextDollChangeIq obj, boolean retain, boolean init, long time) {
        if (retain) {
            catchPending = false;
            isQueueAhead = false;
            showCatchReady();
            showPeopleInfo(false, "");
            showTrialPrice();
        }
        // The cached reservation for a live room is dropped, because the doll here is changing.
        MyContext.gameState.clearLiveInfo();

        if (changeDollDialog != null) {
            changeDollDialog.dismissAllowingStateLoss();
        }

        // The dialog is only shown while this activity is the current one.
        if (activity == null || !MyContext.isCurrentAct(activity)) {
            return;
        }
        // One prompt at a time. Its negative button gives up, and dismissing it clears
        // messageDialog.
        if (messageDialog == null) {
            (messageDialog = MessageDialog.newNextDollChange(obj).setNextTime(time)
                    .setNegativeListener(v -> giveUpClicked(v))
                    .setOnClickListener(v -> onNextDollClicked(retain, obj, init, v)))
                    .setOnDismissListening(di -> onMessageDialogDismissed(di));
            messageDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Skipped while the limit dialog is up, so the two hold paths never stack.
     */
    public final void startBajiWithTime(long time) {
        if (limitResultDialog == null) {
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            gameState.setStatus(GameState.GameStatus.BAJI);
            handleBoxTimeout(time);
        }
    }

    /**
     * chatVisible, set from tradingCatch ≥ 1 or lastResult > 1, picks the baojia variant. One
     * dialog at a time.
     */
    public final void showCatchDialog() {
        if (confirmDialog == null) {
            if (chatVisible) {
                confirmDialog = SureCatchBaojiaDialog.newInstance(this, cacheLogFlow);
            } else {
                confirmDialog = SureCatchDialog.newInstance(this);
            }
            // Closing clears confirmDialog, which lets results through the GameResultIq handler
            // again.
            confirmDialog.setDialogClickListener(() -> clearExposedDialog());
            confirmDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Top-up offer, at most once a day. It is skipped during a game or when the balance covers one
     * play.
     */
    public final void checkOverOneDialog() {
        if (roomInfo == null) {
            return;
        }
        if (gameState.isAtLeast(GameState.GameStatus.PLAY)) {
            return;
        }
        // Compared as doubles: a balance of 9.5 against a price of 10 goes on to the offer.
        if (Double.parseDouble(App.myAccount.data.amount) >= Double.parseDouble(roomInfo.price)) {
            return;
        }

        // The date string is both part of the daily key and the value passed to
        // requestQuickPayDialog, which sets the flag to false once the offer shows.
        String today = TransitionTime.formartTime(System.currentTimeMillis());
        if (!MMKV.defaultMMKV().decodeBool("wawa_over_one_dialog" + Account.curUid() + today, true)) {
            return;
        }

        requestQuickPayDialog(today);
    }

    /**
     * Toggles the reservation. isQueueAhead true sends 0 to cancel and false sends 1 to reserve.
     * The listed codes are handled in the callback instead of the default error path.
     */
    public final void reqReserveRank() {
        List<Integer> ignoreCode = new ArrayList<>();
        ignoreCode.add(2101);
        ignoreCode.add(2102);
        ignoreCode.add(506);
        ignoreCode.add(1317);
        //未预约时传1，已预约时传0
        final int subscribeType = isQueueAhead ? 0 : 1;
        DollService api = getApi();
        EnterRoomInfo.RoomInfo roomInfo = this.roomInfo;
        api.reqReserveRank(roomInfo.machineId, subscribeType, roomInfo.dollId)
                .enqueue(new Tcallback<BaseEntity<ReserveInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<ReserveInfo> rs, int code) {
                        if (code > 0) {
                            // The new queue flag is derived from what was sent: 1 (reserve) makes
                            // it true.
                            setQueueAhead(WaWaFragment.this, subscribeType == 1);
                            ReserveInfo reserveInfo = rs.data;
                            // While queued, the reservation is cached in MyContext and this user's
                            // rank is shown. Otherwise the cache is dropped and the total count is
                            // shown.
                            if (isRunningFlag(WaWaFragment.this)) {
                                MyContext.gameState.liveInfo = getLiveInfo(WaWaFragment.this);
                                setSubscribeRank(WaWaFragment.this, reserveInfo.subscribeRank);
                            } else {
                                MyContext.gameState.clearLiveInfo();
                                setSubscribeNum(WaWaFragment.this, reserveInfo.subscribeNum);
                            }
                        } else {
                            if (isRunningFlag(WaWaFragment.this)) {
                                setQueueAhead(WaWaFragment.this, false);
                            }
                            if (rs == null) {
                                return;
                            }

                            // 2101 returns to idle, 506 goes to the charge dialog, 1317 means the
                            // doll is gone, and any other failure shows the count from the room
                            // entry.
                            if (rs.code == 2101) {
                                getGameState(WaWaFragment.this).setStatus(GameState.GameStatus.IDLE);
                                returnToIdle(WaWaFragment.this);
                            } else if (rs.code == 506) {
                                updateCatchPending(WaWaFragment.this, true);
                                handleCatchFull(WaWaFragment.this);
                                setSubscribeNum(WaWaFragment.this, WaWaFragment.this.info.user.subscribeNum);
                            } else if (rs.code == 1317) {
                                handleDollGone(WaWaFragment.this);
                            } else {
                                setSubscribeNum(WaWaFragment.this, WaWaFragment.this.info.user.subscribeNum);
                            }
                        }
                    }
                }.setIgnoreCode(ignoreCode));
    }

    /**
     * Reservation count shown while not queued. 0 or less shows image 2 with no text; otherwise
     * image 0 and the count.
     */
    public final void updateRankView(int i) {
        if (i <= 0) {
            rlCatchDoll.setImageResource(rankImageIds[2]);
            hide(tvRank);
        } else {
            rlCatchDoll.setImageResource(rankImageIds[0]);
            show(tvRank);
            tvRank.setText(String.format("当前排队%d人", i));
        }
        hide(tvCanPlay);
    }

    /**
     * A type of 1 or less is the catch dialog; larger values, such as 99 from the sure-catch
     * button, are the sure dialog with that value as its result. flag is passed to both as their
     * time.
     */
    public final void showPictureDialog(int type, int flag) {
        if (type <= 1) {
            if (pictureCatchDialog == null) {
                pictureCatchDialog = PictureCatchDialog.newInstance(flag, this);
                pictureCatchDialog.setDialogClickListener(() -> onPictureCatchDismissed());
                pictureCatchDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else {
            if (pictureSureDialog == null) {
                pictureSureDialog = PictureSureDialog.newInstance(flag, this);
                pictureSureDialog.setPictureResult(type);
                pictureSureDialog.setDialogClickListener(() -> onPictureSureDismissed());
                pictureSureDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        }
    }

    /**
     * Record values -2, -4, -5 or -6 mean the hold ended without success, so the timeout result
     * shows before the upload.
     */
    public final void uploadBajiRecord() {
        if (MyContext.bajiRecord != null && !MyContext.bajiRecord.isEmpty()) {

            //没抓取成功，进行弹窗提示抓取结束
            if (MyContext.bajiRecord.contains(-2) || MyContext.bajiRecord.contains(RECORD_SMALLBAJI)
                    || MyContext.bajiRecord.contains(RECORD_SHOWBOX) || MyContext.bajiRecord.contains(-6)) {
                showBajiResult(false, 0);
            }

            //上传小霸王记录
            StringBuffer sb = new StringBuffer();
            // Joins the record with commas, so [1, 2, -2] is sent as "1,2,-2".
            for (int i = 0; i < MyContext.bajiRecord.size(); i++) {
                sb.append("" + String.valueOf(MyContext.bajiRecord.get(i)));
                if (i != MyContext.bajiRecord.size() - 1) {
                    sb.append(",");
                }
            }

            String str = sb.toString();
            // Nothing is sent without a flow, but the record is cleared either way.
            if (!TextUtils.isEmpty(cacheLogFlow)) { //上报小霸王抓取记录
                App.retrofit.create(DollService.class).sendHoldMachineLog(cacheLogFlow, str).enqueue(new Tcallback<BaseEntity<Data>>() {
                    @Override
                    public void onCallback(BaseEntity<Data> rs, int code) {
                    }
                }.acceptNullData(true));
            }
            MyContext.bajiRecord.clear();
        }
    }

    /**
     * Any success from speakCondition opens the chat input; a refusal stays silent.
     */
    public final void checkSpeakCondition() {
        App.retrofit.create(DollService.class).speakCondition().enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> rs, int code) {
                if (code > 0) {
                    setShowTip(WaWaFragment.this, true);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * An empty notice hides the banner; otherwise the line count is checked after layout.
     */
    public final void showAnnounce() {
        if (!TextUtils.isEmpty(roomInfo.userAddrNotice)) {
            tvAnnounce.setText(roomInfo.userAddrNotice);
            tvAnnounce.post(() -> updateAnnounceLines());
        } else {
            showAddressNotice(false);
        }
    }

    /**
     * Tells the machine the scrape round is over, using the current flow key. The ControlIq echo
     * of it starts the continue countdown.
     */
    public final void sendScrapeEndIq() {
        String queryId = APPUtils.getRandomCharAndNumr(8);
        ControlIq bean = new ControlIq();
        bean.id = queryId;
        bean.type = "set";
        bean.from = App.myAccount.data.userId + "@mk";
        bean.to = info.roomInfo.machineId + "@doll";
        bean.roomid = info.roomInfo.roomId;

        ControlIq.Query query = new ControlIq.Query();
        query.xmlns = "jabber:iq:doll:operatDoll";
        query.req = "scrapeEnd";
        // An empty or "0" flow key is still sent here, unlike control, which drops the command.
        query.flow = gameState.getFlowKey(gameState.gameInfo);
        bean.query = query;
        IMClient.getIns().sendMessageV2(bean);
    }

    /**
     * delay is handed on to restartGameRunner through setLoadingVisible, and 0 becomes 10.
     */
    public final void startGame(long delay) {
        hide(ivQipao);
        cancelCountDownTimer();
        dismissIdleRecommendDialog();

        if (delay == 0) {
            delay = 10;
        }

        String queryId = APPUtils.getRandomCharAndNumr(8);
        GameStartSendIq bean = new GameStartSendIq();
        GameStartQuery startQuery = new GameStartQuery();
        startQuery.xmlns = "jabber:iq:doll:gameStart";
        startQuery.req = "StartNew";
        bean.id = queryId;
        bean.from = App.myAccount.data.userId + "@mk";
        bean.to = info.roomInfo.machineId + "@doll";
        bean.type = "set";
        bean.roomid = info.roomInfo.roomId;
        bean.dollId = info.roomInfo.dollId;
        bean.query = startQuery;

        // The status is START before the IQ goes out, so replies and click guards see a start in
        // progress.
        gameState.setStatus(GameState.GameStatus.START);

        // Old result dialogs close first. Their dismiss listeners are cleared, so closing does not
        // trigger follow-up actions.
        dismissAllDialogs();

        IMClient.getIns().sendMessageV2(bean);

        // The loading overlay and the resend task start together.
        setLoadingVisible(true, delay);

        // If the runner fires because no reply came, resetPlayState returns the screen to idle.
        restartGameRunner.setTaskListener(() -> {
            resetPlayState();
        });
        restartGameRunner.execute();
        // A new start drops the pending baodi state.
        guaranteedPending = false;
    }

    public int catchState;

    public boolean canExitRoom;

    public boolean chatExpanded;

    public boolean isGameReady;

    public Runnable pendingRunnable;

    /**
     * Picks the request type. During play, isPutDoll 3 gives 5, 2 gives 1, and anything else gives
     * 3. A viewer outside play gets 2. The strings are labels for the log only.
     */
    private void showPutDollDialog() {
        int type;
        int imgRes = R.drawable.ukk_fj_tc_ct_fwbww;
        int title = R.drawable.ukk_fj_tc_tittle1;
        String titleTxt = "复位摆娃娃";
        String tv = "福利摆娃娃";
        String msg = roomInfo.resetTip;
        boolean playing = gameState.isWholePlaying();
        if (playing) {
            if (roomInfo.isPutDoll == 3) {
                type = 5;
                if (roomInfo.showFwIcon == 0) {
                    imgRes = R.drawable.ukk_fj_tc_ct_flbww;
                    msg = roomInfo.welfareTip;
                    title = R.drawable.ukk_fj_tc_tittle2;
                }
                titleTxt = "福利摆娃娃";
            } else if (roomInfo.isPutDoll == 2) {
                type = 1;
                tv = "游戏中一次性摆娃娃";
            } else {
                tv = "摆娃娃";
                type = 3;
            }
        } else {
            tv = "观众端一次性摆娃娃";
            type = 2;
        }

        // From CATCHING on, the request goes out without the dialog.
        if (gameState.isAtLeast(GameState.GameStatus.CATCHING)) {
            reqPutDoll(type);
        } else {
            final String dollName = tv;
            messageDialog = MessageDialog.newInstance();
            MessageDialog dialog = messageDialog
                    .setType(MessageDialog.MessageType.SETDOLL).setLayoutRes(R.layout.dialog_settle_doll)
                    .setImageSrc(imgRes)
                    .setTitleBg(title)
                    .setTitle(titleTxt)
                    .setMsg(msg)
                    .setOnClickListener(
                            view -> onCallClicked(type, dollName, view))
                    .setNegativeListener(
                            view -> logCallCancelled(dollName, view));

            FragmentManager fm = getChildFragmentManager();
            // Shown under the tag "PUT". Its buttons send the request or log the cancel.
            dialog.show(fm, "PUT");
            LogService.writeLog(activity, "弹出召唤" + tv + "弹窗");
        }
    }

    /**
     * The compliance prompt before joining. A running continue countdown skips it and goes
     * straight to joining.
     */
    private void showCompliancePrompt() {
        if (countDownTimer != null) {
            tryJoinGame();
            return;
        }
        String last = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + "liveRoom" + info.roomInfo.catchType, "");
        EnterRoomInfo.ComplianceInfo complianceInfo = info.roomInfo.complianceInfo;
        LogUtil.dx("合规弹窗提醒：lastTime = " + last);
        try {
            // TransitionTime.needShowAct decides from the stored time and
            // complianceInfo.frequency, in minute units. When the prompt is not due, or the room
            // has no compliance info, the player joins directly.
            if (complianceInfo == null || !TransitionTime.needShowAct(last, complianceInfo.frequency, TransitionTime.UNIT_MINUTE)) {
                tryJoinGame();
                return;
            }

            boolean first = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "_first_liveRoom_" + info.roomInfo.catchType, true);
            LogUtil.dx("合规弹窗提醒：首次 = " + first);
            // First-time users get LiveRoomPromptDialog, whose OK stores the time and joins.
            if (first) {
                //合规弹窗，首次提醒
                LiveRoomPromptDialog dialog = LiveRoomPromptDialog.newInstance(info.roomInfo);
                dialog.setOnclickListener((view, code) -> onJoinConfirm(view, code));
                dialog.showAllowingLoss(getChildFragmentManager(), "");
            } else {
                String pic = complianceInfo.popePic;
                MessageDialog dialog = MessageDialog.newLiveRoom(pic).setOnClickListener(view -> onShareClicked(view));
                //普通合规弹窗
                dialog.showAllowingLoss(getChildFragmentManager(), "");
                // The plain prompt stores its time as soon as it is shown, and its button joins.
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + "liveRoom" + info.roomInfo.catchType, "" + System.currentTimeMillis() / 1000);
            }
        } catch (Exception e) {
            // Any failure while checking lets the player join instead of blocking them.
            tryJoinGame();
        }
    }

    /**
     * Local system line in the expanded chat; it is never sent over IM.
     */
    private void addSystemMessage() {
        Message message = new Message();
        message.message_id = APPUtils.getRandomCharAndNumr(8);
        message.body = getString(R.string.str_system_msg_tip);
        message.nick = "";
        message.newstype = "system";
        message.type = "system";
        chatAdapter.addOnly(message);
    }

    /**
     * Checks run in order: empty text, muted, sensitive word, then the 2 s interval. A refused
     * send does not reset the interval clock.
     */
    private void sendChatMessage() {
        String content = editMessage.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容再发送哦");
        } else if (isMuted) {
            ToastUtil.show("由于您发布违规言论，已被禁言 ");
        } else if (SensitiveWordsUtils.contains(content)) {
            ToastUtil.show("不能输入非法词语");
        } else if (SystemClock.elapsedRealtime() - elapsedTime <= 2000) {
            ToastUtil.show("消息发送间隔不能小于2秒");
        } else {
            // For example, a send 2.5 s after the last one passes and restarts the clock; one at
            // 1.5 s is refused.
            elapsedTime = SystemClock.elapsedRealtime();
            sendMessage("text", content);
            editMessage.setText("");
            showChatInput(false);
        }
    }

    /**
     * 开启瓦瓦机空闲状态监测
     */
    private void startIdleCheck() {
        //支持trtc模式且未在游戏中的情况下使用
        if (roomType != RoomType.TRTC || gameState.isAtLeast(GameState.GameStatus.START)) {
            return;
        }

        //如果已经在计时中，则不再重复启动
        if (handler.hasMessages(MsgDelayedTask)) {
            return;
        }

        LogUtil.dx("空闲检测：启动3分钟倒计时，当前状态=" + gameState.status);
        // Three minutes later MsgDelayedTask runs onDelayedTask, which opens the idle prompt.
        handler.sendEmptyMessageDelayed(MsgDelayedTask, 3 * 60 * 1000L);
    }

    /**
     * The continue countdown in the guaka area. The catch button stays enabled with the continue
     * image, and a value of 10 shows 10, 9 and so on.
     */
    private void startCatchCountdown(long time) {
        hide(ivRun, tvCanPlay);
        rlCatchDoll.setEnabled(true);
        tvSureSecond.setText(time + "");
        tvSureTips.setText("秒后不点击继续抓，将会下机");
        stGkDjs.setText(time + "秒后不点击继续抓，将会下机");
        show(stGkDjs, tvEndGame);

        resetGameView();
        // IDLE lets the continue tap start a new game through tryJoinGame.
        gameState.setStatus(GameState.GameStatus.IDLE);
        rlCatchDoll.setImageResource(R.drawable.sel_gk_jxz);

        cancelCountDownTimer();
        ensureJtSelected();
        // time is in seconds. onFinish closes the message dialog and clears the music mute, but
        // does not give up.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long timer = millisUntilFinished / 1000;
                tvSureSecond.setText(timer + "");
                stGkDjs.setText(timer + "秒后不点击继续抓，将会下机");
            }

            @Override
            public void onFinish() {
                MessageDialog msgDialog = getMessageDialog(WaWaFragment.this);
                if (msgDialog != null) {
                    msgDialog.dismissAllowingStateLoss();
                    setMessageDialog(WaWaFragment.this, null);
                }
                setMusicMuted(WaWaFragment.this, false);
            }
        };
        countDownTimer.start();
    }

    /**
     * Reports the uploaded screenshot URL for cacheLogFlow; only a code of 200 shows the toast.
     */
    private void uploadScreenshot(String imgPath) {
        App.retrofit.create(DollService.class)
                .reqSendGamePicture(cacheLogFlow, imgPath)
                .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {
                        if (code == 200)
                            ToastUtil.show("截图成功，已提交");
                    }
                }.acceptNullData(true));
    }

    /**
     * The clock counts from callLeftTime out of callLimitTime; when it ends, onCallTimeEnd zeroes
     * the time.
     */
    private void startSettleClock() {

        settleClock.setMax(roomInfo.callLimitTime);
        settleClock.setLeftSecs(roomInfo.callLeftTime);
        settleClock.setTimeFinishListener(() -> onCallTimeEnd());
        settleClock.start();
    }

    /**
     * Locks the catch button and shows the running gif while staff confirm the result.
     */
    private void callGuyToConfirm(boolean call) {
        rlCatchDoll.setEnabled(false);

        tvSureSecond.setText("");
        show(ivRun);
        hide(tvCanPlay);
        Glide.with(this).asGif().load(R.drawable.run).into(ivRun);

        resetGameView();
        rlCatchDoll.setImageResource(R.drawable.ukk_zbj_button_dd);
        tvSureTips.setText("小哥正火速前来，请稍等…");
        // true asks staff to come. On success the result is waited for through waitingBaodi, which
        // queries the current flow.
        if (call) {
            App.retrofit.create(DollService.class)
                    .reqGuySure(info.roomInfo.machineId)
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {
                            if (code > 0) {
                                ToastUtil.show("稍等片刻，小哥正飞速赶来确认出奖结果请不要离开直播间");
                                waitingBaodi(WaWaFragment.this,null);
                            }
                        }
                    }.acceptNullData(true));
        } else {
            // false, used on re-entry, skips the staff call and queries the result at once.
            queryGameResult(null);
        }
    }

    /**
     * rlBottom2 is checked because this can run from server callbacks.
     */
    private void setBottomControlEnabled(boolean enabled) {
        if (rlBottom2 != null) {
            rlBottom2.setControlEnabled(enabled);
        }
    }

    /**
     * Self rooms only: true plays gameSid and false plays sid1. TRTC rooms are left alone.
     */
    private void switchLiveStream(boolean isSelf) {
        if (roomType == RoomType.Self) {
            livePlayer.stopPlay();
            livePlayer.startLivePlay(isSelf ? roomInfo.gameSid : roomInfo.sid1);
        }
    }

    /**
     * 检测收到协议是否异常
     */
    private boolean hasWrongState() {
        try {
            if (TextUtils.isEmpty(info.user.flow) || TextUtils.isEmpty(cacheLogFlow)) {
                return false;
            } else {
                int flow = Integer.parseInt(info.user.flow);
                int cacheFlow = Integer.parseInt(cacheLogFlow);
                // True only when both values parse to positive numbers and the server flow is
                // older. For example, server 100 against cached 105 is wrong, and refreshRoomInfo
                // then skips the status restore.
                return flow > 0 && cacheFlow > 0 && flow < cacheFlow;
            }
        } catch (Exception e) {
            // A flow that is not numeric counts as consistent.
            LogUtil.dx("hasWrongState: flow解析失败 - infos.user.flow=" + info.user.flow + ", cacheLogFlow=" + cacheLogFlow);
            return false;
        }
    }


    /**
     * Sets clDetail's height; the value is a height despite the parameter's name.
     */
    private void setDetailHeight(int width) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clDetail.getLayoutParams();
        layoutParams.height = width;
        clDetail.setLayoutParams(layoutParams);
    }

    /**
     * The compose success dialog for this doll, opened two seconds after the single chip shake.
     */
    private void showComposeSuccess() {
        EnterRoomInfo.RoomInfo room = info.roomInfo;

        ComposeSuccessDialog dialog = ComposeSuccessDialog.newInstance(room.name, room.icon);
        dialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Puts the highlight view back under the baojia bar. The params are changed in place, so the
     * change applies at the next layout pass.
     */
    private void hideBaodiFrame() {
        hide(baodiFrame);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivHighlight.getLayoutParams();
        lp.topToBottom = clBaojia.getId();
    }

    private void setPushRightHeight(int width) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clPushRight.getLayoutParams();
        layoutParams.height = width;
        clPushRight.setLayoutParams(layoutParams);
    }

    /**
     * Trial dolls (dollType 2) show the remaining free tries in priceView2.
     */
    private void showTrialPrice() {
        if (roomInfo.dollType == 2) {
            priceView2.setLeftText("免费：");
            priceView2.setCenterText(roomInfo.trialLimitNum+"");
        }
    }

    /**
     * Skipped in layouts without the sure-catch area, where these views are null.
     */
    private void resetCatchUi() {
        if (tvSureTips == null) return;

        tvSureSecond.setText("");
        tvSureTips.setText("");
        hide(ivRun, stGkDjs, tvEndGame);
    }


    /**
     * The percent takes effect through setLayoutParams, which requests a new layout.
     */
    private void setDetailWidthPercent(float percent) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) clDetail.getLayoutParams();
        lp.matchConstraintPercentWidth = percent;

        clDetail.setLayoutParams(lp);
    }
    /**
     * chatExpanded picks the layout. Expanded rooms show a text bubble with a coloured nick; other
     * rooms show an avatar, a nick and a coloured message.
     */
    private void initChatList() {

        if (chatExpanded) {
            chatAdapter = new RecyclerAdapter<Message>(activity, R.layout.item_room_msg_guaka) {
                @Override
                public void convert(BaseViewHolder helper, Message item) {

                    // The body is converted to full width in place, so it stays converted when the
                    // item binds again.
                    item.body = APPUtils.toDBC(item.body);
                    ShapeText tvMsg = helper.getView(R.id.tv_msg);
                    String nick = APPUtils.handUserNick(item.from, item.nick);
                    String text = nick + "：" + item.body;

                    tvMsg.setTextColor(App.mContext.getResources().getColor(R.color.white));
                    int colorBg;
                    // Player and hit messages get a dark bubble with the nick and colon coloured.
                    // System-style messages get a darker bubble with the whole text in yellow.
                    if (TextUtils.equals(item.newstype, "text") || TextUtils.equals(item.newstype, "oneHit") || TextUtils.equals(item.newstype, "pumpHit") || TextUtils.equals(item.newstype, "commonHit")) {
                        colorBg = 0x4D000000;
                        // end is the nick length + 1, which covers the colon, so "Ann：hi" colours
                        // its first 4 characters.
                        int end = APPUtils.handUserNick(item.from, item.nick).length() + 1;
                        SpannableString spannable = new SpannableString(text);
                        spannable.setSpan(new ForegroundColorSpan(0xFFC0F1FF), 0, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tvMsg.setText(spannable);

                    } else {
                        colorBg = 0x8D000000;
                        int msgColor = 0xFFFFF975;
                        tvMsg.setTextColor(msgColor);
                        tvMsg.setText(item.body);

                    }
                    tvMsg.setColor(colorBg);

                    // 布局完成后再按行数设置圆角
                    tvMsg.post(() -> {
                        int lineCount = tvMsg.getLineCount();
                        // One line gets radius s15; more lines get s8.
                        tvMsg.setRadius((App.mContext.getResources().getDimension(lineCount == 1 ? R.dimen.s15 : R.dimen.s8)));
                    });

                    // Long press reports another player's text message outside play. Own, system
                    // and non-text messages are ignored, and the listener always returns false.
                    helper.setOnItemLongClickListener(v -> {
                        if (gameState.isPlaying() ||
                                // 自己的消息
                                TextUtils.equals(APPUtils.getUserIdFrom(item.from), App.myAccount.data.userId)
                                || TextUtils.equals(item.type, "system")) {

                            return false;
                        }
                        if (!TextUtils.equals(item.newstype, "text")) {

                            return false;
                        }
                        // The report dialog offers muting when the user has mutePermission.
                        ReportDialog reportDialog = ReportDialog.newInstance(info.user.mutePermission > 0, item);
                        reportDialog.showAllowingLoss(getChildFragmentManager(), null);
                        return false;
                    });
                }
            };
        } else {
            chatAdapter = new RecyclerAdapter<Message>(activity, R.layout.item_room_msg) {
                @Override
                public void convert(BaseViewHolder holder, Message item) {
                    holder.setImageUrl(R.id.civ_avatar, item.avatar);
                    item.body = APPUtils.toDBC(item.body);
                    holder.setText(R.id.tv_nick, item.nick);
                    holder.setText(R.id.tv_msg, item.body);

                    // Hit types change the message colour; everything else stays amber.
                    int colorMsg = 0xFFFFBB00;
                    if (TextUtils.equals(item.newstype, "oneHit")) {
                        colorMsg = 0xFFFFEF28;
                    } else if (TextUtils.equals(item.newstype, "commonHit")) {
                        colorMsg = 0xFFFF80E6;
                    }
                    holder.setTextColor(R.id.tv_msg, colorMsg);
                }
            };
        }
        rvChat.setLayoutManager(new LinearLayoutManager(activity));
        rvChat.setAdapter(chatAdapter);

        // The divider is s6 normally and s4 in the expanded chat.
        int hi = App.mContext.getResources().getDimensionPixelSize(R.dimen.s6);
        if (chatExpanded) {
            hi = App.mContext.getResources().getDimensionPixelSize(R.dimen.s4);
        }
        rvChat.addItemDecoration(new LinearDivider(0, hi, 0));

    }

    /**
     * Values written into bajiRecord. uploadBajiRecord treats -5 and -4 as unsuccessful ends, and
     * handleBoxTimeout adds 2 when the buy dialog opens.
     */
    public static final int RECORD_SHOWBOX = -5;
    public static final int RECORD_SMALLBAJI = -4;
    public static final int RECORD_SHOWBOX1 = 2;

    /**
     * Shares 1040 with MsgFragmentType, so the message setupViews posts at 60 s runs
     * onFragmentTypeMsg and the top-up check.
     */
    private static final int MSG_RESTORE_EXITING = 1040;

    public static final String PLAY_DIRECTION = "play_direction";
    public static final String MUSIC_CONTROL = "music_control";

    public boolean autoCatch;

    public boolean fanShangMode;

    public ValueAnimator animator;

    public long startTime;
    public boolean waiting;

    /**
     * Sends the put request and updates the clock from the type that was sent. The server's
     * message is always toasted when present.
     */
    public final void reqPutDoll(int type) {
        if (roomInfo != null) {
            DollService api = getApi();
            EnterRoomInfo.RoomInfo room = roomInfo;
            api.reqPutDoll(room.dollId, room.roomId, type).enqueue(new Tcallback<BaseEntity<Object>>() {
                @Override
                public void onCallback(BaseEntity<Object> result, int code) {
                    if (code > 0) {
                        // Types 1, 3 and 5 start the call timer at callLimitTime and redraw the
                        // clock.
                        if (type == 1) {
                            getRoomInfo(WaWaFragment.this).callLeftTime = getRoomInfo(WaWaFragment.this).callLimitTime;
                            onOperationFinished(WaWaFragment.this);
                        } else if (type == 2) {
                            getRoomInfo(WaWaFragment.this).isPutDoll = 0;
                            hideViews(WaWaFragment.this, new View[]{clClock});
                        } else if (type == 3 || type == 5) {
                            getRoomInfo(WaWaFragment.this).callLeftTime = getRoomInfo(WaWaFragment.this).callLimitTime;
                            onOperationFinished(WaWaFragment.this);
                        }
                    } else if (result != null && result.code == 8007) {
                        // Code 8007 also hides the clock.
                        doHide(WaWaFragment.this, new View[]{clClock});
                    }
                    if (result != null) {
                        ToastUtil.show(result.msg);
                    }
                }
            }.acceptNullData(true));
        }
    }

    /**
     * The player is built for every room type and renders into txVideoView. Self rooms also start
     * playing here.
     */
    public final void initLivePlayer() {
        livePlayer = new V2TXLivePlayerImpl(activity);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogUtil.dx("腾讯播放器：视频加载失败");
                // A play error during a game falls back from gameSid to sid1.
                if (getGameState(WaWaFragment.this).isPlaying()) {
                    callTogglePlayStream(WaWaFragment.this, false);
                }
            }

            @Override
            public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
                super.onSnapshotComplete(player, image);
                if (image != null) {
                    // Snapshots are saved under the "compose" external folder, named by the
                    // current time in milliseconds.
                    File file = new File(App.mContext.getExternalFilesDir("compose").getAbsolutePath(), System.currentTimeMillis() + ".jpeg");
                    APPUtils.saveBitmapToFile(image, file);
                    UploadType uploadType = new UploadType(App.qiNiuUploadUrl, "PhotoServlet", "jpeg", "imeach", file.getAbsolutePath());
                    ComposeManager.upload(WaWaFragment.this, uploadType, new HttpAdapter() {
                        @Override
                        public void onHttpSuccess(@Nullable String url) {
                            super.onHttpSuccess(url);
                            LogUtil.dx("上传截图到七牛成功");
                            // The local file is removed once it has uploaded, and then the URL is
                            // reported.
                            file.delete();
                            uploadScreenshot(url);
                        }
                    });
                }
            }
        });
        // Up to 100 reconnect attempts, and the last frame is kept on screen.
        livePlayer.setProperty("maxNumberOfReconnection", 100);
        livePlayer.setProperty("clearLastImage", false);
        livePlayer.setRenderView(txVideoView);
        // Self rooms play gameSid when the entry says gaming and gameSid is not empty; otherwise
        // they play sid1.
        if (roomType == RoomType.Self && info != null) {
            if (!TextUtils.isEmpty(info.roomInfo.sid1)) {
                //如果正在游戏中，使用gameSid
                String sid;
                if (info.isGaming()) {
                    sid = info.roomInfo.gameSid;
                } else {
                    sid = info.roomInfo.sid1;
                }
                if (TextUtils.isEmpty(sid)) {
                    sid = info.roomInfo.sid1;
                }
                // A player that is already playing is stopped first, so startLivePlay does not
                // overlap it.
                if (livePlayer.isPlaying() == 1) {
                    livePlayer.stopPlay();
                }
                livePlayer.startLivePlay(sid);
            }
        }
    }

    /**
     * Layout changes only for the expanded chat. Widths are in percents of the parent, for example
     * 0.656 for the chat list.
     */
    public final void adjustLayoutForMode() {
        if (chatExpanded) {
            show(rvChat, ivJt, ivChat);
            hide(ivDetailLogo);
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) svBottomDetail.getLayoutParams();
            param.matchConstraintPercentWidth = 0.328f;
            param.dimensionRatio = "123:60";

            tvEndGame.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            ConstraintLayout.LayoutParams param1 = (ConstraintLayout.LayoutParams) rvChat.getLayoutParams();
            param1.matchConstraintPercentWidth = 0.656f;
            param1.matchConstraintMaxHeight = App.mContext.getResources().getDimensionPixelSize(R.dimen.s137);

            ((ConstraintLayout.LayoutParams) tvWawaName.getLayoutParams()).matchConstraintPercentWidth = 0.16f;

        }
    }

    /**
     * Order matters: the chat list must exist before refreshRoomInfo adds the saved messages, and
     * refreshRoomInfo must run before the later steps read roomInfo.
     */
    public final void setupViews() {
        // A delayed 1040 message that runs the top-up check a minute after entering; the start
        // handler removes it when a game begins.
        handler.sendEmptyMessageDelayed(MSG_RESTORE_EXITING, 60 * DateUtils.SECOND_IN_MILLIS);
        // Music defaults to on for a user with no saved setting.
        isExiting = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + MUSIC_CONTROL, true);
        tvMusic.setActivated(isExiting);

        stSummerTips.setLineSpacing(-getResources().getDimension(R.dimen.s2), 1);

        adjustLayoutForScreen();
        initChatList();
        refreshRoomInfo();
        requestSmallBaji();
        showJoystickGuide();
        APPUtils.reqWxConfig();

        audienceAdapter = new AudienceAdapter(activity, R.layout.fr_ww_audience_item);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvPeople.setLayoutManager(manager);
        rvPeople.setAdapter(audienceAdapter);

        rvPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar except the last gets a negative right offset of 4dp, so the avatars
                // overlap.
                if (parent.getChildAdapterPosition(view) != getAudienceAdapter(WaWaFragment.this).getDataSize() - 1) {
                    outRect.right = -UIUtil.dip2px(App.mContext, 4);
                }
            }
        });

        // The first audience refresh comes 60 s after entering and then repeats every minute.
        timerHandler.postDelayed(minuteRunnable, 60000);

        catchLayoutFragment = CatchLayoutFragment.newInstance();
        // The state-loss-tolerant commit lets this run even if the state is already saved.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_catch, catchLayoutFragment, "catch").commitAllowingStateLoss();

        if (!TextUtils.isEmpty(App.myAccount.data.switchData.coinImgVo.roomCoinImg)) {
            ImageUtil.loadImg(this, ivCoin, App.myAccount.data.switchData.coinImgVo.roomCoinImg);
        }
        // Observed with this fragment as owner, so the observer stops with the fragment's
        // lifecycle.
        bajiShowing.observe(this, aBoolean -> onBajiShowingChanged(aBoolean));
        reqAdService();
        setupControlListener();
    }

    /**
     * The tag remembers a manual close. Once it is false the badge stays hidden; the first show
     * sets it to true.
     */
    public final void updateWelfareVisibility(boolean isGaming) {
        if (!isGaming || adServiceInfo == null) {
            hide(clWelfare);
        } else {
            Object tag = clWelfare.getTag();
            if (tag != null && tag instanceof Boolean) {
                if ((boolean) tag) {
                    show(clWelfare);
                }
            } else {
                show(clWelfare);
                clWelfare.setTag(true);
            }
        }
    }

    /**
     * Restores the saved joystick side and mode for this user. A missing key reads as false, which
     * keeps the defaults.
     */
    public final void restoreControlSettings() {
        if (MMKV.defaultMMKV().decodeBool(PLAY_DIRECTION + Account.curUid())) {
            rlBottom2.setPositionMode(GameControlView.PositionMode.RIGHT);
        }

        if (MMKV.defaultMMKV().decodeBool(MyConstants.PLAY_JOYSTICK + Account.curUid())) {
            tvYgChangeName.setSelected(true);
            tvYgChangeName.setText("按键切换");
            rlBottom2.setControlMode(GameControlView.ControlMode.JOYSTICK);
        }
    }


    /**
     * fanShangMode is set when this client has joined the channel, so leaving only happens after
     * joining and only once.
     */
    public final void onLeaveChannel() {
        LogUtil.dx("腾讯直播：准备离开频道");
        if (fanShangMode) {
            fanShangMode = false;
            TencentLiveManager.INSTANCE.leaveChannel(info.roomInfo.roomId);
        }
    }

    /**
     * Records 2, then shows the buy dialog; when the items are not loaded, they are fetched first.
     */
    public final void handleBoxTimeout(long leftTime) {
        if (showBoxBuyDialog == null) {
            MyContext.bajiRecord.add(RECORD_SHOWBOX1);
            // After the fetch the dialog shows only for leftTime > 0, so a call with 0 and no list
            // only stores the items.
            if (purchaseList == null) {
                fetchHoldMachineItems(leftTime);
            } else {
                showBoxBuyDialog(leftTime);
            }
        } else {
            bajiResultInfo.shouldWait = false;//弹窗仍未关闭，只结束等待状态
        }
    }

    /**
     * Snapshot of this room used as the cached live reservation, with status 2.
     */
    public final WaWaListInfo buildWaWaListInfo() {
        WaWaListInfo record = new WaWaListInfo();
        record.dollId = info.roomInfo.dollId;
        record.roomId = info.roomInfo.roomId;
        record.machineId = info.roomInfo.machineId;
        record.status = 2;

        return record;
    }

    /**
     * A positive leftTime resumes the dialog's countdown; 0 or less leaves the dialog's own
     * default.
     */
    public final void showBoxBuyDialog(long leftTime) {
        showBoxBuyDialog = ShowBoxBuyDialog.newInstance(purchaseList, roomInfo.machineId);
        if (leftTime > 0) {
            showBoxBuyDialog.setRestoreTime(leftTime);
        }
        showBoxBuyDialog.setOrderSuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId))
                .setOnDismissListening(dialog -> {
                    onShowBoxDismissed(dialog);
                })
                .showAllowingLoss(getChildFragmentManager(), "showbox");
        // As with the small-baji dialog, this asks the observer for the query overlay.
        bajiShowing.setValue(true);
    }

    /**
     * Resizes the set icon and text for the pool-room style.
     */
    public final void setupFpjView() {
        ConstraintLayout.LayoutParams fpjParam = (ConstraintLayout.LayoutParams) ivRoomFpj.getLayoutParams();
        fpjParam.matchConstraintPercentWidth = 0.080f;
        fpjParam.dimensionRatio = "30:43";
        ivRoomFpj.setLayoutParams(fpjParam);
        tvFpj.setTextColor(Color.WHITE);
        tvFpj.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.s8));
    }

    /**
     * Animates the detail panel over 200 ms toward width 0.112 and the measured push-right height
     * when opening, or toward 0.064 and height 0 when closing. A run already in progress is
     * cancelled first.
     */
    public final void animatePushRight(boolean visible) {
        if (animator != null)
            animator.cancel();
        clPushRight.animate().cancel();

        float widthRatio = getDetailWidthPercent();
        // Despite the name, this is the target width percent.
        float beginRatio = visible ? 0.112f : 0.064f;


        ConstraintLayout.LayoutParams _lp = (ConstraintLayout.LayoutParams) clPushRight.getLayoutParams();
        int beginHeight, endHeight;
        // A zero layout height on opening means the panel is collapsed, so the start is 0 rather
        // than the stale measured height.
        beginHeight = visible && _lp.height == 0 ? 0 : clPushRight.getHeight();
        endHeight = visible ? measurePushRightHeight(0.112f) : 0;

        int arrowHeight = getDetailArrowHeight();
        int beginArrowHeight, endArrowHeight;
        int detailHeight = clDetail.getHeight();
        // Before the first layout, clDetail's height is 0, so the start is estimated as arrow
        // height plus push-right height.
        beginArrowHeight = detailHeight <= 0 ? arrowHeight + beginHeight : detailHeight;
        endArrowHeight = visible ? endHeight + arrowHeight : arrowHeight;
        animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        animator.addUpdateListener(animation -> {
            onDetailAnimUpdate(widthRatio, beginRatio, beginHeight, endHeight, beginArrowHeight, endArrowHeight, beginArrowHeight, animation);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the animator that is still current clears the field; a newer run keeps its
                // own.
                if (getAnimator(WaWaFragment.this) == animation) {
                    setAnimator(WaWaFragment.this,null);
                }
                // A cancelled run leaves visibility to the run that replaced it.
                if (!cancelled) {
                    if (visible) {
                        clPushRight.setVisibility(View.VISIBLE);
                    } else {
                        clPushRight.setVisibility(View.GONE);
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * An RTT from 0 to 100 ms logs green, up to 300 ms yellow, and anything else, negatives
     * included, red.
     */
    public final void logNetworkStats(TRTCStatistics trtcStatistics) {

        int rtt = trtcStatistics.getRtt();
        String greenColor;
        if (rtt >= 0 && rtt <= 100) {
            greenColor = "绿色";
        } else if (rtt > 100 && rtt <= 300) {
            greenColor = "黄色";
        } else
            greenColor = "红色";
        LogUtil.dx(String.format("当前网络为%s，网络延迟为%dms，网络质量为%s", trtcStatistics.getNetType(), rtt, greenColor));
    }


    /**
     * Closes both hold dialogs and clears the order state before showing the outcome.
     */
    public final void showBajiResult(boolean success, int score) {
        if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }
        if (smallBajiDialog != null) {
            smallBajiDialog.dismissAllowingStateLoss();
        }
        resetBajiResult();
        bajiResultInfo.tempOrderId.clear();
        if (success) {
            //巴矶成功
            gameState.setStatus(GameState.GameStatus.BAJIRESULT);
            if (successDialog == null) {
                sendGameLog(MyConstants.LOGTYPE_BAJI_SECCESS, "");
                successDialog = SuccessFailDialog.newInstance(SuccessFailDialog.DIALOG_BAJI_SUCCESS, this);
                successDialog.setLeftTime(score);
                successDialog.showAllowingLoss(getChildFragmentManager(), "success");
            }
        } else {
            // A failure that arrives during a new start is dropped.
            if (gameState.isClickStarting()) {
                return;
            }
            //巴矶失败
            sendGameLog(MyConstants.LOGTYPE_BAJI_TIME_OUT, "");
            if (successDialog == null) {
                successDialog = SuccessFailDialog.newInstance(SuccessFailDialog.DIALOG_BAJI_OVER_TIME, this);
                successDialog.showAllowingLoss(getChildFragmentManager(), "success");
                // The timeout is recorded as -5 unless the small-baji end (-4) is already in the
                // record.
                if (!MyContext.bajiRecord.contains(RECORD_SMALLBAJI)) {
                    MyContext.bajiRecord.add(RECORD_SHOWBOX);
                }
            }
        }
    }





    public Runnable delayTask;

    public NoviceHoldMachine noviceMachine;

    public String[] music = {"delightful.mp3"};

    public CountDownTimer guarantCountdown;
    public GameResultIq gameResult;
    public int resultType;

    public boolean baojiaAvailable;



    public String currentFlow;

    /**
     * 处理游戏结果
     */
    public final void handleGameResult(boolean success, GameResultIq data) {
        // roomType 1 goes to the input-card flow. Other rooms pick a result dialog type for the
        // success path.
        if (success) {
            if (roomInfo.roomType == 1) {
                int time = data.leftTime;
                int tradingCatch = data.guaranteeCatch.tradingCatch;
                showInputCardDialog(time, tradingCatch == 1 || tradingCatch == 2);
            } else {
                // First catch in the room wins, then tradingCatch 1 gives baojia, then a plain
                // success. tradingCatch 2 overrides all three with baodi.
                if (TextUtils.equals(data.hit.roomFirstCaught, "1")) {
                    resultType = SuccessFailDialog.DIALOG_ONE_CATCH;
                } else if (data.guaranteeCatch.tradingCatch == 1) {
                    resultType = SuccessFailDialog.DIALOG_BAOJIA;
                } else {
                    resultType = SuccessFailDialog.DIALOG_SUCCESS;
                }
                // After a baodi win, baojiaAvailable is cleared.
                if (data.guaranteeCatch.tradingCatch == 2) {
                    resultType = SuccessFailDialog.DIALOG_BAODI;
                    baojiaAvailable = false;
                }

                // A trial doll with awards shows the free-success dialog and stops here.
                if (roomInfo.dollType == 2) {
                    List<Award> awards = data.hit.awards;
                    if (awards != null && awards.size() > 0) {
                        if (freeSuccessDialog == null) {
                            playPressSound(4);
                            freeSuccessDialog = FreeSuccessDialog.newInstance(data.hit.awards);
                            freeSuccessDialog.setLeftTime(data.leftTime);
                            freeSuccessDialog.setListener(this);
                            freeSuccessDialog.showAllowingLoss(getChildFragmentManager(), null);
                        }
                        return;
                    }
                }

                // Rooms 8, 6 and 14. Stage 0 means the player still has to open, and a later stage
                // shows the opened result.
                if (roomInfo.catchType == 8 || roomInfo.catchType == 6 || roomInfo.catchType == 14) {
                    int leftTime = data.leftTime;
                    if (data.stage == 0) {
                        if (leftTime > 0) {
                            // With less than 13 s left (but more than 0) the open happens
                            // directly. For example, 12 gives 12 − 10 = 2, which is below 3.
                            if (leftTime - 10 < 3) {
                                if (roomInfo.catchType == 8) {
                                    openFlipCard(null, gameResult.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                                } else {
                                    openLottery(data.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                                }
                                return;
                            }
                            // Otherwise 10 s is reserved and the rest is capped at 15: 40 gives 15
                            // and 20 gives 10.
                            leftTime -= 10;
                            leftTime = Math.min(leftTime, 15);//最长15秒
                        }
                        if (flipCardDialog != null) {
                            flipCardDialog.dismissAllowingStateLoss();
                        }
                        if (roomInfo.catchType == 8) {
                            showFlipCardDialog(leftTime, data.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                        } else {
                            showFanShangCatchDialog(leftTime, data.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                        }
                        return;
                    }
                    // A stage other than 0 shows the opened result with the server's time.
                    if (info.roomInfo.catchType == 8) {
                        showFlipCardResultDialog(data.flipCardResultVo, leftTime, data.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                    } else {
                        showFsResultDialog(data.lotteryResultInfo, leftTime, data.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                    }
                    return;
                }
                // The lucky-bag dialog is reused if it already exists.
                if (info.roomInfo.catchType == 9) {
                    if (luckBagSuccessDialog == null) {
                        luckBagSuccessDialog = LuckBagSuccessDialog.newInstance(gameResult, this);
                    }
                    luckBagSuccessDialog.showAllowingLoss(getChildFragmentManager(), null);
                    return;
                }
                // One success dialog at a time; chip-doll rooms (catchType 7) set the chip image
                // first.
                if (successDialog == null) {
                    if (roomInfo.catchType == 7) {
                        chipImg.setImageResource(R.drawable.ukk_fj_tc_ct_zhuazhong_clip);
                    }
                    // Mixed machines without auto select get the mix dialog, so the player can
                    // pick a style.
                    if (roomInfo.isMix == 1 && roomInfo.roomAutoSelect == 0) {
                        resultType = SuccessFailDialog.DIALOG_MIX;
                    }
                    successDialog = SuccessFailDialog.newInstance(resultType, this);
                    successDialog.setTradingCatch(gameResult.guaranteeCatch.tradingCatch);
                    successDialog.setIsTrial(roomInfo.dollType == 2);
                    successDialog.setCloseCode(data.hit.closeCode);
                    successDialog.setImgPic(roomInfo.icon);
                    successDialog.setCatchType(data.hit.catchType);
                    successDialog.setLeftTime(data.leftTime);
                    successDialog.setDollName(data.hit.dollname);
                    successDialog.setPostage(data.hit.postage);
                    successDialog.setShareAwardNumber(data.shareAwardNumber);
                    if (data.hit.hitAward > 0) {
                        successDialog.setHitTitle(data.hit.hitTitle);
                    }
                    playPressSound(4);
                    successDialog.showAllowingLoss(getChildFragmentManager(), "success");

                    // A win ends the baodi frame and its countdown.
                    if (baodiFrame.getVisibility() == View.VISIBLE) {
                        hideBaodiFrame();
                        cancelBaoDiTimer();
                    }
                }
            }
        } else {
            // Failure path. With the machine-down tip visible the plain fail dialog shows; code
            // 546 opens the small-baji path and 536 the limit path.
            if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
                handleGameResultParsingError(data);
            } else if (data.hit.resultCode == 546) {
                showBajiDialog(data.leftTime);
            } else if (data.hit.resultCode == 536) {
                showBajiDialog2(data.leftTime);
            } else {
                handleGameResultParsingError(data);
            }
        }

    }


    /**
     * 显示保底弹窗
     */
    public final void showBaoDiDialog(BasicRewardEntity gua) {
        // Shows the baodi detail without touching the bottom frame.
        baoDiDialog = BaoDiDialog.newInstance(gua);
        baoDiDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Auto start after entering, with the stored flow. leftTime is passed as the restart delay,
     * where 0 becomes 10.
     */
    public final void applyRoomUser() {
        String flow = info.user.flow;
        currentFlow = flow;
        int leftTime = info.user.leftTime;
        startGame(leftTime);

        sendGameLog(MyConstants.LOGTYPE_BAJI_SECCESS, "");
    }

    /**
     * pressSoundEnabled comes from the user's sound setting. Indices follow soundFileNames.
     */
    public final void playPressSound(int type) {
        if (pressSoundEnabled) {
            if (pressSoundPlayer != null) {
                pressSoundPlayer.play(type);
            }
        }
    }

    /**
     * 底部新手引导
     */
    public final void updateBaojiaGuide() {
        // The guide shows only in rooms with a trading target.
        if (roomInfo == null || roomInfo.totalTradingValue <= 0) {
            hide(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
            return;
        }
        // The key carries no user id, so the guide shows once across all accounts that share this
        // storage.
        boolean baojiaGuide = MMKV.defaultMMKV().decodeBool("baojia_guide", true);
        if (baojiaGuide) {
            show(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
            MMKV.defaultMMKV().encode("baojia_guide", false);
        } else {
            hide(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
        }
    }

    /**
     * Runs before initData and is the first reader of info. screenRoomType 0 uses the half-screen
     * layout and any other value the full-screen one.
     */
    @Override
    public int getLayoutId() {

        if (info == null) {
            info = (EnterRoomInfo) getArguments().getSerializable("data");
        }

        // The layout choice also decides which views exist, which is why several bound fields are
        // @Nullable.
        return info.roomInfo.screenRoomType == 0 ? R.layout.fr_wawa_room :
                R.layout.fr_wawa_room_full;
    }

    /**
     * 底部显示保底结果
     */
    public final void startBaoDiCountdown(BasicRewardEntity gua) {
        // Shows the baodi frame in place of the baojia bar and anchors the highlight under it.
        info.user.guaranteed = gua;
        show(baodiFrame);
        hide(clBaojia);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivHighlight.getLayoutParams();
        params.topToBottom = baodiFrame.getId();
        cancelBaoDiTimer();
        // The title updates only while catches remain; otherwise it keeps its last text.
        if (gua.leftCatch > 0) {
            tvBaodi.setText(Html.fromHtml(App.mContext.getString(R.string.room_baodi_title, gua.leftCatch)));
        }
        // leftTime is in seconds.
        long countDown = gua.leftTime * 1000L;
        guarantCountdown = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long l) {
                // For example, 3725 s shows 1:02:05 followed by the end label.
                l /= 1000;
                long hour = l / 3600; //小时
                l %= 3600;
                long minute = l / 60; //分钟
                l %= 60;
                long second = l % 60; //秒
                tvBaodiTime.setText(String.format("%d:%02d:%02d结束", hour, minute, second));
            }

            @Override
            public void onFinish() {
                WaWaFragment.refreshCatchState(WaWaFragment.this);
            }
        };
        guarantCountdown.start();
    }

    /**
     * Plays music[0] from assets. Completion releases the player, and endBoxPlay starts it again
     * while music is on and the room is visible, so the track loops.
     */
    public final void playDelightfulSound() {
        new Random();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        AssetFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = App.mContext.getResources().getAssets().openFd(music[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mediaPlayer != null) {
            // reset clears any earlier source before setDataSource.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //准备播放音效
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    WaWaFragment.getMediaPlayer(WaWaFragment.this).start();
                    WaWaFragment.getMediaPlayer(WaWaFragment.this).setVolume(1, 1);
                }
            });
            // Asynchronous prepare; the listener above starts playback at full volume.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    WaWaFragment.getMediaPlayer(WaWaFragment.this).stop();
                    WaWaFragment.getMediaPlayer(WaWaFragment.this).release();
                    WaWaFragment.setMediaPlayer(WaWaFragment.this, null);
                    // Completion releases the player before asking endBoxPlay to start a new one.
                    WaWaFragment.endBoxPlay(WaWaFragment.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * 显示可开始游戏
     */
    public final void showCatchReady() {
        // The start button with its label, and no rank text.
        rlCatchDoll.setImageResource(R.drawable.selector_ww_anniu_kaishi);
        show(tvCanPlay);
        hide(tvRank);
    }

    /**
     * 更新游戏流水
     */
    public final void updateGameFlow(String flow) {
        // Stamps the round into the shared game info: flow, ids, first-catch share number and
        // start time. The flow key set last is what control, queryGameResult and result matching
        // read.
        gameState.gameInfo.flow = flow;
        currentFlow = cacheLogFlow = flow;
        gameState.gameInfo.roomId = roomInfo.roomId;
        gameState.gameInfo.dollId = roomInfo.dollId;
        gameState.gameInfo.machineId = roomInfo.machineId;
        gameState.gameInfo.roomFirstCatchShareAwardNumber = roomInfo.roomFirstCatchShareAwardNumber;
        gameState.gameInfo.startTime = SystemClock.elapsedRealtime();
        // The key is set after the other fields, so it describes a fully filled game info.
        gameState.setFlowKey(gameState.gameInfo, flow);
    }

    /**
     * 当前是否有弹窗
     */
    public final boolean hasPendingDialog() {
        // The flip-card dialog counts as pending only while its left time is positive; any other
        // listed dialog counts whenever it exists.
        if (successDialog == null
                && failDialog == null
                && pictureSureDialog == null
                && pictureCatchDialog == null
                && fanShangCatchDialog == null
                && fanShangAnimationFragment == null
                && (flipCardDialog == null || flipCardDialog.getLeftTime() <= 0)) {
            return false;
        }
        return true;
    }

    /**
     * 进入下一个房间
     */
    public final void startNextRoom(NextDollChangeIq nextUserIq, boolean hasChange, boolean isStart) {
        // Opens the next room with autoStart as given.
        WaWaListInfo listInfo = new WaWaListInfo();
        NextUserIq query = nextUserIq.query;
        listInfo.roomId = query.roomId;
        // hasChange keeps the current doll. Otherwise req 0 takes the IQ's dollId and any other
        // req takes its changeDollId.
        listInfo.dollId = hasChange ? roomInfo.dollId : query.req == 0 ? nextUserIq.dollId : query.changeDollId;
        listInfo.autoStart = isStart;
        WaWaLiveRoomActivity.start(activity, listInfo);
    }

    /**
     * 显示排队情况
     */
    public final void updateQueueRank(int count) {
        // A count of zero or less uses image 3, and any other count uses image 1, so
        // rankImageIds needs at least four entries.
        if (count <= 0) {
            // Rank of this user in the queue; the label says "ahead" while queued.
            rlCatchDoll.setImageResource(rankImageIds[3]);
            hide(tvRank);
        } else {
            rlCatchDoll.setImageResource(rankImageIds[1]);
            show(tvRank);
            tvRank.setText(String.format("%s%d人", isQueueAhead ? "前面" : "当前排队", count));
        }
        hide(tvCanPlay);
    }

    /**
     * Sends one command to the machine under the current flow.
     */
    public void control(String req) {
        String flow = gameState.getFlowKey(gameState.gameInfo);
        // No flow, or flow "0" (round ended), drops the command and only logs it.
        if (TextUtils.isEmpty(flow) || TextUtils.equals(flow, "0")) {
            LogUtil.dx("游戏指令flowInfo 为空");
            return;
        }
        String id = APPUtils.getRandomCharAndNumr(8);
        ControlIq controlIq = new ControlIq();
        // The elapsed-time stamp is what the ControlIq echo handler subtracts to log the
        // round-trip time.
        controlIq.timeStamp = SystemClock.elapsedRealtime();
        controlIq.id = id;
        controlIq.type = "set";
        controlIq.from = App.myAccount.data.userId + "@mk";
        controlIq.to = info.roomInfo.machineId + "@doll";
        controlIq.roomid = info.roomInfo.roomId;

        ControlIq.Query query = new ControlIq.Query();

        query.xmlns = "jabber:iq:doll:operatDoll";
        query.req = req;
        query.flow = flow;

        controlIq.query = query;
        IMClient.getIns().sendMessageV2(controlIq);

        // Catch disables the controls, so no moves follow the drop.
        if ("Catch".equals(req)) {
            setBottomControlEnabled(false);
        }
        // Every sent command is kept in controlHistory, so the list must be created before control
        // is called.
        controlHistory.add(controlIq);

        logGameCommand(req);
    }

    /**
     * Cancels the baodi countdown and clears the field; refreshCatchState also clears it when the
     * countdown ends.
     */
    public final void cancelBaoDiTimer() {
        if (guarantCountdown != null) {
            guarantCountdown.cancel();
            guarantCountdown = null;
        }
    }

    /**
     * Skipped once joined (fanShangMode), so a second refresh does not join twice.
     */
    public final void joinTencentRoom() {
        if (!fanShangMode) {
            LogUtil.dx("腾讯直播：加入频道中,密钥是否为空：" + info.roomInfo.tencentSign.isEmpty());
            //进入频道
            TencentLiveManager.INSTANCE.joinRoom(info.roomInfo.machineId,
                    info.roomInfo.tencentSign,info.roomInfo.tencentAppId);
        }
    }

    /**
     * Half-screen layout adjusts header height, bar ratio and anchors to the phone shape.
     * Full-screen layout switches the video between fill-height and 9:16.
     */
    public final void adjustLayoutForScreen() {
        if (info.roomInfo.screenRoomType == 0) {
            ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) head1.getLayoutParams();
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) head2.getLayoutParams();
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) spLine.getLayoutParams();
            ConstraintLayout.LayoutParams lp4 = (ConstraintLayout.LayoutParams) clAudience.getLayoutParams();
            ConstraintLayout.LayoutParams lp5 = (ConstraintLayout.LayoutParams) rlPeopleInfo.getLayoutParams();
            ConstraintLayout.LayoutParams lp6 = (ConstraintLayout.LayoutParams) spBottom.getLayoutParams();
            ConstraintLayout.LayoutParams lp7 = (ConstraintLayout.LayoutParams) llBottom1.getLayoutParams();
            ConstraintLayout.LayoutParams lp8 = (ConstraintLayout.LayoutParams) rlBottom2.getLayoutParams();
            ConstraintLayout.LayoutParams lp9 = (ConstraintLayout.LayoutParams) tvRoomId.getLayoutParams();
            // Tall phones use the status-bar height as the header and bigger top margins.
            if (App.isFullScreenPhone) {
                lp1.height = StatusBarUtil.getStatusBarHeight();
                float radio = (App.screen_height * 1.0f) / App.screen_width;
                lp3.verticalBias = 0.64f;
                // Ratio is height/width: 2400/1080 ≈ 2.22 gives 375:70, while 2340/1080 ≈ 2.17
                // gives 375:60.
                if (radio >= 2.2) {
                    lp2.dimensionRatio = "375:70";
                } else {
                    lp2.dimensionRatio = "375:60";
                }
                lp5.setMargins(getResources().getDimensionPixelSize(R.dimen.s18), (getResources().getDimensionPixelSize(R.dimen.s14)), 0, 0);
                lp4.topMargin = getResources().getDimensionPixelSize(R.dimen.s14);
                lp8.verticalBias = 0.5f;
                lp9.bottomToBottom = ivBottomBg.getId();
            } else {
                lp1.height = getResources().getDimensionPixelSize(R.dimen.s20);
                lp2.dimensionRatio = "375:44";
                lp3.verticalBias = 0.5f;
                lp5.setMargins(getResources().getDimensionPixelSize(R.dimen.s18), getResources().getDimensionPixelSize(R.dimen.s8), 0, 0);
                lp4.topMargin = getResources().getDimensionPixelSize(R.dimen.s8);
                // -1 clears the top-to-top constraint, so top-to-bottom can take over.
                lp6.topToTop = -1;
                lp6.topToBottom = spaceVideoBottom.getId();
                lp7.verticalBias = 0.3f;
                lp9.bottomToBottom = 0;
                lp8.bottomToBottom = tvRoomId.getId();
                lp8.topToTop = -1;
            }
        } else {
            // Small screen fills the height with no ratio; otherwise the ratio is 9:16 with the
            // bottom image shown.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) txVideoView.getLayoutParams();
            if (MyContext.gameState.screenType == GameState.ScreenType.SMALL) {
                lp.matchConstraintPercentHeight = 1;
                lp.dimensionRatio = null;
                hide(ivDianpian);
            } else {
                lp.matchConstraintPercentHeight = 0;
                lp.dimensionRatio = "9:16";
                show(ivDianpian);
            }
        }

    }

    public final int presetValue;

    public int failCount;                  //体验卡
    public boolean firstRefresh;           //是否已完成首次刷新

    public ScNewBean scBean;
    public boolean stateFlag;

    /**
     * Limit-dialog hold path (code 536). A time of 0 or less shows 60 s.
     */
    public final void showBajiDialog2(long param) {
        MyContext.bajiRecord.clear();
        MyContext.bajiRecord.add(1);
        // bajiRecord restarts with 1 even when the dialog already exists.
        if (limitResultDialog == null) {
            gameState.setStatus(GameState.GameStatus.BAJI);
            limitResultDialog = SuccessFailDialog.newInstance(SuccessFailDialog.DIALOG_BAJI_BEGIN, this);
            limitResultDialog.setLeftTime(param <= 0 ? 60 : param);

            limitResultDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Removing the queued 10000 message also cancels a pending compose-success dialog.
     */
    public final void stopChipStarAnimation() {
        handler.removeMessages(OPEN_GIFT_ANIM_MSG);
        lottieChipStar.setProgress(0f);
        lottieChipStar.cancelAnimation();
    }

    /**
     * Cycles to the next pool by rename and wraps around. For example, 3 pools with the current
     * one at index 2 move to 0, and a rename that is not found also starts at 0.
     */
    public final void switchToNextPoolDoll() {
        if (scBean == null || scBean.ichibanPoolVos == null || scBean.ichibanPoolVos.isEmpty())
            return;
        int nextIndex = -1;
        for (int i = 0; i < scBean.ichibanPoolVos.size(); i++) {
            ShangChiBean bean = scBean.ichibanPoolVos.get(i);
            if (bean == null) continue;
            if (TextUtils.equals(info.roomInfo.rename, bean.mainRename)) {
                nextIndex = i;
                break;
            }
        }
        // The index after the match, wrapping past the end.
        if (nextIndex >= 0) {
            nextIndex++;
            if (nextIndex >= scBean.ichibanPoolVos.size()) {
                nextIndex = 0;
            }
        } else {
            nextIndex = 0;
        }
        ShangChiBean nextBean = scBean.ichibanPoolVos.get(nextIndex);
        if (nextBean == null || TextUtils.isEmpty(nextBean.mainRename)) return;
        roomInfo.rename = nextBean.mainRename;
        roomInfo.dollId = nextBean.mainDollId;
        // Clearing firstRefresh makes the room reload redo its first-entry work for the new doll.
        firstRefresh = false;
        requestEnterRoom();
    }

    public final void resetPushRightHeights() {
        // 详情展开且右侧区域可见时，高度改为自适应
        if (!isDetailShown || clPushRight.getVisibility() != View.VISIBLE) {
            return;
        }

        // Both heights switch to wrap content while the panel is open.
        setPushRightHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);

        setDetailHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 更新房间信息
     */
    public final void refreshRoomInfo() {
        // Every later step reads this alias, so it is set first.
        roomInfo = info.roomInfo;
        // For example, a target of 20 and keepTipNum 5 give 15. handleGameResultParsingError adds
        // the streak tip once currentTradingValue reaches it.
        App.myAccount.data.switchData.consecutiveCount = roomInfo.totalTradingValue - App.myAccount.data.switchData.keepTipNum;

        requestAudienceList();
        requestQuickPay2();
        // Loaded once per fragment; the fetch with 0 only stores the items.
        if (purchaseList == null) fetchHoldMachineItems(0L);

        //仅首次刷新时执行
        if (!firstRefresh) {
            //尚未进入抓取状态
            if (info.user.status < 3) {
                if (roomInfo.catchType == 8) {
                    show(ivCard);
                } else {

                    if (roomInfo.isGrab == 1) {
                        show(ivQipao);
                        // The gif plays once for 1500 ms, and then hideQipao clears it.
                        ImageUtil.loadOneTimeGif(getActivity(), R.drawable.jiangpin, ivQipao, 1500L, this::hideQipao);
                    }
                }

                //显示选择娃娃提示框
                if (roomInfo.isMixDoll() && roomInfo.roomAutoSelect == 0 &&
                        MMKV.defaultMMKV().decodeBool(MyConstants.CHOOSE_TIP + Account.curUid(), true)) {
                    // The choose tip shows once per user, and the flag is written before the
                    // dialog opens.
                    MMKV.defaultMMKV().encode(MyConstants.CHOOSE_TIP + Account.curUid(), false);
                    ChooseWaWaTipDialog.newInstance().showAllowingLoss(getChildFragmentManager(), null);
                }
            }

            //聊天记录
            List<String> keeps = roomInfo.message;
            if (keeps != null && !keeps.isEmpty()) {
                //只保留最近三条
                if (!chatExpanded && keeps.size() > 3) {
                    // The list is copied before subList, because the original is cleared next.
                    // Five messages keep the last three.
                    List<String> clips = new ArrayList<>(keeps).subList(keeps.size() - 3, keeps.size());
                    roomInfo.message.clear();
                    roomInfo.message.addAll(clips);
                }

                for (String str : roomInfo.message) {
                    Message msg = IMUtils.parseXml(str, Message.class);
                    chatAdapter.addOnly(msg);
                }

                if (chatExpanded) {
                    addSystemMessage();
                }
                chatAdapter.notifyDataSetChanged();
                // Scrolls to the newest entry once all messages have been added.
                rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
            } else if (chatExpanded) {
                addSystemMessage();
                chatAdapter.notifyDataSetChanged();
                rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
            }

            //tips
            if (!TextUtils.isEmpty(roomInfo.tips)) {
                show(stSummerTips);
                stSummerTips.setText(roomInfo.tips);
            } else {
                hide(stSummerTips);
            }
        }

        MyContext.gameState.roomId = roomInfo.roomId;
        MyContext.gameState.dollId = roomInfo.dollId;

        // The muted state from the entry reply gates sendChatMessage; ShutUpIq updates it later.
        isMuted = info.user.muted;
        tvRoomId.setText("NO." + roomInfo.machineId);

        ImageUtil.loadImg(this, cvDetailPic, roomInfo.icon);

        if (roomInfo.cameraSwitch == 1) {
            show(tvCamera);
        } else {
            hide(tvCamera);
        }

        resetPushRightHeights();

        tvWawaName.setText(roomInfo.name);
        tvRoomTitle.setText(roomInfo.name);
        // The title check needs layout, so it runs only on the first refresh.
        if (!firstRefresh) postRoomTitleUpdate(true);

        if (roomInfo.dollType == 2) {
            hide(priceView);
            show(priceView2);
        } else {
            hide(priceView2);
            show(priceView);
        }

        priceView.setPrice(roomInfo.price);
        showTrialPrice();

        //设置币的个数
        App.myAccount.data.amount = info.user.amount;
        tvCoin.setText(App.myAccount.data.amount);
        //设置体验卡
        failCount = info.user.reviveAmount;
        refreshFreeCount();

        //是否是混合机
        if (roomInfo.isMixDoll()) {
            tvSelectNum.setText(roomInfo.mixDollNum + "款");
        }

        if (roomInfo.videoType == 3 && !TextUtils.isEmpty(roomInfo.fullBottomImg)) {
            if (MyContext.gameState.screenType != GameState.ScreenType.SMALL) {
                if (ivDianpian != null) {
                    ImageUtil.loadImg(this, ivDianpian, roomInfo.fullBottomImg);
                }
            }
        }

        // The current player's card, with a masked nick.
        if (info.gamers != null) {
            showPeopleInfo(true, info.gamers.username);
            ImageUtil.loadImg(this, cvAvatar, info.gamers.avatar);
            tvPeopleName.setText(NickUtils.hideUserNick(info.gamers.username, info.gamers.nick));
        } else {
            showPeopleInfo(false, "");
        }

        //根据之前状态，改变布局
        int oldStatus = info.user.status;
        // Restores the screen from the server's user status. A callCheck of 2 overrides everything
        // with the continue countdown.
        if (!hasWrongState()) {
            // During a click-start the countdown is not restored, because the start is already
            // under way.
            if (info.user.callCheck == 2) {
                if (gameState.isClickStarting()) return;
                startCatchCountdown(info.user.leftTime);
            } else if (oldStatus == 0) {
                // Status 0 returns to idle. Statuses 1 and 2 set WATCH with the "in game" button.
                resetToIdle();
            } else if (oldStatus == 1) {
                // This viewer cannot start until the machine is free again.
                updatePlayButton(false);
                gameState.setStatus(GameState.GameStatus.WATCH);
            } else if (oldStatus == 2) {
                updatePlayButton(false);
                gameState.setStatus(GameState.GameStatus.WATCH);
            } else if (oldStatus == 3) {
                // Status 3 rebuilds a "result" start reply from the stored values and runs it
                // through the start handler, so the play screen comes back with the same counters.
                if (!gameState.isAtLeast(GameState.GameStatus.PLAY)) {
                    updateBottomPanel(false);
                    // Only roomid, dollId, type and query are filled; the start handler reads
                    // nothing else from this synthetic IQ.
                    GameStartSendIq iq = new GameStartSendIq();
                    iq.roomid = roomInfo.roomId;
                    iq.dollId = roomInfo.dollId;
                    GameStartQuery query = new GameStartQuery();
                    iq.query = query;
                    query.flow = info.user.flow;
                    query.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
                    query.guaranteeCatch.currentTradingValue = roomInfo.currentTradingValue;
                    query.guaranteeCatch.totalTradingValue = roomInfo.totalTradingValue;
                    iq.type = "result";

                    query.callMachineLeftTime = roomInfo.callLeftTime;
                    query.putTargetNum = roomInfo.putTargetNum;
                    query.putCurrentNum = roomInfo.putCurrentNum;
                    query.showFwIcon = roomInfo.showFwIcon;
                    query.isPutDoll = roomInfo.isPutDoll;
                    query.revive_amount = info.user.reviveAmount;

                    // The start handler uses countdownMillis for PlayTimer. A leftTime of 0 shows
                    // the waiting text.
                    countdownMillis = info.user.leftTime * 1000L;
                    if (info.user.leftTime == 0) {
                        updateBeginText(true);
                    }
                    // The handler drops a reply whose flow matches getFlowKey(info), and ignores
                    // it during play.
                    onEventMainThread(iq);
                    updateGameFlow(info.user.flow);
                }
            } else if (oldStatus == 6) {
                // Status 6 starts only with autoStart; otherwise an open message dialog stops the
                // rest of the refresh.
                if (info.autoStart) {
                    applyRoomUser();
                } else {
                    if (messageDialog != null) return;
                }
            } else if (oldStatus == 7) {
                // Hold status, unless a hold result already shows or the room needs a call check
                // of 0.
                if (roomInfo.roomType <= 0 || info.user.callCheck != 0) {
                    if (gameState.status == GameState.GameStatus.BAJIRESULT) {
                        return;
                    }

                    clearRestartGame();
                    gameState.setStatus(GameState.GameStatus.BAJI);

                    // The server flow is preferred; without it the cached key is used for the hold
                    // logs.
                    if (TextUtils.isEmpty(info.user.flow)) {
                        cacheLogFlow = gameState.getFlowKey(gameState.gameInfo);
                    } else {
                        cacheLogFlow = info.user.flow;
                    }

                    // holdMachineType works as the code: 536 takes the limit path.
                    handleBajiResult(info.user.holdMachineType, info.user.orderId, info.user.leftTime);
                }
            } else if (oldStatus == 4 || oldStatus == 5) {
                // Status 5 with autoStart starts a new game; status 5 during START is left alone.
                if (oldStatus == 5 && info.autoStart) {
                    applyRoomUser();
                } else if (oldStatus == 5 && gameState.status == GameState.GameStatus.START) {
                    //该状态下不做处理
                } else {
                    // The catch is already in progress, so the status goes to CATCHING, start
                    // retries are cleared and the joystick is locked.
                    gameState.setStatus(GameState.GameStatus.CATCHING);

                    clearRestartGame();
                    setBottomControlEnabled(false);
                    // With a result dialog already open, the status only moves to RESULT.
                    if (!hasPendingDialog()) {
                        cacheLogFlow = info.user.flow;
                        gameState.setFlowKey(gameState.gameInfo, cacheLogFlow);
                        // Rooms of type 1 or 3 with lightEyeType 1 wait for a confirmation; all
                        // other rooms query the result now.
                        if (!((roomInfo.roomType == 1 || roomInfo.roomType == 3) && roomInfo.lightEyeType == 1)) {
                            updateBottomPanel(false);
                            updateBeginText(true);
                            queryGameResult(info.user.flow);
                        } else if (info.user.callCheck != 1 && oldStatus != 5) {
                            // The sure-catch dialog opens after 10 s, and only once: it is skipped
                            // if it already exists or is already queued.
                            if (info.user.callCheck == 0 && confirmDialog == null && !handler.hasMessages(MsgStartAnimation)) {
                                // A lastResult above 1 picks the baojia variant of that dialog.
                                if (!chatVisible) chatVisible = info.user.lastResult > 1;
                                handler.sendEmptyMessageDelayed(MsgStartAnimation, 10000L);
                            }
                            updateBottomPanel(false);
                            updateBeginText(true);

                        } else {
                            // callCheck 1 or status 5 resume the staff-confirm view without
                            // calling staff again.
                            callGuyToConfirm(false);
                        }
                    } else {
                        // The result dialog owns the screen, so only the status is synced.
                        gameState.setStatus(GameState.GameStatus.RESULT);
                    }
                }
            } else if (oldStatus == 8) {
                // Status 8 shows the hold-success result unless a new start is in progress.
                if (gameState.isJustClickStarting()) return;
                clearRestartGame();

                showBajiResult(true, info.user.leftTime);
            }
            // A watching viewer gets the start panel back.
            if (gameState.isWatching()) {
                updateBottomPanel(true);
            }
        }

        showAnnounce();
        refreshRoomExtras();

        if (chatExpanded) {
            hide(tvScore);
        } else {
            // Score text per room kind: none for 6, doll and chip scores for 7, an explanation
            // label for 11, and the exchange score otherwise.
            if (roomInfo.catchType == 6) {
                hide(tvScore);
            } else if (roomInfo.catchType == 7) {
                tvScore.setText(String.format("娃娃%s券,碎片%s券", roomInfo.score, roomInfo.fragmentScore));
            } else if (roomInfo.catchType == 11) {//出货说明
                tvScore.setText("出货说明");
            } else {

                tvScore.setText(String.format("可兑换券：%s", roomInfo.score));
            }
        }

        // On the first refresh, a chip count that is still short also resets the shake round.
        refreshChipCount(!firstRefresh);
        String imageUrl = roomInfo.dollCover;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = roomInfo.icon;
        }
        //首次进入且未开始游戏时展示娃娃预览及相关弹窗
        if (!firstRefresh && oldStatus < 3) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // The preview is added over the activity content, so it covers the whole screen.
                FragmentManager fm = ((WaWaLiveRoomActivity) activity).getSupportFragmentManager();
                fm.beginTransaction()
                        .add(android.R.id.content, DollPreview.newInstance(roomInfo))
                        .commitAllowingStateLoss();
            }

            // First-entry dialogs: exchange offer, compose tip, flip card, lucky bag, guaka
            // details, or the fanshang dialogs for catchType 6 and 14.
            if (roomInfo.dollToDoll > 0) {
                ExchangeSmallForLargeDialog.newInstance(roomInfo).showAllowingLoss(getChildFragmentManager(), "");
            } else if (roomInfo.catchType != 6 && roomInfo.catchType != 14) {
                if (roomInfo.catchType == 7) {

                    // The compose tip shows at most 3 times a day per user, counted under a key of
                    // date plus userId.
                    String key = TransitionTime.formartTime(System.currentTimeMillis());//年月日
                    int count = MMKV.defaultMMKV().decodeInt("chip_dialog" + key + App.myAccount.data.userId, 0);
                    if (count < 3) {
                        MessageDialog.newComposeDoll().showAllowingLoss(getChildFragmentManager(), null);
                        MMKV.defaultMMKV().encode("chip_dialog" + key + App.myAccount.data.userId, count + 1);
                    }

                } else if (roomInfo.catchType == 8) {
                    // -1 means no timer; the dialog only shows the sets.
                    showFlipCardDialog(-1, 0, 0);

                } else if (roomInfo.catchType == 9) {
                    LuckBagDialog.newInstance(roomInfo).showAllowingLoss(getChildFragmentManager(), null);
                } else if (roomInfo.catchType == 99) {
                    GuakaShangDetailsDialog.newInstance(roomInfo, 0).showAllowingLoss(getChildFragmentManager(), "");
                }
            } else if (roomInfo.catchType == 14) {
                // A pending record request opens the dialog at position 1, and the flag is
                // consumed.
                if (info.openFanShangRecord) {
                    info.openFanShangRecord = false;
                    showFanShangDialog(1);
                } else {
                    openFanShangDialog();
                }
            } else {
                openFanShangDialog();
            }
        }

        // A stored machine error is replayed through the MachineErrorIq handler, so the down tip
        // shows on entry.
        if (!TextUtils.isEmpty(roomInfo.errorMsg)) {
            MachineErrorIq iq = new MachineErrorIq();
            MachineErrorIq.Query query = new MachineErrorIq.Query();
            iq.roomid = roomInfo.roomId;
            query.reverseMsg = roomInfo.errorMsg;
            iq.query = query;
            onEventMainThread(iq);
        }

        // A running baodi wins over the baojia bar. Without one, the bar shows only when the room
        // has a target and position "2" is listed.
        BasicRewardEntity reward = info.user.guaranteed;
        if (reward != null && reward.leftTime > 0) {
            // An unclear baodi marks baodi as pending.
            if (!reward.clear) guaranteedPending = true;
            startBaoDiCountdown(reward);
        } else if (roomInfo.totalTradingValue > 0 && roomInfo.guaranteedDisplayPosition.contains("2")) {

            // The bar's maximum is the target, so progress values are catch counts.
            progressBar.setMax(roomInfo.totalTradingValue);
            show(clBaojia);
            // Only the current player sees real progress; everyone else sees "?".
            if (info.gamers != null && TextUtils.equals(info.gamers.username, App.myAccount.data.userId)) {
                updateBaojiaProgress(roomInfo.currentTradingValue, roomInfo.totalTradingValue);
            } else {
                updateBaojiaProgress(-1, roomInfo.totalTradingValue);
            }
        } else {
            hide(clBaojia);
        }
        // Pool rooms load the pool; every other room loads flip-card data, which does nothing
        // outside catchType 8.
        if (info.roomInfo.catchType == 14) {
            requestScPool();
        } else requestFlipCardData(false, false);
        //自动开始只生效一次
        info.autoStart = false;
        firstRefresh = true;

        // The idle check is only started for users who were not in a game on entry.
        if (oldStatus < 3) {
            startIdleCheck();
        }
    }

    /**
     * Stops the continue countdown; startGame, the start handler and handleComeAgain rely on it.
     */
    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A gone-margin of s10 applies while the play button sits under the joystick panel; the params
     * are written only when the value changes.
     */
    public final void setPlayButtonTopMargin(boolean marginTop) {

        int margin = marginTop ? 0 : getResources().getDimensionPixelSize(R.dimen.s10);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvPlay.getLayoutParams();
        if (layoutParams.goneTopMargin != margin) {
            layoutParams.goneTopMargin = margin;
            tvPlay.setLayoutParams(layoutParams);
        }
    }

    /**
     * 显示体验卡信息
     */
    public final void refreshFreeCount() {
        // Shown only while at least one card remains.
        if (failCount > 0) {
            show(tvFreeCount);
            tvFreeCount.setText(String.format("体验卡：%d 次", failCount));
        } else {
            hide(tvFreeCount);
        }
    }

    /**
     * 捕捉结果
     */
    public void finishCatch(boolean isAuto) {
        // The status becomes CATCHING only when a flow exists; the result handler requires that
        // status.
        if (info != null && !TextUtils.isEmpty(gameState.getFlowKey(gameState.gameInfo))) {
            gameState.setStatus(GameState.GameStatus.CATCHING);
        }
        // autoCatch is true only during control, so logGameCommand marks the drop as automatic.
        autoCatch = isAuto;
        control("Catch");
        playPressSound(1);
        autoCatch = false;
        updateBeginText(true);
        // The catch count starts over for the next round.
        catchCount = 0;
        cancelTimer();
        rlBottom2.resetJoystick();
        EnterRoomInfo.RoomInfo currentRoom = info.roomInfo;
        // Confirm-type rooms, where roomType and lightEyeType are both non-zero, get the
        // sure-catch dialog after 10 s; all other rooms get an HTTP result query after 10 s in
        // case the IM result is lost.
        if (currentRoom.roomType != 0 && currentRoom.lightEyeType != 0) {
            if (!liveRoomActivity.isFinishing() && !handler.hasMessages(MsgStartAnimation)) {
                handler.sendEmptyMessageDelayed(MsgStartAnimation, 10000L);
            }
        } else {
            // MSG_QUERY_GAME_RESULT is 1000, the same as MsgReqResult, so this runs
            // queryGameResult(null).
            if (!liveRoomActivity.isFinishing() && !handler.hasMessages(MSG_QUERY_GAME_RESULT)) {
                handler.sendEmptyMessageDelayed(MSG_QUERY_GAME_RESULT, 10000L);
            }
        }
    }

    public TextView baoJiaView;

    public MessageDialog reserveDialog;
    public MessageDialog soldOutDialog;//售罄提示框
    public boolean isAudienceVisible;

    /**
     * Set to 20 in the constructor.
     */
    public final int COUNT_DEADLINE;

    /**
     * Mixed machines show the select icon in half-screen rooms, or in full screen while the start
     * panel is up.
     */
    public final void updateSelectVisibility(boolean keyboardShown) {
        if (roomInfo != null && roomInfo.isMixDoll()) {
            if (info.roomInfo.screenRoomType == 0 || keyboardShown) {
                show(ivSelect);
            } else {
                hide(ivSelect);
            }
        } else {
            hide(ivSelect);
        }
    }

    /**
     * 恢复可玩状态
     */
    public void handleComeAgain(GiveUpKeepEntity entity) {

        //正在玩就别恢复了
        if (gameState.isPlaying() && info.roomInfo.roomType == 0) {
            // A player still in a no-confirm room keeps their screen.
            return;
        }


        bajiPaused = false;
        isQueueAhead = false;
        cancelCountDownTimer();


        // A null entity keeps the current status. Reservations put the user in WATCH; none put
        // them in IDLE with the trial price.
        if (null != entity) {
            if (entity.subscribeNum > 0) {
                updatePlayButton(false);
                gameState.setStatus(GameState.GameStatus.WATCH);
            } else {
                updatePlayButton(true);
                gameState.setStatus(GameState.GameStatus.IDLE);
                showTrialPrice();
            }
        }

        // Back outside play, so the address banner may return.
        showAddressNotice(true);
        updateBottomPanel(true);
        showPeopleInfo(false, Account.curUid());
        // Only after a round with a flow is the put state reset.
        if (!TextUtils.isEmpty(cacheLogFlow)) {
            roomInfo.isPutDoll = 0;
            updateSettleClock();
        }
    }

    public final void initConnectivityFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

    }

    /**
     * initialPosition picks the dialog's starting page: 0 from the detail button, 1 for a record
     * request.
     */
    public final void showFanShangDialog(int initialPosition) {
        fanShangDialog = FanShangDialog.newInstance(info.roomInfo, "", initialPosition);
        fanShangDialog.setOnDismissListening(di -> {
            onFanShangDismissed(di);
        });
        fanShangDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Start panel and a hidden begin text reset to 30s.
     */
    public final void resetGameView() {
        updateBottomPanel(true);
        updateBeginText(false);
    }

    /**
     * One sold-out prompt per fragment, and its button closes the room.
     */
    public final void showSoldOutDialog() {
        if (null == soldOutDialog) {
            soldOutDialog = MessageDialog.newCleanIns();
            soldOutDialog.setMsg("当前商品已售罄，请退出房间重新选择~")
                    .singleButton()
                    .setButton("", "知道了")
                    .setOnClickListener((this::onExitClicked))
                    .showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Listeners are cleared before dismissing, so closing does not run dismiss follow-ups; the
     * fields are then set to null.
     */
    public final void dismissAllDialogs() {
        if (successDialog != null) {
            // With the listener removed, a replay start does not also trigger the dialog's own
            // continue logic.
            successDialog.setOnDismissListening(null);
            successDialog.dismissAllowingStateLoss();
            successDialog = null;
            LogUtil.dx("successDialog关掉并置空");
        }
        if (failDialog != null) {
            failDialog.setOnDismissListening(null);
            failDialog.dismissAllowingStateLoss();
            failDialog = null;
            LogUtil.dx("failDialog关掉并置空");
        }
        if (freeSuccessDialog != null) {
            freeSuccessDialog.setOnDismissListening(null);
            freeSuccessDialog.dismissAllowingStateLoss();
            freeSuccessDialog = null;
        }
        if (messageDialog != null) {
            messageDialog.setOnDismissListening(null);
            messageDialog.dismissAllowingStateLoss();
            messageDialog = null;
        }
        // These dialogs keep their fields, and their own dismiss callbacks clear them.
        if (pictureSureDialog != null) pictureSureDialog.dismissAllowingStateLoss();
        if (pictureCatchDialog != null) pictureCatchDialog.dismissAllowingStateLoss();
        if(fanShangAnimationFragment != null) fanShangAnimationFragment.dismissAllowingStateLoss();
        if(flipCardResultDialog != null) flipCardResultDialog.dismissAllowingStateLoss();
        if (confirmDialog != null) {
            LogUtil.dx("刮刮赏-closeDialogWithoutAction 关闭");
            confirmDialog.dismissAllowingStateLoss();
        }
        if (luckBagSuccessDialog != null) {
            luckBagSuccessDialog.setOnDismissListening(null);
            luckBagSuccessDialog.dismissAllowingStateLoss();
            luckBagSuccessDialog = null;
        }


        //删除fragment
        Fragment success = getChildFragmentManager().findFragmentByTag("success");
        // Fragments still registered under the "success" or "fail" tags are removed too, including
        // dialogs that were shown without a field.
        if (success != null) {
            getChildFragmentManager().beginTransaction().remove(success).commitAllowingStateLoss();
            LogUtil.dx("successDialog再次移除一遍");
        }
        Fragment failed = getChildFragmentManager().findFragmentByTag("fail");
        if (failed != null) {
            getChildFragmentManager().beginTransaction().remove(failed).commitAllowingStateLoss();
            LogUtil.dx("failDialog再次移除一遍");
        }
    }


    /**
     * Stops PlayTimer; finishCatch and the result handler call this so no second automatic catch
     * fires.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Removes the pending 3-minute trigger along with any open idle prompt.
     */
    public final void dismissIdleRecommendDialog() {
        handler.removeMessages(MsgDelayedTask);
        if (idleRecommendDialog != null) {
            idleRecommendDialog.dismissAllowingStateLoss();
            idleRecommendDialog = null;
        }
    }

    // 刷新当前房间对应奖池的剩余奖品数和奖池序号
    public final void refreshYfsPrizeView() {
        // Needs the pool list from requestScPool or loadScPoolList.
        if (scBean != null) {
            List<ShangChiBean> pools = scBean.ichibanPoolVos;
            if (pools != null && !pools.isEmpty()) {
                int index = -1;
                ShangChiBean current = null;
                for (int i = 0; i < scBean.ichibanPoolVos.size(); i++) {
                    ShangChiBean pool = scBean.ichibanPoolVos.get(i);
                    if (pool != null && TextUtils.equals(info.roomInfo.rename, pool.mainRename)) {
                        index = i;
                        current = pool;
                        break;
                    }
                }
                // A room whose rename is in no pool hides all pool views.
                if (current == null) {
                    hide(ivRoomFpj, tvFpj, tvYfsPrizeCount);
                    return;
                }
                // For example, leftNum 7 and poolNum 20 show "7/20", and pool index 1 of 3 shows
                // "2/3" below.
                tvYfsPrizeCount.setText(String.format("奖品：%d/%d", current.leftNum, current.poolNum));
                // During play only the text is updated; the views stay hidden.
                if (gameState.isPlaying()) {
                    hide(ivRoomFpj, tvFpj, tvYfsPrizeCount);
                    return;
                }
                show(tvYfsPrizeCount);
                setupFpjView();
                ivRoomFpj.setImageResource(R.drawable.ukk_yfs_hyt);
                if (scBean.ichibanPoolVos.size() > 1) {
                    show(ivRoomFpj, tvFpj);
                    tvFpj.setText(String.format("%d/%d", index + 1, scBean.ichibanPoolVos.size()));
                } else {
                    hide(ivRoomFpj, tvFpj);
                }
                return;
            }
        }
        hide(ivRoomFpj, tvFpj, tvYfsPrizeCount);
    }

/**
 * Runs once the views are bound. It resets the shared status to IDLE and derives chatExpanded and
 * roomType from the room before anything reads them.
 */
@Override
public void initData() {
    liveRoomActivity = (WaWaLiveRoomActivity) activity;
    // The shared state object is reused, so its status must be reset for this room.
    gameState = MyContext.gameState;
    gameState.setStatus(GameState.GameStatus.IDLE);

    EnterRoomInfo.RoomInfo roomInfo = info.roomInfo;
    // Expanded chat is used only in roomType 1 rooms with video in full screen.
    chatExpanded = roomInfo.roomType == 1 && roomInfo.videoType > 0 && roomInfo.screenRoomType == 1;

    baoJiaView = rlBottom2.getBaoJiaView();
    // videoType 5 selects TRTC.
    roomType = (roomInfo.videoType == 5) ? RoomType.TRTC : RoomType.Self;



    // Full-screen rooms use a white baojia text.
    if (info.roomInfo.screenRoomType == 1) {
        baoJiaView.setTextColor(Color.WHITE);
    }

    // TRTC rooms set up the channel here; requestEnterRoom joins it later.
    if (roomType == RoomType.TRTC) {
        TencentLiveManager.INSTANCE.init(this, 
                info.roomInfo.machineId,
                info.roomInfo.tencentSign,
                info.roomInfo.tencentAppId);
    }

    // Order: player, then saved control modes, layout mode and setupViews with the first refresh,
    // the sound setting, and finally the ping loop.
    initLivePlayer();
    restoreControlSettings();
    adjustLayoutForMode();
    setupViews();
    loadSoundSetting();
    // MSG_CATCH_TIME equals MsgPing, so this starts the 2 s network ping.
    scheduleLiveCheck();
}

/**
 * true always pauses. false resumes only while the room is visible, and then clears isGameReady.
 */
public final void setVideoPaused(boolean paused)  {
    if (paused) {
        livePlayer.pauseVideo();
    } else if (isAudienceVisible && !paused) {
        // Resuming consumes the network-change flag.
        livePlayer.resumeVideo();
        isGameReady = false;
    }
}



    /**
     * A dialog that already exists is kept; its dismiss clears the field.
     */
    public final void showFlipCardDialog(int leftTime,int tradingCatch,int shareNumber){


        if (flipCardDialog == null) {
            flipCardDialog = FlipCardDialog.newInstance(info.roomInfo,leftTime,tradingCatch,shareNumber);
            flipCardDialog.setOnDismissListening(di -> {
                clearFlipCardDialog(di);
            });
            flipCardDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * One catch dialog at a time, configured before it is shown.
     */
    public final void showFanShangCatchDialog(int leftTime,int tradingCatch,int shareNumber) {
        if (fanShangCatchDialog == null) {
            fanShangCatchDialog = FanShangCatchDialog.newInstance(info.roomInfo,false);
            fanShangCatchDialog.setLeftTime(leftTime);
            fanShangCatchDialog.setTradingCatch(tradingCatch);
            fanShangCatchDialog.setShareNumber(shareNumber);
            fanShangCatchDialog.setOnDismissListening(di -> {
                clearFanShangCatchDialog(di);
            });
            fanShangCatchDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }



    /**
     * Commands without a label, such as scrapeEnd, are sent but not written to this log.
     */
    public final void logGameCommand(String action) {
    // 把指令翻译成中文写入日志
    String actionDescription = "";

    switch (action) {
        case "BottomRight":
            actionDescription = "右下移";
            break;
        case "ButtonRelease":
            actionDescription =  "松手";
            break;
        case "BottomLeft":
            actionDescription =  "左下移";
            break;
        case "Catch":
            actionDescription = "下爪";
            break;
        case "MoveUp":
            actionDescription = "上移";
            break;
        case "MoveDown":
            actionDescription =  "下移";
            break;
        case "MoveLeft":
            actionDescription =  "左移";
            break;
        case "MoveRight":
            actionDescription =  "右移";
            break;
        case "TopLeft":
            actionDescription =  "左上移";
            break;
        case "TopRight":
            actionDescription =  "右上移";
            break;
    }
    
    // An automatic catch is prefixed in the log line.
    if (!TextUtils.isEmpty(actionDescription)) {
        String logMessage = "游戏指令:" + (autoCatch ? "自动" : "") + actionDescription;
        LogService.writeLog(App.mContext, logMessage);
    }
}

    /**
     * Called from onDestroy. It releases both players and sets them to null so later callbacks
     * skip them.
     */
    public void handleMusicRelease() {
        // 释放播放器
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // 释放按键音效播放器
        if (pressSoundPlayer != null) {
            pressSoundPlayer.release();
            pressSoundPlayer = null;
        }
    }

    /**
     * 怎么玩
     */
    public final void loadPlayType() {
        // The guide layers are hidden before the play type loads.
        hide(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
        App.retrofit.create(DollService.class).reqPlayType(info.roomInfo.roomId)
                .enqueue(new Tcallback<BaseEntity<PlayTypeEntity>>() {

                    // Marks the guide as shown for this user and play type. It inserts a row when
                    // none exists and updates the row otherwise.
                    private void savePlayGuide(PlayGuide userPlayRoom) {
                        PlayGuide playGuide = new PlayGuide();
                        playGuide.userId = Account.curUid();
                        playGuide.playShow = 1;
                        playGuide.playTypeId = WaWaFragment.getPlayType(WaWaFragment.this).playTypeId;
                        // userPlayRoom is the row checkPlayGuide found, so the choice matches what
                        // was read.
                        if (userPlayRoom == null) {
                            AppDatabase.getInstance(App.mContext).playGuideDao().insert(playGuide);
                        } else {
                            AppDatabase.getInstance(App.mContext).playGuideDao().update(playGuide);
                        }
                    }

                    // Runs on the disk IO executor because it queries the database. The dialog is
                    // posted to the main handler.
                    private void checkPlayGuide() {
                        PlayGuide userPlayRoom = AppDatabase.getInstance(App.mContext).playGuideDao().getUserPlayRoom(Account.curUid(), WaWaFragment.getPlayType(WaWaFragment.this).playTypeId);
                        if (userPlayRoom == null || userPlayRoom.playShow == 0) {
                            // Shown when no row exists or the row says it was not shown, and then
                            // recorded.
                            WaWaFragment.this.handler.post(() -> PlayRoomGuideDialog.newInstance(WaWaFragment.getPlayType(WaWaFragment.this)).showAllowingLoss(WaWaFragment.this.getChildFragmentManager(), null));
                            AppExecutors.diskIO().execute(() -> {
                                savePlayGuide(userPlayRoom);
                            });
                        }
                    }

                    @Override
                    public void onCallback(BaseEntity<PlayTypeEntity> entity, int code) {
                        if (code > 0) {
                            WaWaFragment.setPlayType(WaWaFragment.this, entity.data);
                            // catchType 6 rooms get no guide dialog, but the play type is still
                            // stored for tv_play.
                            if (WaWaFragment.getRoomInfo(WaWaFragment.this).catchType == 6) return;
                            AppExecutors.diskIO().execute(() -> {
                                checkPlayGuide();
                            });
                        }
                    }
                });
    }



    /**
     * Only calls the server to leave; no UI resets or baodi checks follow.
     */
    public void giveUpForNull() {
        updateBaojiaProgress(-1, roomInfo.totalTradingValue);

        App.retrofit.create(DollService.class)
                .giveUp(roomInfo.machineId)
                .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> entity, int code) {
                    }
                }.acceptNullData(true).showToast(false));
    }

    /**
     * Named for parse errors, but this is the general fail dialog. One at a time, and only while
     * attached to an activity.
     */
    public final void handleGameResultParsingError(GameResultIq resultIq) {
        if (failDialog == null && activity != null) {
            failDialog = SuccessFailDialog.newInstance(SuccessFailDialog.DIALOG_FAIL, this);
            failDialog.setLeftTime(resultIq.leftTime);
            failDialog.setCatchType(resultIq.hit.catchType);
            // A streak tip applies only in rooms with a trading target.
            if(roomInfo.totalTradingValue > 0){
                int count = App.myAccount.data.switchData.consecutiveCount;
                if(count > 0){
                    int currentTradingValue = resultIq.guaranteeCatch.currentTradingValue;
                    // For example, with a count of 15 and currentTradingValue 16, the tip reports
                    // 16 in a row and the text has {x} replaced by the total.
                    if(currentTradingValue >= count){
                        String tips = String.format("您已连续抓了%d次。",currentTradingValue) + App.myAccount.data.switchData.guaranteedWinTipText.replace("{x}",""+resultIq.guaranteeCatch.totalTradingValue);
                        failDialog.setBaojiaTips(tips);
                    }
                }
            }
            playPressSound(3);
            failDialog.showAllowingLoss(getChildFragmentManager(), "fail");

            // While the baodi frame shows, its title takes the new count of remaining catches.
            if(baodiFrame.getVisibility() == View.VISIBLE){
                if(resultIq.guaranteeCatch != null){
                    int left = resultIq.guaranteeCatch.leftCatch;
                    if(left > 0){
                        tvBaodi.setText(Html.fromHtml(App.mContext.getString(R.string.room_baodi_title,left)));
                    }
                }

            }
        }
    }

    /**
     * false shows the "in game" button for a viewer; true shows the start button.
     */
    public final void updatePlayButton(boolean available) {
        if (!available) {
            rlCatchDoll.setImageResource(R.drawable.selector_ww_anniu_youxizhong);
            tvCanPlay.setText("游戏中");
        } else {
            rlCatchDoll.setImageResource(R.drawable.selector_ww_anniu_kaishi);
            tvCanPlay.setText("开始抓娃娃");
        }
        show(tvCanPlay);
        hide(tvRank);
    }

    /**
     * Clears the resend task and the loading overlay together, for when a start reply or status
     * arrives.
     */
    public final void clearRestartGame(){
        restartGameRunner.clear();
        setLoadingVisible(false,0);
    }

    /**
     * Showing schedules the start resend with delay, and hiding cancels it, so the overlay and the
     * retry are always paired.
     */
    public final void setLoadingVisible(boolean visible, long delay)
    {
        if (visible) {
            scheduleRestart(delay);
        } else {
            cancelRestartTask();
        }

        if(visible){
            show(clLoading);
            aeLoading.playAnimation();
            LogUtil.dx("GameReadyDialog:显示 “不要走开，正在进入游戏...”");
        }else{
            aeLoading.cancelAnimation();
            hide(clLoading);
            LogUtil.dx("GameReadyDialog:关闭 “不要走开，正在进入游戏...”");
        }
    }

    public MessageDialog dollDialog;
    public boolean hasChosenDoll;
    public int buttonEndSeconds;
    public boolean isPlaying;
    public boolean giveUpShareSent;
    /**
     * Press sounds by index: 0 for taps and directions, 1 for catch, 2 when play starts, 3 for the
     * fail dialog, and 4 for the success dialogs.
     */
    public final String[] soundFileNames = {"caozuodianji.mp3", "xiazhua.mp3",
            "readygo.mp3", "shibai.mp3", "shengli.mp3"};
    /**
     * Set in the constructor to the length of soundFileNames, which is 5.
     */
    public final int soundTotal;
    /**
     * Set to 3 in the constructor.
     */
    public final int sizeLimit;
    public long timestamp;
    public boolean pendingFlag;
    public boolean holdFlag;

    /**
     * Closes the doll and baodi dialogs, then routes the result and schedules the idle reset.
     */
    public final void showGameResult(boolean ret, GameResultIq gameResultIq) {
        DialogFragment fragment = dollDialog;
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
        DialogFragment fragment1 = baoDiDialog;
        if (fragment1 != null) {
            fragment1.dismissAllowingStateLoss();
        }
        showPeopleInfo(false, gameResultIq.hit.userid);
        // tradingCatch 1 or 2 counts as a win whatever ret says.
        int tradingCatch = gameResultIq.guaranteeCatch.tradingCatch;
        // 保夹或保底也算抓中
        if (tradingCatch == 1 || tradingCatch == 2 ? true : ret) {
            String catchWay = tradingCatch == 1 ? "保夹"
                    : tradingCatch == 2 ? "保底" : "主动抓中";
            // isFirstCatch follows the hit's first-catch flag for this round.
            if (TextUtils.equals(gameResultIq.hit.roomFirstCaught, "1")) {
                isFirstCatch = true;
            } else {
                isFirstCatch = false;
            }
            handleGameResult(true, gameResultIq);
            TrackUtil.INSTANCE.trackGameCatchSuccess(roomInfo.dollId, catchWay);
        } else {
            handleGameResult(false, gameResultIq);
        }
        // Half a second later, if the status has not been moved into play, onGameIdle returns a
        // round still at RESULT to idle and restarts the idle check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!WaWaFragment.getGameState(WaWaFragment.this).isPlaying()) {
                    WaWaFragment.onGameIdle(WaWaFragment.this, true);
                }
            }
        }, 500L);
    }

    /**
     * Flip-card rooms only. It updates counts and set views, and with notify it handles a set
     * switch or a sold-out set.
     */
    public final void requestFlipCardData(boolean notify, boolean switchSet) {
        // 翻牌机房间
        if (info.roomInfo.catchType == 8) {
            DollService service = App.retrofit.create(DollService.class);
            EnterRoomInfo.RoomInfo roomInfo = info.roomInfo;
            service.reqFlipCardData(roomInfo.roomId, roomInfo.dollId)
                    .enqueue(new Tcallback<BaseEntity<FlipCardInfo>>() {
                @Override
                public void onCallback(BaseEntity<FlipCardInfo> result, int code) {
                    if (code > 0) {
                        WaWaFragment.setFlipCardInfo(WaWaFragment.this, result.data);
                        // Outside play the prize views show, with the set switch only when there
                        // is more than one set.
                        if (!WaWaFragment.getGameState(WaWaFragment.this).isPlaying()) {
                            WaWaFragment fragment = WaWaFragment.this;
                            WaWaFragment.callShow(fragment, new View[]{fragment.tvYfsPrizeCount});
                            WaWaFragment fragment1 = WaWaFragment.this;
                            WaWaFragment.callShow(fragment1, new View[]{fragment1.tvFpjCount});
                            WaWaFragment.this.ivRoomFpj.setImageResource(com.dorsavik.ukaka.R.drawable.ukk_fpj_zbj_icon_hyt);
                            // One set means there is nothing to switch to.
                            if (WaWaFragment.getFlipCardInfo(WaWaFragment.this).getTotalSet() > 1) {
                                WaWaFragment fragment2 = WaWaFragment.this;
                                WaWaFragment.callShow(fragment2, new View[]{fragment2.ivRoomFpj, fragment2.tvFpj});
                            } else {
                                WaWaFragment fragment2 = WaWaFragment.this;
                                WaWaFragment.callHide(fragment2, new View[]{fragment2.ivRoomFpj, fragment2.tvFpj});
                            }
                        } else {
                            WaWaFragment fragment = WaWaFragment.this;
                            WaWaFragment.callHide(fragment,
                                    new View[]{fragment.ivRoomFpj, fragment.tvFpj, fragment.tvFpjCount,
                                    fragment.tvYfsPrizeCount});
                        }
                        WaWaFragment fragment = WaWaFragment.this;
                        fragment.tvFpj.setText(String.format("%d/%d",
                                Integer.valueOf(WaWaFragment.getFlipCardInfo(fragment).getCurSet()),
                                Integer.valueOf(WaWaFragment.getFlipCardInfo(WaWaFragment.this).getTotalSet())));
                        WaWaFragment fragment1 = WaWaFragment.this;
                        fragment1.tvFpjCount.setText(String.format("奖品数量：%d/%d",
                                Integer.valueOf(WaWaFragment.getFlipCardInfo(fragment1).getLeftNum()),
                                Integer.valueOf(WaWaFragment.getFlipCardInfo(WaWaFragment.this).getTotalNum())));
                        // notify is true from the set button or a sold-out event. switchSet moves
                        // to the next set; otherwise a set with 0 left is handled.
                        if (notify) {
                            if (switchSet) {
                                WaWaFragment.switchToNextSet(WaWaFragment.this);
                            } else if (WaWaFragment.getFlipCardInfo(WaWaFragment.this).getLeftNum() == 0) {
                                // The last set of this doll is sold out and closes the room;
                                // otherwise the player is told and moved to the next set.
                                if (WaWaFragment.shouldShowSoldOut(WaWaFragment.this)) {
                                    WaWaFragment.showSoldOutDialog(WaWaFragment.this);
                                } else {
                                    MessageDialog.newCleanIns()
                                            .setMsg("当前商品已售罄，已为您切换到下一套商品")
                                            .singleButton().setButton("", "知道了")
                                            .showAllowingLoss(WaWaFragment.this.getChildFragmentManager(), null);
                                    WaWaFragment.switchToNextSet(WaWaFragment.this);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * One idle prompt at a time, only while attached. Once a game has started, the prompt is
     * skipped.
     */
    public final void showIdleRecommendDialog() {
        if (idleRecommendDialog == null && isAdded() && liveRoomActivity != null) {
            // A start that raced the timer wins over the prompt.
            if (gameState.isAtLeast(GameState.GameStatus.START)) {
                return;
            }
            (idleRecommendDialog = IdleRecommendDialog.newInstance(new IdleRecommendDialog.IIdleRecommendListener() {
                @Override
                public void onBackToRoom() {
                    WaWaFragment.setIdleRecommendDialog(WaWaFragment.this, null);
                    // Back in a TRTC room the channel is joined again; onDelayedTask left it.
                    if (WaWaFragment.getRoomType(WaWaFragment.this) == RoomType.TRTC) {
                        WaWaFragment.resumeTrtcStream(WaWaFragment.this);
                    }
                }

                @Override
                public void onTimeout() {
                    WaWaFragment.setIdleRecommendDialog(WaWaFragment.this, null);
                    if (WaWaFragment.getLiveRoomActivity(WaWaFragment.this) != null) {
                        WaWaFragment.getLiveRoomActivity(WaWaFragment.this).finish();
                    }
                }
            })).showAllowingLoss(getChildFragmentManager(), "idle_recommend");
        }
    }

    /**
     * Left button of the result dialogs. With the machine down it gives up and closes the room.
     */
    @Override
    public void onClickLeftBtn(int dialogType, DialogFragment df) {
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            giveUpAndSwitch(null, null);
            return;
        }

        // The left button always closes its dialog, so the fields are cleared up front.
        successDialog = null;
        failDialog = null;
        limitResultDialog = null;

        // Back to the audience stream, sid1.
        switchLiveStream(false);
        isPlaying = false;
        giveUpShareSent = false;
        if (df instanceof SuccessFailDialog) {
            SuccessFailDialog sfd = (SuccessFailDialog) df;
            // The limit-charge button pays for the limit product.
            if (sfd.isClickLimitCharge) {
                if (Account.getPayType() == Account.PayType.None) {
                    ToastUtil.show("支付渠道暂时关闭，请联系客服处理！");
                } else {
                    PayReqV2 pr = new PayReqV2(App.limitActInfo.productId, "0", 0);
                    // payType 1 when payWxOpen is true and firstPopFoldWechat is 0.
                    if (Account.payWxOpen() && App.myAccount.data.switchData.firstPopFoldWechat == 0) {
                        // 跳转微信支付
                        pr.payType = 1;
                    }
                    ComposeManager.payV2(liveRoomActivity, pr, new PayAdapter() {
                        @Override
                        public void onPayDone(boolean success, @Nullable String orderId, @Nullable QueryOrderResp queryOrderResp) {
                            super.onPayDone(success, orderId, queryOrderResp);
                            if (success) {
                                App.myAccount.data.amount = queryOrderResp.coin;
                                EventBus.getDefault().post(App.myAccount);
                                EventBus.getDefault().post(new BuyLimitInfo(MyConstants.EVENT_REFRESH_LIMIT_CHARGE));
                            }
                        }
                    });
                }
            } else if (sfd.isClickCommitDoll()) {
                CommitOrderActivity.start(activity, null, 2);
            } else {
                // A chip win flies the chip into the counter right away; MsgStreamCheck runs with
                // no listener.
                if (sfd.isSuccessChip) {
                    handler.sendEmptyMessageDelayed(MsgStreamCheck, TextUtils.isEmpty("") ? 0L : 400L);
                } else {
                    // In the mix dialog, a player who has not picked a style is asked to pick:
                    // random or choose when the room supports selecting, otherwise a reminder.
                    if (sfd.getDialogType() == SuccessFailDialog.DIALOG_MIX) {
                        if (giftListDialog == null && !hasChosenDoll) {
                            if (roomInfo.roomSupportSelect == 0) {
                                MessageDialog.newCleanIns().setMsg("放弃选款将分配随机款")
                                        .setButton("立即选款", "要随机款")
                                        .setOnClickListener(view -> showSelectSuccessToast(view))
                                        .setNegativeListener(view -> showGiftListDialog(view))
                                        .showAllowingLoss(getChildFragmentManager(), null);
                            } else {
                                MessageDialog.newCleanIns().setMsg("还没选好，在过期时间内可以在我的娃娃去继续选款").singleButton().setButton("", "我知道了")
                                        .showAllowingLoss(getChildFragmentManager(), null);
                            }

                        }
                    } else {
                        // The switch button makes giveUpGame look for an idle room.
                        if (sfd.isClickSwitch) {
                            giveUpShareSent = true;
                        }
                    }
                }
            }
        }

        hasChosenDoll = false;

        // The flag chosen above decides whether an idle room opens after giving up.
        giveUpGame(giveUpShareSent);

        // The activity's limit popup is re-shown when pop is set.
        if (liveRoomActivity.pop) {
            liveRoomActivity.onEventMainThread(new BuyLimitInfo(MyConstants.EVENT_BUY_LIMIT_SHOWING, true));
        }
        updateBottomPanel(true);
        setBottomControlEnabled(true);
        if(!chatExpanded){
            show(rvChat);
        }

        // Dialog type 1 allows leaving the room.
        if (dialogType == 1) {
            canExitRoom = true;
        }
    }

    /**
     * Right button of the result dialogs; the branch follows the dialog type.
     */
    @Override
    public void onClickRightBtn(int dialogType, DialogFragment df) {
        // The limit dialog's right button opens the box-buy path, using the dialog's own default
        // time.
        if (dialogType == SuccessFailDialog.DIALOG_BAJI_BEGIN) {
            handleBoxTimeout(0);
        } else if (dialogType == SuccessFailDialog.DIALOG_MIX) {
            if (hasChosenDoll) {
                ToastUtil.show("您已选款成功，无需再次选款");
            } else {
                EnterRoomInfo.RoomInfo info = roomInfo;
                // Opens the style list for the caught doll with the catch id.
                giftListDialog = GiftListDialog.newInstance(info.dollId, false, gameResult.hit.catchId, String.valueOf(info.mixDollNum));
                giftListDialog.setOnDismissListening(di -> onGiftDialogDismissed(di));
                giftListDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else if (dialogType == SuccessFailDialog.DIALOG_BAJI_OVER_TIME || dialogType == SuccessFailDialog.DIALOG_NOT_MONEY) {
            // Timeout and not-money dialogs go to the charge screen.
            isPlaying = false;
            APPUtils.startActivity(activity, ChargeActivity.class);
        } else if (dialogType == SuccessFailDialog.DIALOG_SHARE || dialogType == SuccessFailDialog.DIALOG_SHARE_BAOJIA) {
            WebShareParam param = new WebShareParam();
            String img = roomInfo.icon;
            String[] shareList = {"weixin", "weixin_friend", "qzone"};

            // The share link carries the user, the doll, the flow and a time in seconds.
            String linkurl = String.format(AppConfig.H5_SHARE_BOX, Account.curUid(),
                    info.roomInfo.dollId, cacheLogFlow, System.currentTimeMillis() / 1000, "Android");

            String title = "这里有最潮最IN的玩具~";
            String content = "你也快来试试看！";
            // The baojia share links to the fanshang result order or to the download page, and is
            // not signed.
            if (dialogType == SuccessFailDialog.DIALOG_SHARE_BAOJIA) {
                if (df instanceof FanShangAnimationFragment) {
                    linkurl = String.format(AppConfig.H5_SHARE_FANSHANG, Account.curUid(),
                            ((FanShangAnimationFragment) df).getLotteryResultInfo().orderId);
                    img = ((FanShangAnimationFragment) df).getLotteryResultInfo().dollImg;
                } else {
                    linkurl = String.format(AppConfig.H5_SHARE_DOWNLOAD, Account.curUid());
                }

            } else {
                if (df instanceof FanShangAnimationFragment) {
                    img = ((FanShangAnimationFragment) df).getLotteryResultInfo().dollImg;
                    linkurl = String.format(AppConfig.H5_SHARE_BOX, Account.curUid(),
                            ((FanShangAnimationFragment) df).getLotteryResultInfo().dollId,
                            ((FanShangAnimationFragment) df).getLotteryResultInfo().gameRecordId,
                            System.currentTimeMillis() / 1000, "Android");

                }
                // 分享链接签名
                linkurl += "&sign=" + ALMd5.encode(linkurl.split("client/share_box/index?")[1] + "SHARE_SIGN_SALT");
                // Win share text; the link above gets a signature built with ALMd5 from the part
                // after the share path plus a salt.
                title = "我在UKAKA抓到娃娃啦~";
                content = "快来免费开宝箱，手慢无";
            }

            param.setTitle(title);
            param.setContent(content);
            param.setLinkurl(linkurl);

            param.setSharelist(Arrays.asList(shareList));
            param.setShareClose(false);
            param.setDollId(roomInfo.dollId);

            // Shares with the image once it loads, or without it when loading fails.
            ImageUtil.loadOnly(this, img, new ImageUtil.DownOnlyListener() {
                @Override
                public void success(Bitmap bitmap) {
                    WaWaFragment.shareWithImage(WaWaFragment.this, param, bitmap);
                }

                @Override
                public void failed() {
                    WaWaFragment.shareWithImage(WaWaFragment.this, param, null);
                }
            });
        } else if (dialogType == SuccessFailDialog.DIALOG_SURE_CATCH) {
            // Confirm rooms call staff only in full screen; half screen is a configuration error
            // shown as a toast.
            if (info.roomInfo.roomType > 0) {
                if (info.roomInfo.screenRoomType == 1) {
                    callGuyToConfirm(true);
                } else {

                    ToastUtil.show("配置出错：人工选赏应为全屏房间！");
                }
            } else if (info.roomInfo.catchType == 11) {
                // Picture rooms carry the catch dialog's remaining time into the sure dialog.
                if (pictureCatchDialog != null) {
                    int timeLeft = (int) pictureCatchDialog.getButtonEndTime();
                    pictureCatchDialog.dismissAllowingStateLoss();

                    showPictureDialog(99, timeLeft);
                }
            }
        } else if (dialogType == SuccessFailDialog.DIALOG_SEND_END) {
            // Shows loading and keeps the confirm dialog's remaining seconds, then sends
            // scrapeEnd. The echo uses those seconds, or 10 without them, for the continue
            // countdown.
            LogUtil.dx("刮卡机房间：发送结束指令");

            show(clLoading);
            aeLoading.playAnimation();

            // The two confirm classes expose the same time getter but share no type, hence the
            // cast per class.
            if (confirmDialog != null) {
                if (confirmDialog instanceof SureCatchBaojiaDialog) {
                    buttonEndSeconds = (int) ((SureCatchBaojiaDialog) confirmDialog).getButtonEndTime();
                } else {
                    buttonEndSeconds = (int) ((SureCatchDialog) confirmDialog).getButtonEndTime();
                }
            }
            sendScrapeEndIq();
        } else if (dialogType == SuccessFailDialog.DIALOG_SURE_CATCH_BAOJIA) {
            // The baojia confirm asks for the result 3 s later.
            showLoadingProgress();
            handler.sendEmptyMessageDelayed(MSG_QUERY_GAME_RESULT, 3000);
        } else {
            // Any other dialog's right button starts again.
            LogUtil.dx("结果弹窗-开始游戏");
            // A chip win first animates the chip, then starts using the dialog's button time.
            if (successDialog != null && successDialog.isSuccessChip) {
                dismissResultDialogs();
                animateChipToCounter(() -> onSuccessFailDismissed(df));
            } else {
                hasChosenDoll = false;
                catchFinished = true;
                // The dialog's remaining button time becomes the restart delay; other sources use
                // 10.
                if (df instanceof SuccessFailDialog) {
                    startGame(((SuccessFailDialog) df).getButtonLeftTime());
                } else {
                    startGame(10);
                }

            }
        }
    }

    /**
     * Registers for EventBus before any view exists, so the handlers must tolerate early events
     * until initData runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConnectivityFilter();
        EventBus.getDefault().register(this);
        // Press sounds load at full volume.
        pressSoundPlayer = new PressSoundPlayer(App.mContext, soundFileNames, 1.0f);
    }

    /**
     * Cleans up the room on destruction: scrapeEnd, player stop, EventBus, handlers, timers and
     * players.
     */
    @Override
    public void onDestroy() {
        controlHistory.clear();
        clearRestartGame();
        // A scrapeEnd goes out on leaving, with the current flow.
        sendScrapeEndIq();
        dismissResultDialogs();
        // The SDK stops playing before the view is destroyed.
        livePlayer.stopPlay();  // 停止 SDK 播放
        txVideoView.onDestroy(); // 释放播放 View
        purchaseEntities.clear();
        purchaseEntities = null;

        EventBus.getDefault().unregister(this);

        // Set before messages are removed, so a ping running on IO cannot restart the loop.
        isClosing = true;
        handler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        // The cleanup steps are guarded together, so one failure does not stop super.onDestroy.
        try {
            cancelTimer();
            cancelCountDownTimer();
            cancelBaoDiTimer();
            dismissIdleRecommendDialog();
            handleMusicRelease();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * A positive result means this client joined the channel. onUserVideoAvailable and
     * joinTencentRoom read the flag.
     */
    @Override
    public void onEnterRoom(long result) {
        if (result > 0) {
            fanShangMode = true;
            LogUtil.dx("腾讯直播：自己加入频道成功");
        } else {
            fanShangMode = false;
        }
    }

	public PlayTypeEntity playType;
	/**
	 * Gates the catch button; nothing in this class sets it false.
	 */
	public boolean catchEnabled = true;
	/**
	 * Selects sid2 over the main stream; tv_camera flips it.
	 */
	public boolean isUsingSecondStream;
	/**
	 * The trial tip shows on the first trial tap only.
	 */
	public boolean experienceTipShown;
	public int extraState;

	@OnClick({2131296805, 2131297610, 2131297781, 2131297751, 2131297587, 2131297258, 2131297467, 2131297963,
			2131296825, 2131297640, 2131297955, 2131297956, 2131296500, 2131296783, 2131296545, 2131296977, 2131296784,
			2131296381, 2131296499, 2131296924, 2131297990, 2131296885, 2131297742, 2131297684, 2131296829, 2131296873,
			2131296987, 2131297935, 2131297936})
	@Optional
	public void onViewClicked(View view) {
		// In confirm rooms from PLAY on, these buttons are blocked so they cannot disturb the
		// result.
		if (info.roomInfo.roomType > 0 && gameState.isAtLeast(GameState.GameStatus.PLAY) && (view.getId() == R.id.iv_back
				|| view.getId() == R.id.tv_coin
				|| view.getId() == R.id.iv_share
				|| view.getId() == R.id.tv_play
				|| view.getId() == R.id.tv_apply
				|| view.getId() == R.id.iv_highlight)) {
			ToastUtil.show("为了不影响结果判定，抓取和等待过程不能点击");
			return;
		}
		switch (view.getId()) {
			// Opens the details for the room kind: guaka, picture, fanshang, flip card, lucky bag,
			// mixed, exchange, or the detail screen.
			case R.id.sv_bottom_detail:
				if (APPUtils.isFastClick()) return;
				playPressSound(0);
				// The expanded chat rooms always use the guaka details.
				if(chatExpanded){
					GuakaShangDetailsDialog.newInstance(roomInfo, 0).showAllowingLoss(getChildFragmentManager(), "");
					return;
				}
				// Order matters: catchType checks come before the mixed and exchange checks.
				if (roomInfo.catchType == 11) {
					showPictureDetailDialog();
				} else if (roomInfo.catchType == 6 || roomInfo.catchType == 14) {
					openFanShangDialog();
				} else if (roomInfo.catchType == 8) {
					showFlipCardDialog(-1,0,0);
				} else if (roomInfo.catchType == 9) {
					LuckBagDialog.newInstance(roomInfo).showAllowingLoss(getChildFragmentManager(), null);
				} else if(roomInfo.isMixDoll()){
					if(roomInfo.roomAutoSelect == 0){
						ChooseStyleDialog.newInstance(info.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
					}else{
						MixDetailDialog.newInstance(info.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
					}
				} else if(roomInfo.dollToDoll > 0){
					ExchangeSmallForLargeDialog.newInstance(roomInfo).showAllowingLoss(getChildFragmentManager(), "");
				} else {
					Intent intent = new Intent(activity, WaWaRoomDetailActivity.class);
					intent.putExtra("data", info.roomInfo);
					startActivity(intent);
				}
				break;
			// A 500 ms debounce stops double toggles mid-animation.
			case R.id.v_detail_click:
				if(NoFastClickUtils.isFastClickNoDelay(500)) return;
				toggleControls(!isDetailShown);
				playPressSound(0);
				break;
			// One tap only, because isCatching is never cleared here.
			case R.id.iv_change_room:
				if (isCatching) return;
				isCatching = true;
				clearPendingState();
				break;
			case R.id.iv_chat:
				checkSpeakCondition();
				break;
			// The arrow hides the chat while selected.
			case R.id.iv_jt:
				ivJt.setSelected(!ivJt.isSelected());
				if (ivJt.isSelected()) {
					hide(rvChat);
				} else {
					show(rvChat);
				}
				break;
			case R.id.iv_back:
				liveRoomActivity.onBackPressed();
				break;
			// The charge screen opens only outside a game, but the tap is always reported.
			case R.id.tv_coin:
				if(!gameState.isWholePlaying()) APPUtils.startActivity(activity, ChargeActivity.class);
				APPUtils.uploadEvent("room_Top_buy");
				break;
			// Picture rooms show the picture details; everything else shows the play explanation
			// when one is configured.
			case R.id.tv_play:
				if (info.roomInfo.catchType == 11) {
					showPictureDetailDialog();
					playPressSound(0);
					break;
				}
				// Blocked during the whole play.
				if(gameState.isWholePlaying()) return;
				playPressSound(0);
				if (roomInfo == null) {
					return;
				}
				// playType comes from loadPlayType.
				if (playType != null && !TextUtils.isEmpty(playType.describe)) {
					LivePlayShowDialog.newInstance(playType.describe)
							.showAllowingLoss(getChildFragmentManager(), null);
				} else {
					ToastUtil.show("该台娃娃机尚未配置玩法说明!");
				}
				break;
			case R.id.iv_highlight:
				HighlightVideoActivity.start(getContext(),roomInfo.machineId);
				break;
			// Trial machines cannot be appealed.
			case R.id.tv_apply:
				if(roomInfo!=null){
					if(roomInfo.dollType==2){
						ToastUtil.show("体验机器不支持申诉");
						return;
					}
				}
				playPressSound(0);
				DollsRecordActivity.startDollsSelectorActivity(activity, App.myAccount.data.userId, DollsRecordActivity.FROM_APPEAL);
				break;
			// Alternates between sid2 and the main stream, which is gameSid during play and sid1
			// otherwise.
			case R.id.tv_camera:
				//切换直播流
				playPressSound(0);
				//切换至另外一根线路
				isUsingSecondStream = !isUsingSecondStream;
				livePlayer.stopPlay();
				if (isUsingSecondStream) {
					livePlayer.startLivePlay(info.roomInfo.sid2);
				} else {
					// isUsingSecondStream was flipped just above, so false means leaving sid2.
					livePlayer.startLivePlay(gameState.isPlaying() ? info.roomInfo.gameSid : info.roomInfo.sid1);
				}
				tvCamera.setActivated(!tvCamera.isActivated());
				break;
			// Asks before getting off the machine; the second button gives up.
			case R.id.tv_end_game:
				endGameDialog = MessageDialog.newCleanIns();
				endGameDialog.setMsg("是否下机，结束游戏？")
						.setButton("取消", "下机")
						.setOnClickListener(this::onCancelClicked)
						.showAllowingLoss(getChildFragmentManager(), null);
				break;
			// Pool rooms load the pool list and move to the next pool. Other rooms move to the
			// next flip-card set.
			case R.id.iv_room_fpj:
				if (info.roomInfo.catchType == 14) {
					loadScPoolList();
				} else {
					requestFlipCardData(true,true);
				}
				break;
			case R.id.tv_message_send:
				sendChatMessage();
				break;
			// Flip first, because clickMusic saves the new value.
			case R.id.tv_music:
				isExiting = !isExiting;
				playPressSound(0);
				clickMusic();
				break;
			// Opens the ad link; the badge only shows with an ad.
			case R.id.cl_welfare:
				if(adServiceInfo == null){
					return;
				}
				APPUtils.jumpUrl(activity, adServiceInfo.link);
				break;
			// The false tag keeps the badge hidden for the rest of this room.
			case R.id.iv_welfrare_close:
				clWelfare.setTag(false);
				updateWelfareVisibility(false);
				break;
			// Expands or collapses the address notice.
			case R.id.iv_address_press://常玩地址
				ivAddressButton.setSelected(!ivAddressButton.isSelected());
				updateAnnounceExpand();
				break;
			// The false tag keeps the banner hidden in showAddressNotice.
			case R.id.iv_address_close://常玩地址
				clAddress.setTag(false);
				showAddressNotice(false);
				break;
			case R.id.iv_zk_name:
				postRoomTitleUpdate(false);
				break;
			// Baodi details show only outside play.
			case R.id.baodi_frame:
				if (gameState.isPlaying()) return;
				showBaoDiDialog(info.user.guaranteed);
				break;
			// Chip compose opens outside play, with a 1 s debounce.
			case R.id.cl_chip:
				if (gameState.isPlaying()) return;
				if (NoFastClickUtils.isFastClickNoDelay(1000)) return;
				ComposeDollDialog.newInstance(info.roomInfo.dollId)
						.showAllowingLoss(getChildFragmentManager(), null);
				break;
			// A clock already counting, or locked, ignores taps; put-doll is not allowed during
			// the catch.
			case R.id.cl_clock:
				if (settleClock.isCounting() || ivLock.getVisibility() == View.VISIBLE) return;
				if (gameState.isAtLeast(GameState.GameStatus.CATCHING)) {
					ToastUtil.show("下爪期间禁止摆娃娃~");
				} else {
					showPutDollDialog();
				}
				break;
			// The start tap. Trial machines first check today's tries and show the tip once.
			case R.id.rl_catch_doll:
				if (catchEnabled) {
					if (roomInfo != null && roomInfo.dollType == 2) {
						// A trial limit of 0 means today's tries are used up.
						if (roomInfo.trialLimitNum == 0) {
							ToastUtil.show("您今日体验次数用完了，明天再玩吧");
							return;
						}
						//首次点击体验机先弹出提示
						if (experienceTipShown) {
							showCompliancePrompt();
						} else {
							// The tip's right button goes on to the compliance prompt.
							ExperienceTipDialog.newInstance().setListener(new ButtonClickSimpleAdapter() {
								@Override
								public void clickRight(DialogFragment dialog) {
									WaWaFragment.showResultSummary(WaWaFragment.this);
								}
							}).showAllowingLoss(getChildFragmentManager(), null);
							experienceTipShown = true;
						}
					} else {
						showCompliancePrompt();
					}
					playPressSound(0);
				}
				break;
			case R.id.view_front:
				showChatInput(false);
				break;
			case R.id.v_bg_guide_click:
				dismissGuide();
				break;
			// The side is saved per user under the same key that restoreControlSettings reads.
			case R.id.tv_yg_switch:
				rlBottom2.switchPositionMode();
				MMKV.defaultMMKV().encode("play_direction"+ Account.curUid(),rlBottom2.getPositionMode()==GameControlView.PositionMode.RIGHT);
				break;
			// The label names the mode the next tap switches to; the choice is saved per user.
			case R.id.tv_yg_change_name:
				tvYgChangeName.setSelected(!tvYgChangeName.isSelected());
				if(tvYgChangeName.isSelected()){
					tvYgChangeName.setText("按键切换");
					rlBottom2.setControlMode(GameControlView.ControlMode.JOYSTICK);
				}else{
					tvYgChangeName.setText("摇杆切换");
					rlBottom2.setControlMode(GameControlView.ControlMode.BUTTON);
				}
				MMKV.defaultMMKV().encode(MyConstants.PLAY_JOYSTICK+ Account.curUid(),tvYgChangeName.isSelected());
				break;
			default:
				break;
		}
	}

	/**
	 * Joins or starts. A pending catch blocks it, and there is a 1 s debounce.
	 */
	public final void tryJoinGame() {
		if(catchPending){
			ToastUtil.show(App.mContext.getString(R.string.playing_game));
			return;
		}
		// The debounce applies even when the game starts.
		if(NoFastClickUtils.isFastClickNoDelay(1000)) return;

		// IDLE starts a new game right away with delay 10.
		if (gameState.isIdle()) {
			catchFinished = false;
			startGame(10L);
		} else {
			// The tag is the player id stored by showPeopleInfo; matching it means the player on
			// the machine is this user.
			String tag = rlPeopleInfo.getTag().toString();
			//判断玩家是否已经在娃娃机下机
            if (rlPeopleInfo.getVisibility() == View.VISIBLE && TextUtils.equals(Account.curUid(),
					tag)) {
                updateBottomPanel(false);
            } else {
                ToastUtil.show("游戏者下机后才可以上机哦~");
            }
		}
	}

	/**
	 * Someone started on this machine: show them and, if it is not this user, switch to WATCH.
	 */
	public void onEventMainThread(StartNoticeIq event) {
		final String roomId = event.roomid;
		// Events for other rooms are ignored.
		if (!TextUtils.equals(roomId, info.roomInfo.roomId)) {
			return;
		}

		if(!gameState.isPlaying()){
			int isPutDoll = roomInfo.isPutDoll;
		}
		catchPending = false;
		// A notice without a gaming user shows an empty player.
		final String nowGamerId = event.query.gamingUser != null ? event.query.gamingUser.userid : "";
		showPeopleInfo(true,nowGamerId);
		gamingUser = event.query.gamingUser;
		// This user's own start leaves the status to the start handler.
		if (gamingUser != null) {
			if (!TextUtils.equals(gamingUser.userid, App.myAccount.data.userId)) {
				if(!gameState.isWatching()){
					updatePlayButton(false);
				}
				gameState.setStatus(GameState.GameStatus.WATCH);
			}
			if (TextUtils.isEmpty(gamingUser.avatar)) {
				cvAvatar.setImageResource(R.drawable.ukk_geren_touxiang);
			} else {
				ImageUtil.loadImg(this, cvAvatar, gamingUser.avatar);
			}
			tvPeopleName.setText(NickUtils.hideUserNick(gamingUser.userid, gamingUser.nick));
		}
	}
	/**监听是否退出房间*/
	@Override
	public void onExitRoom(int reason) {
		// Only a positive reason leaves the channel.
		if(reason > 0){
			LogUtil.dx("腾讯直播：退出房间，原因id ="+reason);
			onLeaveChannel();
		}
	}

	/** 主播端视频首帧回调
	 * @param userId
	 * @param streamType
	 * @param width
	 * @param height
	 */
	@Override
	public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

		// The anchor's user id in the channel is the room id.
		if(TextUtils.equals(info.roomInfo.roomId, userId)){
			LogUtil.dx("腾讯直播：主播端视频第一帧解析成功");
		}
	}

	/** 监听主播是否进入房间
	 * @param userId
	 */
	@Override
	public void onRemoteUserEnterRoom(String userId) {
		if(TextUtils.equals(info.roomInfo.roomId, userId)){
			LogUtil.dx("腾讯直播：主播加入房间");
		}
	}

	/** 监听主播是否离线
	 * @param userId 表示用户uid
	 * @param reason 表示离开原因
	 */
	@Override
	public void onRemoteUserLeaveRoom(String userId, int reason) {
		if(TextUtils.equals(info.roomInfo.roomId, userId)){
			LogUtil.dx("腾讯直播：主播离线");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isResume = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		isResume = true;
		// The query overlay gets a chance on every resume; shouldWait may consume that chance.
		showBajiQueryDialog(-1);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Visible again: music resumes when it is on.
		isAudienceVisible = true;
		if (isExiting) {
			playDelightfulSound();
		}
		// The first onStart skips the resume, since nothing was paused yet.
		if (!isBusy) {
			setVideoPaused(false);
		}
		isBusy = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		isAudienceVisible = false;
		// Video pauses while off screen.
		setVideoPaused(true);
		// Music pauses when hidden, and onStart plays it again.
		if (isExiting && mediaPlayer != null && mediaPlayer.isPlaying()){
			mediaPlayer.pause();
		}
	}

	@Override
	public void onUserVideoAvailable(String userId, boolean available) {
		LogUtil.dx( "腾讯直播：游戏中视频开始： " + userId);
		// Only the anchor stream of this room, after joining, is attached to the view.
		if(TextUtils.equals(info.roomInfo.roomId, userId)){
			//开启可以播放主播端视频
			if(fanShangMode){
				LogUtil.dx( "腾讯直播：可以加载主播端视频");
				TencentLiveManager.INSTANCE.addAnchorVideo(userId,txVideoView);
			}
		}
	}

    /**
     * Shares 2000 with MsgPing, so this code runs the network ping case.
     */
    public static final int MSG_CATCH_TIME = 2000;
    /**
     * Shares 10000 with MsgBajiTimeout, whose case opens the compose success dialog.
     */
    private static final int OPEN_GIFT_ANIM_MSG = 10000;
    /**
     * Shares 1050 with MsgRefreshRoom, whose case runs the next chip shake.
     */
    public static final int CHECK_ROOM_MSG = 1050;
    /**
     * Shares 1000 with MsgReqResult, whose case calls queryGameResult(null).
     */
    private static final int MSG_QUERY_GAME_RESULT = 1000;
    public Runnable runnable;
    public QuickPayInfo.FastData fastPayData;
    public long chipAnimStartTime;

    /**
     * 查询游戏结果，flow为空时取当前游戏的flow，返回结果的flow与之一致才使用
     * 失败时最多重试20次，每次间隔3s
     */
    public final void queryGameResult(final String requestFlow) {
        // An empty flow falls back to the current game's key.
        String reqFlowTemp = requestFlow;
        if (TextUtils.isEmpty(reqFlowTemp)) {
            reqFlowTemp = gameState.getFlowKey(gameState.gameInfo);
        }

        if (gameState == null || TextUtils.isEmpty(reqFlowTemp)) {
            return;
        }

        // A key of "0" marks a finished round, so nothing is asked.
        if (TextUtils.equals(reqFlowTemp, "0")) {
            LogUtil.dx("当前这一局已经结束了,无需查询结果");
            return;
        }

        // The request's flow is kept for matching, and also handed to the callback through
        // setExtra.
        final String queryFlow = reqFlowTemp;
        App.retrofit.create(DollService.class).reqGameResult(reqFlowTemp).enqueue(new Tcallback<BaseEntity<GameResultHttpInfo>>() {
            @Override
            public void onCallback(BaseEntity<GameResultHttpInfo> result, int code) {
                // Each reply closes the loading view, whatever its outcome.
                dismissLoadingProgress();
                // A result below 0 means it is not ready yet, and goes to the retry path.
                if (code > 0 && result.data.result >= 0) {
                    // A reply for another flow, such as an older round, is dropped without a
                    // retry.
                    if (queryFlow.equals(getExtra())) {
                        LogUtil.d("请求http结果---" + queryFlow);
                        handler.removeMessages(MSG_QUERY_GAME_RESULT);
                        GameResultIq gameResultIq = new GameResultIq();
                        gameResultIq.flow = queryFlow;
                        gameResultIq.hit = new GameResultIq.Hit();
                        EnterRoomInfo.RoomInfo roomInfo = info.roomInfo;
                        gameResultIq.hit.dollname = roomInfo.name;
                        gameResultIq.hit.nick = App.myAccount.data.nick;
                        gameResultIq.hit.avatar = App.myAccount.data.avatar;
                        gameResultIq.hit.userid = App.myAccount.data.userId;
                        gameResultIq.hit.postage = result.data.postage;
                        gameResultIq.hit.closeCode = result.data.closeCode;
                        gameResultIq.hit.resultCode = result.data.resultCode;
                        // ret is true only for result > 0.
                        gameResultIq.hit.ret = result.data.result > 0;
                        gameResultIq.hit.roomid = roomInfo.roomId;
                        gameResultIq.hit.catchType = result.data.catchType + "";
                        gameResultIq.hit.dollId = info.roomInfo.dollId;

                        GameStartSendIq.GuaranteeCatch guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
                        gameResultIq.guaranteeCatch = guaranteeCatch;
                        // HTTP result 2 becomes tradingCatch 1 and 3 becomes 2; anything else
                        // becomes 0.
                        guaranteeCatch.tradingCatch = result.data.result == 2 ? 1 : (result.data.result == 3 ? 2 : 0);

                        gameResultIq.leftTime = result.data.leftTime;
                        // Marks the IQ as built from HTTP rather than IM.
                        gameResultIq.isHttpResult = true;
                        gameResultIq.pictureResult = result.data.pictureResult;
                        gameResultIq.stage = result.data.stage;
                        gameResultIq.flipCardResultVo = result.data.flipCardResultVo;
                        gameResultIq.lotteryResultInfo = result.data.lotteryOpenVo;
                        if (result.data.guarantee != null) {
                            guaranteeCatch.leftCatch = result.data.guarantee.leftCatch;
                            guaranteeCatch.leftTime = result.data.guarantee.leftTime;
                        }
                        gameResultIq.hit.awards = result.data.gameTrialAward;

                        // Runs through the same handler as an IM result, so the flow and status
                        // checks apply.
                        onEventMainThread(gameResultIq);
                    }
                } else {
                    // Retries every 3 s while fewer than 20 attempts were made; after the 20th
                    // failure the value read is 20 and the retries stop.
                    if (getQueryAttempts(WaWaFragment.this) < 20) {
                        handler.sendEmptyMessageDelayed(MSG_QUERY_GAME_RESULT, 3 * 1000);
                    }
                }
            }
        }.showToast(false).setExtra(reqFlowTemp));

    }

    /**
     * The input-card dialog. Skipped while the again-dialog is open, and one instance at a time.
     */
    public final void showInputCardDialog(int catchTime, boolean baojia) {
        if (inputCardAgainDialog != null) {
            return;
        }

        if (inputCardDialog == null) {
            int catchTimeS = catchTime;
            // 0 or less shows 60 s.
            if (catchTime <= 0) {
                catchTimeS = 60;
            }
            // The chat is hidden under the card dialog.
            ensureJtSelected();
            inputCardDialog = InputCardDialog.newInstance(info.roomInfo.machineId, catchTimeS, cacheLogFlow);
            inputCardDialog.setBaojia(baojia);
            inputCardDialog.setOnDismissListening(di -> onInputCardDismiss(baojia, di)).showAllowingLoss(getChildFragmentManager(), null);
        }

    }

    /**
     * Shakes the chip box over 800 ms. After three shakes the star stops; before that, the star
     * plays and another shake comes 2 s later.
     */
    public final void shakeChipRepeating() {
        ObjectAnimator shake = ObjectAnimator.ofFloat(
                clChip,
                View.ROTATION,
                0f, 25f, -25f, 15f, -10f, 0f
        );

        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                nextOperationCount(WaWaFragment.this);
                // playChipStar resets the count to 0, so shakes 1 and 2 reschedule and shake 3
                // (count 3 > 2) stops.
                if (getChipShakeCount(WaWaFragment.this) > 2) {
                    lottieChipStar.cancelAnimation();
                } else {
                    if (!lottieChipStar.isAnimating())
                        lottieChipStar.playAnimation();
                    // CHECK_ROOM_MSG equals MsgRefreshRoom, which calls this method again.
                    handler.sendEmptyMessageDelayed(CHECK_ROOM_MSG, 2000);
                }
            }
        });
        shake.setDuration(800);
        shake.start();
    }

    /**
     * Focuses the field, installs the keyboard listener once, and asks for the soft keyboard.
     */
    public final void showKeyboard(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        if (softInputHelper == null) {
            softInputHelper = new SoftInputHelper(liveRoomActivity);
            softInputHelper.setKeyboardListener((isOpen, keyboardHeight) -> setChatPush(isOpen, keyboardHeight));
        }
        InputMethodManager inputMethodManager = (InputMethodManager) App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is an implicit request, which the system may decline.
        inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The first visit shows the joystick guide, and finishing it loads the play type; later visits
     * load the play type at once.
     */
    public final void showJoystickGuide() {
        boolean isShowedJoystickGuide = MMKV.defaultMMKV().decodeBool(MyConstants.PLAY_JOY_GUIDE + Account.curUid());
        if (!isShowedJoystickGuide) {
            JoystickGuideFragment newInstance = JoystickGuideFragment.newInstance(() -> onJoyGuideDone());
            getChildFragmentManager().beginTransaction().add(R.id.root_container, newInstance).commitAllowingStateLoss();
        } else {
            loadPlayType();
        }
    }

    /**
     * One shake once the chip box is full, then the star, then the compose success after 2 s.
     */
    public final void shakeChipOnce() {
        clChip.clearAnimation();
        ObjectAnimator shake = ObjectAnimator.ofFloat(
                clChip,
                View.ROTATION,
                0f, 25f, -25f, 15f, -10f, 0f
        );

        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!lottieChipStar.isAnimating())
                    lottieChipStar.playAnimation();
                // OPEN_GIFT_ANIM_MSG equals MsgBajiTimeout, so this opens the compose success
                // dialog.
                handler.sendEmptyMessageDelayed(OPEN_GIFT_ANIM_MSG, 2000);
            }
        });
        shake.setDuration(800);
        shake.start();
    }

    /**
     * Pool rooms only: the pools load and the room moves to the next pool doll.
     */
    public final void loadScPoolList() {
        if (info == null || info.roomInfo == null) {
            return;
        }

        if (info.roomInfo.catchType == 14) {
            App.retrofit.create(DollService.class).reqScPoolList(info.roomInfo.rename, info.roomInfo.machineId).enqueue(new Tcallback<BaseEntity<ScNewBean>>() {
                @Override
                public void onCallback(BaseEntity<ScNewBean> result, int code) {
                    if (code > 0) {
                        setScNewBean(WaWaFragment.this, result.data);
                        checkRoomState(WaWaFragment.this);
                    }
                }
            });
        }
    }

    /**
     * Machine offline prompt with a 6 s timer; both buttons close the room.
     */
    public final void showMachineOfflineDialog() {
        MessageDialog.newCleanIns()
                .setMsg("当前机器已下线，请选择其它娃娃机抓吧～")
                .singleButton().setButton("", "我知道了").setTime(6)
                .setOnClickListener(v -> onExitClicked(v))
                .setNegativeListener(v -> onBackClicked(v))
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Doll gone: closes the change prompts and shows the activity's cannot-play dialog.
     */
    public final void handleDollChange() {
        liveRoomActivity.hasChangedDoll = true;
        sendGameLog(MyConstants.LOGTYPE_UNDERSTOCK, "");
        MyContext.gameState.clearLiveInfo();
        // The flag tells the shared state that a change-doll IQ was received.
        MyContext.gameState.hasReceiveChangeDollIq = true;
        if (changeDollDialog != null) {
            changeDollDialog.dismissAllowingStateLoss();
        }
        if (((BaseActivity) activity).nextDollChangeDialog != null) {
            ((BaseActivity) activity).nextDollChangeDialog.dismissAllowingStateLoss();
        }
        // The activity builds the dialog; this fragment only tracks it to clear the field on
        // dismiss.
        messageDialog = ((BaseActivity) activity).showReserveCannotPlayDialog(null, true, true);
        messageDialog.setOnDismissListening(dialogInterface -> onGameOverDismissed(dialogInterface));
    }

    /**
     * shouldWait skips exactly one call and is then cleared.
     */
    public void showBajiQueryDialog(long leftTime) {
        if (bajiResultInfo.shouldWait) {
            bajiResultInfo.shouldWait = false;
            return;
        }

        if (!TextUtils.isEmpty(bajiResultInfo.bajiOrderId)) {
            // bajiPaused means a HoldMachineContent was handled, so the query ends instead of
            // opening the overlay.
            if (bajiPaused) {
                finishBajiQuery();
            } else {
                if (bajiQueryDialog == null) {
                    LogUtil.dx("出现：霸机查询蒙层");
                    bajiQueryDialog = BajiQueryDialog.newInstance(bajiResultInfo.tempOrderId, leftTime, bajiResultInfo.needRectify);
                    bajiQueryDialog.setOnDismissListening(dialogInterface -> onBajiQueryDismissed(dialogInterface));
                    bajiQueryDialog.showAllowingLoss(getChildFragmentManager(), null);
                }
            }
        } else {
            // Without an order no overlay is wanted.
            if (bajiQueryDialog != null) {
                bajiQueryDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Reuses a built dialog but always shows it. Closing the dialog clears the field.
     */
    public void showFlipCardResultDialog(FlipCardJCInfo result, int countDown,
                                         int jewel, int favorites) {
        if (flipCardResultDialog == null) {
            flipCardResultDialog = FlipCardResultDialog.newInstance(result, this);
            flipCardResultDialog.setLeftTime(countDown);
            flipCardResultDialog.setTradingCatch(jewel);
            flipCardResultDialog.setShareNumber(favorites);
            flipCardResultDialog.setDialogClickListener(() -> clearFlipCardResultDialog());
        }
        flipCardResultDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * One fanshang result at a time.
     */
    public void showFsResultDialog(LotteryResultInfo lotteryResultInfo, int countDown, int jewel, int favorites) {
        if (fanShangAnimationFragment == null) {
            fanShangAnimationFragment = FanShangAnimationFragment.newInstance(lotteryResultInfo, this);
            fanShangAnimationFragment.setLeftTime(countDown);
            fanShangAnimationFragment.setTradingCatch(jewel);
            fanShangAnimationFragment.setShareNumber(favorites);
            fanShangAnimationFragment.setOnDismissListening(di -> clearFanShangAnimation(di));
            fanShangAnimationFragment.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Opening shows the play-dependent buttons. Both directions set isDetailShown, flip the arrow
     * and animate.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible) {
            if (gameState.isWholePlaying()) {
                setPlayButtonTopMargin(false);
                show(tvYgSwitch, tvYgChangeName);
                if (roomInfo != null && roomInfo.cameraSwitch == 1) {
                    show(tvCamera);
                }
                show(tvPlay, tvMusic, tvApply);
            } else {
                setPlayButtonTopMargin(true);
                hide(tvYgSwitch, tvYgChangeName);
            }
            show(clPushRight);
        }
        // The flag is set before animatePushRight, which reads the new state.
        isDetailShown = visible;
        ivDetailArrow.animate().cancel();
        // scaleX -1 mirrors the arrow for the closed state.
        ivDetailArrow.animate().scaleX(visible ? 1f : -1f).setDuration(200).start();
        animatePushRight(visible);
    }

    /**
     * Opens the flip card; an empty flow sends giveUp 1.
     */
    public final void openFlipCard(String flow, int jewel, int favorites) {
        // openFlipCard is called with a null flow from handleGameResult, so it always sends 1 from
        // there.
        boolean giveUp = TextUtils.isEmpty(flow);
        App.retrofit.create(DollService.class).reqOpenFlipCard(roomInfo.dollId, flow, giveUp ? 1 : 0).enqueue(new Tcallback<BaseEntity<FlipCardJCInfo>>() {
            @Override
            public void onCallback(BaseEntity<FlipCardJCInfo> result, int code) {
                if (code > 0) {
                    showFlipCardResultDialog(result.data, 10, jewel, favorites);
                }
            }
        });
    }

    /**
     * Machine fault prompt with a 10 s timer: leave, or jump to the new room with autoStart.
     */
    public final void showMachineFaultDialog(String roomId, String newDollId) {
        MessageDialog messageDialog = MessageDialog.newCleanIns()
                .setMsg("当前机器故障下线，已更换新机器，可继续抓娃娃～").setTime(10).
                        setButton("放弃并退出房间", "继续游戏")
                .setNegativeListener(v -> onCloseClicked(v))
                .setOnClickListener(v -> onJumpRoomClicked(roomId, newDollId, v));
        messageDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Pool rooms use the V2 endpoint. The result shows with 10 s.
     */
    public final void openLottery(int jewel, int favorites) {
        DollService service = App.retrofit.create(DollService.class);
        Call<BaseEntity<LotteryResultInfo>> call;
        if (info.roomInfo.catchType == 14) {
            call = service.openLotteryV2(info.roomInfo.dollId, null);
        } else {
            call = service.openLottery(info.roomInfo.dollId, null);
        }
        call.enqueue(new Tcallback<BaseEntity<LotteryResultInfo>>() {
            @Override
            public void onCallback(BaseEntity<LotteryResultInfo> result, int code) {
                if (code > 0) {
                    showFsResultDialog(result.data, 10, jewel, favorites);
                } else {
                    // Failures open the error dialog when the code calls for it.
                    FanShangOpenErrorDialog.showIfNeeded(getChildFragmentManager(), code, info.roomInfo.dollId, null);
                }
            }
        }.setIgnoreCode(FanShangOpenErrorDialog.ignoreCodes()));
    }

    /**
     * Selecting the arrow hides the chat through its click handler.
     */
    public final void ensureJtSelected() {
        if (ivJt != null && !ivJt.isSelected()) {
            ivJt.performClick();
        }
    }

    /**
     * The ping loop starts only if it is not already queued.
     */
    public final void scheduleLiveCheck() {
        if (!handler.hasMessages(MSG_CATCH_TIME)) {
            handler.sendEmptyMessage(MSG_CATCH_TIME);
        }
    }

    /**
     * Charge offer in order: promote-charge small baji, quick-pay amounts, or the not-money
     * dialog.
     */
    public final void showChargeDialog() {
        sendGameLog(MyConstants.LOGTYPE_NO_LEBI, "");
        if (noviceHoldMachine != null && noviceHoldMachine.isPromoteCharge()) {
            noviceHoldMachine.isEndTime = true;
            smallBajiDialog = SmallBajiDialog.newInstance(noviceHoldMachine);
            smallBajiDialog.setDoCloseListener(new SmallBajiDialog.DoCloseThingListener() {
                @Override
                public void handleClose() {
                    setSmallBajiDialog(WaWaFragment.this, null);
                }
            });
            smallBajiDialog.showAllowingLoss(getChildFragmentManager(), null);
        } else if (fastPayData != null && fastPayData.amountPrice != null && !fastPayData.amountPrice.isEmpty()) {
            // Quick pay needs the amounts from requestQuickPay2.
            QuickPayDialog.newInstance(fastPayData.amountPrice).showAllowingLoss(getChildFragmentManager(), null);
        } else {
            // This dialog has no field, so dismissAllDialogs reaches it only by tag, and it has
            // none.
            SuccessFailDialog.newInstance(SuccessFailDialog.DIALOG_NOT_MONEY, this).showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Sends a group chat message and shows it locally at once.
     */
    public void sendMessage(String type, String message) {
        Message msg = new Message();
        msg.from = App.myAccount.data.userId + "@mk";
        msg.to = "live_route.mk";
        msg.message_id = APPUtils.getRandomCharAndNumr(8);
        msg.body = message;
        msg.nick = App.myAccount.data.nick;
        msg.newstype = type;
        msg.machineId = info.roomInfo.machineId;
        msg.dollRename = info.roomInfo.rename;
        msg.type = "groupchat";
        msg.roomid = roomInfo.roomId;
        // exceptUser keeps the server from echoing it back to the sender.
        msg.exceptUser = App.myAccount.data.userId;

        IMClient.getIns().sendMessageV2(msg);
        // The local copy is added right away because of exceptUser.
        chatAdapter.addNotifyAll(msg);
        rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
    }

    /**
     * Updates the baojia text and bar. A target of 0 clears the text and leaves the bar as it is.
     */
    public final void updateBaojiaProgress(int c, int t) {
        if (t == 0) {
            baoJiaView.setText("");
        } else {
            String alias = App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", "");
            // c = -1 means unknown: it shows "?" and a half-full bar, so a target of 20 gives 10.
            if (c == -1) {
                baoJiaView.setText(App.mContext.getString(R.string.ww_baojia_value, alias, "?", t));
                progressBar.setProgress(t / 2);
            } else {
                baoJiaView.setText(App.mContext.getString(R.string.ww_baojia_value, alias, c + "", t));
                progressBar.setProgress(c);

                // The in-game label shows the count once c reaches the room's consecutiveCount.
                int consecutiveCount = roomInfo.consecutiveCount;
                if (consecutiveCount > 0 && c >= consecutiveCount) {
                    tvGaming.setText(String.format("游戏中(%d)", c));
                } else {
                    tvGaming.setText("游戏中");
                }
            }

            // The bar's text shows only where the room lists position "2".
            if (roomInfo.guaranteedDisplayPosition.contains("2")) {
                show(baoJiaView);
            } else {
                hide(baoJiaView);
            }

            // The baojia bar copies the joystick panel's text.
            tvBaojia.setText(baoJiaView.getText());
        }
    }

    /**
     * Current width percent of the detail panel, the start value of the animation.
     */
    public final float getDetailWidthPercent() {
        ConstraintLayout.LayoutParams detailLp = (ConstraintLayout.LayoutParams) clDetail.getLayoutParams();
        return detailLp.matchConstraintPercentWidth;
    }

    /**
     * Sets wrap content for a moment, measures at the panel's exact width, and restores the old
     * height. For example, 1080 × 0.112 ≈ 120 px wide.
     */
    public final int measurePushRightHeight(float detailWidthPercent) {
        ViewGroup.LayoutParams originalLp = clPushRight.getLayoutParams();
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) originalLp;
        int originalHeight = params.height;
        // Wrap content lets the measure return the natural height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        clPushRight.setLayoutParams(params);

        int parentWidth = 0;
        if (clDetail.getParent() instanceof View) {
            parentWidth = (int) (((View) clDetail.getParent()).getWidth() * detailWidthPercent);
        }

        // Before layout the parent width is 0, so the screen width is used.
        if (parentWidth <= 0) {
            parentWidth = (int) (getResources().getDisplayMetrics().widthPixels * detailWidthPercent);
        }

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        clPushRight.measure(widthSpec, heightSpec);
        int measuredHeight = clPushRight.getMeasuredHeight();

        // The old height comes back, so the animation alone changes the layout.
        params.height = originalHeight;
        clPushRight.setLayoutParams(params);

        return measuredHeight;
    }

    /**
     * The arrow's height, measured directly when it has not been laid out.
     */
    public final int getDetailArrowHeight() {
        int h = ivDetailArrow.getHeight();
        if (h <= 0) {
            // Not laid out yet: measure the arrow directly
            ivDetailArrow.measure(
                    View.MeasureSpec.makeMeasureSpec(clDetail.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            h = ivDetailArrow.getMeasuredHeight();
        }
        return h;
    }

    /**
     * Chip-doll rooms load the count. When full, the star plays; otherwise it stops, and a first
     * refresh resets the shake round.
     */
    public final void refreshChipCount(boolean refresh_multi) {
        if (roomInfo.catchType == 7) {
            DollService dollService = App.retrofit.create(DollService.class);
            dollService.reqRoomChipCount(info.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<RoomChipInfo>>() {
                @Override
                public void onCallback(BaseEntity<RoomChipInfo> base, int code) {
                    if (code > 0) {
                        WaWaFragment.callShow(WaWaFragment.this, new View[]{clChip});
                        int curCount = base.data.getFragmentNum();
                        int count = base.data.getTotal();
                        tvChipCount.setText(String.format("%d/%d", curCount, count));
                        // For example, 10 of 10 starts the shakes unless the star is already
                        // running.
                        if (curCount >= count) {
                            if (!lottieChipStar.isAnimating()) {
                                WaWaFragment.playChipStar(WaWaFragment.this);
                            }
                        } else {
                            if (lottieChipStar.isAnimating()) {
                                WaWaFragment.stopChipStar(WaWaFragment.this);
                            }
                            // refresh_multi is true on the first refresh.
                            if (refresh_multi) {
                                WaWaFragment.resetRound(WaWaFragment.this);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the pools and redraws the pool view.
     */
    public final void requestScPool() {
        if (info != null) {
            EnterRoomInfo.RoomInfo room = info.roomInfo;
            if (room != null && room.catchType == 14) {
                DollService dollService = App.retrofit.create(DollService.class);
                dollService.reqScPoolList(info.roomInfo.rename, info.roomInfo.machineId)
                        .enqueue(new Tcallback<BaseEntity<ScNewBean>>() {
                            @Override
                            public void onCallback(BaseEntity<ScNewBean> base, int code) {
                                if (code > 0) {
                                    setScNewBean(WaWaFragment.this, base.data);
                                    resetGame(WaWaFragment.this);
                                }
                            }
                        });
            }
        }
    }

    /**
     * true shows the waiting text and false hides it and resets it to 30s.
     */
    public final void updateBeginText(boolean order) {
        if (tvBeginText == null) {
            return;
        }

        if (order) {
            show(tvBeginText);
            // Confirm rooms show "claw going down", the rest "waiting for the result".
            String text = info.roomInfo.roomType > 0 ? "下爪中..." : "等待抓取结果…";
            tvBeginText.setText(text);
        } else {
            tvBeginText.setText("30s");
            hide(tvBeginText);
        }
    }

    /**
     * The tag holds the player id that tryJoinGame compares with this user.
     */
    public final void showPeopleInfo(boolean needShow, String anchorId) {
        if (needShow) {
            // Even a hidden card keeps an empty tag, so reading it gives "".
            rlPeopleInfo.setTag(anchorId);
            show(rlPeopleInfo);
        } else {
            rlPeopleInfo.setTag("");
            hide(rlPeopleInfo);
            tvGaming.setText("游戏中");
        }

        // 夏日场样式修改
        if (gameState.isWholePlaying()) {
            // The tips banner fades during play.
            stSummerTips.setAlpha(0.76f);
            stSummerTips.setColor(0x30000000);
        } else {
            stSummerTips.setAlpha(1);
            stSummerTips.setColor(0x70000000);
        }

        // An open fanshang dialog gets event 2062.
        if (fanShangDialog != null) {
            EventBus.getDefault().post(MsgEvent.obtain(2062));
        }
    }

    /**
     * Shows the banner when asked and a notice exists, unless the user closed it.
     */
    public final void showAddressNotice(boolean show) {
        if (show && !TextUtils.isEmpty(roomInfo.userAddrNotice)) {
            Object tag = clAddress.getTag();

            // A false tag from the close button keeps it hidden.
            if (tag != null && tag instanceof Boolean) {
                if ((Boolean) tag) {
                    show(clAddress);
                }
            } else {
                show(clAddress);
                clAddress.setTag(true);
            }
        } else {
            hide(clAddress);
        }
    }

    /**
     * A one-time put ended: outside play, the type-2 state clears and the clock hides.
     */
    public void onEventMainThread(OnePutWawa onePutWawa) {
        if (!gameState.isPlaying()) {
            if (roomInfo.isPutDoll == 2) {
                roomInfo.isPutDoll = 0;
            }
            hide(clClock);
        }
    }

    /**
     * Results are matched by room and doll. This user's result also needs the current flow,
     * CATCHING and no confirm dialog.
     */
    public void onEventMainThread(GameResultIq waWa) {
        if (waWa == null) {
            return;
        }
        // A result for another doll in this room is ignored too.
        if (!TextUtils.equals(waWa.hit.roomid, roomInfo.roomId) ||
                !TextUtils.equals(waWa.hit.dollId, roomInfo.dollId)) {
            return;
        }
        // Skipped while detached, since the dialogs need the child manager.
        if (!isAdded()) return;
        dismissLoadingProgress();
        gameResult = waWa;

        GameResultIq.Hit hit = waWa.hit;
        String userID = hit.userid;
        boolean ret = hit.ret;
        // Only this user's results open dialogs; others only reach the catch layout.
        if (TextUtils.equals(App.myAccount.data.userId, userID)) {
            try {
                String key = gameState.getFlowKey(gameState.gameInfo);
                // A different flow is a result for an old round.
                if (TextUtils.equals(waWa.flow, key)) {
                    LogUtil.dx("进入结果弹框: 缓存局号为 :" + key);
                    // A duplicate result, such as the IM result plus the HTTP result, finds the
                    // status already at RESULT and stops here.
                    if (!gameState.isCatching() || confirmDialog != null) {
                        return;
                    }
                    // RESULT first, so the fallbacks and a second copy see the round as handled.
                    gameState.setStatus(GameState.GameStatus.RESULT);
                    handler.removeMessages(MSG_QUERY_GAME_RESULT);
                    handler.removeMessages(MsgStartAnimation);
                    catchPending = false;
                    cancelTimer();
                    updateBeginText(false);
                    // Picture rooms use the picture result and time.
                    if (info.roomInfo.catchType == 11) {
                        showPictureDialog(waWa.pictureResult, waWa.leftTime);
                    } else {
                        showGameResult(ret, waWa);
                    }
                    // Resets the result retry count for the next round.
                    onGameResultShown();
                } else {
                    LogUtil.dx("进入结果弹框: 缓存局号为空");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.dx("进入结果弹框异常: " + e);
            }
        }

        // Catches that are not free trials go to the catch layout.
        if (TextUtils.equals(waWa.hit.freeTrial, "0")) {
            catchLayoutFragment.show(waWa);
        }

        // A pool win or guaranteed catch changes pool counts, so the pool reloads.
        if (roomInfo.catchType == 14) {
            if (ret || waWa.guaranteeCatch.tradingCatch == 1 || waWa.guaranteeCatch.tradingCatch == 2) {
                requestScPool();
            }            // 中了或触发保底时刷新奖池
        }
    }

    /**
     * 霸机弹窗
     */
    public void onEventMainThread(HoldMachineContent holdMachine) {
        // Alternates: every second event is dropped and clears the flag. A set flag also makes
        // showBajiQueryDialog end the query.
        if (bajiPaused) {
            bajiPaused = false;
            return;
        } else {
            bajiPaused = true;
        }

        // The balance in the event is the new coin count.
        App.myAccount.data.amount = holdMachine.holdMachine.amount;
        EventBus.getDefault().post(App.myAccount);
        APPUtils.reqWxConfig();
        // Only a hold in progress turns into a result.
        if (gameState.isAtLeast(GameState.GameStatus.BAJI)) {
            // effect "false" or no time left is a failure; otherwise leftTime is the success time.
            if (holdMachine.holdMachine.effect.equals("false") || Integer.parseInt(holdMachine.holdMachine.leftTime) <= 0) {
                showBajiResult(false, 0);
            } else {
                showBajiResult(true, Integer.parseInt(holdMachine.holdMachine.leftTime));
            }
            MMKV.defaultMMKV().encode("hw_pay_baji", "");
        }
    }

    /**
     * The player gave up the hold. -3 is recorded when 3 is present (unless -4 is), and -2
     * otherwise.
     */
    public void onEventMainThread(EventTypes.GiveUpKeep giveUpKeep) {
        giveUpGame(false);
        if (MyContext.bajiRecord.contains(3)) {
            if (!MyContext.bajiRecord.contains(RECORD_SMALLBAJI)) {
                MyContext.bajiRecord.add(-3);
            }
        } else {
            MyContext.bajiRecord.add(-2);
        }
        // The upload uses the record built just above.
        uploadBajiRecord();
        closeResultDialogs();
    }

    /**
     * Start reply: "result" means the game began, anything else carries an error.
     */
    public void onEventMainThread(GameStartSendIq iq) {
        // Replies for another room or doll are ignored.
        if (!TextUtils.equals(iq.roomid, roomInfo.roomId) || !TextUtils.equals(iq.dollId, roomInfo.dollId)) {
            return;
        }
        try {
            // Closes the easy dialog if it is open; a failure there does not block the start.
            if (easyDialog != null && easyDialog.isShowing()) {
                easyDialog.toggleDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reply ends the queue and the resend.
        isQueueAhead = false;
        handler.removeMessages(MsgQuery);
        clearRestartGame();

        // A reply whose flow equals getFlowKey(info) was already applied.
        if (!TextUtils.isEmpty(iq.query.flow) && TextUtils.equals(gameState.getFlowKey(info), iq.query.flow)) {
            return;
        }
        LogService.writeLog(App.mContext, "游戏开始前,上一个状态为" + gameState.status.toString());

        // A reply during play is ignored.
        if (gameState.isPlaying()) return;

        String type = iq.type;

        // The activity's limit popup hides while playing and shows on an error.
        if (liveRoomActivity.pop) {
            liveRoomActivity.onEventMainThread(new BuyLimitInfo(MyConstants.EVENT_BUY_LIMIT_SHOWING, !TextUtils.equals(type, "result")));
        }

        // Start accepted: PLAY, enabled joystick, hidden chat, server counters, game stream and
        // PlayTimer.
        if (TextUtils.equals(type, "result")) {
            gameState.setStatus(GameState.GameStatus.PLAY);
            setBottomControlEnabled(true);
            hide(ivCard);
            resetCatchUi();
            cancelCountDownTimer();
            handler.removeMessages(MSG_RESTORE_EXITING);
            // revive_amount replaces the experience-card count.
            failCount = iq.query.revive_amount;
            refreshFreeCount();
            if (!chatExpanded) {
                hide(rvChat);
            }
            // The chat arrow is selected, so the chat stays hidden.
            ensureJtSelected();

            if (roomInfo.dollType == 2) {
                // Each trial start uses one try.
                roomInfo.trialLimitNum--;
            }

            showTrialPrice();

            if (!TextUtils.isEmpty(iq.query.reverseMsg)) {
                ToastUtil.showToast(liveRoomActivity, iq.query.reverseMsg);
            }

            // The server's put counters replace the room's before the clock redraws.
            roomInfo.callLeftTime = iq.query.callMachineLeftTime;
            roomInfo.putTargetNum = iq.query.putTargetNum;
            roomInfo.putCurrentNum = iq.query.putCurrentNum;
            roomInfo.showFwIcon = iq.query.showFwIcon;
            roomInfo.isPutDoll = iq.query.isPutDoll;
            updateSettleClock();

            // The game stream is sid gameSid for Self rooms.
            switchLiveStream(true);
            // tradingCatch 1 or more selects the baojia confirm variant later.
            chatVisible = iq.query.guaranteeCatch.tradingCatch >= 1;

            // The flow from the reply becomes the round key that control and the result checks
            // use.
            updateGameFlow(iq.query.flow);
            showAddressNotice(false);
            updateWelfareVisibility(false);
            tvCoin.setText(iq.query.amount);
            if (!TextUtils.isEmpty(iq.query.amount)) {
                App.myAccount.data.amount = iq.query.amount;
            }

            if (roomInfo != null) {
                roomInfo.callLeftTime = iq.query.callMachineLeftTime;
            }
            updateBottomPanel(false);
            show(tvBeginText);
            cancelTimer();
            // Only a positive countdownMillis starts PlayTimer. The resume path in refreshRoomInfo
            // sets it from leftTime.
            if (countdownMillis > 0) {
                tvBeginText.setText((countdownMillis / 1000) + "s");
                // The 200 ms padding makes the first tick show the full seconds.
                timer = new PlayTimer(countdownMillis + 200L);
                timer.start();
                playPressSound(2);
            }

            TrackUtil.INSTANCE.trackGameStart(roomInfo.dollId);
            // The next round counts 30 s.
            countdownMillis = 30000L;

            //百分比进度
            int totalTradingValue = iq.query.guaranteeCatch.totalTradingValue;
            // A target greater than 0 shows progress; otherwise the bar is cleared.
            if (totalTradingValue > 0) {
                updateBaojiaProgress(iq.query.guaranteeCatch.currentTradingValue, totalTradingValue);
            } else {
                updateBaojiaProgress(0, 0);
            }

            EventBus.getDefault().post(App.myAccount);
        } else {
            // Error reply: back to sid1 and the start panel, and a click-start returns to IDLE.
            switchLiveStream(false);
            showAddressNotice(true);
            updateWelfareVisibility(true);

            GameStartError error = iq.error;
            updateBottomPanel(true);
            resetCatchUi();
            if (!chatExpanded) {
                show(rvChat);
            }

            // Only an unanswered click-start is reset.
            if (gameState.isJustClickStarting()) {
                gameState.setStatus(GameState.GameStatus.IDLE);
            }

            if (error != null) {
                String code = error.code;
                // 506 and 526 leave the machine and open the charge offer.
                if (TextUtils.equals(code, "506") || TextUtils.equals(code, "526")) {
                    giveUpForNull();
                    showChargeDialog();
                } else if (TextUtils.equals(code, "536")) {
                    // 536 and 546 open the hold paths with 60 s.
                    showBajiDialog2(60L);
                } else if (TextUtils.equals(code, "1631")) {
                    // 1631 shows the server message and gives up.
                    ToastUtil.show(error.msg);
                    giveUpGame(false);
                } else if (TextUtils.equals(code, "546")) {
                    showBajiDialog(60L);
                } else if (TextUtils.equals(code, "1317")) {
                    // 1317: the doll is gone.
                    handleDollChange();
                    giveUpGame(false);
                } else if (TextUtils.equals(code, "1304")) {
                    // 1304 moves to the room and doll named in the reply, or closes without them.
                    GameStartQuery query = iq.query;
                    giveUpAndSwitch(query.changeRoomId, query.changeDollId);
                } else if (TextUtils.equals(code, "1324")) {
                    GameStartQuery query = iq.query;
                    // 1324 without a query has nothing to suggest.
                    if (query == null) return;

                    MyContext.gameState.hasReceiveChangeDollIq = true;
                    MessageDialog.newCleanIns().setMsg(String.format("娃娃都被带走了～\n系统为您推荐%s币%s"
                                    , query.dollPrice, query.dollName))
                            .setButton("退出房间", "继续游戏")
                            .setTime(query.leftTime)
                            .setNegativeListener(this::onGiveUpExitClicked)
                            .setOnClickListener(v -> onChangeDollClicked(iq, query, v))
                            .showAllowingLoss(getChildFragmentManager(), null);
                } else if (TextUtils.equals(code, "1305") || TextUtils.equals(code, "1306")) {
                    // 1305 and 1306: the machine is offline.
                    showMachineOfflineDialog();
                    if (isAdded()) {
                        ToastUtil.show(error.msg);
                        sendGameLog(MyConstants.LOGTYPE_MACHINE_EXCEPTION, error.msg);
                    }
                } else if (TextUtils.equals(code, "20002")) {
                    // 20002 forces the change. Pool rooms move to the next pool; other rooms leave
                    // the machine.
                    ToastUtil.show(error.msg);
                    liveRoomActivity.isForce = true;
                    // isForce is set on the activity before the switch.
                    if (info.roomInfo.catchType == 14) {
                        loadScPoolList();
                    } else {
                        giveUpForNull();
                    }
                } else {
                    // Any other code leaves the machine and logs the message.
                    giveUpForNull();
                    if (isAdded()) {
                        ToastUtil.show(error.msg);
                        sendGameLog(MyConstants.LOGTYPE_MACHINE_EXCEPTION, error.msg);
                    }
                }
            }
        }
    }

    public int state;
    public boolean hasExitedGame;

    public TextView textView;

    /**
     * Uploads the hold record when asked.
     */
    public void onEventMainThread(EventTypes.SendBajiLog event) {
        uploadBajiRecord();
    }

    /**
     * Forwards the log and may offer a share reward.
     */
    public void onEventMainThread(EventTypes.SendGameLog event) {
        sendGameLog(event.logType, "");

        // Type 21 offers reward 4 when shareFreePlay is 4 or 3, unless the switch button already
        // led away.
        if (event.logType == 21) {
            if (roomInfo.shareFreePlay == 4 || roomInfo.shareFreePlay == 3) {
                // giveUpShareSent is set by the switch button and cleared by the next left button.
                if (giveUpShareSent) return;
                count = 4;
                this.getGiveUpShare(4);
            }
        } else if (event.logType == 23 || event.logType == 26) {
            // Types 23 and 26 offer reward 5 when shareFreePlay is 5 or 3.
            if (roomInfo.shareFreePlay == 5 || roomInfo.shareFreePlay == 3) {
                count = 5;
                this.getGiveUpShare(5);
            }
        }
    }

    /**
     * 房间刷新
     */
    public void onEventMainThread(RefreshRoomInfoIq event) {
        // Reloads the room on the server's request for this room.
        if (!TextUtils.equals(event.roomid, roomInfo.roomId)) return;

        requestEnterRoom();
    }

    /**
     * Music toggled elsewhere; the flip happens before clickMusic saves it.
     */
    public void onEventMainThread(EventTypes.LiveMusicState state) {
        if (state == null) return;
        isExiting = !isExiting;
        clickMusic();
    }

    /**
     * Asks before giving up a baojia streak, using the event's time.
     */
    public void onEventMainThread(EventTypes.BaoJiaWannaGiveUp event) {
        failDialog = SuccessFailDialog.newInstance(SuccessFailDialog.DIALOG_BAOJIA_WANNA_GIVE_UP, this);
        failDialog.setLeftTime(event.leftTime);
        failDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    public void onEventMainThread(RoomReserveIq event) {
        TextUtils.equals(event.roomid, info.roomInfo.roomId);
    }

    /**
     * A doll change on this machine, ignored during play, with the machine down, or in flip-card
     * rooms.
     */
    public void onEventMainThread(NextDollChangeIq event) {
        if (event == null) return;
        if (gameState.isWholePlaying()) return;
        if(tvMachineDownTip.getVisibility() == View.VISIBLE) return;
        if (info.roomInfo.catchType == 8) return;
        BaseActivity a = (BaseActivity) activity;
        if (a.nextDollChangeDialog != null) a.nextDollChangeDialog.dismissAllowingStateLoss();
        // Any req other than 0 marks the change as received.
        if (event.query.req != 0) MyContext.gameState.hasReceiveChangeDollIq = true;

        // Despite the name, this compares the room ids.
        boolean sameUser = TextUtils.equals(event.query.roomId, info.roomInfo.roomId);
        boolean needReq = false;
        boolean needNotice = false;
        boolean keepDoll = false;
        if (sameUser &&
                TextUtils.equals(event.dollId, info.roomInfo.dollId)) {
            needReq = true;
            // A new doll for the same room redoes the first refresh for it.
            if (!TextUtils.isEmpty(event.query.changeDollId) && !TextUtils.equals(info.roomInfo.dollId, event.query.changeDollId)) {
                info.roomInfo.dollId = event.query.changeDollId;
                needNotice = true;
            }
        }
        if (needNotice) {
            this.firstRefresh = false;
            this.refreshRoomInfo();
        }

        // The same doll with no change keeps the current doll.
        if (needReq && !needNotice) {
            keepDoll = true;
        }

        // req 0 and 1 need no prompt; other values get the activity's change prompt.
        if (event.query.req != 0 && event.query.req != 1) {
            a.showOtherChange(event, needReq, keepDoll);
        }

        LogService.writeLog(App.mContext, event);
    }

    /**
     * Reloads the coin balance after a mini payment.
     */
    public void onEventMainThread(MiniPaySuccess iq) {

        App.retrofit.create(DollService.class)
                .getMyMoney()
                .enqueue(new com.talrera.compose.net.Tcallback<BaseEntity<CoinEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<CoinEntity> t, int code) {
                        if (code > 0) {
                            App.myAccount.data.amount = t.data.coin;
                            onEventMainThread(App.myAccount);
                        }
                    }
                });
    }

    /**
     * Re-entering the room reruns the refresh.
     */
    public void onEventMainThread(Integer event) {
        if (event == MyConstants.EVENT_ENTERROOM_AGAIN) {
            if (info != null) {
                this.refreshRoomInfo();
            }
        }
    }

    /**
     * Share result. The share dialog closes first, then a toast or reward follows by code.
     */
    public void onEventMainThread(ShareRespond event) {
        // Posted before checking the event, so the dialog closes even on a null event.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHARE_CLOSE_DIALOG));
        if (event != null) {
            switch (event.code) {
                case 1:
                    final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("share", "WeChatCircle");
                    // With a flow, the share is reported as a catch share, type 1; otherwise as
                    // type 0.
                    if (!TextUtils.isEmpty(this.cacheLogFlow)) {
                        hashMap.put("shareValue", this.cacheLogFlow);
                        hashMap.put("shareType", 1);
                    } else hashMap.put("shareType", 0);

                    App.retrofit.create(DollService.class)
                            .shareSuccess(hashMap)
                            .enqueue(new com.talrera.compose.net.Tcallback<BaseEntity<ShareSuccessInfo>>() {

                                @Override
                                public void onCallback(BaseEntity<ShareSuccessInfo> t, int code) {
                                    if (code > 0) {
                                        // A missing body still shows plain success.
                                        if (t == null || t.data == null || !t.data.hasAward) {
                                            ToastUtil.show("分享成功");
                                        } else ToastUtil.show("分享成功，奖励已发放～");
                                    }
                                }
                            }.acceptNullData(true));
                    break;
                case 2:
                    ToastUtil.show("分享取消");
                    break;
                case 3:
                    ToastUtil.show("分享失败");
                    break;
                case 4:
                case 5:
                    ToastUtil.show("分享出现错误");
                    break;
            }
        }

    }


    /**
     * The machine is free. Queue flags clear, and the room state decides rank, count or the start
     * button.
     */
    public void onEventMainThread(GameStatusIq event) {
        if (!TextUtils.equals(event.roomid, roomInfo.roomId)) return;

        if (changeDollDialog != null) {
            changeDollDialog.dismissAllowingStateLoss();
        }

        // During play this user is the one freeing it, so the rest is skipped.
        if (gameState.isPlaying()) return;

        isQueueAhead = false;
        catchPending = false;
        // The cached reservation for this room is dropped.
        WaWaListInfo cacheInfo = MyContext.gameState.liveInfo;
        if (null != cacheInfo && TextUtils.equals(cacheInfo.roomId, event.roomid)) {
            MyContext.gameState.clearLiveInfo();
        }
        // A viewer in WATCH may start again.
        resetQueueState();
        showPeopleInfo(false, event.query.userid);

        showCatchReady();
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) showMachineOfflineDialog();
        LogService.writeLog(App.mContext, event);
        // The room state decides what the start button finally shows.
        fetchRoomState();
    }

    /**
     * Routes app events by what code.
     */
    @Override
    public void onEventMainThread(MsgEvent msg) {
        switch (msg.what) {
            case MyConstants.EVENT_FLUSH_CHIP_COUNT:
                refreshChipCount(false);
                break;
            case MyConstants.EVENT_SELECT_FINISH:
                // Choosing only counts while the success dialog exists.
                if (successDialog != null) {
                    hasChosenDoll = true;
                }
                break;
            case MyConstants.EVENT_SMALL_BAJI_SUCCESS:
                // A successful small-baji purchase clears the product, so the next hold fetches it
                // again.
                noviceHoldMachine = null;
                break;
            case MyConstants.EVENT_NETWORK_CHANGE:
                // obj true after a false resumes video; isGameReady stores the inverse of each
                // event.
                Boolean isGameReady = (Boolean) msg.obj;
                if (this.isGameReady && isGameReady) {
                    setVideoPaused(false);
                }
                this.isGameReady = !isGameReady;
                break;
        }
    }

    /**
     * Converts the compose library's event and runs the same switch.
     */
    public void onEventMainThread(com.talrera.compose.bean.MsgEvent event) {
        onEventMainThread(MsgEvent.obtain(event.what, event.obj));
    }

    /**
     * The account balance is the single source for the coin text.
     */
    public void onEventMainThread(Account event) {
        tvCoin.setText(App.myAccount.data.amount);
    }

    /**
     * A flip set sold out in this room. Outside play the data reloads with notify, which switches
     * or closes.
     */
    public void onEventMainThread(FlipSoldOutIq event) {
        if (!TextUtils.equals(event.roomId, info.roomInfo.roomId)) return;

        if (gameState.isWholePlaying()) return;
        liveRoomActivity.hasChangedDoll = true;
        // hasChangedDoll is set even when the set is not sold out.
        if (event.sellout) {
            requestFlipCardData(true, false);
        }
    }

    /**
     * Chat for this room. msgReplace edits a body in place; otherwise types are filtered by chat
     * mode.
     */
    public void onEventMainThread(Message msg) {
        if (!TextUtils.equals(msg.roomid, roomInfo.roomId))
            return;

        // Only the first message with the same id is updated.
        if (TextUtils.equals(msg.newstype, "msgReplace") && chatAdapter != null) {
            for (int i = 0; i < chatAdapter.getDataSize(); i++) {
                Message message = chatAdapter.getData().get(i);
                if (TextUtils.equals(message.message_id, msg.message_id)) {
                    message.body = msg.body;
                    chatAdapter.notifyItemChanged(i);
                    break;
                }
            }
            return;
        }

        // The expanded chat shows scrape, text and system messages; the compact chat shows hits
        // only.
        if (this.chatExpanded) {
            if (TextUtils.equals(msg.newstype, "scrape")
                    || TextUtils.equals(msg.newstype, "text")
                    || TextUtils.equals(msg.newstype, "system")) {
                chatAdapter.addNotifyAll(msg);
                rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
            }
        } else {
            // Player text stays out of the compact chat.
            if (
                    TextUtils.equals(msg.newstype, "oneHit") ||
                            TextUtils.equals(msg.newstype, "commonHit") ||
                            TextUtils.equals(msg.newstype, "pumpHit")) {
                chatAdapter.addNotifyAll(msg);
                rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
            }
        }

    }

    /**
     * Machine error text. An empty text clears the tip; otherwise it is shown, and outside play
     * the offline prompt opens.
     */
    public void onEventMainThread(MachineErrorIq event) {
        if (!TextUtils.equals(event.roomid, info.roomInfo.roomId)) return;
        // hasChangedDoll follows the error state.
        if (TextUtils.isEmpty(event.query.reverseMsg)) {
            hide(tvMachineDownTip);
            liveRoomActivity.hasChangedDoll = false;
        } else {
            liveRoomActivity.hasChangedDoll = true;
            show(tvMachineDownTip);
            tvMachineDownTip.setText(event.query.reverseMsg);
        }
        // Checks the visible state after the update, so a cleared tip does not prompt.
        if (tvMachineDownTip.getVisibility() == View.VISIBLE && !gameState.isWholePlaying()) {
            showMachineOfflineDialog();
        }
    }

    /**
     * Only this user's mute state is stored.
     */
    public void onEventMainThread(ShutUpIq event) {
        if (TextUtils.equals(event.query.userid, Account.curUid())) {
            isMuted = event.query.isMuted > 0;
        }
    }

    /**
     * The machine echoed a command. scrapeEnd starts the continue countdown, and every echo is
     * matched to log its round-trip time.
     */
    @SuppressLint("DefaultLocale")
    public void onEventMainThread(ControlIq message) {
        if (!TextUtils.equals(message.roomid, this.info.roomInfo.roomId)) return;
        // scrapeEnd closes loading and, 500 ms later, starts the continue countdown.
        if (message.query != null && TextUtils.equals(message.query.req, "scrapeEnd")) {
            onScrapeEnd();
            // Default of 10 s, or the confirm dialog's saved seconds once.
            int delay = 10;
            if (buttonEndSeconds > 0) {
                delay = buttonEndSeconds;
                buttonEndSeconds = 0;
            }
            final android.os.Message msgTmp = android.os.Message.obtain();
            msgTmp.what = MsgSoundTotal;
            msgTmp.arg1 = delay;
            // MsgSoundTotal carries the seconds in arg1.
            handler.sendMessageDelayed(msgTmp, 500);
        }

        String logMsg = "";
        // Matched by IQ id; the entry is removed so the history only holds unanswered commands.
        for (ControlIq iq : this.controlHistory) {
            if (TextUtils.equals(iq.id, message.id)) {
                logMsg = String.format("游戏操作,IQ-id:%s，时差:%dms", iq.id, SystemClock.elapsedRealtime() - iq.timeStamp);
                this.controlHistory.remove(iq);
                break;
            }
        }
        if (!TextUtils.isEmpty(logMsg)) LogUtil.dx(logMsg);
    }
    public boolean pressSoundEnabled;

    /**
     * Like the other clear callbacks here, it only sets its field to null, which lets the matching
     * show method build a new dialog.
     */
    private void clearFlipCardResultDialog() {
        flipCardResultDialog = null;
    }

    private void clearFlipCardDialog(DialogInterface dialog) {
        flipCardDialog = null;
    }

    private void clearFanShangCatchDialog(DialogInterface dialog) {
        fanShangCatchDialog = null;
    }

    private void clearFanShangAnimation(DialogInterface dialog) {
        fanShangAnimationFragment = null;
    }

    private void clearInputCardAgainDialog(DialogInterface dialog) {
        inputCardAgainDialog = null;
    }

    /**
     * Each of these buttons just closes the room.
     */
    private void onCloseClicked(View view) {
        activity.finish();
    }

    private void onBackClicked(View view) {
        activity.finish();
    }

    private void onExitClicked(View view) {
        activity.finish();
    }

    private void clearExitDialog(DialogInterface dialog) {
        messageDialog = null;
    }

    /**
     * The change-reserve dialog's positive button reserves this doll.
     */
    private void onCatchClicked(View view) {
        reqReserveRank();
    }

    private void clearGameStatusDialog(DialogInterface dialog) {
        changeDollDialog = null;
    }

    private void clearExposedDialog() {
        confirmDialog = null;
    }

    /**
     * The compliance picture's button joins.
     */
    private void onShareClicked(View view) {
        tryJoinGame();
    }

    public final static float thumbRatio = 0.064f;
    public final static float thumbRatioLarge = 0.112f;
    public final static long gameDuration = 60 * 1000L;
    public final static long maxWaitTime = 180 * 1000L;
    public final static long pollInterval = 50L;
    public static final long animDelay = 200L;
    /**
     * One shared instance, so removeTask in cancelRestartTask finds the exact task scheduleRestart
     * added.
     */
    public Runnable pendingTask = this::sendStartGameIq;
    public long lastJoystickTime;
    public String lastJoystickCommand;
    public boolean isExperienceTipShown;

    public int dollCount;

    /**
     * Clears the tracked message dialog on dismiss.
     */
    private void onMessageDialogDismissed(DialogInterface dialog) {
        messageDialog = null;
    }


    /**
     * post waits for layout, so updateTitleLines reads real line counts.
     */
    @SuppressLint("RestrictedApi")
    public final void postRoomTitleUpdate(boolean isFirst) {
        tvRoomTitle.post(() -> updateTitleLines(isFirst));
    }


    public final void clearPendingState() {
    }


    /**
     * Removes the pending start resend.
     */
    public final void cancelRestartTask() {
        restartGameRunner.removeTask(pendingTask);
    }

    private void onFanShangDismissed(DialogInterface dialog) {
        fanShangDialog = null;
    }


    /**
     * The press-sound setting per user, default on.
     */
    public final void loadSoundSetting() {
        pressSoundEnabled = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "sound_control", true);
    }

    /**
     * True while the start panel is hidden and the joystick shows.
     */
    public final boolean isControlVisible() {
        return rlBottom2.getVisibility() == View.VISIBLE;
    }


    public int[] indexBufferA;
    public int[] indexBufferB;

    /**
     * Any positive isPutDoll counts as a put-doll room.
     */
    public final boolean isPutDoll() {
        return roomInfo.isPutDoll > 0;
    }

    /**
     * Updates the flip-card prize count text.
     */
    public void flushFlipCount(int curPtbTime, int totalPtbCount) {
        tvFpjCount.setText(String.format("奖品数量：%d/%d", curPtbTime, totalPtbCount));
    }

    /**
     * Asks for the share reward of type pub and shows the cancel-share dialog when one exists.
     */
    public void getGiveUpShare(int pub) {
        App.retrofit.create(DollService.class).reqShareAward(pub, info.roomInfo.roomId).enqueue(new Tcallback<BaseEntity<ShareSuccessInfo>>() {
            @Override
            public void onCallback(BaseEntity<ShareSuccessInfo> result, int code) {
                if (code > 0) {
                    CancelGameShareDialog.newInstance(result.data).showAllowingLoss(getChildFragmentManager(), null);
                }
            }
        });
    }


    private void onPictureCatchDismissed() {
        pictureCatchDialog = null;
    }

    private void logCallCancelled(String label, View view) {
        LogService.writeLog(activity, "召唤" + label + "弹窗：点击取消召唤");
    }

    /**
     * The next-doll dialog's negative button leaves the machine.
     */
    private void giveUpClicked(View view) {
        giveUpForNull();
    }

    private void onPictureSureDismissed() {
        pictureSureDialog = null;
    }

    private void onGiftDialogDismissed(DialogInterface dialog) {
        giftListDialog = null;
    }

    /**
     * The random-style choice only confirms with a toast.
     */
    public static void showSelectSuccessToast(View view) {
        ToastUtil.show("选款成功，可前往我的娃娃列表查看");
    }

    /**
     * Starts again with the dialog's remaining button time after the chip animation.
     */
    private void onSuccessFailDismissed(DialogFragment dialog) {
        long leftTime = ((SuccessFailDialog) dialog).getButtonLeftTime();
        startGame(leftTime);
    }

    /**
     * The end-game confirm leaves the machine without an idle room.
     */
    private void onCancelClicked(View view) {
        giveUpGame(false);
    }

    /**
     * Loads the quick-pay amounts for showChargeDialog, type 0. A success with no body clears
     * them.
     */
    public final void requestQuickPay2() {
        App.retrofit.create(DollService.class).requestQuickPay(0).enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {
            @Override
            public void onCallback(BaseEntity<QuickPayInfo> result, int code) {
                if (code > 0) {
                    if (result.data != null) {
                        setFastPayData(WaWaFragment.this, result.data.fastAmountPriceVo);
                    } else {
                        setFastPayData(WaWaFragment.this, null);
                    }
                }
            }
        });
    }

    /**
     * Half the game duration: 30 000 ms.
     */
    public final void resetCountdown() {
        countdownMillis = gameDuration / 2;
    }

    /**
     * The start resend comes 7 s later.
     */
    public final void scheduleDelayedMessage() {
        handler.sendEmptyMessageDelayed(MsgQuery, 7000);
    }
    public boolean fanShangFailed;
    public boolean isLeavingRoom;

    public static void callResetGameView(WaWaFragment fragment) {
        fragment.resetGameView();
    }

    /**
     * Post-increment: it returns the count before this call.
     */
    public static int incrementCatchCount(WaWaFragment fragment) {
        return fragment.catchCount++;
    }

    public static Handler getDelayHandler(WaWaFragment fragment) {
        return fragment.timerHandler;
    }

    public static ValueAnimator getAnimator(WaWaFragment fragment) {
        return fragment.animator;
    }

    public static GameState getGameState(WaWaFragment fragment) {
        return fragment.gameState;
    }

    public static ValueAnimator setAnimator(WaWaFragment fragment, ValueAnimator animator) {
        fragment.animator = animator;
        return animator;
    }

    /**
     * Used from the player error callback to fall back to sid1.
     */
    public static void callTogglePlayStream(WaWaFragment fragment, boolean playStream) {
        fragment.switchLiveStream(playStream);
    }

    public static int[] getIndexBufferB(WaWaFragment fragment) {
        return fragment.indexBufferB;
    }

    public static void callHandleGameResult(WaWaFragment fragment, String result) {
        fragment.queryGameResult(result);
    }

    public static int[] setIndexBufferB(WaWaFragment fragment, int[] buffer) {
        fragment.indexBufferB = buffer;
        return buffer;
    }

    public static void callPlayPressSound(WaWaFragment fragment, int pressType) {
        fragment.playPressSound(pressType);
    }

    public static int[] getIndexBufferA(WaWaFragment fragment) {
        return fragment.indexBufferA;
    }

    public static long getLastJoystickTime(WaWaFragment fragment) {
        return fragment.lastJoystickTime;
    }

    public static int[] setIndexBufferA(WaWaFragment fragment, int[] buffer) {
        fragment.indexBufferA = buffer;
        return buffer;
    }

    public static long setLastJoystickTime(WaWaFragment fragment, long time) {
        fragment.lastJoystickTime = time;
        return time;
    }

    public static RoomType getRoomType(WaWaFragment fragment) {
        return fragment.roomType;
    }

    public static String getLastJoystickCommand(WaWaFragment fragment) {
        return fragment.lastJoystickCommand;
    }

    public static void callRefreshRoomInfo(WaWaFragment fragment) {
        fragment.refreshRoomInfo();
    }

    public static String setLastJoystickCommand(WaWaFragment fragment, String command) {
        fragment.lastJoystickCommand = command;
        return command;
    }

    /**
     * Despite the name, this asks for the subscribe rank and then reserves.
     */
    public static void callShowNextTip(WaWaFragment fragment) {
        fragment.requestSubscribeRank();
    }

    public static void callStopGameTimer(WaWaFragment fragment) {
        fragment.cancelTimer();
    }

    public static AdServiceInfo.AdServiceInnerInfo getAdServiceInfo(WaWaFragment fragment) {
        return fragment.adServiceInfo;
    }

    public static EnterRoomInfo.RoomInfo getRoomInfo(WaWaFragment fragment) {
        return fragment.roomInfo;
    }

    public static AdServiceInfo.AdServiceInnerInfo setAdServiceInfo(WaWaFragment fragment, AdServiceInfo.AdServiceInnerInfo adInfo) {
        fragment.adServiceInfo = adInfo;
        return adInfo;
    }

    public static void callCloseAllDialogs(WaWaFragment fragment) {
        fragment.dismissAllDialogs();
    }

    /**
     * show and hide take varargs, so arrays pass straight through.
     */
    public static void callShow(WaWaFragment fragment, View[] views) {
        fragment.show(views);
    }

    public static void callHide(WaWaFragment fragment, View[] views) {
        fragment.hide(views);
    }

    public static void callStartWaitTimer(WaWaFragment fragment) {
        fragment.startIdleCheck();
    }

    public static void callUpdateStartButton(WaWaFragment fragment) {
        fragment.showCatchReady();
    }

    public static void hideViews(WaWaFragment fragment, View[] views) {
        fragment.hide(views);
    }

    public static void doHide(WaWaFragment fragment, View[] views) {
        fragment.hide(views);
    }

    public static NewUserQuickDialog getNewUserQuickDialog(WaWaFragment fragment) {
        return fragment.newUserQuickDialog;
    }

    public static MediaPlayer getMediaPlayer(WaWaFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static NewUserQuickDialog setNewUserQuickDialog(WaWaFragment fragment, NewUserQuickDialog dialog) {
        fragment.newUserQuickDialog = dialog;
        return dialog;
    }

    public static MediaPlayer setMediaPlayer(WaWaFragment fragment, MediaPlayer player) {
        fragment.mediaPlayer = player;
        return player;
    }

    public static void callDismissNewUserQuick(WaWaFragment fragment) {
        fragment.dismissNewUserQuick();
    }

    public static void callRequestAudience(WaWaFragment fragment) {
        fragment.requestAudienceList();
    }

    public static boolean getExperienceTipShown(WaWaFragment fragment) {
        return fragment.isExperienceTipShown;
    }

    public static AudienceAdapter getAudienceAdapter(WaWaFragment fragment) {
        return fragment.audienceAdapter;
    }

    public static boolean setExperienceTipShown(WaWaFragment fragment, boolean shown) {
        fragment.isExperienceTipShown = shown;
        return shown;
    }

    public static PlayTypeEntity getPlayType(WaWaFragment fragment) {
        return fragment.playType;
    }

    public static void callApplyBasicReward(WaWaFragment fragment, BasicRewardEntity entity) {
        fragment.startBaoDiCountdown(entity);
    }

    public static PlayTypeEntity setPlayType(WaWaFragment fragment, PlayTypeEntity entity) {
        fragment.playType = entity;
        return entity;
    }

    public static void callShowBasicReward(WaWaFragment fragment, BasicRewardEntity entity) {
        fragment.showBaoDiDialog(entity);
    }

    public static QuickPayInfo.FastData setFastPayData(WaWaFragment fragment, QuickPayInfo.FastData data) {
        fragment.fastPayData = data;
        return data;
    }

    /**
     * The base fragment's activity reference.
     */
    public static Activity getHostActivity(WaWaFragment fragment) {
        return fragment.activity;
    }

    public static boolean getPaused(WaWaFragment fragment) {
        return fragment.isPaused;
    }

    public static void callRequestCatchFailAd(WaWaFragment fragment) {
        fragment.requestCatchFailAd();
    }

    private void onShowBoxDismissed(DialogInterface dialog) {
        showBoxBuyDialog = null;
    }

    /**
     * actionCode 0 is MotionEvent.ACTION_DOWN, so any other action releases the press.
     */
    public final void setViewPressed(View view, int actionCode) {
        boolean pressed = actionCode == 0;
        view.setPressed(pressed);
    }

    /**
     * The negative button of the choose prompt opens the style list.
     */
    private void showGiftListDialog(View view) {
        EnterRoomInfo.RoomInfo room = roomInfo;
        GiftListDialog.newInstance(room.dollId, false, gameResult.hit.catchId, String.valueOf(room.mixDollNum)).showAllowingLoss(getChildFragmentManager(), null);
    }


    /**
     * The resend fires after delay unless setLoadingVisible(false) removes it first.
     */
    public final void scheduleRestart(long delay) {
        restartGameRunner.addTask(pendingTask, delay);
    }


    /**
     * One set and the same doll means there is no other set to move to.
     */
    public final boolean isLastDollMatch() {
        return flipCardInfo.getTotalSet() <= 1 && TextUtils.equals(info.roomInfo.dollId, flipCardInfo.getDollId());
    }

    /**
     * Same cleanup as the message dialog.
     */
    private void onGameOverDismissed(DialogInterface dialogInterface) {
        onMessageDialogDismissed(dialogInterface);
    }

    /**
     * Opens the fanshang dialog at its first page.
     */
    public final void openFanShangDialog() {
        showFanShangDialog(0);
    }

    /**
     * Turns joystick panel input into commands for control.
     */
    public final void setupControlListener() {
        rlBottom2.setOnControlListener(new GameControlView.OnControlListener() {
            @Override
            public void onCatchPress() {
                // A catch is sent only with network and a connected IM; otherwise it is only
                // logged.
                if (APPUtils.isNetworkAvailable(App.mContext) && IMClient.getIns().isIMConnected()) {
                    WaWaFragment.this.finishCatch(false);
                    return;
                }
                LogUtil.dx("IM异常或无网络的下爪无效!");
            }

            @Override
            public void onDirectionPress(GameControlView.Direction direction) {
                // Buttons map to the four moves, each with a tap sound.
                String command;
                switch (direction) {
                    case LEFT:
                        command = "MoveLeft";
                        break;
                    case UP:
                        command = "MoveUp";
                        break;
                    case RIGHT:
                        command = "MoveRight";
                        break;
                    case DOWN:
                        command = "MoveDown";
                        break;
                    default:
                        command = null;
                        break;
                }
                if (command != null) {
                    callPlayPressSound(WaWaFragment.this, 0);
                    WaWaFragment.this.control(command);
                }
            }

            @Override
            public void onJoystickMove(float normX, float normY) {
                // At most one command every 50 ms, and only when the direction changes.
                long now = System.currentTimeMillis();
                // throttle joystick commands
                if (now - getLastJoystickTime(WaWaFragment.this) < 50L) {
                    return;
                }
                // A dead zone of 0.2 on both axes: (0.1, 0.15) is ignored.
                float absX = Math.abs(normX);
                float absY = Math.abs(normY);
                // ignore small movements around the center
                if (absX < 0.2F && absY < 0.2F) {
                    return;
                }
                // Both axes above 0.5 give a diagonal, with y positive down. (0.6, -0.7) gives
                // TopRight, (0.3, 0.1) gives MoveRight, and (0.4, 0.45) gives MoveDown.
                String command;
                if (absX > 0.5F && absY > 0.5F) {
                    if (normX > 0.0F && normY < 0.0F) {
                        command = "TopRight";
                    } else if (normX > 0.0F && normY > 0.0F) {
                        command = "BottomRight";
                    } else if (normX < 0.0F && normY < 0.0F) {
                        command = "TopLeft";
                    } else {
                        command = "BottomLeft";
                    }
                } else if (absX >= absY) {
                    if (normX > 0.0F) {
                        command = "MoveRight";
                    } else {
                        command = "MoveLeft";
                    }
                } else if (normY > 0.0F) {
                    command = "MoveDown";
                } else {
                    command = "MoveUp";
                }
                // only send when the direction changes
                if (command.equals(getLastJoystickCommand(WaWaFragment.this))) {
                    return;
                }
                // Time and command update only when something is sent, so a held direction is not
                // repeated.
                WaWaFragment.this.control(command);
                setLastJoystickCommand(WaWaFragment.this, command);
                setLastJoystickTime(WaWaFragment.this, now);
            }

            @Override
            public void onJoystickRelease() {
                // Release stops movement and resets the throttle, so the next move is sent at
                // once.
                WaWaFragment.this.control("ButtonRelease");
                setLastJoystickCommand(WaWaFragment.this, "");
                setLastJoystickTime(WaWaFragment.this, 0L);
            }

            @Override
            public void onDirectionRelease() {
                // The buttons send a release when lifted too.
                WaWaFragment.this.control("ButtonRelease");
            }
        });
    }

    /**
     * The ad service's catch-fail popup; the first popup item is shown as a dialog.
     */
    public final void requestCatchFailAd() {
        App context = App.mContext;
        DollService service = App.adServiceRetrofit.create(DollService.class);
        // The server takes ordinal indexes for position and scene.
        int position = AdLiteral.Position.Room.ordinal();
        int scene = AdLiteral.Scene.CatchFail.ordinal();
        EnterRoomInfo.RoomInfo room = roomInfo;
        service.reqAdService2("ukk", position, scene, room.roomId, room.dollId).enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                if (code > 0) {
                    List<AdServiceInfo.AdServiceInnerInfo> popUpList = result.data.popUpList;
                    if (popUpList != null && !popUpList.isEmpty()) {
                        AddWxWelfareDialog.newInstance(popUpList.get(0)).showAllowingLoss(WaWaFragment.this.getChildFragmentManager(), "roomAd");
                    }
                }
            }
        });
    }

    /**
     * Stores the hold items and shows the buy dialog only when delayMs is positive.
     */
    public final void fetchHoldMachineItems(long delayMs) {
        App.retrofit.create(DollService.class).requestHoldMachineItem().enqueue(new Tcallback<BaseEntity<HoldMachine>>() {

            @Override
            public void onCallback(BaseEntity<HoldMachine> result, int code) {
                if (code > 0) {
                    setHoldMachineList(WaWaFragment.this, result.data.list);
                    // The name aside, delayMs is the hold time for the dialog.
                    if (delayMs > 0) {
                        showHoldMachine(WaWaFragment.this, delayMs);
                    }
                }
            }
        });
    }

    /**
     * Forgets the local round, including its flow key.
     */
    public final void clearGameCache() {
        gameState.clearLocalGameInfo();
    }

    /**
     * Machine status after it is freed: queue rank, count, or the start button.
     */
    public final void fetchRoomState() {
        App.retrofit.create(DollService.class).reqRoomState(roomInfo.machineId, roomInfo.dollId).enqueue(new Tcallback<BaseEntity<MachineInfo>>() {
            @Override
            public void onCallback(BaseEntity<MachineInfo> result, int code) {
                if (code > 0) {
                    int count = result.data.subscribeNum;
                    // A rank of 0 or more means this user is queued and wins over the count.
                    if (result.data.subscribeRank >= 0) {
                        count = result.data.subscribeRank;
                    }

                    // For example, rank -1, status 0 and subscribeNum 2 show a count of 2; rank
                    // -1, status 0 and 0 reservations show the start button.
                    if (result.data.subscribeRank >= 0) {
                        updateQueueRank(WaWaFragment.this, count);
                    } else if (result.data.status == 1 || result.data.subscribeNum > 0) {
                        updateQueueCount(WaWaFragment.this, count);
                    } else {
                        updateMachineIdle(WaWaFragment.this);
                    }
                }
            }
        });
    }

    public boolean isRobPlaying;

    public boolean isSubscribed;
    public boolean isVisibleToUser;
    public boolean isChipAnimating;
    public boolean isAdShown;

    /**
     * Picture room details for this doll.
     */
    public void showPictureDetailDialog() {
        PictureDetailDialog.newInstance(roomInfo.dollId).showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Every log carries cacheLogFlow.
     */
    public void sendGameLog(int logType, String msg) {
        APPUtils.sendGameLog(cacheLogFlow, logType, msg);
    }

    /**
     * The snapshot arrives in onSnapshotComplete, which saves and uploads it.
     */
    public void snapGameFrame() {
        livePlayer.snapshot();
    }


    /**
     * Reloads the room and replaces info wholesale, then refreshes the screen.
     */
    public final void requestEnterRoom() {
        App.retrofit.create(DollService.class).reqEnterRoom(roomInfo.dollId, roomInfo.roomId).enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
            @Override
            public void onCallback(BaseEntity<EnterRoomInfo> result, int code) {
                if (code > 0) {
                    info = result.data;
                    // TRTC rooms join the channel after a reload.
                    if (roomType == RoomType.TRTC) {
                        joinTencentRoom();
                    }
                    refreshRoomInfo();
                }
            }
        });
    }


    /**
     * The audience count text and the first avatars.
     */
    public final void requestAudienceList() {
        App.retrofit.create(DollService.class).getAudienceList(info.roomInfo.roomId).enqueue(new Tcallback<BaseEntity<AudienceBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<AudienceBaseInfo> result, int code) {
                if (code > 0) {
                    AudienceBaseInfo data = result.data;
                    // A count of 0 keeps the old text and avatars.
                    if (data.audience > 0) {
                        if (tvCount != null) {
                            tvCount.setText(App.mContext.getString(R.string.ww_room_people, data.audience));
                        }
                        List<AudienceBaseInfo.AudienceUser> avatarList = null;
                        List<AudienceBaseInfo.AudienceUser> list = data.list;
                        // At most three avatars: five users show three.
                        if (list != null && !list.isEmpty() && list.size() > 3) {
                            avatarList = list.subList(0, 3);
                        } else {
                            avatarList = list;
                        }
                        audienceAdapter.setNewData(avatarList);
                    }
                }
            }
        });
    }


    /**
     * Flies the chip from its image to the counter, then bumps the counter and adds one to the
     * count text.
     */
    public final void animateChipToCounter(IChipComposeListener chipListener) {

        clChip.post(new Runnable() {
            @Override
            public void run() {

                // The positions are computed once and cached in the index buffers.
                if (indexBufferB == null) {
                    /*计算按钮的location*/
                    indexBufferA = new int[2];
                    clChip.getLocationInWindow(indexBufferA);
                    // The end x is -8% of the screen width, and y sits 14% of the width above the
                    // chip box. On a 1080 screen that is x = -86 and y = box y - 151.
                    indexBufferA[0] = (int) (-App.screen_width * 0.080f);
                    indexBufferA[1] += (-App.screen_width * 0.14f);

                    indexBufferB = new int[2];
                    chipImg.getLocationInWindow(indexBufferB);
                }

                boolean[] isArrived = {false};//碎片是否到达终点

                PointF startPointF = new PointF(indexBufferB[0], indexBufferB[1]);
                PointF pointF = new PointF(indexBufferA[0], indexBufferA[1]);

                // 贝塞尔控制点取起点与终点差值的一半
                float dy = (startPointF.y - pointF.y);
                // The control point is half the x distance and half the y distance.
                float dx = (startPointF.x - pointF.x) / 2;
                PointF controlPointF = new PointF(dx, dy / 2);

                // The chip moves along BizierEvaluator's curve while it shrinks to 0.25 over 320
                // ms.
                ValueAnimator moveAnimator = ValueAnimator.ofObject(new BizierEvaluator(controlPointF), startPointF, pointF);

                moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator anim) {
                        PointF pointF1 = (PointF) moveAnimator.getAnimatedValue();
                        LogUtil.d("碎片的x,y值:   " + "起始x,y:" + startPointF.x + "," + startPointF.y + "动态x,y:" + pointF1.x + "," + pointF1.y);

                        // The chip follows only once a frame reports the start y.
                        if (pointF1.y == startPointF.y) {
                            isArrived[0] = true;
                        }
                        if (isArrived[0]) {
                            chipImg.setTranslationX(pointF1.x - startPointF.x);
                            chipImg.setTranslationY(pointF1.y - startPointF.y);
                        }
                    }

                });

                // 碎片缩小
                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(chipImg, View.SCALE_X, 1f, 0.25f);

                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(chipImg, View.SCALE_Y, 1f, 0.25f);

                // Movement and shrinking run together with ease in and out.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveAnimator, scaleXAnim, scaleYAnim);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.setDuration(320);

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (chipListener != null) {
                            chipListener.finished();
                        }
                        // The chip hides and its scale and alpha reset, ready for the next flight.
                        chipImg.setVisibility(View.INVISIBLE);
                        chipImg.setScaleX(1f);
                        chipImg.setScaleY(1f);
                        chipImg.setAlpha(1f);

                        // The counter box pulses to 0.8 and back over 160 ms.
                        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(clChip, View.SCALE_X, 1f, 0.8f, 1f);

                        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(clChip, View.SCALE_Y, 1f, 0.8f, 1f);

                        AnimatorSet anim = new AnimatorSet();
                        anim.playTogether(scaleXAnim, scaleYAnim);
                        anim.setDuration(160);
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The listener removes itself, so the next play does not count
                                // twice.
                                lottieChip.addAnimatorListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        lottieChip.setProgress(0.0f);
                                        lottieChip.removeAnimatorListener(this);

                                        // Adds one to the shown count: "3/10" becomes "4/10", and
                                        // "9/10" becomes "10/10", which starts one shake.
                                        String str = tvChipCount.getText().toString();
                                        String[] split = str.split("/");
                                        int num = Integer.parseInt(split[0]);
                                        int total = Integer.parseInt(split[1]);
                                        tvChipCount.setText(String.format("%d/%d", num + 1, total));
                                        // A full count shakes once, unless the star is already
                                        // running.
                                        if (num + 1 >= total) {
                                            if (!lottieChipStar.isAnimating()) {
                                                shakeChipOnce();
                                            }

                                        }
                                    }
                                });
                                lottieChip.playAnimation();
                            }
                        });
                        anim.start();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chipImg.setVisibility(View.VISIBLE);
                    }
                });

                animatorSet.start();

                // A short fade near the end of the 320 ms flight.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(chipImg, View.ALPHA, 1f, 0.8f).setDuration(40);
                alpha.setStartDelay(280);
                alpha.start();

            }
        });

    }

    /**
     * Loads the quick-pay offer, type 1, and shows it once; fromWhere is the date in the daily
     * key.
     */
    public final void requestQuickPayDialog(String fromWhere) {
        App.retrofit.create(DollService.class).requestQuickPay(1).enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {
            @Override
            public void onCallback(BaseEntity<QuickPayInfo> result, int code) {
                if (code > 0 && result.data.fastAmountPriceVo != null && result.data.fastAmountPriceVo.amountPrice != null && result.data.fastAmountPriceVo.amountPrice.size() > 0) {

                    // A game that started meanwhile cancels the offer.
                    if (gameState.isAtLeast(GameState.GameStatus.PLAY)) {
                        return;
                    }

                    if (newUserQuickDialog == null) {
                        newUserQuickDialog = NewUserQuickDialog.newInstance(result.data.fastAmountPriceVo);
                        newUserQuickDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                newUserQuickDialog = null;
                            }
                        }).showAllowingLoss(getChildFragmentManager(), null);

                        // Marks today as shown for this user.
                        MMKV.defaultMMKV().encode("wawa_over_one_dialog" + Account.curUid() + fromWhere, false);
                    }
                }
            }
        });
    }


    /**
     * Loads the page ad and shows the first floating item as the welfare badge.
     */
    public final void reqAdService() {
        DollService retrofit = App.adServiceRetrofit.create(DollService.class);
        retrofit.reqAdService2("ukk", AdLiteral.Position.Room.ordinal(),
                        AdLiteral.Scene.Page.ordinal(), info.roomInfo.roomId, info.roomInfo.dollId)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                        if (code > 0) {
                            AdServiceInfo data = result.data;
                            // No float items hides the badge.
                            if (data.floatList != null && !data.floatList.isEmpty()) {
                                adServiceInfo = data.floatList.get(0);

                                show(clWelfare);

                                ImageUtil.loadImg(WaWaFragment.this, ivWelfare, adServiceInfo.adImage);
                            } else {
                                hide(clWelfare);
                            }

                        }
                    }
                });

    }

    /**
     * Baodi data for this doll. A success shows the dialog and starts the bottom countdown.
     */
    public void reqBaodiData(int status) {
        DollService retrofit = App.retrofit.create(DollService.class);
        retrofit.reqBaoDiData(info.roomInfo.dollId, status).enqueue(new Tcallback<BaseEntity<BasicRewardEntity>>() {
            @Override
            public void onCallback(BaseEntity<BasicRewardEntity> result, int code) {
                if (code > 0) {
                    // Baodi is pending, and the staff wait is over.
                    guaranteedPending = true;
                    waitingBaodi = false;
                    showBaoDiDialog(result.data);
                    info.user.guaranteed = result.data;
                    startBaoDiCountdown(result.data);
                } else {
                    // status 2 failing leaves the room through the activity's back.
                    if (status == 2) {
                        guaranteedPending = true;
                        ((WaWaLiveRoomActivity) getActivity()).onBackPressed();
                    } else {
                        if (waitingBaodi) {
                            waitingBaodi = false;
                            requestCatchFailAd();
                        }
                    }

                }
            }
        });
    }

    /**
     * Checks for an existing reservation before reserving.
     */
    public final void requestSubscribeRank() {
        App.retrofit.create(DollService.class).reqSubscribeRankInfo().enqueue(new Tcallback<BaseEntity<YuyueInfo>>() {
            @Override
            public void onCallback(BaseEntity<YuyueInfo> result, int code) {
                if (code > 0) {
                    // catchType 5 with a reservation elsewhere prompts the change first.
                    if (roomInfo.catchType == 5) {
                        if (!subscribeTipShown && result.data.subscribeRank >= 0) {
                            showChangeReserveDialog(result.data.subscribeDollName);
                            return;
                        }
                        reqReserveRank();
                    } else {
                        reqReserveRank();
                    }
                }
            }
        });
    }

    /**
     * Preloads the small-baji product so a hold needs no fetch.
     */
    public final void requestSmallBaji() {
        App.retrofit.create(DollService.class).reqSmallBaji().enqueue(new Tcallback<BaseEntity<NoviceHoldMachine>>() {
            @Override
            public void onCallback(BaseEntity<NoviceHoldMachine> result, int code) {
                if (code > 0) {
                    noviceHoldMachine = result.data;
                }
            }
        });
    }

    // ---- Members the pieces call and none of them defined, written from their callers.

    /**
     * Counts the shakes of the chip box; the repeating shake stops once it passes 2.
     */
    public int chipShakeCount;
    /**
     * Set when the change-reserve prompt should no longer come first for catchType 5.
     */
    public boolean subscribeTipShown;

    /**
     * Opens the given room without autoStart.
     */
    public final void switchToRoom(String roomId, String dollId) {
        WaWaListInfo waWaListInfo = new WaWaListInfo();
        waWaListInfo.roomId = roomId;
        waWaListInfo.dollId = dollId;
        WaWaLiveRoomActivity.start(activity, waWaListInfo);
    }

    /**
     * Closes the room screen.
     */
    public final void leaveRoom() {
        activity.finish();
    }

    /**
     * Tapping the guide closes all of its layers at once.
     */
    public final void dismissGuide() {
        hide(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
    }

    /**
     * The hold result was already handled, so the query ends here: an open query dialog is closed
     * and the order state is cleared.
     */
    public final void finishBajiQuery() {
        if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }
        resetBajiResult();
    }

    /**
     * Closing the overlay clears its field, so a later query can open a new one.
     */
    private void onBajiQueryDismissed(DialogInterface dialog) {
        bajiQueryDialog = null;
    }

    /**
     * The machine answered the scrape end, so the loading view shown for it goes away.
     */
    public final void onScrapeEnd() {
        setLoadingVisible(false, 0);
    }

    /**
     * The result is in, so the result queries of the next game count from zero again.
     */
    public final void onGameResultShown() {
        retryCount = 0;
    }

    /**
     * The player on the machine changed, so someone who was only watching may start again.
     */
    public final void resetQueueState() {
        if (gameState.isWatching()) {
            gameState.setStatus(GameState.GameStatus.IDLE);
        }
    }

    /**
     * Closes the quick-pay offer if it is open.
     */
    public final void dismissNewUserQuick() {
        if (newUserQuickDialog != null) {
            newUserQuickDialog.dismissAllowingStateLoss();
            newUserQuickDialog = null;
        }
    }

    /**
     * Parts of the room that follow the room info: the put-doll clock and the baojia guide.
     */
    public final void refreshRoomExtras() {
        updateSettleClock();
        updateBaojiaGuide();
    }

    // Handler and timer entry points (what codes and runnables above).

    /**
     * What 201: a chip from a success dialog flies into the chip counter.
     */
    public static void onStreamCheck(WaWaFragment fragment, IChipComposeListener listener) {
        fragment.animateChipToCounter(listener);
    }

    /**
     * What 1000: the game result is asked for over HTTP; a null flow means the current game.
     */
    public static void onReqResult(WaWaFragment fragment, String flow) {
        fragment.queryGameResult(flow);
    }

    /**
     * What 1080, three minutes without a game: the idle prompt opens. A TRTC room leaves its
     * channel while the prompt is up; resumeTrtcStream joins it again.
     */
    public static void onDelayedTask(WaWaFragment fragment) {
        fragment.showIdleRecommendDialog();
        if (fragment.idleRecommendDialog != null && fragment.roomType == RoomType.TRTC) {
            fragment.onLeaveChannel();
        }
    }

    /**
     * Joins the channel again after the idle prompt.
     */
    public static void resumeTrtcStream(WaWaFragment fragment) {
        fragment.joinTencentRoom();
    }

    /**
     * What 10000, two seconds after the single shake of a full chip box: the compose success
     * dialog opens.
     */
    public static void onBajiTimeout(WaWaFragment fragment) {
        fragment.showComposeSuccess();
    }

    /**
     * What 1040, a minute after entering without starting: the top-up offer when the balance does
     * not cover one play.
     */
    public static void onFragmentTypeMsg(WaWaFragment fragment) {
        fragment.checkOverOneDialog();
    }

    /**
     * What 1050: the next shake of the chip box.
     */
    public static void onRefreshRoom(WaWaFragment fragment) {
        fragment.shakeChipRepeating();
    }

    /**
     * What 1070 after a scrape end: arg1 seconds to choose to go on catching.
     */
    public static void onSoundTotal(WaWaFragment fragment, int seconds) {
        fragment.startCatchCountdown(seconds);
    }

    /**
     * What 1060, ten seconds after the claw went down in a room that needs confirming: the sure
     * catch dialog.
     */
    public static void onStartAnimation(WaWaFragment fragment) {
        fragment.showCatchDialog();
    }

    /**
     * What 1020: the start IQ got no answer in time, so it is sent again while the start is still
     * pending.
     */
    public static void onQuery(WaWaFragment fragment, boolean resend) {
        if (resend && fragment.gameState.isJustClickStarting()) {
            fragment.sendStartGameIq();
        }
    }

    /**
     * Called on the disk IO thread, so it only logs.
     */
    public static void onPingStatistics(WaWaFragment fragment, TRTCStatistics statistics) {
        fragment.logNetworkStats(statistics);
    }

    /**
     * Every minute the audience row is loaded again.
     */
    public static void onMinuteTick(WaWaFragment fragment) {
        fragment.requestAudienceList();
    }

    /**
     * Restarts the idle check.
     */
    public static void onIdleCheck(WaWaFragment fragment) {
        fragment.startIdleCheck();
    }

    /**
     * Half a second after a result: a round still at RESULT is over, so the room goes back to idle
     * and, when asked, the idle check starts again.
     */
    public static void onGameIdle(WaWaFragment fragment, boolean checkIdle) {
        if (fragment.gameState.isResulting()) {
            fragment.resetToIdle();
        }
        if (checkIdle) {
            fragment.startIdleCheck();
        }
    }

    /**
     * Clears the sure-catch text and views after giving up.
     */
    public static void refreshSureTips(WaWaFragment fragment) {
        fragment.resetCatchUi();
    }

    /**
     * The baodi countdown ran out: the baodi frame goes and the baojia bar comes back where the
     * room shows it.
     */
    public static void refreshCatchState(WaWaFragment fragment) {
        fragment.guarantCountdown = null;
        fragment.hideBaodiFrame();
        if (fragment.roomInfo.totalTradingValue > 0 && fragment.roomInfo.guaranteedDisplayPosition.contains("2")) {
            fragment.show(fragment.clBaojia);
        }
    }

    /**
     * The background music ended; it starts again while sound is on and the room is on screen.
     */
    public static void endBoxPlay(WaWaFragment fragment) {
        if (fragment.isExiting && fragment.isAudienceVisible) {
            fragment.playDelightfulSound();
        }
    }

    // Flip card, prize pool and chips.

    public static boolean shouldShowSoldOut(WaWaFragment fragment) {
        return fragment.isLastDollMatch();
    }

    public static void showSoldOutDialog(WaWaFragment fragment) {
        fragment.showSoldOutDialog();
    }

    /**
     * Moves to the next set by syncing the doll.
     */
    public static void switchToNextSet(WaWaFragment fragment) {
        fragment.syncDollId();
    }

    /**
     * Moves to the next pool doll.
     */
    public static void checkRoomState(WaWaFragment fragment) {
        fragment.switchToNextPoolDoll();
    }

    /**
     * Redraws the pool view after a pool load.
     */
    public static void resetGame(WaWaFragment fragment) {
        fragment.refreshYfsPrizeView();
    }

    /**
     * Starts a new shake round from zero.
     */
    public static void playChipStar(WaWaFragment fragment) {
        fragment.chipShakeCount = 0;
        fragment.shakeChipRepeating();
    }

    /**
     * Stops the star and the queued compose dialog.
     */
    public static void stopChipStar(WaWaFragment fragment) {
        fragment.stopChipStarAnimation();
    }

    /**
     * Drops the shake count and the queued next shake.
     */
    public static void resetRound(WaWaFragment fragment) {
        fragment.chipShakeCount = 0;
        fragment.handler.removeMessages(fragment.MsgRefreshRoom);
    }

    /**
     * The shake count read by shakeChipRepeating.
     */
    public static int getChipShakeCount(WaWaFragment fragment) {
        return fragment.chipShakeCount;
    }

    /**
     * Pre-increment: it returns the count after this shake.
     */
    public static int nextOperationCount(WaWaFragment fragment) {
        return ++fragment.chipShakeCount;
    }

    // Queue, reservation and game flow.

    public static boolean isRunningFlag(WaWaFragment fragment) {
        return fragment.isQueueAhead;
    }

    /**
     * The reservation snapshot of this room.
     */
    public static WaWaListInfo getLiveInfo(WaWaFragment fragment) {
        return fragment.buildWaWaListInfo();
    }

    /**
     * Shows this user's queue rank.
     */
    public static void setSubscribeRank(WaWaFragment fragment, int subscribeRank) {
        fragment.updateQueueRank(subscribeRank);
    }

    /**
     * Shows the total reservation count.
     */
    public static void setSubscribeNum(WaWaFragment fragment, int subscribeNum) {
        fragment.updateRankView(subscribeNum);
    }

    public static void updateQueueRank(WaWaFragment fragment, int count) {
        fragment.updateQueueRank(count);
    }

    public static void updateQueueCount(WaWaFragment fragment, int count) {
        fragment.updateRankView(count);
    }

    /**
     * Shows the start button.
     */
    public static void updateMachineIdle(WaWaFragment fragment) {
        fragment.showCatchReady();
    }

    /**
     * Returns the whole screen to idle.
     */
    public static void returnToIdle(WaWaFragment fragment) {
        fragment.resetToIdle();
    }

    /**
     * Code 506, not enough coins.
     */
    public static void handleCatchFull(WaWaFragment fragment) {
        fragment.showChargeDialog();
    }

    /**
     * Code 1317, the doll is gone.
     */
    public static void handleDollGone(WaWaFragment fragment) {
        fragment.handleDollChange();
    }

    /**
     * Redraws the put clock after a put request.
     */
    public static void onOperationFinished(WaWaFragment fragment) {
        fragment.updateSettleClock();
    }

    /**
     * Opens or closes the chat input.
     */
    public static void setShowTip(WaWaFragment fragment, boolean show) {
        fragment.showChatInput(show);
    }

    /**
     * Despite the name, this opens the compliance prompt before joining.
     */
    public static void showResultSummary(WaWaFragment fragment) {
        fragment.showCompliancePrompt();
    }

    /**
     * Opens the share dialog with an optional icon.
     */
    public static void shareWithImage(WaWaFragment fragment, WebShareParam param, Bitmap bitmap) {
        fragment.showShareDialog(param, bitmap);
    }

    /**
     * Re-enters showBajiDialog after the product fetch.
     */
    public static void startBajiCountdown(WaWaFragment fragment, long time) {
        fragment.showBajiDialog(time);
    }

    /**
     * Shows the box-buy dialog after the items load.
     */
    public static void showHoldMachine(WaWaFragment fragment, long leftTime) {
        fragment.showBoxBuyDialog(leftTime);
    }

    /**
     * The staff member is on the way: the result is waited for by asking for it, a null flow
     * meaning the current game.
     */
    public static void waitingBaodi(WaWaFragment fragment, String flow) {
        fragment.waitingBaodi = true;
        fragment.queryGameResult(flow);
    }

    /**
     * Post-increment, like incrementCatchCount: it returns the attempts made before this one.
     */
    public static int getQueryAttempts(WaWaFragment fragment) {
        return fragment.retryCount++;
    }

    // Field accessors; each setter returns the value it stored.

    public static WaWaLiveRoomActivity getLiveRoomActivity(WaWaFragment fragment) {
        return fragment.liveRoomActivity;
    }

    /**
     * The idle prompt's callbacks clear it through this setter.
     */
    public static IdleRecommendDialog setIdleRecommendDialog(WaWaFragment fragment, IdleRecommendDialog dialog) {
        fragment.idleRecommendDialog = dialog;
        return dialog;
    }

    public static MessageDialog getMessageDialog(WaWaFragment fragment) {
        return fragment.messageDialog;
    }

    public static MessageDialog setMessageDialog(WaWaFragment fragment, MessageDialog dialog) {
        fragment.messageDialog = dialog;
        return dialog;
    }

    public static NoviceHoldMachine getNoviceHoldMachine(WaWaFragment fragment) {
        return fragment.noviceHoldMachine;
    }

    public static NoviceHoldMachine setNoviceHoldMachine(WaWaFragment fragment, NoviceHoldMachine machine) {
        fragment.noviceHoldMachine = machine;
        return machine;
    }

    public static SmallBajiDialog setSmallBajiDialog(WaWaFragment fragment, SmallBajiDialog dialog) {
        fragment.smallBajiDialog = dialog;
        return dialog;
    }

    public static FlipCardInfo getFlipCardInfo(WaWaFragment fragment) {
        return fragment.flipCardInfo;
    }

    public static FlipCardInfo setFlipCardInfo(WaWaFragment fragment, FlipCardInfo info) {
        fragment.flipCardInfo = info;
        return info;
    }

    public static ScNewBean setScNewBean(WaWaFragment fragment, ScNewBean bean) {
        fragment.scBean = bean;
        return bean;
    }

    public static List<PurchaseEntity> setHoldMachineList(WaWaFragment fragment, List<PurchaseEntity> list) {
        fragment.purchaseList = list;
        return list;
    }

    public static boolean setQueueAhead(WaWaFragment fragment, boolean queueAhead) {
        fragment.isQueueAhead = queueAhead;
        return queueAhead;
    }

    /**
     * Sets whether a catch is pending; tryJoinGame refuses while it is true.
     */
    public static boolean updateCatchPending(WaWaFragment fragment, boolean pending) {
        fragment.catchPending = pending;
        return pending;
    }

    /**
     * Stores the inverse of muted in soundOn and returns muted.
     */
    public static boolean setMusicMuted(WaWaFragment fragment, boolean muted) {
        fragment.soundOn = !muted;
        return muted;
    }
}
