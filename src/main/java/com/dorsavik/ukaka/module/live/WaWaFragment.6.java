package com.dorsavik.ukaka.module.live;
import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import com.talrera.compose.im.IMClient;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.im.ControlIq;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.im.NextDollChangeIq;
import com.dorsavik.ukaka.bean.im.NextUserIq;
import com.dorsavik.ukaka.bean.live.Award;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardDialog;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.luckBag.LuckBagSuccessDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureSureDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.module.tencent.TencentLiveManager;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.StatusBarUtil;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;
import java.util.Random;

/**
 * 抓娃娃
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    public FreeSuccessDialog freeSuccessDialog;
    public SuccessFailDialog successDialog;
    public boolean isInQueue;

    public GameState thisGame;

    @BindView(R.id.tv_machine_down_tip)
    public ShapeText tvMachineDownTip;

    @BindView(R.id.ll_bottom1)
    public ConstraintLayout llBottom1;

    @BindView(R.id.rl_bottom2)
    public GameControlView rlBottom2;

    @BindView(R.id.tx_video_view)
    public TXCloudVideoView txVideoView;

    public boolean soundEnabled;
    public MediaPlayer mediaPlayer;
    public PressSoundPlayer pressSoundPlayer;

    public int[] catchButtonImages;

    public PictureCatchDialog pictureCatchDialog;
    public PictureSureDialog pictureSureDialog;

    public EnterRoomInfo info;
    public EnterRoomInfo.RoomInfo roomInfo;

    @BindView(R.id.cl_baojia)
    public ConstraintLayout clBaojia;

    public ValueAnimator animator;

    public Runnable delayTask;

    public SuccessFailDialog failDialog;

    public NoviceHoldMachine noviceMachine;

    @BindView(R.id.space_video_bottom)
    @Nullable
    public Space spaceVideoBottom;

    public String[] music = {"delightful.mp3"};
    @BindView(R.id.baodi_frame)
    public ConstraintLayout baodiFrame;

    public CountDownTimer guarantCountdown;
    @BindView(R.id.tv_baodi)
    public TextView tvBaodi;
    @BindView(R.id.tv_baodi_time)
    public TextView tvBaodiTime;
    public GameResultIq gameResult;
    public int resultType;
    public BaoDiDialog baodiDialog; //保底弹窗
    @BindView(R.id.v_bg_guide)
    public View vBgGuide;
    @BindView(R.id.v_bg_guide2)
    public ImageView vBgGuide2;
    @BindView(R.id.v_bg_guide3)
    public View vBgGuide3;
    @BindView(R.id.v_bg_guide_click)
    public View vBgGuideClick;

    public LuckBagSuccessDialog luckBagSuccessDialog;
    /**
     * 排队人数
     */
    @BindView(R.id.tv_rank)
    public TextView tvRank;

    public boolean baojiaAvailable;

    @BindView(R.id.iv_bottom_bg)
    public ImageView ivBottomBg;

    public List<ControlIq> listControlIq;

    public boolean roomJoined;

    public String currentFlow;

    public FanShangCatchDialog fanShangCatchDialog;
    public FlipCardDialog flipCardDialog;
    public FanShangAnimationFragment fanShangAnimationFragment;

    @BindView(R.id.chip_img)
    public CusImageView chipImg;
    @BindView(R.id.cl_audience)
    public ConstraintLayout clAudience;
    @BindView(R.id.head_1)
    @Nullable
    public View head1;
    @BindView(R.id.head_2)
    @Nullable
    public ShapeView head2;
    @BindView(R.id.iv_dianpian)
    @Nullable
    public ImageView ivDianpian;
    @BindView(R.id.iv_highlight)
    public View ivHighlight;
    /**
     * 开始抓取按钮
     */
    @BindView(R.id.rl_catch_doll)
    public ImageView rlCatchDoll;
    @BindView(R.id.rl_people_info)
    public ConstraintLayout rlPeopleInfo;
    @BindView(R.id.sp_bottom)
    @Nullable
    public Space spBottom;
    @BindView(R.id.sp_line)
    @Nullable
    public Space spLine;
    @BindView(R.id.tv_can_play)
    public TextView tvCanPlay;
    @BindView(R.id.tv_room_id)
    public TextView tvRoomId;

    /**
     * 处理游戏结果
     */
    public final void handleGameResult(boolean success, GameResultIq data) {
        if (success) {
            // For roomType 1 the card input dialog gets true when tradingCatch is 1 or 2.
            if (roomInfo.roomType == 1) {
                int time = data.leftTime;
                int tradingCatch = data.guaranteeCatch.tradingCatch;
                showInputCardDialog(time, tradingCatch == 1 || tradingCatch == 2);
            } else {
                if (TextUtils.equals(data.hit.roomFirstCaught, "1")) {
                    resultType = 4;
                } else if (data.guaranteeCatch.tradingCatch == 1) {
                    resultType = 3;
                } else {
                    resultType = 0;
                }
                // This runs after the 4/3/0 mapping on purpose: tradingCatch 2 overrides even a
                // room-first catch. It also turns off the baojia option.
                if (data.guaranteeCatch.tradingCatch == 2) {
                    resultType = 9;
                    baojiaAvailable = false;
                }

                if (roomInfo.dollType == 2) {
                    List<Award> awards = data.hit.awards;
                    if (awards != null && awards.size() > 0) {
                        // Only the first award result while no trial dialog exists shows anything.
                        // Later ones are dropped, but the method still returns, so trial rooms
                        // with awards never reach the success dialog.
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

                if (roomInfo.catchType == 8 || roomInfo.catchType == 6 || roomInfo.catchType == 14) {
                    int leftTime = data.leftTime;
                    // Stage 0 opens the picking dialog for these room types. Any other stage goes
                    // to the result dialog below, with the raw leftTime.
                    if (data.stage == 0) {
                        if (leftTime > 0) {
                            // Fewer than 13 seconds left opens the pick result directly. Otherwise
                            // 10 seconds are taken off and the rest is capped at 15. For example,
                            // 12 gives 2, which is under 3, so it opens directly. 20 gives 10, and
                            // 40 gives 30, capped to 15.
                            if (leftTime - 10 < 3) {
                                if (roomInfo.catchType == 8) {
                                    openFlipCard(null, gameResult.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                                } else {
                                    openLottery(data.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                                }
                                return;
                            }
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
                    if (info.roomInfo.catchType == 8) {
                        showFlipCardResultDialog(data.flipCardResultVo, leftTime, data.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                    } else {
                        showFsResultDialog(data.lotteryResultInfo, leftTime, data.guaranteeCatch.tradingCatch, data.shareAwardNumber);
                    }
                    return;
                }
                if (info.roomInfo.catchType == 9) {
                    if (luckBagSuccessDialog == null) {
                        luckBagSuccessDialog = LuckBagSuccessDialog.newInstance(gameResult, this);
                    }
                    luckBagSuccessDialog.showAllowingLoss(getChildFragmentManager(), null);
                    return;
                }
                // While a success dialog reference is held, another success result shows nothing.
                // The baodi frame is also hidden only when a new dialog is created here.
                if (successDialog == null) {
                    if (roomInfo.catchType == 7) {
                        chipImg.setImageResource(R.drawable.ukk_fj_tc_ct_zhuazhong_clip);
                    }
                    // Mixed rooms without auto select override every earlier resultType with 11.
                    // This must stay after the tradingCatch mapping.
                    if (roomInfo.isMix == 1 && roomInfo.roomAutoSelect == 0) {
                        resultType = 11;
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

                    if (baodiFrame.getVisibility() == View.VISIBLE) {
                        hideBaodiFrame();
                        cancelBaoDiTimer();
                    }
                }
            }
        } else {
            // While the machine-down tip is visible, every failure shows the plain fail dialog,
            // even result codes 546 and 536.
            if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
                showFailDialog(data);
            } else if (data.hit.resultCode == 546) {
                showBajiDialog(data.leftTime);
            } else if (data.hit.resultCode == 536) {
                showBajiDialog2(data.leftTime);
            } else {
                showFailDialog(data);
            }
        }

    }


    /**
     * 显示保底弹窗
     */
    public final void showBaoDiDialog(BasicRewardEntity gua) {
        baodiDialog = BaoDiDialog.newInstance(gua);
        baodiDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    public final void applyRoomUser() {
        String flow = info.user.flow;
        currentFlow = flow;
        int leftTime = info.user.leftTime;
        startGame(leftTime);

        sendGameLog(24, "");
    }

    public final void playPressSound(int type) {
        // No sound plays when sound is off or no player exists.
        if (soundEnabled) {
            if (pressSoundPlayer != null) {
                pressSoundPlayer.play(type);
            }
        }
    }

    /**
     * 底部新手引导
     */
    public final void updateBaojiaGuide() {
        // A missing room or a total trading value of zero or less always hides the guide.
        if (roomInfo == null || roomInfo.totalTradingValue <= 0) {
            hide(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
            return;
        }
        // The flag defaults to true and is cleared right after showing, so the guide appears once
        // per MMKV store.
        boolean baojiaGuide = MMKV.defaultMMKV().decodeBool("baojia_guide", true);
        if (baojiaGuide) {
            show(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
            MMKV.defaultMMKV().encode("baojia_guide", false);
        } else {
            hide(vBgGuide, vBgGuide2, vBgGuide3, vBgGuideClick);
        }
    }

    @Override
    public int getLayoutId() {

        // This reads the room info from the arguments on first use, because the layout choice
        // needs it. The "data" argument must hold an EnterRoomInfo. screenRoomType 0 picks the
        // normal layout, and any other value picks the full one.
        if (info == null) {
            info = (EnterRoomInfo) getArguments().getSerializable("data");
        }

        return info.roomInfo.screenRoomType == 0 ? R.layout.fr_wawa_room :
                R.layout.fr_wawa_room_full;
    }

    /**
     * 底部显示保底结果
     */
    public final void startBaoDiCountdown(BasicRewardEntity gua) {
        info.user.guaranteed = gua;
        show(baodiFrame);
        hide(clBaojia);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivHighlight.getLayoutParams();
        // With clBaojia hidden, the highlight is anchored below the baodi frame instead.
        params.topToBottom = baodiFrame.getId();
        // This stops any earlier countdown first, so only one timer writes to tvBaodiTime and
        // calls refreshCatchState.
        cancelBaoDiTimer();
        if (gua.leftCatch > 0) {
            tvBaodi.setText(Html.fromHtml(App.mContext.getString(R.string.room_baodi_title, gua.leftCatch)));
        }
        // leftTime is in seconds. Multiplying by a long keeps large values from overflowing int.
        long countDown = gua.leftTime * 1000L;
        guarantCountdown = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long l) {
                // Example: 3725000 ms left becomes 3725 s, which shows as "1:02:05结束".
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
            // reset returns a reused player to idle, which setDataSource requires.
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
            mediaPlayer.prepareAsync();
            // On completion the player is released and cleared, so the next call builds a fresh
            // one.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    WaWaFragment.getMediaPlayer(WaWaFragment.this).stop();
                    WaWaFragment.getMediaPlayer(WaWaFragment.this).release();
                    WaWaFragment.setMediaPlayer(WaWaFragment.this, null);
                    WaWaFragment.endBoxPlay(WaWaFragment.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示可开始游戏
     */
    public final void showCatchReady() {
        rlCatchDoll.setImageResource(R.drawable.selector_ww_anniu_kaishi);
        show(tvCanPlay);
        hide(tvRank);
    }

    /**
     * 更新游戏流水
     */
    public final void updateGameFlow(String flow) {
        thisGame.gameInfo.flow = flow;
        currentFlow = flow;
        thisGame.gameInfo.roomId = roomInfo.roomId;
        thisGame.gameInfo.dollId = roomInfo.dollId;
        thisGame.gameInfo.machineId = roomInfo.machineId;
        thisGame.gameInfo.roomFirstCatchShareAwardNumber = roomInfo.roomFirstCatchShareAwardNumber;
        // The start time uses elapsedRealtime, so it can only be compared with the same clock.
        thisGame.gameInfo.startTime = SystemClock.elapsedRealtime();
        thisGame.setFlowKey(thisGame.gameInfo, flow);
    }

    /**
     * 当前是否有弹窗
     */
    public final boolean hasPendingDialog() {
        // A flip card dialog counts as pending only while its left time is above zero. Any other
        // dialog counts as long as its field is not null.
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
        WaWaListInfo listInfo = new WaWaListInfo();
        NextUserIq query = nextUserIq.query;
        listInfo.roomId = query.roomId;
        // A changed doll keeps the current doll. Otherwise req 0 takes the doll from the outer
        // message, and any other req takes query.changeDollId.
        listInfo.dollId = hasChange ? roomInfo.dollId : query.req == 0 ? nextUserIq.dollId : query.changeDollId;
        listInfo.autoStart = isStart;
        WaWaLiveRoomActivity.start(activity, listInfo);
    }

    /**
     * 显示排队情况
     */
    public final void updateQueueRank(int count) {
        // A count of zero or less uses image 3, and any other count uses image 1, so
        // catchButtonImages needs at least four entries.
        if (count <= 0) {
            rlCatchDoll.setImageResource(catchButtonImages[3]);
            hide(tvRank);
        } else {
            rlCatchDoll.setImageResource(catchButtonImages[1]);
            show(tvRank);
            // Example: in the queue it shows "前面3人", and otherwise "当前排队3人".
            tvRank.setText(String.format("%s%d人", isInQueue ? "前面" : "当前排队", count));
        }
        hide(tvCanPlay);
    }

    public void control(String req) {
        String flow = thisGame.getFlowKey(thisGame.gameInfo);
        // No command is sent while the flow key is empty or "0".
        if (TextUtils.isEmpty(flow) || TextUtils.equals(flow, "0")) {
            LogUtil.dx("游戏指令flowInfo 为空");
            return;
        }
        String id = APPUtils.getRandomCharAndNumr(8);
        ControlIq controlIq = new ControlIq();
        // elapsedRealtime is monotonic, so timestamps are unaffected by wall-clock changes.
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

        // After Catch the bottom controls are disabled, so no more moves go out for this round.
        if ("Catch".equals(req)) {
            setBottomControlEnabled(false);
        }
        // Every sent command is kept in listControlIq, so the list must be created before control
        // is called.
        listControlIq.add(controlIq);

        logGameCommand(req);
    }

    public final void cancelBaoDiTimer() {
        if (guarantCountdown != null) {
            guarantCountdown.cancel();
            guarantCountdown = null;
        }
    }

    public final void joinTencentRoom() {
        // This guard keeps the room from being joined twice.
        if (!roomJoined) {
            LogUtil.dx("腾讯直播：加入频道中,密钥是否为空：" + info.roomInfo.tencentSign.isEmpty());
            //进入频道
            TencentLiveManager.INSTANCE.joinRoom(info.roomInfo.machineId,
                    info.roomInfo.tencentSign,info.roomInfo.tencentAppId);
        }
    }

    public final void adjustLayoutForScreen() {
        if (info.roomInfo.screenRoomType == 0) {
            // head1, spLine, spBottom and spaceVideoBottom are marked @Nullable, but this branch
            // needs them present in the layout.
            ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) head1.getLayoutParams();
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) head2.getLayoutParams();
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) spLine.getLayoutParams();
            ConstraintLayout.LayoutParams lp4 = (ConstraintLayout.LayoutParams) clAudience.getLayoutParams();
            ConstraintLayout.LayoutParams lp5 = (ConstraintLayout.LayoutParams) rlPeopleInfo.getLayoutParams();
            ConstraintLayout.LayoutParams lp6 = (ConstraintLayout.LayoutParams) spBottom.getLayoutParams();
            ConstraintLayout.LayoutParams lp7 = (ConstraintLayout.LayoutParams) llBottom1.getLayoutParams();
            ConstraintLayout.LayoutParams lp8 = (ConstraintLayout.LayoutParams) rlBottom2.getLayoutParams();
            ConstraintLayout.LayoutParams lp9 = (ConstraintLayout.LayoutParams) tvRoomId.getLayoutParams();
            // The screen ratio picks the header height. For example, 2400/1080 ≈ 2.22 gives
            // 375:70, and 2340/1080 ≈ 2.17 gives 375:60.
            if (App.isFullScreenPhone) {
                lp1.height = StatusBarUtil.getStatusBarHeight();
                float radio = (App.screen_height * 1.0f) / App.screen_width;
                lp3.verticalBias = 0.64f;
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
                // -1 is ConstraintLayout.LayoutParams.UNSET. It clears topToTop so that
                // topToBottom takes effect.
                lp6.topToTop = -1;
                lp6.topToBottom = spaceVideoBottom.getId();
                lp7.verticalBias = 0.3f;
                // 0 is ConstraintLayout.LayoutParams.PARENT_ID, which pins the room id to the
                // parent bottom.
                lp9.bottomToBottom = 0;
                lp8.bottomToBottom = tvRoomId.getId();
                // This clears the top anchor so the control view hangs from the room id only.
                lp8.topToTop = -1;
            }
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) txVideoView.getLayoutParams();
            // The small screen type fills the full height with no ratio. Otherwise the video keeps
            // a 9:16 ratio and the extra image is shown.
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
}
