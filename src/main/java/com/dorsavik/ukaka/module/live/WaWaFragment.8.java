package com.dorsavik.ukaka.module.live;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.ShangChiBean;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.live.GiveUpKeepEntity;
import com.dorsavik.ukaka.bean.live.PlayTypeEntity;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.ScNewBean;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.dialog.IdleRecommendDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardResultDialog;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.luckBag.LuckBagSuccessDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureSureDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.module.tencent.TencentLiveManager;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.im.RestartGameRunner;
import com.dorsavik.ukaka.repository.AppDatabase;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.repository.PlayGuide;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.LogUtil;
import com.tencent.live2.V2TXLivePlayer;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;

import javax.inject.Inject;

/**
 * Room screen for a claw machine game. It drives the play button, result dialogs, prize pool
 * labels, the loading overlay and the live video player, and it shares game state with MyContext.
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    @BindView(R.id.iv_room_fpj)
    public ImageView ivRoomFpj;
    @BindView(R.id.tv_fpj)
    public TextView tvFpj;
    @BindView(R.id.tv_yfs_prize_count)
    public AppCompatTextView tvYfsPrizeCount;
    @BindView(R.id.ae_loading)
    public LottieAnimationView aeLoading;

    public GameState gameState;//游戏状态

    /**
     * Set back to false whenever video resumes in setVideoPaused.
     */
    public boolean isGameReady = false;

    public EnterRoomInfo info;
    public RoomType roomType;
    public TextView baoJiaView;
    public enum RoomType {
        TRTC,Self
    }

    @BindView(R.id.v_bg_guide)
    public View vBgGuide;
    @BindView(R.id.v_bg_guide2)
    public ImageView vBgGuide2;
    @BindView(R.id.v_bg_guide3)
    public View vBgGuide3;
    @BindView(R.id.v_bg_guide_click)
    public View vBgGuideClick;

    public EnterRoomInfo.RoomInfo roomInfo;   //房间信息

    public MessageDialog messageDialog;
    public SuccessFailDialog successDialog;
    public SuccessFailDialog failDialog;

    public FanShangDialog fanShangDialog;
    public PictureCatchDialog pictureCatchDialog;
    public PictureSureDialog pictureSureDialog;
    //翻牌
    public FlipCardDialog flipCardDialog;
    //翻牌结果
    public FlipCardResultDialog flipCardResultDialog;

    public IdleRecommendDialog idleRecommendDialog;//房间推荐弹窗

    public LuckBagSuccessDialog luckBagSuccessDialog;

    public FanShangCatchDialog fanShangCatchDialog;

    public ExposedDialogFragment confirmDialog;

    public MessageDialog reserveDialog;
    public MessageDialog soldOutDialog;//售罄提示框
    public FreeSuccessDialog freeSuccessDialog;
    public FanShangAnimationFragment fanShangAnimationFragment;


    public Handler handler;

    public PlayTimer timer;
    @BindView(R.id.rl_catch_doll)
    public ImageView rlCatchDoll;
    @BindView(R.id.tv_can_play)
    public TextView tvCanPlay;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.tv_baodi)
    public TextView tvBaodi;

    @BindView(R.id.baodi_frame)
    public ConstraintLayout baodiFrame;



    public boolean autoCatch;//是否自动下爪了


    public int catchState;

    public boolean bajiPaused = false;
    public boolean isQueueAhead = false;

    @BindView(R.id.rl_bottom2)
    public GameControlView rlBottom2;

    public ScNewBean scBean;
    public boolean isAudienceVisible;

    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    public boolean chatExpanded;

    public WaWaLiveRoomActivity liveRoomActivity;

    @BindView(R.id.cl_loading)
    public ConstraintLayout clLoading;

    @Inject
    public RestartGameRunner restartGameRunner;

    public final int COUNT_DEADLINE;

    public String cacheLogFlow;

    public int catchCount = 0;

    public MediaPlayer mediaPlayer;
    public PressSoundPlayer pressSoundPlayer;//按键音效

    public V2TXLivePlayer livePlayer;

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
            return;
        }


        bajiPaused = false;
        isQueueAhead = false;
        cancelCountDownTimer();


        // A null entity leaves the play button and game status as they are. The panel, notice and
        // player info below are still refreshed.
        if (null != entity) {
            // A positive subscribeNum means the player is queued, so the button shows the in-game
            // look and the status is WATCH. Zero or less makes the room playable again.
            if (entity.subscribeNum > 0) {
                updatePlayButton(false);
                gameState.setStatus(GameState.GameStatus.WATCH);
            } else {
                updatePlayButton(true);
                gameState.setStatus(GameState.GameStatus.IDLE);
                showTrialPrice();
            }
        }

        showAddressNotice(true);
        updateBottomPanel(true);
        showPeopleInfo(false, Account.curUid());
        // A cached log flow makes isPutDoll go back to 0 before the play status is refreshed.
        if (!TextUtils.isEmpty(cacheLogFlow)) {
            roomInfo.isPutDoll = 0;
            refreshPlayStatus();
        }
    }

    public final void initConnectivityFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

    }

    public final void showFanShangDialog(int initialPosition) {
        fanShangDialog = FanShangDialog.newInstance(info.roomInfo, "", initialPosition);
        fanShangDialog.setOnDismissListening(di -> {
            onFanShangDismissed(di);
        });
        fanShangDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    public final void resetGameView() {
        updateBottomPanel(true);
        updateBeginText(false);
    }

    public final void showSoldOutDialog() {
        if (null == soldOutDialog) {
            soldOutDialog = MessageDialog.newCleanIns();
            soldOutDialog.setMsg("当前商品已售罄，请退出房间重新选择~")
                    .singleButton()
                    .setButton("", "知道了")
                    .setOnClickListener((this::onSoldOutDialogClick))
                    .showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    /**
     * Each dismiss listener is cleared before dismissing, so closing here does not run the
     * listener's own follow-up. Fields set to null let the show methods create fresh dialogs
     * later.
     */
    public final void dismissAllDialogs() {
        if (successDialog != null) {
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


    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void dismissIdleRecommendDialog() {
        // The queued message is dropped before the dialog closes, so it cannot be delivered after
        // this point.
        handler.removeMessages(1080);
        if (idleRecommendDialog != null) {
            idleRecommendDialog.dismissAllowingStateLoss();
            idleRecommendDialog = null;
        }
    }

    // 刷新当前房间对应奖池的剩余奖品数和奖池序号
    public final void refreshYfsPrizeView() {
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
                if (current == null) {
                    hide(ivRoomFpj, tvFpj, tvYfsPrizeCount);
                    return;
                }
                // The count text is set even during play, but it is shown only when not playing.
                // Example: 3 left of 10 gives "奖品：3/10".
                tvYfsPrizeCount.setText(String.format("奖品：%d/%d", current.leftNum, current.poolNum));
                if (gameState.isPlaying()) {
                    hide(ivRoomFpj, tvFpj, tvYfsPrizeCount);
                    return;
                }
                show(tvYfsPrizeCount);
                setupFpjView();
                ivRoomFpj.setImageResource(R.drawable.ukk_yfs_hyt);
                // The pool position uses a 1-based index. Example: the second of three pools shows
                // "2/3". With a single pool the switch icon stays hidden.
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

@Override
public void initData() {
    liveRoomActivity = (WaWaLiveRoomActivity) d;
    gameState = MyContext.gameState;
    // The shared state from MyContext is reset to IDLE every time this fragment initialises.
    gameState.setStatus(GameState.GameStatus.IDLE);

    EnterRoomInfo.RoomInfo roomInfo = info.roomInfo;
    // The chat starts expanded only when roomType is 1, videoType is above 0 and screenRoomType is
    // 1.
    chatExpanded = roomInfo.roomType == 1 && roomInfo.videoType > 0 && roomInfo.screenRoomType == 1;

    baoJiaView = rlBottom2.getBaoJiaView();
    // Only videoType 5 selects TRTC. Every other value uses the Self path.
    roomType = (roomInfo.videoType == 5) ? RoomType.TRTC : RoomType.Self;



    if (info.roomInfo.screenRoomType == 1) {
        baoJiaView.setTextColor(Color.WHITE);
    }

    // The Tencent manager is set up before initLivePlayer runs, and only for TRTC rooms.
    if (roomType == RoomType.TRTC) {
        TencentLiveManager.INSTANCE.init(this, 
                info.roomInfo.machineId,
                info.roomInfo.tencentSign,
                info.roomInfo.tencentAppId);
    }

    initLivePlayer();
    restoreControlSettings();
    adjustLayoutForMode();
    setupViews();
    loadSoundSetting();
    scheduleLiveCheck();
}

public final void setVideoPaused(boolean paused)  {
    if (paused) {
        livePlayer.pauseVideo();
    } else if (isAudienceVisible && !paused) {
        livePlayer.resumeVideo();
        isGameReady = false;
    }
}



    public final void showFlipCardDialog(int leftTime,int tradingCatch,int shareNumber){


        // At most one flip card dialog at a time. Calls are ignored until the field is set back to
        // null.
        if (flipCardDialog == null) {
            flipCardDialog = FlipCardDialog.newInstance(info.roomInfo,leftTime,tradingCatch,shareNumber);
            flipCardDialog.setOnDismissListening(di -> {
                clearFlipCardDialog(di);
            });
            flipCardDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    public final void showFanShangCatchDialog(int leftTime,int tradingCatch,int shareNumber) {
        // Same single-instance rule as the flip card dialog. Time, catch and share values are
        // passed through setters, not newInstance.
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



    public final void logGameCommand(String action) {
    // 把指令翻译成中文写入日志
    String actionDescription = "";

    // Unlisted actions leave the description empty, so nothing is logged for them.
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
    
    if (!TextUtils.isEmpty(actionDescription)) {
        // Automatic claw drops get the "自动" prefix. Example: "游戏指令:自动下爪".
        String logMessage = "游戏指令:" + (autoCatch ? "自动" : "") + actionDescription;
        LogService.writeLog(App.mContext, logMessage);
    }
}

    public void handleMusicRelease() {
        // 释放播放器
        if (mediaPlayer != null) {
            // The player is stopped before release. Fields set to null make a repeated call a
            // no-op.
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
        // Guide overlays are hidden before the request, so they do not show while the play type is
        // loading.
        hide(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
        App.retrofit.create(DollService.class).reqPlayType(info.roomInfo.roomId)
                .enqueue(new Tcallback<BaseEntity<PlayTypeEntity>>() {

                    private void savePlayGuide(PlayGuide userPlayRoom) {
                        // playShow = 1 marks the guide as seen for this user and play type. An
                        // existing row is updated, otherwise a new row is inserted.
                        PlayGuide playGuide = new PlayGuide();
                        playGuide.userId = Account.curUid();
                        playGuide.playShow = 1;
                        playGuide.playTypeId = WaWaFragment.getPlayType(WaWaFragment.this).playTypeId;
                        if (userPlayRoom == null) {
                            AppDatabase.getInstance(App.mContext).playGuideDao().insert(playGuide);
                        } else {
                            AppDatabase.getInstance(App.mContext).playGuideDao().update(playGuide);
                        }
                    }

                    private void checkPlayGuide() {
                        PlayGuide userPlayRoom = AppDatabase.getInstance(App.mContext).playGuideDao().getUserPlayRoom(Account.curUid(), WaWaFragment.getPlayType(WaWaFragment.this).playTypeId);
                        // The guide dialog appears when no row exists or playShow is 0. The record
                        // is then written in a separate disk task.
                        if (userPlayRoom == null || userPlayRoom.playShow == 0) {
                            PlayRoomGuideDialog.newInstance(WaWaFragment.getPlayType(WaWaFragment.this)).showAllowingLoss(WaWaFragment.this.getChildFragmentManager(), null);
                            AppExecutors.diskIO().execute(() -> {
                                savePlayGuide(userPlayRoom);
                            });
                        }
                    }

                    @Override
                    public void onCallback(BaseEntity<PlayTypeEntity> entity, int code) {
                        // Only a positive code stores the play type. Rooms with catchType 6 skip
                        // the guide check.
                        if (code > 0) {
                            WaWaFragment.setPlayType(WaWaFragment.this, entity.data);
                            if (WaWaFragment.getRoomInfo(WaWaFragment.this).catchType == 6) return;
                            // The Room lookup runs on the disk executor because Room rejects
                            // queries on the main thread by default.
                            AppExecutors.diskIO().execute(() -> {
                                checkPlayGuide();
                            });
                        }
                    }
                });
    }



    public void giveUpForNull() {
        updateBaojiaProgress(-1, roomInfo.totalTradingValue);

        // The give-up response is ignored. Null data is accepted and no toast is shown.
        App.retrofit.create(DollService.class)
                .giveUp(roomInfo.machineId)
                .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> entity, int code) {
                    }
                }.acceptNullData(true).showToast(false));
    }

    public final void handleGameResultParsingError(GameResultIq resultIq) {
        // Runs only when no fail dialog is open and d is non-null. Repeated results during that
        // time are dropped.
        if (failDialog == null && d != null) {
            failDialog = SuccessFailDialog.newInstance(1, this);
            failDialog.setLeftTime(resultIq.leftTime);
            failDialog.setCatchType(resultIq.hit.catchType);
            // The streak tip needs a trading value on the room, a positive consecutiveCount, and a
            // current count at or above it. Example: count 5, current 6, total 10 gives
            // "您已连续抓了6次。" plus the tip text with {x} replaced by 10.
            if(roomInfo.totalTradingValue > 0){
                int count = App.myAccount.data.switchData.consecutiveCount;
                if(count > 0){
                    int currentTradingValue = resultIq.guaranteeCatch.currentTradingValue;
                    if(currentTradingValue >= count){
                        String tips = String.format("您已连续抓了%d次。",currentTradingValue) + App.myAccount.data.switchData.guaranteedWinTipText.replace("{x}",""+resultIq.guaranteeCatch.totalTradingValue);
                        failDialog.setBaojiaTips(tips);
                    }
                }
            }
            playPressSound(3);
            // The "fail" tag lets dismissAllDialogs find and remove this dialog by tag.
            failDialog.showAllowingLoss(getChildFragmentManager(), "fail");

            // The guarantee label changes only while its frame is visible and leftCatch is above
            // 0.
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

    public final void updatePlayButton(boolean available) {
        if (!available) {
            rlCatchDoll.setImageResource(R.drawable.selector_ww_anniu_youxizhong);
            tvCanPlay.setText("游戏中");
        } else {
            rlCatchDoll.setImageResource(R.drawable.selector_ww_anniu_kaishi);
            tvCanPlay.setText("开始抓娃娃");
        }
        show(tvCanPlay);
        // The rank label is hidden in both states.
        hide(tvRank);
    }

    public final void clearRestartGame(){
        // The runner is cleared before the overlay hides. Hiding also cancels the scheduled
        // restart task.
        restartGameRunner.clear();
        setLoadingVisible(false,0);
    }

    public final void setLoadingVisible(boolean visible, long delay)
    {
        // Showing the overlay schedules a restart after the given delay, and hiding cancels it.
        // The overlay and its animation always follow the same flag.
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
}
