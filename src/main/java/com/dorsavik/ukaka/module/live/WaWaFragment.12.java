package com.dorsavik.ukaka.module.live;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.BuyLimitInfo;
import com.dorsavik.ukaka.bean.RoomChipInfo;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.im.GameStartError;
import com.dorsavik.ukaka.bean.im.GameStartQuery;
import com.dorsavik.ukaka.bean.im.GameStartSendIq;
import com.dorsavik.ukaka.bean.im.HoldMachineContent;
import com.dorsavik.ukaka.bean.im.OnePutWawa;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.ScNewBean;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.dialog.IdleRecommendDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TrackUtil;
import com.dorsavik.ukaka.view.EasyDialog;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    public WaWaLiveRoomActivity liveRoomActivity;
    public EnterRoomInfo.RoomInfo roomInfo;
    public PlayTimer timer;
    public EasyDialog easyDialog;
    public ExposedDialogFragment confirmDialog;
    public EnterRoomInfo info;
    public FanShangDialog fanShangDialog;
    public boolean isQueueAhead;
    public boolean catchPending;
    public boolean chatExpanded;
    public boolean chatVisible;
    public boolean isBusy;
    public CatchLayoutFragment catchLayoutFragment;
    public GameState gameState;
    public boolean bajiPaused;
    public String cacheLogFlow;
    public int failCount;
    public long countdownMillis;
    public IdleRecommendDialog idleRecommendDialog;
    public GameResultIq gameResult;
    public Handler handler;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public TextView baoJiaView;

    @BindView(R.id.tv_baojia)
    public TextView tvBaojia;

    @BindView(R.id.rl_people_info)
    public ConstraintLayout rlPeopleInfo;

    @BindView(R.id.st_summer_tips)
    public ShapeText stSummerTips;

    @BindView(R.id.tv_gaming)
    public TextView tvGaming;

    @BindView(R.id.lottie_chip_star)
    public LottieAnimationView lottieChipStar;

    @BindView(R.id.cl_push_right)
    public ConstraintLayout clPushRight;

    @BindView(R.id.cl_chip)
    public ConstraintLayout clChip;

    @BindView(R.id.tv_chip_count)
    public TextView tvChipCount;

    @BindView(R.id.tv_begin_text)
    public TextView tvBeginText;

    @BindView(R.id.cl_clock)
    public ConstraintLayout clClock;

    @BindView(R.id.rv_chat)
    public RecyclerView rvChat;

    @BindView(R.id.iv_card)
    public ImageView ivCard;

    @BindView(R.id.cl_detail)
    public ConstraintLayout clDetail;

    @BindView(R.id.iv_detail_arrow)
    public ImageView ivDetailArrow;

    @BindView(R.id.cl_address)
    public ConstraintLayout clAddress;

    @BindView(R.id.tv_coin)
    public TextView tvCoin;

    public final int fragmentType;
    public ShowBoxBuyDialog boxBuyDialog;

    /**
     * 游戏定时器
     */
    public class PlayTimer extends CountDownTimer {

        public PlayTimer(long millisInFuture) {
            super(millisInFuture, 1000L);
        }

        @Override
        public void onTick(long l) {
            // The label can be null, so a tick then only writes the log.
            if (tvBeginText != null) {
                tvBeginText.setText((l / 1000) + "s");
            }
            LogService.writeLog(App.mContext, "游戏中,倒计时:" + l / 1000);
        }

        @Override
        public void onFinish() {
            finishCatch(true);
        }
    }

    /**
     * With t == 0 the text is cleared and nothing else runs: the progress bar, the gaming label
     * and tvBaojia keep their old values.
     */
    public final void updateBaojiaProgress(int c, int t) {
        if (t == 0) {
            baoJiaView.setText("");
        } else {
            String alias = App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", "");
            if (c == -1) {
                baoJiaView.setText(App.mContext.getString(R.string.ww_baojia_value, alias, "?", t));
                // A current value of -1 means unknown. The text shows "?" and the bar is set to
                // half of the total, so t = 10 gives 5.
                progressBar.setProgress(t / 2);
            } else {
                baoJiaView.setText(App.mContext.getString(R.string.ww_baojia_value, alias, c + "", t));
                progressBar.setProgress(c);

                int consecutiveCount = roomInfo.consecutiveCount;
                // A count is added to the label only once c reaches a positive consecutiveCount.
                // With consecutiveCount 3 and c = 4, the label reads "游戏中(4)".
                if (consecutiveCount > 0 && c >= consecutiveCount) {
                    tvGaming.setText(String.format("游戏中(%d)", c));
                } else {
                    tvGaming.setText("游戏中");
                }
            }

            if (roomInfo.guaranteedDisplayPosition.contains("2")) {
                show(baoJiaView);
            } else {
                hide(baoJiaView);
            }

            // tvBaojia copies the text even when baoJiaView is hidden.
            tvBaojia.setText(baoJiaView.getText());
        }
    }

    public final float getDetailWidthPercent() {
        ConstraintLayout.LayoutParams detailLp = (ConstraintLayout.LayoutParams) clDetail.getLayoutParams();
        return detailLp.matchConstraintPercentWidth;
    }

    /**
     * The panel is set to WRAP_CONTENT only for this measure, and its original height is restored
     * afterwards. The value returned is the natural height at the detail width.
     */
    public final int measurePushRightHeight(float detailWidthPercent) {
        ViewGroup.LayoutParams originalLp = clPushRight.getLayoutParams();
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) originalLp;
        int originalHeight = params.height;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        clPushRight.setLayoutParams(params);

        int parentWidth = 0;
        if (clDetail.getParent() instanceof View) {
            parentWidth = (int) (((View) clDetail.getParent()).getWidth() * detailWidthPercent);
        }

        // The parent width is 0 until layout, so the screen width is used instead. With a width of
        // 1080 px and a percent of 0.5, the panel is measured at 540 px.
        if (parentWidth <= 0) {
            parentWidth = (int) (getResources().getDisplayMetrics().widthPixels * detailWidthPercent);
        }

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        clPushRight.measure(widthSpec, heightSpec);
        int measuredHeight = clPushRight.getMeasuredHeight();

        params.height = originalHeight;
        clPushRight.setLayoutParams(params);

        return measuredHeight;
    }

    public final int getDetailArrowHeight() {
        int h = ivDetailArrow.getHeight();
        // If clDetail has not been laid out either, its width is 0 and the arrow is measured at an
        // exact width of 0.
        if (h <= 0) {
            // Not laid out yet: measure the arrow directly
            ivDetailArrow.measure(
                    View.MeasureSpec.makeMeasureSpec(clDetail.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            h = ivDetailArrow.getMeasuredHeight();
        }
        return h;
    }

    public final void refreshChipCount(boolean refresh_multi) {
        if (roomInfo.catchType == 7) {
            DollService dollService = App.retrofit.create(DollService.class);
            dollService.reqRoomChipCount(info.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<RoomChipInfo>>() {
                @Override
                public void onCallback(BaseEntity<RoomChipInfo> base, int code) {
                    if (code > 0) {
                        WaWaFragment.showViews(WaWaFragment.this, new View[]{clChip});
                        int curCount = base.data.getFragmentNum();
                        int count = base.data.getTotal();
                        tvChipCount.setText(String.format("%d/%d", curCount, count));
                        // The star animation runs only while all fragments are collected. Below
                        // the total it is stopped, and the round is reset only when refresh_multi
                        // is true.
                        if (curCount >= count) {
                            if (!lottieChipStar.isAnimating()) {
                                WaWaFragment.playChipStar(WaWaFragment.this);
                            }
                        } else {
                            if (lottieChipStar.isAnimating()) {
                                WaWaFragment.stopChipStar(WaWaFragment.this);
                            }
                            if (refresh_multi) {
                                WaWaFragment.resetRound(WaWaFragment.this);
                            }
                        }
                    }
                }
            });
        }
    }

    public final void requestScPool() {
        if (info != null) {
            EnterRoomInfo.RoomInfo room = info.roomInfo;
            // The pool is requested only for catch type 14 rooms, and the game is reset only after
            // a successful response.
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

    public final void updateBeginText(boolean order) {
        if (tvBeginText == null) {
            return;
        }

        if (order) {
            show(tvBeginText);
            String text = info.roomInfo.roomType > 0 ? "下爪中..." : "等待抓取结果…";
            tvBeginText.setText(text);
        } else {
            // "30s" is restored before hiding, so the label starts from the default text the next
            // time it is shown.
            tvBeginText.setText("30s");
            hide(tvBeginText);
        }
    }

    public final void showPeopleInfo(boolean needShow, String anchorId) {
        if (needShow) {
            // The tag holds the anchor id while the panel is shown and is reset to "" when it is
            // hidden.
            rlPeopleInfo.setTag(anchorId);
            show(rlPeopleInfo);
        } else {
            rlPeopleInfo.setTag("");
            hide(rlPeopleInfo);
            tvGaming.setText("游戏中");
        }

        // 夏日场样式修改
        if (gameState.isWholePlaying()) {
            stSummerTips.setAlpha(0.76f);
            stSummerTips.setColor(0x30000000);
        } else {
            stSummerTips.setAlpha(1);
            stSummerTips.setColor(0x70000000);
        }

        if (fanShangDialog != null) {
            EventBus.getDefault().post(MsgEvent.obtain(2062));
        }
    }

    /**
     * The tag records whether the notice may be shown. The first show stores true; after that, a
     * Boolean false tag keeps the notice hidden even when show is true.
     */
    public final void showAddressNotice(boolean show) {
        if (show && !TextUtils.isEmpty(roomInfo.userAddrNotice)) {
            Object tag = clAddress.getTag();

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

    public void onEventMainThread(OnePutWawa onePutWawa) {
        // The put-doll flag and the clock change only while no game is being played. A value of 2
        // is reset to 0.
        if (!gameState.isPlaying()) {
            if (roomInfo.isPutDoll == 2) {
                roomInfo.isPutDoll = 0;
            }
            hide(clClock);
        }
    }

    public void onEventMainThread(GameResultIq waWa) {
        if (waWa == null) {
            return;
        }
        if (!TextUtils.equals(waWa.hit.roomid, roomInfo.roomId) ||
                !TextUtils.equals(waWa.hit.dollId, roomInfo.dollId)) {
            return;
        }
        if (!isAdded()) return;
        dismissLoadingProgress();
        gameResult = waWa;

        GameResultIq.Hit hit = waWa.hit;
        String userID = hit.userid;
        boolean ret = hit.ret;
        if (TextUtils.equals(App.myAccount.data.userId, userID)) {
            try {
                String key = gameState.getFlowKey(gameState.gameInfo);
                if (TextUtils.equals(waWa.flow, key)) {
                    LogUtil.dx("进入结果弹框: 缓存局号为 :" + key);
                    // This return leaves the whole handler, so the catch layout update and the
                    // pool refresh below are skipped as well as the result dialog. It happens when
                    // the game is no longer catching or a confirm dialog is already open.
                    if (!gameState.isCatching() || confirmDialog != null) {
                        return;
                    }
                    gameState.setStatus(GameState.GameStatus.RESULT);
                    handler.removeMessages(1000);
                    handler.removeMessages(1060);
                    catchPending = false;
                    // The play timer is cancelled before the result is shown, so its onFinish
                    // cannot call finishCatch(true) after the result dialog is up.
                    cancelTimer();
                    updateBeginText(false);
                    if (info.roomInfo.catchType == 11) {
                        showPictureResult(waWa.pictureResult, waWa.leftTime);
                    } else {
                        showGameResult(ret, waWa);
                    }
                    onGameResultShown();
                } else {
                    LogUtil.dx("进入结果弹框: 缓存局号为空");
                }
            } catch (Exception e) {
            }
        }

        // This runs for results of any user in the room, not only the current user, as long as
        // room and doll match.
        if (TextUtils.equals(waWa.hit.freeTrial, "0")) {
            catchLayoutFragment.show(waWa);
        }

        if (roomInfo.catchType == 14) {
            // The pool is refreshed after a hit or when tradingCatch is 1 or 2.
            if (ret || waWa.guaranteeCatch.tradingCatch == 1 || waWa.guaranteeCatch.tradingCatch == 2) {
                requestScPool();
            }            // 中了或触发保底时刷新奖池
        }
    }

    /**
     * 霸机弹窗
     */
    public void onEventMainThread(HoldMachineContent holdMachine) {
        // The handler acts only on every other HoldMachineContent event. When the flag is clear it
        // sets it and handles the event; the next event finds it set, clears it and returns
        // without touching the balance or the dialog.
        if (bajiPaused) {
            bajiPaused = false;
            return;
        } else {
            bajiPaused = true;
        }

        App.myAccount.data.amount = holdMachine.holdMachine.amount;
        EventBus.getDefault().post(App.myAccount);
        APPUtils.reqWxConfig();
        if (gameState.isAtLeast(GameState.GameStatus.BAJI)) {
            // leftTime must be a numeric string, because Integer.parseInt throws on anything else.
            // An effect of "false" or a time of 0 or less shows the failed hold result.
            if (holdMachine.holdMachine.effect.equals("false") || Integer.parseInt(holdMachine.holdMachine.leftTime) <= 0) {
                showBajiResult(false, 0);
            } else {
                showBajiResult(true, Integer.parseInt(holdMachine.holdMachine.leftTime));
            }
            // The stored hold-payment value is cleared only when the state is at least BAJI.
            MMKV.defaultMMKV().encode("hw_pay_baji", "");
        }
    }

    public void onEventMainThread(EventTypes.GiveUpKeep giveUpKeep) {
        backToIdle(false);
        // Marker 3 leads to -3 being added, unless -4 is already present. Without 3, -2 is added.
        if (MyContext.bajiRecord.contains(3)) {
            if (!MyContext.bajiRecord.contains(-4)) {
                MyContext.bajiRecord.add(-3);
            }
        } else {
            MyContext.bajiRecord.add(-2);
        }
        refreshBajiRecord();
        checkBajiState();
    }

    public void onEventMainThread(GameStartSendIq iq) {
        if (!TextUtils.equals(iq.roomid, roomInfo.roomId) || !TextUtils.equals(iq.dollId, roomInfo.dollId)) {
            return;
        }
        try {
            if (easyDialog != null && easyDialog.isShowing()) {
                easyDialog.toggleDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isQueueAhead = false;
        handler.removeMessages(1020);
        restartGame();

        // restartGame above runs even for a repeated start message. Only the rest of the handling
        // is skipped when the flow equals the current flow key.
        if (!TextUtils.isEmpty(iq.query.flow) && TextUtils.equals(gameState.getFlowKey(info), iq.query.flow)) {
            return;
        }
        LogService.writeLog(App.mContext, "游戏开始前,上一个状态为" + gameState.status.toString());

        if (gameState.isPlaying()) return;

        String type = iq.type;

        if (liveRoomActivity.pop) {
            // The event passes true for every start type except "result".
            liveRoomActivity.onEventMainThread(new BuyLimitInfo(2049, !TextUtils.equals(type, "result")));
        }

        if (TextUtils.equals(type, "result")) {
            gameState.setStatus(GameState.GameStatus.PLAY);
            setBottomControlEnabled(true);
            hide(ivCard);
            resetCatchUi();
            cancelCountDownTimer();
            handler.removeMessages(1040);
            // The revive amount from the start message replaces the local fail count.
            failCount = iq.query.revive_amount;
            refreshFreeCount();
            if (!chatExpanded) {
                hide(rvChat);
            }
            ensureJtSelected();

            if (roomInfo.dollType == 2) {
                // Each start of a type-2 doll uses up one trial.
                roomInfo.trialLimitNum--;
            }

            showTrialPrice();

            if (!TextUtils.isEmpty(iq.query.reverseMsg)) {
                ToastUtil.showToast(liveRoomActivity, iq.query.reverseMsg);
            }

            roomInfo.callLeftTime = iq.query.callMachineLeftTime;
            roomInfo.putTargetNum = iq.query.putTargetNum;
            roomInfo.putCurrentNum = iq.query.putCurrentNum;
            roomInfo.showFwIcon = iq.query.showFwIcon;
            roomInfo.isPutDoll = iq.query.isPutDoll;
            refreshRoomInfoViews();

            switchLiveStream(true);
            chatVisible = iq.query.guaranteeCatch.tradingCatch >= 1;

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
            // Any running timer is cancelled before a new one is made. Otherwise two timers would
            // both tick the label and both call finishCatch.
            cancelTimer();
            if (countdownMillis > 0) {
                tvBeginText.setText((countdownMillis / 1000) + "s");
                // 200 ms is added so the first tick still reads the full seconds. For example,
                // 30000 becomes 30200, which shows "30s", then "29s" a second later.
                timer = new PlayTimer(countdownMillis + 200L);
                timer.start();
                playPressSound(2);
            }

            TrackUtil.INSTANCE.trackGameStart(roomInfo.dollId);
            // The countdown goes back to 30 s after every start, so a different countdownMillis
            // value lasts for one game only.
            countdownMillis = 30000L;

            //百分比进度
            int totalTradingValue = iq.query.guaranteeCatch.totalTradingValue;
            // A total of 0 or less takes the t == 0 path in updateBaojiaProgress, which clears the
            // text.
            if (totalTradingValue > 0) {
                updateBaojiaProgress(iq.query.guaranteeCatch.currentTradingValue, totalTradingValue);
            } else {
                updateBaojiaProgress(0, 0);
            }

            EventBus.getDefault().post(App.myAccount);
        } else {
            switchLiveStream(false);
            showAddressNotice(true);
            updateWelfareVisibility(true);

            GameStartError error = iq.error;
            updateBottomPanel(true);
            resetCatchUi();
            if (!chatExpanded) {
                show(rvChat);
            }

            // Only the just-clicked-start state is reset to IDLE. Any other state is kept when the
            // start fails.
            if (gameState.isJustClickStarting()) {
                gameState.setStatus(GameState.GameStatus.IDLE);
            }

            if (error != null) {
                String code = error.code;
                if (TextUtils.equals(code, "506") || TextUtils.equals(code, "526")) {
                    giveUpForNull();
                    showChargeDialog();
                } else if (TextUtils.equals(code, "536")) {
                    showBajiDialog2(60L);
                } else if (TextUtils.equals(code, "1631")) {
                    ToastUtil.show(error.msg);
                    backToIdle(false);
                } else if (TextUtils.equals(code, "546")) {
                    showBajiDialog(60L);
                } else if (TextUtils.equals(code, "1317")) {
                    handleDollChange();
                    backToIdle(false);
                } else if (TextUtils.equals(code, "1304")) {
                    GameStartQuery query = iq.query;
                    changeRoom(query.changeRoomId, query.changeDollId);
                } else if (TextUtils.equals(code, "1324")) {
                    GameStartQuery query = iq.query;
                    if (query == null) return;

                    // The flag is set before the dialog opens, so it holds whichever button is
                    // chosen. A null query returns before the flag is set.
                    MyContext.gameState.hasReceiveChangeDollIq = true;
                    MessageDialog.newCleanIns().setMsg(String.format("娃娃都被带走了～\n系统为您推荐%s币%s"
                                    , query.dollPrice, query.dollName))
                            .setButton("退出房间", "继续游戏")
                            .setTime(query.leftTime)
                            .setNegativeListener(this::onLeaveRoomClick)
                            .setOnClickListener(v -> onContinueGameClick(iq, query, v))
                            .showAllowingLoss(getChildFragmentManager(), null);
                } else if (TextUtils.equals(code, "1305") || TextUtils.equals(code, "1306")) {
                    handleMachineResting();
                    // The toast and the log are skipped once the fragment is detached, but the
                    // resting handling above still runs.
                    if (isAdded()) {
                        ToastUtil.show(error.msg);
                        sendGameLog(30, error.msg);
                    }
                } else if (TextUtils.equals(code, "20002")) {
                    ToastUtil.show(error.msg);
                    // After isForce is set, catch type 14 reloads the pool instead of calling
                    // giveUpForNull.
                    liveRoomActivity.isForce = true;
                    if (info.roomInfo.catchType == 14) {
                        loadScPoolList();
                    } else {
                        giveUpForNull();
                    }
                } else {
                    giveUpForNull();
                    if (isAdded()) {
                        ToastUtil.show(error.msg);
                        sendGameLog(30, error.msg);
                    }
                }
            }
        }
    }

}
