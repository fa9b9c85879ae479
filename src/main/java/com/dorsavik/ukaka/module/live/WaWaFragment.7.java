package com.dorsavik.ukaka.module.live;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.compose.im.IMUtils;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.ShangChiBean;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.GameStartQuery;
import com.dorsavik.ukaka.bean.im.GameStartSendIq;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.live.MachineErrorIq;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.PurchaseEntity;
import com.dorsavik.ukaka.bean.other.ScNewBean;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.common.ExchangeSmallForLargeDialog;
import com.dorsavik.ukaka.module.guaka.GuakaShangDetailsDialog;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.luckBag.LuckBagDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.NickUtils;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.PriceView;
import com.dorsavik.ukaka.view.PriceView2;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    @Nullable
    @BindView(R.id.iv_dianpian)
    public ImageView ivDianpian;

    @BindView(R.id.cv_detail_pic)
    public CusImageView cvDetailPic;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.tv_room_title)
    public AppCompatTextView tvRoomTitle;
    @BindView(R.id.tv_coin)
    public TextView tvCoin;

    @BindView(R.id.price_view2)
    public PriceView2 priceView2;
    @BindView(R.id.price_view)
    public PriceView priceView;

    @BindView(R.id.iv_qipao)
    public ImageView ivQipao;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;

    @BindView(R.id.rl_bottom2)
    public GameControlView rlBottom2;

    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.rv_chat)
    public RecyclerView rvChat;

    @BindView(R.id.tv_room_id)
    public TextView tvRoomId;
    @BindView(R.id.tv_select_num)
    public TextView tvSelectNum;
    @BindView(R.id.tv_wawa_name)
    public TextView tvWawaName;
    @BindView(R.id.tv_play)
    public TextView tvPlay;
    @BindView(R.id.tv_free_count)
    public TextView tvFreeCount;

    @BindView(R.id.cl_push_right)
    public ConstraintLayout clPushRight;

    @BindView(R.id.cv_avatar)
    public CusImageView cvAvatar;
    @BindView(R.id.tv_people_name)
    public TextView tvPeopleName;

    @BindView(R.id.lottie_chip_star)
    public LottieAnimationView lottieChipStar;

    @BindView(R.id.st_summer_tips)
    public ShapeText stSummerTips;

    @BindView(R.id.cl_baojia)
    public ConstraintLayout clBaojia;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public final int presetValue;

    public Handler handler;

    public Runnable pendingRunnable;

    public int catchCount;
    public ExposedDialogFragment confirmDialog;
    public List<PurchaseEntity> purchaseList;
    public long countdownMillis;
    public CountDownTimer countDownTimer;
    public boolean autoCatch;               //是否是自动出爪

    public boolean isDetailShown;

    public int failCount;                  //体验卡

    public boolean guaranteedPending;
    public boolean firstRefresh;           //是否已完成首次刷新

    public boolean isMuted;                //是否封麦
    public boolean chatExpanded;

    public RecyclerAdapter<Message> chatAdapter;
    public String cacheLogFlow;

    public MessageDialog messageDialog;
    public WaWaLiveRoomActivity liveRoomActivity;
    public SuccessFailDialog limitResultDialog;

    public EnterRoomInfo info;
    public EnterRoomInfo.RoomInfo roomInfo;
    public GameState gameState;

    public ScNewBean scBean;

    public boolean chatVisible;
    public boolean stateFlag;

    /**
     * Clears bajiRecord and records a single entry, then builds the result dialog only while none
     * is held, so repeated calls never stack a second dialog.
     */
    public final void showBajiDialog2(long param) {
        MyContext.bajiRecord.clear();
        MyContext.bajiRecord.add(1);
        if (limitResultDialog == null) {
            gameState.setStatus(GameState.GameStatus.BAJI);
            limitResultDialog = SuccessFailDialog.newInstance(5, this);
            // A left time of zero or below falls back to 60; for example, -5 becomes 60 and 45
            // stays 45.
            limitResultDialog.setLeftTime(param <= 0 ? 60 : param);

            limitResultDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Removes any queued message 10000 first, so a pending post cannot restart the star animation
     * after it is reset here.
     */
    public final void stopChipStarAnimation() {
        handler.removeMessages(10000);
        lottieChipStar.setProgress(0f);
        lottieChipStar.cancelAnimation();
    }

    /**
     * Moves to the pool entry after the one whose mainRename matches the current room, wrapping
     * around at the end. Does nothing when the pool is null or empty.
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
        // If the current entry is found, the next index wraps to the start; with 3 entries, a
        // match at index 2 gives index 0. If no entry matches, the first entry is used.
        if (nextIndex >= 0) {
            nextIndex++;
            if (nextIndex >= scBean.ichibanPoolVos.size()) {
                nextIndex = 0;
            }
        } else {
            nextIndex = 0;
        }
        ShangChiBean nextBean = scBean.ichibanPoolVos.get(nextIndex);
        // Leaves the room unchanged when the chosen entry is null or has no name.
        if (nextBean == null || TextUtils.isEmpty(nextBean.mainRename)) return;
        roomInfo.rename = nextBean.mainRename;
        roomInfo.dollId = nextBean.mainDollId;
        // Clearing firstRefresh makes the next refreshRoomInfo run its first-refresh-only steps
        // again for the new doll.
        firstRefresh = false;
        reloadRoomInfo();
    }

    /**
     * Switches both heights to WRAP_CONTENT only while the detail is shown and the right panel is
     * visible; otherwise the current heights are kept.
     */
    public final void resetPushRightHeights() {
        // 详情展开且右侧区域可见时，高度改为自适应
        if (!isDetailShown || clPushRight.getVisibility() != View.VISIBLE) {
            return;
        }

        setPushRightHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);

        setPushRightContentHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 更新房间信息
     */
    public final void refreshRoomInfo() {
        roomInfo = info.roomInfo;
        // Derived value; for example, a totalTradingValue of 100 and a keepTipNum of 30 give a
        // consecutiveCount of 70.
        App.myAccount.data.switchData.consecutiveCount = roomInfo.totalTradingValue - App.myAccount.data.switchData.keepTipNum;

        requestAudienceList();
        requestQuickPay2();
        // Machine-hold items are fetched only while no list is held yet.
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
                        // Callers are mounted at game start.
                        ImageUtil.loadOneTimeGif(getActivity(), R.drawable.jiangpin, ivQipao, 1500L, this::onQipaoGifFinished);
                    }
                }

                //显示选择娃娃提示框
                if (roomInfo.isMixDoll() && roomInfo.roomAutoSelect == 0 &&
                        MMKV.defaultMMKV().decodeBool(MyConstants.CHOOSE_TIP + Account.curUid(), true)) {
                    // Written right after the check, so the tip appears at most once per user id.
                    MMKV.defaultMMKV().encode(MyConstants.CHOOSE_TIP + Account.curUid(), false);
                    ChooseWaWaTipDialog.newInstance().showAllowingLoss(getChildFragmentManager(), null);
                }
            }

            //聊天记录
            List<String> keeps = roomInfo.message;
            if (keeps != null && !keeps.isEmpty()) {
                //只保留最近三条
                if (!chatExpanded && keeps.size() > 3) {
                    // The subList is taken from a copy, so clearing roomInfo.message on the next
                    // line does not empty the clipped view. For example, 5 messages keep indexes 2
                    // to 4.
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
                // Scrolls to the last item; the adapter holds at least one item here because
                // messages or a system message were just added.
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
            // The bottom image is loaded only outside the small screen type and only when the
            // optional view exists in this layout.
            if (MyContext.gameState.screenType != GameState.ScreenType.SMALL) {
                if (ivDianpian != null) {
                    ImageUtil.loadImg(this, ivDianpian, roomInfo.fullBottomImg);
                }
            }
        }

        if (info.gamers != null) {
            showPeopleInfo(true, info.gamers.username);
            ImageUtil.loadImg(this, cvAvatar, info.gamers.avatar);
            tvPeopleName.setText(NickUtils.hideUserNick(info.gamers.username, info.gamers.nick));
        } else {
            showPeopleInfo(false, "");
        }

        //根据之前状态，改变布局
        int oldStatus = info.user.status;
        // The status chain runs only when hasWrongState() is false. A callCheck of 2 takes
        // priority over every status value.
        if (!hasWrongState()) {
            if (info.user.callCheck == 2) {
                // Returning here skips the rest of the method, including the point where
                // firstRefresh and autoStart are reset at the end.
                if (gameState.isClickStarting()) return;
                startCatchCountdown(info.user.leftTime);
            } else if (oldStatus == 0) {
                showIdleState();
            } else if (oldStatus == 1) {
                updatePlayButton(false);
                gameState.setStatus(GameState.GameStatus.WATCH);
            } else if (oldStatus == 2) {
                updatePlayButton(false);
                gameState.setStatus(GameState.GameStatus.WATCH);
            } else if (oldStatus == 3) {
                if (!gameState.isAtLeast(GameState.GameStatus.PLAY)) {
                    updateBottomPanel(false);
                    // For status 3, a "result" start message is rebuilt from the room and user
                    // data and sent through the normal handler, so the play state is restored
                    // unless a status of PLAY or higher has already been reached.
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

                    // leftTime is in seconds; for example, 25 gives 25000 ms.
                    countdownMillis = info.user.leftTime * 1000L;
                    if (info.user.leftTime == 0) {
                        updateBeginText(true);
                    }
                    onEventMainThread(iq);
                    updateGameFlow(info.user.flow);
                }
            } else if (oldStatus == 6) {
                if (info.autoStart) {
                    applyRoomUser();
                } else {
                    if (messageDialog != null) return;
                }
            } else if (oldStatus == 7) {
                if (roomInfo.roomType <= 0 || info.user.callCheck != 0) {
                    if (gameState.status == GameState.GameStatus.BAJIRESULT) {
                        return;
                    }

                    restartGame();
                    gameState.setStatus(GameState.GameStatus.BAJI);

                    // Uses the locally stored flow key when the server sends no flow.
                    if (TextUtils.isEmpty(info.user.flow)) {
                        cacheLogFlow = gameState.getFlowKey(gameState.gameInfo);
                    } else {
                        cacheLogFlow = info.user.flow;
                    }

                    showHoldMachineDialog(info.user.holdMachineType, info.user.orderId, info.user.leftTime);
                }
            } else if (oldStatus == 4 || oldStatus == 5) {
                if (oldStatus == 5 && info.autoStart) {
                    applyRoomUser();
                } else if (oldStatus == 5 && gameState.status == GameState.GameStatus.START) {
                    //该状态下不做处理
                } else {
                    gameState.setStatus(GameState.GameStatus.CATCHING);

                    restartGame();
                    setBottomControlEnabled(false);
                    if (!hasPendingDialog()) {
                        cacheLogFlow = info.user.flow;
                        gameState.setFlowKey(gameState.gameInfo, cacheLogFlow);
                        // Rooms of type 1 or 3 with lightEyeType 1 wait for confirmation instead
                        // of querying the result at once.
                        if (!((roomInfo.roomType == 1 || roomInfo.roomType == 3) && roomInfo.lightEyeType == 1)) {
                            updateBottomPanel(false);
                            updateBeginText(true);
                            queryGameResult(info.user.flow);
                        } else if (info.user.callCheck != 1 && oldStatus != 5) {
                            // The hasMessages guard keeps only one 10-second 1060 message queued.
                            if (info.user.callCheck == 0 && confirmDialog == null && !handler.hasMessages(1060)) {
                                // Once chatVisible is true it stays true; otherwise it follows
                                // lastResult > 1.
                                if (!chatVisible) chatVisible = info.user.lastResult > 1;
                                handler.sendEmptyMessageDelayed(1060, 10000L);
                            }
                            updateBottomPanel(false);
                            updateBeginText(true);

                        } else {
                            callGuyToConfirm(false);
                        }
                    } else {
                        gameState.setStatus(GameState.GameStatus.RESULT);
                    }
                }
            } else if (oldStatus == 8) {
                if (gameState.isJustClickStarting()) return;
                restartGame();

                showBajiResult(true, info.user.leftTime);
            }
            if (gameState.isWatching()) {
                updateBottomPanel(true);
            }
        }

        showAnnounce();
        refreshRoomExtras();

        if (chatExpanded) {
            hide(tvScore);
        } else {
            if (roomInfo.catchType == 6) {
                hide(tvScore);
            } else if (roomInfo.catchType == 7) {
                // catchType 7 shows both the doll score and the fragment score; for example,
                // "娃娃10券,碎片2券".
                tvScore.setText(String.format("娃娃%s券,碎片%s券", roomInfo.score, roomInfo.fragmentScore));
            } else if (roomInfo.catchType == 11) {//出货说明
                tvScore.setText("出货说明");
            } else {

                tvScore.setText(String.format("可兑换券：%s", roomInfo.score));
            }
        }

        // Passes true only on the first refresh.
        refreshChipCount(!firstRefresh);
        String imageUrl = roomInfo.dollCover;
        // Falls back to the room icon when there is no doll cover.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = roomInfo.icon;
        }
        //首次进入且未开始游戏时展示娃娃预览及相关弹窗
        if (!firstRefresh && oldStatus < 3) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // The preview is added to the activity's content view and not to this fragment's
                // child manager.
                FragmentManager fm = ((WaWaLiveRoomActivity) activity).getSupportFragmentManager();
                fm.beginTransaction()
                        .add(android.R.id.content, DollPreview.newInstance(roomInfo))
                        .commitAllowingStateLoss();
            }

            if (roomInfo.dollToDoll > 0) {
                ExchangeSmallForLargeDialog.newInstance(roomInfo).showAllowingLoss(getChildFragmentManager(), "");
            } else if (roomInfo.catchType != 6 && roomInfo.catchType != 14) {
                if (roomInfo.catchType == 7) {

                    String key = TransitionTime.formartTime(System.currentTimeMillis());//年月日
                    // The key combines today's date with the user id, so this dialog shows at most
                    // three times per user per day.
                    int count = MMKV.defaultMMKV().decodeInt("chip_dialog" + key + App.myAccount.data.userId, 0);
                    if (count < 3) {
                        MessageDialog.newComposeDoll().showAllowingLoss(getChildFragmentManager(), null);
                        MMKV.defaultMMKV().encode("chip_dialog" + key + App.myAccount.data.userId, count + 1);
                    }

                } else if (roomInfo.catchType == 8) {
                    showFlipCardDialog(-1, 0, 0);

                } else if (roomInfo.catchType == 9) {
                    LuckBagDialog.newInstance(roomInfo).showAllowingLoss(getChildFragmentManager(), null);
                } else if (roomInfo.catchType == 99) {
                    GuakaShangDetailsDialog.newInstance(roomInfo, 0).showAllowingLoss(getChildFragmentManager(), "");
                }
            } else if (roomInfo.catchType == 14) {
                if (info.openFanShangRecord) {
                    info.openFanShangRecord = false;
                    showFanShangDialog(1);
                } else {
                    resetToStart();
                }
            } else {
                resetToStart();
            }
        }

        if (!TextUtils.isEmpty(roomInfo.errorMsg)) {
            MachineErrorIq iq = new MachineErrorIq();
            MachineErrorIq.Query query = new MachineErrorIq.Query();
            iq.roomid = roomInfo.roomId;
            query.reverseMsg = roomInfo.errorMsg;
            iq.query = query;
            onEventMainThread(iq);
        }

        BasicRewardEntity reward = info.user.guaranteed;
        // A running guarantee countdown takes priority over the progress display. Progress is
        // shown only when the display position contains "2" and the total is positive.
        if (reward != null && reward.leftTime > 0) {
            if (!reward.clear) guaranteedPending = true;
            startBaoDiCountdown(reward);
        } else if (roomInfo.totalTradingValue > 0 && roomInfo.guaranteedDisplayPosition.contains("2")) {

            progressBar.setMax(roomInfo.totalTradingValue);
            show(clBaojia);
            // Real progress is shown only to the current player; other viewers get -1.
            if (info.gamers != null && TextUtils.equals(info.gamers.username, App.myAccount.data.userId)) {
                updateBaojiaProgress(roomInfo.currentTradingValue, roomInfo.totalTradingValue);
            } else {
                updateBaojiaProgress(-1, roomInfo.totalTradingValue);
            }
        } else {
            hide(clBaojia);
        }
        if (info.roomInfo.catchType == 14) {
            requestScPool();
        } else requestFlipCardInfo(false, false);
        //自动开始只生效一次
        info.autoStart = false;
        firstRefresh = true;

        // The idle check starts only when the user has not reached status 3.
        if (oldStatus < 3) {
            startIdleCheck();
        }
    }

    /**
     * Nulling the timer after cancel makes repeated calls no-ops.
     */
    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * goneTopMargin applies only while the view the button is anchored to is gone. Layout params
     * are reassigned only when the value changes, which avoids a needless relayout.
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
        // Hidden when there are zero or fewer trial cards.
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
        // Marks the game as catching only when a flow key already exists for the current game.
        if (info != null && !TextUtils.isEmpty(gameState.getFlowKey(gameState.gameInfo))) {
            gameState.setStatus(GameState.GameStatus.CATCHING);
        }
        // autoCatch is true only for the duration of control("Catch") and is reset right after it.
        autoCatch = isAuto;
        control("Catch");
        playPressSound(1);
        autoCatch = false;
        updateBeginText(true);
        catchCount = 0;
        cancelTimer();
        rlBottom2.resetJoystick();
        EnterRoomInfo.RoomInfo currentRoom = info.roomInfo;
        // Rooms with a non-zero roomType and lightEyeType schedule message 1060; all others
        // schedule 1000. Both are delayed 10 s and skipped if the activity is finishing or the
        // same message is already queued.
        if (currentRoom.roomType != 0 && currentRoom.lightEyeType != 0) {
            if (!liveRoomActivity.isFinishing() && !handler.hasMessages(1060)) {
                handler.sendEmptyMessageDelayed(1060, 10000L);
            }
        } else {
            if (!liveRoomActivity.isFinishing() && !handler.hasMessages(1000)) {
                handler.sendEmptyMessageDelayed(1000, 10000L);
            }
        }
    }
}
