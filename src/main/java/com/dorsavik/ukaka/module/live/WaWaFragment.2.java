package com.dorsavik.ukaka.module.live;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.TRTCStatistics;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.PingManager;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.FreeRoomInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.ControlIq;
import com.dorsavik.ukaka.bean.im.GameStartQuery;
import com.dorsavik.ukaka.bean.im.GameStartSendIq;
import com.dorsavik.ukaka.bean.im.NextDollChangeIq;
import com.dorsavik.ukaka.bean.live.BajiResultInfo;
import com.dorsavik.ukaka.bean.live.GiveUpKeepEntity;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.PurchaseEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.CompatDialogK;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangDialog;
import com.dorsavik.ukaka.module.guaka.InputCardAgainDialog;
import com.dorsavik.ukaka.module.guaka.InputCardDialog;
import com.dorsavik.ukaka.module.luckBag.LuckBagSuccessDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.ExpandTextView;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

/**
 * 直播间的主界面
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    public static final long pollDelayMs = 200L;

    public EnterRoomInfo info;

    public boolean catchFinished;
    public boolean waitingBaodi;
    public boolean limitDollButtonOpen;
    public EnterRoomInfo.RoomInfo roomInfo;
    public boolean isExiting;
    public ExposedDialogFragment confirmDialog;
    public BajiQueryDialog bajiQueryDialog;
    public InputCardDialog inputCardDialog;
    public int catchCount;
    public InputCardAgainDialog inputCardAgainDialog;
    public SuccessFailDialog limitResultDialog;

    public LuckBagSuccessDialog luckBagSuccessDialog;
    public ShowBoxBuyDialog boxBuyDialog;
    public GameState gameState;
    public WaWaLiveRoomActivity liveRoomActivity;
    public boolean isDetailShown;
    public MessageDialog messageDialog;
    public int layoutType;
    public String cacheLogFlow;
    public MessageDialog changeDollDialog;

    @BindView(R.id.baodi_frame)
    public ConstraintLayout baodiFrame;
    @BindView(R.id.cl_chat_bottom)
    @Nullable
    public ConstraintLayout clChatBottom;
    @BindView(R.id.cl_clock)
    public ConstraintLayout clClock;
    @BindView(R.id.edit_message)
    @Nullable
    public EditText editMessage;
    @BindView(R.id.iv_address_button)
    public ImageView ivAddressButton;
    @BindView(R.id.iv_address_press)
    public View ivAddressPress;
    @BindView(R.id.iv_jt)
    @Nullable
    public ImageView ivJt;
    @BindView(R.id.iv_lock)
    public ImageView ivLock;
    @BindView(R.id.iv_qipao)
    public ImageView ivQipao;
    @BindView(R.id.iv_settle)
    public ImageView ivSettle;
    @BindView(R.id.iv_zk_name)
    public ImageView ivZkName;
    @BindView(R.id.rl_catch_doll)
    public ImageView rlCatchDoll;
    @BindView(R.id.settle_clock)
    public CircleClock settleClock;
    @BindView(R.id.tv_announce)
    public ExpandTextView tvAnnounce;
    @BindView(R.id.tv_lock)
    public TextView tvLock;
    @BindView(R.id.tv_room_title)
    public AppCompatTextView tvRoomTitle;
    @BindView(R.id.tv_sure_tips)
    @Nullable
    public TextView tvSureTips;
    @BindView(R.id.view_front)
    @Nullable
    public View viewFront;

    /**
     * These what codes share one switch, so each value must stay distinct.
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
    public boolean isBusy = true;
    public FanShangDialog fanShangDialog = null;

    /**
     * Runs on the main looper, so every case below runs on the UI thread. The exception is
     * MsgPing, which hands its work to the disk IO executor.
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
                    AppExecutors.diskIO().execute(this::pingNetwork);
                    break;
                case MsgFragmentType:
                    WaWaFragment.onFragmentTypeMsg(WaWaFragment.this);
                    break;
                case MsgRefreshRoom:
                    WaWaFragment.onRefreshRoom(WaWaFragment.this);
                    break;
                case MsgSoundTotal:
                    // Pending copies of these messages are removed first, so a burst of posts
                    // collapses into one run with the latest arg1.
                    removeMessages(MsgSoundTotal);
                    int total = msg.arg1;
                    WaWaFragment.onSoundTotal(WaWaFragment.this, total);
                    break;
                case MsgStartAnimation:
                    removeMessages(MsgStartAnimation);
                    WaWaFragment.onStartAnimation(WaWaFragment.this);
                    break;
                case MsgQuery:
                    removeMessages(MsgQuery);
                    // The IM client is restarted only when the network is up, but the query is
                    // sent either way.
                    if (APPUtils.isNetworkAvailable(App.mContext)) {
                        IMClient.getIns().start(Account.curSid());
                    }
                    WaWaFragment.onQuery(WaWaFragment.this, true);
                    break;
            }
        }

        // Runs on a background thread, so onPingStatistics is called off the UI thread. Re-posting
        // MsgPing every 2000 ms keeps the ping loop going until MsgPing is removed from this
        // handler.
        private void pingNetwork() {
            TRTCStatistics ping = PingManager.INSTANCE.ping();
            WaWaFragment.onPingStatistics(WaWaFragment.this, ping);
            sendEmptyMessageDelayed(MsgPing, 2000);
        }
    };

    public List<PurchaseEntity> purchaseEntities = new ArrayList<>();
    public int[] rankImageIds = {R.drawable.sel_yuyue, R.drawable.sel_yuyue_cancel, R.drawable.sel_yuyue2, R.drawable.sel_yuyue_cancel2};
    /**
     * Binds to the looper of the thread that creates the fragment.
     */
    public Handler timerHandler = new Handler();
    // 每分钟执行一次，并重新投递自身
    public Runnable minuteRunnable = new Runnable() {
        @Override
        public void run() {
            WaWaFragment.onMinuteTick(WaWaFragment.this);
            WaWaFragment.getTimerHandler(WaWaFragment.this).postDelayed(this, 60000L);
        }
    };
    public int retryStartFlag = 0;
    public long waitDuration = 30000L;
    public boolean autoStartDone = false;
    public BajiResultInfo bajiResultInfo = new BajiResultInfo();
    public MutableLiveData<Boolean> bajiShowing = new MutableLiveData<>();
    public boolean isMuted = false;
    public List<ControlIq> controlHistory = new ArrayList<>();
    public long elapsedTime = SystemClock.elapsedRealtime();
    public boolean chatVisible = false;
    public RoomType roomType = RoomType.TRTC;
    public boolean autoStartFail = false;
    public boolean firstLoad = true;
    public String bajiFlowId = "";
    public long lastActionTime = 0L;
    public Runnable idleCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // The idle check is skipped while a whole game is in progress.
            if (!WaWaFragment.getGameState(WaWaFragment.this).isWholePlaying()) {
                WaWaFragment.onIdleCheck(WaWaFragment.this);
            }
        }
    };
    public boolean hasQueried = false;
    public boolean hasReported = false;

    public WaWaFragment() {
    }

    public enum RoomType {
        TRTC,
        Self
    }

    /**
     * After the system recreates the fragment, the field starts out null. The bundle copy under
     * "data" survives recreation.
     */
    public static WaWaFragment newInstance(EnterRoomInfo roomInfo) {
        Bundle args = new Bundle();
        WaWaFragment fragment = new WaWaFragment();
        fragment.info = roomInfo;
        args.putSerializable("data", roomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void finishRoom(View view) {
        liveRoomActivity.hasChangedDoll = true;
        liveRoomActivity.finish();
    }

    /**
     * Peeking moves the chat bar up by offsetY with no animation. Closing animates it back, hides
     * it, and hides the navigation bar again.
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

    public final void showChatInput(boolean b) {
        // A room type of 0 or below has no chat input, so both showing and hiding are skipped.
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

    private void onCallTimeEnd() {
        roomInfo.callLeftTime = 0;
        updateSettleClock();
    }

    public final void updateLockProgress() {
        EnterRoomInfo.RoomInfo info = roomInfo;
        // Shown only when a target exists, has not been reached, and isPutDoll is not 1. For
        // example, 3 of 10 is shown and 10 of 10 is hidden.
        if (info.putTargetNum > 0 && info.putCurrentNum != info.putTargetNum && info.isPutDoll != 1) {
            show(tvLock, ivLock);
            tvLock.setText(App.mContext.getString(R.string.lock_progress, roomInfo.putCurrentNum, roomInfo.putTargetNum));
        } else {
            hide(tvLock, ivLock);
        }
    }

    /**
     * The clock shows while a put-doll game is fully playing, or outside play only when isPutDoll
     * is 2. The icon switches when isPutDoll is 3 and showFwIcon is 0.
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
                if (ivLock.getVisibility() == View.VISIBLE) hide(ivLock);
                // The clock starts only when it is not already counting, so repeated refreshes do
                // not restart it.
                if (!settleClock.isCounting()) startSettleClock();
            }
        } else {
            hide(clClock);
        }
        ivSettle.setImageResource(resId);
    }

    public final void updateAnnounceExpand() {
        if (ivAddressButton.isSelected()) {
            tvAnnounce.expand();
        } else {
            tvAnnounce.retract();
        }
    }

    public final void showChangeReserveDialog(String dollName) {
        // dollName must not be null. Names over 10 characters keep their first 10 plus "...", so a
        // 12-character name becomes 13 characters.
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

    public final void toggleControls(boolean b) {
        // Skipped when already in the requested state, so the visibility is not reapplied.
        if (isDetailShown == b) {
            return;
        }

        setControlsVisible(b);
    }


    /**
     * The status falls back to IDLE only if the game was still just starting; later states are
     * kept. Every isPutDoll value except 2 is reset to 0.
     */
    private void resetPlayState() {
        if (gameState.isJustClickStarting()) {
            gameState.status = GameState.GameStatus.IDLE;
        }
        setLoadingVisible(false, 0L);
        updateBottomPanel(true);
        EnterRoomInfo.RoomInfo info = roomInfo;
        if (info.isPutDoll != 2) {
            info.isPutDoll = 0;
        }
        updateSettleClock();
    }

    private void onJoinConfirm(Object v, CompatDialogK.ChooseCode which) {
        if (which == CompatDialogK.ChooseCode.OK) {
            // The value is stored in seconds as a String, keyed by user id, "liveRoom" and catch
            // type. It is written only on OK, and only then is joining tried.
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + "liveRoom" + info.roomInfo.catchType, System.currentTimeMillis() / 1000L + "");
            tryJoinGame();
        }
    }

    private void onCallClicked(int type, String analyseType, View v) {
        requestPutDoll(type);
        LogService.writeLog(activity, "\u53ec\u5524" + analyseType + "\u5f39\u7a97\uff1a\u70b9\u51fb\u53ec\u5524\u5c0f\u54e5\u54e5");
    }

    private void onBajiShowingChanged(Boolean showing) {
        // Only a change to true opens the dialog; -1 is passed as the time.
        if (showing) {
            LogUtil.d("Query0");
            showBajiQueryDialog(-1L);
        }
    }

    private void hideQipao() {
        ivQipao.setImageResource(0);
        hide(ivQipao);
    }

    private Unit onJoyGuideDone() {
        MMKV.defaultMMKV().encode(MyConstants.PLAY_JOY_GUIDE + Account.curUid(), true);
        loadPlayType();
        return null;
    }

    private void onJumpRoomClicked(String targetRoomId, String dollId, View v) {
        WaWaListInfo waWaListInfo = new WaWaListInfo();
        waWaListInfo.roomId = targetRoomId;
        waWaListInfo.dollId = dollId;
        waWaListInfo.autoStart = true;
        WaWaLiveRoomActivity.start(activity, waWaListInfo);
    }

    private void onGiveUpExitClicked(View v) {
        giveUpForNull();
        activity.finish();
    }

    private void onChangeDollClicked(GameStartSendIq iq, GameStartQuery gameStartQuery, View v) {
        WaWaListInfo info = new WaWaListInfo();
        info.roomId = iq.roomid;
        info.dollId = gameStartQuery.changeDollId;
        info.autoStart = true;
        WaWaLiveRoomActivity.start(activity, info);
    }

    private void onNextDollClicked(boolean useCommit, NextDollChangeIq iq, boolean canJumpLiveRoom, View v) {
        // The catch is marked finished before restarting, so a later giveUpGame takes the baodi
        // branch.
        if (useCommit) {
            catchFinished = true;
            startGame(10L);
        } else {
            jumpToLiveRoom(iq, canJumpLiveRoom, true);
        }
    }


    private void updateTitleLines(boolean isInit) {
        int lineCount = tvRoomTitle.getLineCount();
        // On first layout, a title with more than one line is cut to one line, autosize is turned
        // off, and the expand icon is shown.
        if (isInit) {
            if (lineCount <= 1) {
                hide(ivZkName);
            } else {
                tvRoomTitle.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                tvRoomTitle.setMaxLines(1);
                show(ivZkName);
            }
        } else {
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

        int lineCount = tvAnnounce.getTextView().getLineCount();
        // The expand buttons appear only from three lines up.
        if (lineCount <= 1) {
            hide(ivAddressButton, ivAddressPress);
        } else if (lineCount == 2) {
            hide(ivAddressButton, ivAddressPress);
        } else {
            show(ivAddressButton, ivAddressPress);
        }

        showAddressNotice(!gameState.isPlaying());
    }

    /**
     * Local game state and cached order ids are cleared before the give-up request, so the UI does
     * not wait on the server.
     */
    public final void giveUpGame(boolean queueIdle) {
        updateBaojiaProgress(-1, roomInfo.totalTradingValue);
        // A finished catch or any state from PLAY onward asks for baodi data once, and only while
        // its frame is hidden. Otherwise a pending baodi wait is dropped and the room ad is
        // loaded.
        if (catchFinished || gameState.isAtLeast(GameState.GameStatus.PLAY)) {
            catchFinished = false;
            if (baodiFrame.getVisibility() == View.GONE) {
                reqBaodiData(1);
            }
        } else if (waitingBaodi) {
            waitingBaodi = false;
            loadRoomAd();
        }

        bajiResultInfo.tempOrderId.clear();
        clearGameCache();
        App.retrofit.create(DollService.class).giveUp(roomInfo.machineId)
                .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> data, int status) {
                        // A status above zero means the give-up succeeded. Null data is passed
                        // through because acceptNullData is set.
                        if (status > 0) {
                            handleComeAgain(data.data);
                        }

                        // tvSureTips is present only in some layouts, so the sure-tips refresh and
                        // re-enabling the catch button happen only there. A selected arrow is
                        // collapsed by a simulated click so its own listener runs.
                        if (tvSureTips != null) {
                            if (ivJt.isSelected()) {
                                ivJt.performClick();
                            }
                            WaWaFragment.refreshSureTips(WaWaFragment.this);
                            rlCatchDoll.setEnabled(true);
                        }
                        if (queueIdle) {
                            App.retrofit.create(DollService.class).reqIdleRoom(WaWaFragment.getRoomInfo(WaWaFragment.this).roomId).enqueue(new Tcallback<BaseEntity<FreeRoomInfo>>() {
                                @Override
                                public void onCallback(BaseEntity<FreeRoomInfo> response, int code) {
                                    // The follow-up room opens only on success with a non-null
                                    // room. The numeric dollId is turned into a String for
                                    // WaWaListInfo.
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
            refreshRoomViews();
        }
    }

    public final void closeResultDialogs() {
        closeLimitResultDlg();
    }

    /**
     * Splits the order ids on commas into a LinkedHashSet, which keeps first-seen order and drops
     * repeats: "a,b,a" gives {a, b}. String.split drops trailing empty pieces, so "a,b," gives the
     * same set. When orderId is empty, tempOrderId is left unchanged.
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
        if (empty || leftTime > 30L) {
            bajiResultInfo.shouldWait = true;
            if (!empty) {
                // Only a real order has its wait shortened by 30 seconds, so the wait ends with 30
                // seconds left: 45 becomes 15. With no order, leftTime passes through unchanged.
                leftTime -= 30L;
            }
            // Code 536 only shows the remaining time; any other code starts a running countdown.
            if (code == 536) {
                showBajiLeftTime(leftTime);
            } else {
                startBajiCountdown(leftTime);
            }
            waiting = true;
        }
        if (!waiting) {
            // Reached only with a non-empty order and at most 30 seconds left, so the query dialog
            // opens at once.
            showBajiQueryDialog(leftTime);
        }
    }

    /**
     * tempOrderId is kept. The dialog reference is only dropped, not dismissed.
     */
    public final void resetBajiResult() {
        BajiResultInfo bajiResultInfo = this.bajiResultInfo;
        bajiResultInfo.bajiOrderId = null;
        bajiResultInfo.shouldWait = false;
        bajiResultInfo.needRectify = false;
        bajiQueryDialog = null;
    }

    public final void resetToIdle() {
        gameState.setStatus(GameState.GameStatus.IDLE);
        updateBottomPanel(true);
        updatePlayButton(true);
        setGameViewsVisible(false);
        setTipsVisible(false, "");
        refreshGameViews();
    }

    public final void giveUpAndSwitch(String roomId, String dollId) {
        giveUpForNull();
        // Switching needs both ids; if either is empty, the room is left.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(dollId)) {
            switchToRoom(roomId, dollId);
        } else {
            leaveRoom();
        }
    }


    /**
     * A last time of 0 means no time is left. The retry dialog is then shown at most once, guarded
     * by the null check, and the game is given up without queueing for an idle room. Any other
     * value resumes the catch countdown.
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
            startCatchCountdown(timeLong);
        }
        // Cleared last because getLastTime above reads this dialog.
        inputCardDialog = null;
    }

    /**
     * Linear interpolation by the animated fraction v from 0 to 1. For example, cw 0.3, pw 0.6 and
     * v 0.5 give a width of 0.45.
     */
    private void onDetailAnimUpdate(float cw, float pw, int s, int pc, int tsh, int ts, int ph, ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        setDetailWidthPercent(cw + (pw - cw) * v);
        setPushRightHeight((int) (s + (pc - s) * v));
        setDetailHeight((int) (tsh + (ts - ph) * v));
    }
}
