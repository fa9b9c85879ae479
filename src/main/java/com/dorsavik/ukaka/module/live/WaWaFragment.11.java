package com.dorsavik.ukaka.module.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.LotteryResultInfo;
import com.dorsavik.ukaka.bean.QuickPayInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.im.GameStartSendIq;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.bean.live.BajiResultInfo;
import com.dorsavik.ukaka.bean.live.GameResultHttpInfo;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo;
import com.dorsavik.ukaka.bean.other.ScNewBean;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangOpenErrorDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardResultDialog;
import com.dorsavik.ukaka.module.guaka.InputCardAgainDialog;
import com.dorsavik.ukaka.module.guaka.InputCardDialog;
import com.dorsavik.ukaka.module.joystick.JoystickGuideFragment;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.SoftInputHelper;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {
    /**
     * These values are Handler message codes, not durations, and must stay distinct from one
     * another.
     */
    public static final int MSG_CATCH_TIME = 2000;
    private static final int OPEN_GIFT_ANIM_MSG = 10000;
    public static final int CHECK_ROOM_MSG = 1050;
    private static final int MSG_QUERY_GAME_RESULT = 1000;

    @BindView(R.id.tv_yg_switch)
    public TextView tvYgSwitch;
    @BindView(R.id.tv_yg_change_name)
    public TextView tvYgChangeName;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;
    @BindView(R.id.tv_music)
    public TextView tvMusic;
    @BindView(R.id.tv_play)
    public TextView tvPlay;
    @BindView(R.id.tv_apply)
    public TextView tvApply;
    @BindView(R.id.iv_detail_arrow)
    public ImageView ivDetailArrow;
    @BindView(R.id.rv_chat)
    public RecyclerView rvChat;
    @BindView(R.id.cl_push_right)
    public ConstraintLayout clPushRight;
    @BindView(R.id.cl_chip)
    public ConstraintLayout clChip;
    @BindView(R.id.lottie_chip_star)
    public com.airbnb.lottie.LottieAnimationView lottieChipStar;

    public GameState gameState;
    @Nullable
    @BindView(R.id.iv_jt)
    public ImageView ivJt;
    public EnterRoomInfo info;
    public EnterRoomInfo.RoomInfo roomInfo;
    public boolean isDetailShown;
    public String cacheLogFlow;
    /**
     * 弹窗相关
     */
    public MessageDialog messageDialog;
    public InputCardDialog inputCardDialog;
    public BajiQueryDialog bajiQueryDialog;
    public FanShangAnimationFragment fanShangAnimationFragment;
    public NoviceHoldMachine noviceHoldMachine;
    public SmallBajiDialog smallBajiDialog;
    public InputCardAgainDialog inputCardAgainDialog;
    public FlipCardResultDialog flipCardResultDialog;
    public TextView baoJiaView;
    public MessageDialog changeDollDialog;

    public RecyclerAdapter<Message> chatAdapter;
    public SoftInputHelper softInputHelper;

    public WaWaLiveRoomActivity liveRoomActivity;
    public Handler handler;
    public int count;
    public Runnable runnable;
    public QuickPayInfo.FastData fastPayData;

    public boolean bajiPaused;
    public String bajiFlowId;
    public long chipAnimStartTime;

    public BajiResultInfo bajiResultInfo;

    /**
     * 查询游戏结果，flow为空时取当前游戏的flow，返回结果的flow与之一致才使用
     * 失败时最多重试20次，每次间隔3s
     */
    public final void queryGameResult(final String requestFlow) {
        String reqFlowTemp = requestFlow;
        if (TextUtils.isEmpty(reqFlowTemp)) {
            reqFlowTemp = gameState.getFlowKey(gameState.gameInfo);
        }

        if (gameState == null || TextUtils.isEmpty(reqFlowTemp)) {
            return;
        }

        // A flow of "0" means the round has already ended, so there is nothing to query.
        if (TextUtils.equals(reqFlowTemp, "0")) {
            LogUtil.dx("当前这一局已经结束了,无需查询结果");
            return;
        }

        final String queryFlow = reqFlowTemp;
        App.retrofit.create(DollService.class).reqGameResult(reqFlowTemp).enqueue(new Tcallback<BaseEntity<GameResultHttpInfo>>() {
            @Override
            public void onCallback(BaseEntity<GameResultHttpInfo> result, int code) {
                dismissLoadingProgress();
                if (code > 0 && result.data.result >= 0) {
                    // The result is used only when the queried flow equals getExtra(); a success
                    // for any other flow is dropped without a retry.
                    if (queryFlow.equals(getExtra())) {
                        LogUtil.d("请求http结果---" + queryFlow);
                        // Cancels any pending retry so a late retry cannot query again after this
                        // result has been handled.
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
                        // Only a result above 0 counts as a catch; a result of 0 is a miss.
                        gameResultIq.hit.ret = result.data.result > 0;
                        gameResultIq.hit.roomid = roomInfo.roomId;
                        gameResultIq.hit.catchType = result.data.catchType + "";
                        gameResultIq.hit.dollId = info.roomInfo.dollId;

                        GameStartSendIq.GuaranteeCatch guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
                        gameResultIq.guaranteeCatch = guaranteeCatch;
                        // Maps the HTTP result to tradingCatch: result 2 gives 1, result 3 gives
                        // 2, and any other value gives 0.
                        guaranteeCatch.tradingCatch = result.data.result == 2 ? 1 : (result.data.result == 3 ? 2 : 0);

                        gameResultIq.leftTime = result.data.leftTime;
                        // The HTTP result is built as a GameResultIq and passed to
                        // onEventMainThread, the same handler the IM result uses; this flag tells
                        // the two apart.
                        gameResultIq.isHttpResult = true;
                        gameResultIq.pictureResult = result.data.pictureResult;
                        gameResultIq.stage = result.data.stage;
                        gameResultIq.flipCardResultVo = result.data.flipCardResultVo;
                        gameResultIq.lotteryResultInfo = result.data.lotteryOpenVo;
                        // Without guarantee data, leftCatch and leftTime keep their defaults.
                        if (result.data.guarantee != null) {
                            guaranteeCatch.leftCatch = result.data.guarantee.leftCatch;
                            guaranteeCatch.leftTime = result.data.guarantee.leftTime;
                        }
                        gameResultIq.hit.awards = result.data.gameTrialAward;

                        onEventMainThread(gameResultIq);
                    }
                } else {
                    // A failed call or a negative result schedules another query 3 s later, up to
                    // 20 attempts as counted by getQueryAttempts.
                    if (getQueryAttempts(WaWaFragment.this) < 20) {
                        handler.sendEmptyMessageDelayed(MSG_QUERY_GAME_RESULT, 3 * 1000);
                    }
                }
            }
        }.showToast(false).setExtra(reqFlowTemp));

    }

    public final void showInputCardDialog(int catchTime, boolean baojia) {
        // No new dialog while the input-again dialog is open, and at most one InputCardDialog
        // exists at a time.
        if (inputCardAgainDialog != null) {
            return;
        }

        if (inputCardDialog == null) {
            int catchTimeS = catchTime;
            // A catch time of 0 or less falls back to 60.
            if (catchTime <= 0) {
                catchTimeS = 60;
            }
            ensureJtSelected();
            inputCardDialog = InputCardDialog.newInstance(info.roomInfo.machineId, catchTimeS, cacheLogFlow);
            inputCardDialog.setBaojia(baojia);
            inputCardDialog.setOnDismissListening(di -> onInputCardDismissed(baojia, di)).showAllowingLoss(getChildFragmentManager(), null);
        }

    }

    public final void shakeChipRepeating() {
        // Rotation keyframes in degrees swing to 25 and -25, then 15 and -10, and end back at 0
        // over 800 ms.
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
                // Once getChipShakeCount is above 2 the star animation stops and no further
                // CHECK_ROOM_MSG is posted.
                if (getChipShakeCount(WaWaFragment.this) > 2) {
                    lottieChipStar.cancelAnimation();
                } else {
                    if (!lottieChipStar.isAnimating())
                        lottieChipStar.playAnimation();
                    // The room check is posted 2 s after each shake that did not hit the limit.
                    handler.sendEmptyMessageDelayed(CHECK_ROOM_MSG, 2000);
                }
            }
        });
        shake.setDuration(800);
        shake.start();
    }

    public final void showKeyboard(EditText et) {
        // The EditText must be focusable before requestFocus, or the request can fail and the
        // keyboard will not attach.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // The helper and its keyboard listener are created once and reused by later calls.
        if (softInputHelper == null) {
            softInputHelper = new SoftInputHelper(liveRoomActivity);
            softInputHelper.setKeyboardListener((isOpen, keyboardHeight) -> onKeyboardChanged(isOpen, keyboardHeight));
        }
        InputMethodManager inputMethodManager = (InputMethodManager) App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void showJoystickGuide() {
        // The guide flag is stored per user id, so each account sees the guide once.
        boolean isShowedJoystickGuide = MMKV.defaultMMKV().decodeBool(MyConstants.PLAY_JOY_GUIDE + Account.curUid());
        if (!isShowedJoystickGuide) {
            JoystickGuideFragment newInstance = JoystickGuideFragment.newInstance(() -> onJoystickGuideDone());
            getChildFragmentManager().beginTransaction().add(R.id.root_container, newInstance).commitAllowingStateLoss();
        } else {
            // When the guide has already been shown, the play type loads at once rather than after
            // onJoystickGuideDone.
            loadPlayType();
        }
    }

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
                // After a single shake, OPEN_GIFT_ANIM_MSG is posted 2 s later.
                handler.sendEmptyMessageDelayed(OPEN_GIFT_ANIM_MSG, 2000);
            }
        });
        shake.setDuration(800);
        shake.start();
    }

    public final void loadScPoolList() {
        if (info == null || info.roomInfo == null) {
            return;
        }

        // The pool list exists only for catchType 14; other rooms skip the request.
        if (info.roomInfo.catchType == 14) {
            App.retrofit.create(DollService.class).reqScPoolList(info.roomInfo.rename, info.roomInfo.machineId).enqueue(new Tcallback<BaseEntity<ScNewBean>>() {
                @Override
                public void onCallback(BaseEntity<ScNewBean> result, int code) {
                    if (code > 0) {
                        setScNewBean(WaWaFragment.this, result.data);
                        // The room state is checked again once the pool data has been stored.
                        checkRoomState(WaWaFragment.this);
                    }
                }
            });
        }
    }

    public final void showMachineOfflineDialog() {
        MessageDialog.newCleanIns()
                .setMsg("当前机器已下线，请选择其它娃娃机抓吧～")
                .singleButton().setButton("", "我知道了").setTime(6)
                .setOnClickListener(v -> onOfflineDialogConfirm(v))
                .setNegativeListener(v -> onOfflineDialogClose(v))
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Marks the doll as changed and clears live info before closing the change dialogs, then shows
     * the reserve dialog.
     */
    public final void handleDollChange() {
        liveRoomActivity.hasChangedDoll = true;
        sendGameLog(29, "");
        MyContext.gameState.clearLiveInfo();
        MyContext.gameState.hasReceiveChangeDollIq = true;
        if (changeDollDialog != null) {
            changeDollDialog.dismissAllowingStateLoss();
        }
        if (((BaseActivity) activity).nextDollChangeDialog != null) {
            ((BaseActivity) activity).nextDollChangeDialog.dismissAllowingStateLoss();
        }
        messageDialog = ((BaseActivity) activity).showReserveCannotPlayDialog(null, true, true);
        messageDialog.setOnDismissListening(dialogInterface -> onGameOverDismissed(dialogInterface));
    }

    public void showBajiQueryDialog(long leftTime) {
        // shouldWait skips exactly one call and is then cleared, so the next call goes ahead
        // normally.
        if (bajiResultInfo.shouldWait) {
            bajiResultInfo.shouldWait = false;
            return;
        }

        // An empty bajiOrderId means there is nothing to wait for, so any open query dialog is
        // closed instead.
        if (!TextUtils.isEmpty(bajiResultInfo.bajiOrderId)) {
            // While paused, the query is finished rather than shown.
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
            if (bajiQueryDialog != null) {
                bajiQueryDialog.dismissAllowingStateLoss();
            }
        }
    }

    public void showFlipCardResultDialog(FlipCardJCInfo result, int countDown,
                                         int jewel, int favorites) {
        if (flipCardResultDialog == null) {
            flipCardResultDialog = FlipCardResultDialog.newInstance(result, this);
            flipCardResultDialog.setLeftTime(countDown);
            flipCardResultDialog.setTradingCatch(jewel);
            flipCardResultDialog.setShareNumber(favorites);
            flipCardResultDialog.setDialogClickListener(() -> clearFlipCardResultDialog());
        }
        // Unlike showFsResultDialog, this shows the dialog on every call, reusing the first
        // instance and its first settings.
        flipCardResultDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    public void showFsResultDialog(LotteryResultInfo lotteryResultInfo, int countDown, int jewel, int favorites) {
        if (fanShangAnimationFragment == null) {
            fanShangAnimationFragment = FanShangAnimationFragment.newInstance(lotteryResultInfo, this);
            fanShangAnimationFragment.setLeftTime(countDown);
            fanShangAnimationFragment.setTradingCatch(jewel);
            fanShangAnimationFragment.setShareNumber(favorites);
            // The fragment is shown only when first created; later calls do nothing until the
            // dismiss handler clears it.
            fanShangAnimationFragment.setOnDismissListening(di -> clearFanShangAnimation(di));
            fanShangAnimationFragment.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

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
        // When hiding, no views are hidden here; only the arrow and the push panel animate.
        isDetailShown = visible;
        // The running animation is cancelled first so rapid toggles do not leave the arrow half
        // flipped.
        ivDetailArrow.animate().cancel();
        // A scaleX of -1 mirrors the arrow while the panel is collapsed.
        ivDetailArrow.animate().scaleX(visible ? 1f : -1f).setDuration(200).start();
        animatePushRight(visible);
    }

    public final void openFlipCard(String flow, int jewel, int favorites) {
        // An empty flow is sent as a give-up, with the flag set to 1.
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

    public final void showMachineFaultDialog(String roomId, String newDollId) {
        MessageDialog messageDialog = MessageDialog.newCleanIns()
                .setMsg("当前机器故障下线，已更换新机器，可继续抓娃娃～").setTime(10).
                        setButton("放弃并退出房间", "继续游戏")
                .setNegativeListener(v -> onCloseClicked(v))
                .setOnClickListener(v -> onMachineFaultConfirmed(roomId, newDollId, v));
        messageDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    public final void openLottery(int jewel, int favorites) {
        DollService service = App.retrofit.create(DollService.class);
        Call<BaseEntity<LotteryResultInfo>> call;
        // catchType 14 uses the V2 lottery endpoint; every other type uses the original one.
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
                    FanShangOpenErrorDialog.showIfNeeded(getChildFragmentManager(), code, info.roomInfo.dollId, null);
                }
            }
        }.setIgnoreCode(FanShangOpenErrorDialog.ignoreCodes()));
    }

    public final void ensureJtSelected() {
        if (ivJt != null && !ivJt.isSelected()) {
            // performClick goes through the view's click listener, so its side effects run as they
            // would for a user tap.
            ivJt.performClick();
        }
    }

    public final void scheduleLiveCheck() {
        // Only one MSG_CATCH_TIME may be queued; repeated calls do not stack checks.
        if (!handler.hasMessages(MSG_CATCH_TIME)) {
            handler.sendEmptyMessage(MSG_CATCH_TIME);
        }
    }

    public final void showChargeDialog() {
        sendGameLog(28, "");
        // Dialogs are tried in order: novice hold machine promotion, then the quick pay list if it
        // is non-empty, then the fallback dialog.
        if (noviceHoldMachine != null && noviceHoldMachine.isPromoteCharge()) {
            // isEndTime is set before the dialog is built from this object.
            noviceHoldMachine.isEndTime = true;
            smallBajiDialog = SmallBajiDialog.newInstance(noviceHoldMachine);
            smallBajiDialog.setDoCloseListener(new SmallBajiDialog.DoCloseThingListener() {
                @Override
                public void handleClose() {
                    clearSmallBajiDialog(WaWaFragment.this, null);
                }
            });
            smallBajiDialog.showAllowingLoss(getChildFragmentManager(), null);
        } else if (fastPayData != null && fastPayData.amountPrice != null && !fastPayData.amountPrice.isEmpty()) {
            QuickPayDialog.newInstance(fastPayData.amountPrice).showAllowingLoss(getChildFragmentManager(), null);
        } else {
            SuccessFailDialog.newInstance(8, this).showAllowingLoss(getChildFragmentManager(), null);
        }
    }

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
        msg.exceptUser = App.myAccount.data.userId;

        IMClient.getIns().sendMessageV2(msg);
        // The message is added to the local list right away, without waiting for the server.
        chatAdapter.addNotifyAll(msg);
        // Scrolls to the last item, which is the message just added.
        rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
    }

}
