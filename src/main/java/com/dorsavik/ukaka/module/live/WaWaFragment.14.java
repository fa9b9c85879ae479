package com.dorsavik.ukaka.module.live;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.QuickPayInfo;
import com.dorsavik.ukaka.bean.ShareSuccessInfo;
import com.dorsavik.ukaka.bean.im.ControlIq;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.im.StartNoticeIq;
import com.dorsavik.ukaka.bean.live.AudienceBaseInfo;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.live.HoldMachine;
import com.dorsavik.ukaka.bean.live.MachineInfo;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.live.PlayTypeEntity;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangDialog;
import com.dorsavik.ukaka.module.home.AddWxWelfareDialog;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureSureDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.im.RestartGameRunner;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.EasyDialog;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    public final static float thumbRatio = 0.064f;
    public final static float thumbRatioLarge = 0.112f;
    /**
     * 60,000 ms. resetCountdown starts from half of this.
     */
    public final static long gameDuration = 60 * 1000L;
    /**
     * 180,000 ms.
     */
    public final static long maxWaitTime = 180 * 1000L;
    public final static long pollInterval = 50L;
    public static final long animDelay = 200L;
    public final int fragmentType;
    public MutableLiveData<Boolean> bajiShowing;
    public List<ControlIq> controlHistory;
    public Runnable pendingTask;
    public ValueAnimator animator;
    public boolean autoCatch;
    public long lastJoystickTime;
    public long countdownMillis;
    public String lastJoystickCommand;
    public String[] soundFiles = new String[]{
            "delightful.mp3"
    };

    public enum RoomType {
        TRTC, Self
    }


    public CatchLayoutFragment catchLayoutFragment;

    @BindView(com.dorsavik.ukaka.R.id.tv_room_title)
    public AppCompatTextView tvRoomTitle;
    @BindView(com.dorsavik.ukaka.R.id.tv_fpj_count)
    public AppCompatTextView tvFpjCount;

    @BindView(com.dorsavik.ukaka.R.id.rl_bottom2)
    public GameControlView rlBottom2;

    public Handler handler;

    @Inject
    public RestartGameRunner restartGameRunner;

    public boolean isPaused;

    public int catchCount;
    public boolean giveUpShareSent;

    public QuickPayInfo.FastData fastPayData;
    public PlayTypeEntity playType;
    public boolean isExperienceTipShown;
    public boolean bajiPaused;
    public AudienceAdapter audienceAdapter;
    public boolean isAudienceVisible;
    public boolean isQueueAhead;
    public MediaPlayer mediaPlayer;
    public ShowBoxBuyDialog showBoxBuyDialog;

    public int dollCount;
    public BajiQueryDialog bajiQueryDialog;
    public Handler delayHandler;

    public String cacheLogFlow;
    public boolean fanShangMode;

    /**
     * Each dismiss listener nulls its field, so the fragment no longer holds a dialog that has
     * closed.
     */
    private void onMessageDialogDismissed(DialogInterface dialog) {
        messageDialog = null;
    }


    @SuppressLint("RestrictedApi")
    public final void postRoomTitleUpdate(boolean isFirst) {
        // Posting to the view's queue runs the refresh on the UI thread after pending layout,
        // rather than immediately.
        tvRoomTitle.post(() -> refreshRoomTitle(isFirst));
    }


    public final void clearPendingState() {
    }

    public WaWaLiveRoomActivity liveRoomActivity;

    public int catchState;
    public boolean canExitRoom;

    public MessageDialog changeDollDialog;


    public final void cancelRestartTask() {
        restartGameRunner.removeTask(pendingTask);
    }

    public int failCount;
    public FanShangDialog fanShangDialog;
    public boolean isDetailShown;

    private void onFanShangDismissed(DialogInterface dialog) {
        fanShangDialog = null;
    }

    public boolean pressSoundEnabled;


    public final void loadSoundSetting() {
        // The key is per user, userId followed by "sound_control" (for userId "123",
        // "123sound_control"). When nothing is stored, sound defaults to on.
        pressSoundEnabled = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "sound_control", true);
    }

    public final boolean isControlVisible() {
        return rlBottom2.getVisibility() == View.VISIBLE;
    }


    public int[] indexBufferA;
    public int[] indexBufferB;

    public final boolean isPutDoll() {
        // Any positive value counts, not just 1.
        return roomInfo.isPutDoll > 0;
    }

    public void flushFlipCount(int curPtbTime, int totalPtbCount) {
        // Shows current over total, for example "奖品数量：3/10".
        tvFpjCount.setText(String.format("奖品数量：%d/%d", curPtbTime, totalPtbCount));
    }

    public void getGiveUpShare(int pub) {
        // The share dialog appears only when code > 0. Failure is silent.
        App.retrofit.create(DollService.class).reqShareAward(pub, info.roomInfo.roomId).enqueue(new Tcallback<BaseEntity<ShareSuccessInfo>>() {
            @Override
            public void onCallback(BaseEntity<ShareSuccessInfo> result, int code) {
                if (code > 0) {
                    CancelGameShareDialog.newInstance(result.data).showAllowingLoss(getChildFragmentManager(), null);
                }
            }
        });
    }


    public NoviceHoldMachine noviceHoldMachine;

    public EasyDialog easyDialog;


    private void onPictureCatchDismissed() {
        pictureCatchDialog = null;
    }

    private void logCallCancelled(String label, View view) {
        LogService.writeLog(activity, "召唤" + label + "弹窗：点击取消召唤");
    }

    private void giveUpClicked(View view) {
        giveUpForNull();
    }

    private void onPictureSureDismissed() {
        pictureSureDialog = null;
    }

    private void onGiftDialogDismissed(DialogInterface dialog) {
        giftListDialog = null;
    }

    public static void showSelectSuccessToast(View view) {
        ToastUtil.show("选款成功，可前往我的娃娃列表查看");
    }

    private void onSuccessFailDismissed(DialogFragment dialog) {
        // The dialog must be a SuccessFailDialog. Its remaining button time becomes the countdown
        // passed to startGame.
        long leftTime = ((SuccessFailDialog) dialog).getButtonLeftTime();
        startGame(leftTime);
    }

    private void onCancelClicked(View view) {
        quitGame(false);
    }

    public final void requestQuickPay2() {
        App.retrofit.create(DollService.class).requestQuickPay(0).enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {
            @Override
            public void onCallback(BaseEntity<QuickPayInfo> result, int code) {
                // A successful reply with no data clears fastPayData to null. A failed call keeps
                // whatever value was there before.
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

    public final void resetCountdown() {
        // Half of gameDuration, 30,000 ms.
        countdownMillis = gameDuration / 2;
    }

    public final void scheduleDelayedMessage() {
        // This sends message 1020 after 7 s. The handler must be non-null and must handle that
        // code.
        handler.sendEmptyMessageDelayed(1020, 7000);
    }

    public EnterRoomInfo.RoomInfo roomInfo;
    public StartNoticeIq.GamingUser gamingUser;
    public GameState gameState;
    public boolean fanShangFailed;
    public AdServiceInfo.AdServiceInnerInfo adServiceInfo;
    public GiftListDialog giftListDialog;
    public GameResultIq gameResult;
    public FlipCardInfo flipCardInfo;
    public RoomType roomType;
    public PictureCatchDialog pictureCatchDialog;
    public PictureSureDialog pictureSureDialog;
    public SmallBajiDialog smallBajiDialog;
    public boolean isGameEnded;
    public boolean isLeavingRoom;


    /**
     * Loads each audience user's avatar URL into cv_avatar and binds nothing else.
     */
    public class AudienceAdapter extends RecyclerAdapter<AudienceBaseInfo.AudienceUser> {

        public AudienceAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(BaseViewHolder holder, AudienceBaseInfo.AudienceUser item) {
            holder.setImageUrlQuick(com.dorsavik.ukaka.R.id.cv_avatar, item.avatar);
        }
    }

    /**
     * These static accessors expose fields and methods to code outside this class. Each setter
     * returns the value it stored.
     */
    public static void callResetGameView(WaWaFragment fragment) {
        fragment.resetGameView();
    }

    /**
     * Post-increment: it returns the count from before the call. With catchCount 4 it returns 4
     * and leaves 5.
     */
    public static int incrementCatchCount(WaWaFragment fragment) {
        return fragment.catchCount++;
    }

    public static Handler getDelayHandler(WaWaFragment fragment) {
        return fragment.delayHandler;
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

    public static void callTogglePlayStream(WaWaFragment fragment, boolean playStream) {
        fragment.togglePlayStream(playStream);
    }

    public static int[] getIndexBufferB(WaWaFragment fragment) {
        return fragment.indexBufferB;
    }

    public static void callHandleGameResult(WaWaFragment fragment, String result) {
        fragment.handleGameResult(result);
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

    public static void callShowNextTip(WaWaFragment fragment) {
        fragment.showNextTip();
    }

    public static void callStopGameTimer(WaWaFragment fragment) {
        fragment.stopGameTimer();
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
        fragment.closeAllDialogs();
    }

    public static void callShow(WaWaFragment fragment, View[] views) {
        fragment.show(views);
    }

    public static void callHide(WaWaFragment fragment, View[] views) {
        fragment.hide(views);
    }

    public static void callStartWaitTimer(WaWaFragment fragment) {
        fragment.startWaitTimer();
    }

    public static void callUpdateStartButton(WaWaFragment fragment) {
        fragment.updateStartButton();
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
        fragment.requestAudience();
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
        fragment.applyBasicReward(entity);
    }

    public static PlayTypeEntity setPlayType(WaWaFragment fragment, PlayTypeEntity entity) {
        fragment.playType = entity;
        return entity;
    }

    public static void callShowBasicReward(WaWaFragment fragment, BasicRewardEntity entity) {
        fragment.showBasicReward(entity);
    }

    public static QuickPayInfo.FastData setFastPayData(WaWaFragment fragment, QuickPayInfo.FastData data) {
        fragment.fastPayData = data;
        return data;
    }

    public static Activity getHostActivity(WaWaFragment fragment) {
        return fragment.activity;
    }

    public static boolean getPaused(WaWaFragment fragment) {
        return fragment.isPaused;
    }

    public static void callRequestCatchFailAd(WaWaFragment fragment) {
        fragment.requestCatchFailAd();
    }

    public final void startGame(long buttonLeftTime) {
        startResultCountdown(buttonLeftTime);
    }

    private void onShowBoxDismissed(DialogInterface dialog) {
        showBoxBuyDialog = null;
    }

    public BaoDiDialog baoDiDialog;

    public final void setViewPressed(View view, int actionCode) {
        // Only action code 0 (MotionEvent.ACTION_DOWN) shows the view as pressed. Every other code
        // clears it.
        boolean pressed = actionCode == 0;
        view.setPressed(pressed);
    }

    public EnterRoomInfo info;
    public MessageDialog messageDialog;
    public NewUserQuickDialog newUserQuickDialog;

    private void showGiftListDialog(View view) {
        EnterRoomInfo.RoomInfo room = roomInfo;
        // This needs gameResult and its hit to be non-null.
        GiftListDialog.newInstance(room.dollId, false, gameResult.hit.catchId, String.valueOf(room.mixDollNum)).showAllowingLoss(getChildFragmentManager(), null);
    }


    /**
     * Removal in cancelRestartTask uses the same pendingTask field, so it only cancels the task if
     * pendingTask still refers to the Runnable that was added.
     */
    public final void scheduleRestart(long delay) {
        restartGameRunner.addTask(pendingTask, delay);
    }


    public final boolean isLastDollMatch() {
        // True only when at most one set is left and the room's doll is the flip-card doll.
        // TextUtils.equals also treats two nulls as a match.
        return flipCardInfo.getTotalSet() <= 1 && TextUtils.equals(info.roomInfo.dollId, flipCardInfo.getDollId());
    }

    private void onGameOverDismissed(DialogInterface dialogInterface) {
        onResultDialogClosed();
    }


    public boolean isGameReady;

    public final void openFanShangDialog() {
        showFanShangDialog(0);
    }

    /**
     * Maps control view events to machine commands. Direction buttons send on press, and both
     * release paths send ButtonRelease.
     */
    public final void setupControlListener() {
        rlBottom2.setOnControlListener(new GameControlView.OnControlListener() {
            @Override
            public void onCatchPress() {
                // A catch goes out only while the network is up and IM is connected. Otherwise it
                // is logged and dropped, with no retry.
                if (APPUtils.isNetworkAvailable(App.mContext) && IMClient.getIns().isIMConnected()) {
                    WaWaFragment.this.finishCatch(false);
                    return;
                }
                LogUtil.dx("IM异常或无网络的下爪无效!");
            }

            @Override
            public void onDirectionPress(GameControlView.Direction direction) {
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
                    // The press sound (type 0) plays before the move is sent. Any other direction
                    // sends nothing and plays no sound.
                    callPlayPressSound(WaWaFragment.this, 0);
                    WaWaFragment.this.control(command);
                }
            }

            // Direction is chosen from a 0.2 dead zone and a 0.5 diagonal threshold. Negative
            // normY counts as up, so (0.6, -0.7) sends TopRight, (0.6, 0.4) sends MoveRight, and
            // (0.3, 0.45) sends MoveDown. When neither axis is large, ties go horizontal.
            @Override
            public void onJoystickMove(float normX, float normY) {
                // The 50 ms window (the same value as pollInterval) is measured from the last
                // command actually sent. Dropped or repeated moves never update lastJoystickTime.
                long now = System.currentTimeMillis();
                // throttle joystick commands
                if (now - getLastJoystickTime(WaWaFragment.this) < 50L) {
                    return;
                }
                float absX = Math.abs(normX);
                float absY = Math.abs(normY);
                // ignore small movements around the center
                if (absX < 0.2F && absY < 0.2F) {
                    return;
                }
                String command;
                // Both axes must exceed 0.5 here, so neither sign test can see zero, and the final
                // else covers only left-and-down.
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
                WaWaFragment.this.control(command);
                setLastJoystickCommand(WaWaFragment.this, command);
                setLastJoystickTime(WaWaFragment.this, now);
            }

            @Override
            public void onJoystickRelease() {
                // Resetting the command to "" and the time to 0 makes the next move past the dead
                // zone send at once, even in the same direction as before.
                WaWaFragment.this.control("ButtonRelease");
                setLastJoystickCommand(WaWaFragment.this, "");
                setLastJoystickTime(WaWaFragment.this, 0L);
            }

            @Override
            public void onDirectionRelease() {
                // Unlike onJoystickRelease, this leaves the last joystick command and time
                // untouched.
                WaWaFragment.this.control("ButtonRelease");
            }
        });
    }

    public final void requestCatchFailAd() {
        App context = App.mContext;
        DollService service = App.adServiceRetrofit.create(DollService.class);
        // The ordinals are sent as the request values, so reordering the AdLiteral constants
        // changes what the server receives.
        int position = AdLiteral.Position.Room.ordinal();
        int scene = AdLiteral.Scene.CatchFail.ordinal();
        EnterRoomInfo.RoomInfo room = roomInfo;
        service.reqAdService2("ukk", position, scene, room.roomId, room.dollId).enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                if (code > 0) {
                    // Only the first popup is shown, under the tag "roomAd". A null or empty list
                    // shows nothing.
                    List<AdServiceInfo.AdServiceInnerInfo> popUpList = result.data.popUpList;
                    if (popUpList != null && !popUpList.isEmpty()) {
                        AddWxWelfareDialog.newInstance(popUpList.get(0)).showAllowingLoss(WaWaFragment.this.getChildFragmentManager(), "roomAd");
                    }
                }
            }
        });
    }

    public final void fetchHoldMachineItems(long delayMs) {
        App.retrofit.create(DollService.class).requestHoldMachineItem().enqueue(new Tcallback<BaseEntity<HoldMachine>>() {

            @Override
            public void onCallback(BaseEntity<HoldMachine> result, int code) {
                if (code > 0) {
                    setHoldMachineList(WaWaFragment.this, result.data.list);
                    // A delay of 0 or less only refreshes the stored list and shows nothing.
                    if (delayMs > 0) {
                        showHoldMachine(WaWaFragment.this, delayMs);
                    }
                }
            }
        });
    }

    public final void clearGameCache() {
        gameState.clearLocalGameInfo();
    }

    public final void fetchRoomState() {
        App.retrofit.create(DollService.class).reqRoomState(roomInfo.machineId, roomInfo.dollId).enqueue(new Tcallback<BaseEntity<MachineInfo>>() {
            @Override
            public void onCallback(BaseEntity<MachineInfo> result, int code) {
                if (code > 0) {
                    // A subscribeRank of 0 or more means the user is queued, so the rank replaces
                    // subscribeNum. For example, rank 2 with 5 waiting shows rank 2. Rank -1 with
                    // status 1 or any waiting count shows the count, and anything else shows the
                    // machine as idle.
                    int count = result.data.subscribeNum;
                    if (result.data.subscribeRank >= 0) {
                        count = result.data.subscribeRank;
                    }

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
}
