package com.dorsavik.ukaka.module.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.QuickPayInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.StartNoticeIq;
import com.dorsavik.ukaka.bean.live.AudienceBaseInfo;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.live.YuyueInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.chipCompose.IChipComposeListener;
import com.dorsavik.ukaka.module.pictureResult.PictureDetailDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.view.BizierEvaluator;
import com.dorsavik.ukaka.view.CusImageView;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;

import me.grantland.widget.AutofitTextView;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {
    /**
     * The game lasts 60 s (60,000 ms).
     */
    public static final long gameDuration = 60_000;

    public V2TXLivePlayer livePlayer;
    public boolean catchFinished;
    public MessageDialog tipDialog;
    public EnterRoomInfo.RoomInfo roomInfo;
    @BindView(R.id.chip_img)
    public CusImageView chipImg;
    @BindView(R.id.cl_chip)
    public ConstraintLayout clChip;
    @BindView(R.id.cl_welfare)
    public ConstraintLayout clWelfare;
    public boolean isRobPlaying;
    public StartNoticeIq.GamingUser gamingUser;
    @BindView(R.id.iv_welfare)
    public ImageView ivWelfare;
    public ValueAnimator valueAnimator;
    @BindView(R.id.lottie_chip)
    public LottieAnimationView lottieChip;
    @BindView(R.id.lottie_chip_star)
    public LottieAnimationView lottieChipStar;
    public MessageDialog messageDialog;

    public int catchState;

    public String gameLogId;
    @BindView(R.id.tv_begin_text)
    public TextView tvBeginText;
    @BindView(R.id.tv_chip_count)
    public TextView tvChipCount;
    @BindView(R.id.tv_count)
    public AutofitTextView tvCount;
    public SmallBajiDialog smallBajiDialog;
    public boolean isAudienceVisible;
    public boolean isSubscribed;
    public boolean isVisibleToUser;

    public long countdownMillis;

    public boolean guaranteedPending;
    public long enterTime;
    public Runnable delayTask;
    public boolean isChipAnimating;
    public boolean isAdShown;

    public void showPictureDetailDialog() {
        PictureDetailDialog.newInstance(roomInfo.dollId).showAllowingLoss(getChildFragmentManager(), null);
    }

    public void sendGameLog(int logType, String msg) {
        APPUtils.sendGameLog(gameLogId, logType, msg);
    }

    public void snapGameFrame() {
        livePlayer.snapshot();
    }

    public class AudienceAdapter extends RecyclerAdapter<AudienceBaseInfo.AudienceUser> {

        public AudienceAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }


        @Override
        public void convert(BaseViewHolder helper, AudienceBaseInfo.AudienceUser item) {
            helper.setImageUrlQuick(R.id.cv_avatar, item.avatar);
        }
    }


    public final void requestEnterRoom() {
        App.retrofit.create(DollService.class).reqEnterRoom(roomInfo.dollId, roomInfo.roomId).enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
            @Override
            public void onCallback(BaseEntity<EnterRoomInfo> result, int code) {
                if (code > 0) {
                    info = result.data;
                    // info is replaced before the TRTC-only handleDollOut and before endGame run.
                    if (roomType == RoomType.TRTC) {
                        handleDollOut();
                    }
                    endGame();
                }
            }
        });
    }


    public final void requestAudienceList() {
        App.retrofit.create(DollService.class).getAudienceList(info.roomInfo.roomId).enqueue(new Tcallback<BaseEntity<AudienceBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<AudienceBaseInfo> result, int code) {
                if (code > 0) {
                    AudienceBaseInfo data = result.data;
                    // With zero audience, neither the count nor the avatars are updated, so the
                    // previous values stay visible.
                    if (data.audience > 0) {
                        if (tvCount != null) {
                            tvCount.setText(App.mContext.getString(R.string.ww_room_people, data.audience));
                        }
                        List<AudienceBaseInfo.AudienceUser> avatarList = null;
                        List<AudienceBaseInfo.AudienceUser> list = data.list;
                        // Only the first three avatars are shown; subList returns a view backed by
                        // the response list, not a copy.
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

    public ShowBoxBuyDialog showBoxBuyDialog;

    public boolean giveUpShareSent;

    public Runnable pendingTask;

    public class PlayTimer extends CountDownTimer {
        public PlayTimer(long millisInFuture) {
            // The timer ticks every 1000 ms.
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvBeginText != null) {
                // Integer division truncates, so 59,999 ms is shown as "59s".
                tvBeginText.setText(millisUntilFinished / 1000 + "s");
            }

            LogService.writeLog(App.mContext, "游戏中,倒计时:" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // When the countdown runs out, the catch is finished through the same path as a normal
            // finish, with true.
            finishCatch(true);
        }
    }


    public static final float thumbRatio = 0.064f;
    public static final float thumbRatioLarge = 0.112f;

    /**
     * 3 × 60 × 1000 = 180,000 ms, which is three minutes.
     */
    public static final long maxWaitTime = 3 * 60 * 1000;

    /**
     * This interval is in milliseconds.
     */
    public static final long pollInterval = 50;


    public final void animateChipToCounter(IChipComposeListener chipListener) {

        clChip.post(new Runnable() {
            @Override
            public void run() {

                // Both positions are measured only on the first call and then reused, so later
                // layout changes do not move the flight's start or end points.
                if (indexBufferB == null) {
                    /*计算按钮的location*/
                    indexBufferA = new int[2];
                    clChip.getLocationInWindow(indexBufferA);
                    // The end x is a fixed offset of -8% of the screen width, not relative to
                    // clChip; for example, with a 1080-pixel width it is (int)(-86.4) = -86.
                    indexBufferA[0] = (int) (-App.screen_width * 0.080f);
                    // The compound assignment narrows the float back to int, lifting the end point
                    // by 14% of the screen width; with a 1080-pixel width, y drops by 151.
                    indexBufferA[1] += (-App.screen_width * 0.14f);

                    indexBufferB = new int[2];
                    chipImg.getLocationInWindow(indexBufferB);
                }

                boolean[] isArrived = {false};//碎片是否到达终点

                PointF startPointF = new PointF(indexBufferB[0], indexBufferB[1]);
                PointF pointF = new PointF(indexBufferA[0], indexBufferA[1]);

                // 贝塞尔控制点取起点与终点差值的一半
                float dy = (startPointF.y - pointF.y);
                float dx = (startPointF.x - pointF.x) / 2;
                // This control point is built from differences, not absolute coordinates; for
                // example, start (500, 1200) and end (-86, 300) give the control point (293, 450).
                PointF controlPointF = new PointF(dx, dy / 2);

                ValueAnimator moveAnimator = ValueAnimator.ofObject(new BizierEvaluator(controlPointF), startPointF, pointF);

                moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator anim) {
                        PointF pointF1 = (PointF) moveAnimator.getAnimatedValue();
                        LogUtil.d("碎片的x,y值:   " + "起始x,y:" + startPointF.x + "," + startPointF.y + "动态x,y:" + pointF1.x + "," + pointF1.y);

                        // Translation is applied only from the first frame whose y exactly equals
                        // the start y; after that the flag stays set for the rest of this run.
                        if (pointF1.y == startPointF.y) {
                            isArrived[0] = true;
                        }
                        if (isArrived[0]) {
                            // The offsets are relative to the chip's measured start, because
                            // translation is added to the view's laid-out position.
                            chipImg.setTranslationX(pointF1.x - startPointF.x);
                            chipImg.setTranslationY(pointF1.y - startPointF.y);
                        }
                    }

                });

                // 碎片缩小
                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(chipImg, View.SCALE_X, 1f, 0.25f);

                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(chipImg, View.SCALE_Y, 1f, 0.25f);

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
                        // The scale and alpha are restored while the chip is hidden, so the next
                        // flight starts at full size and opacity; onAnimationStart makes it
                        // visible again.
                        chipImg.setVisibility(View.INVISIBLE);
                        chipImg.setScaleX(1f);
                        chipImg.setScaleY(1f);
                        chipImg.setAlpha(1f);

                        // The chip container pulses 1 → 0.8 → 1 over 160 ms before the Lottie
                        // effect plays.
                        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(clChip, View.SCALE_X, 1f, 0.8f, 1f);

                        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(clChip, View.SCALE_Y, 1f, 0.8f, 1f);

                        AnimatorSet anim = new AnimatorSet();
                        anim.playTogether(scaleXAnim, scaleYAnim);
                        anim.setDuration(160);
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The listener is added for each chip and removes itself in its
                                // own end callback, so each playAnimation() increments the counter
                                // exactly once.
                                lottieChip.addAnimatorListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The progress is reset to 0 so the next chip's play
                                        // starts from the first frame.
                                        lottieChip.setProgress(0.0f);
                                        lottieChip.removeAnimatorListener(this);

                                        // The counter text must read "num/total", for example
                                        // "2/5" becomes "3/5"; text without a "/" or with
                                        // non-integer parts throws here, inside the Lottie end
                                        // callback.
                                        String str = tvChipCount.getText().toString();
                                        String[] split = str.split("/");
                                        int num = Integer.parseInt(split[0]);
                                        int total = Integer.parseInt(split[1]);
                                        tvChipCount.setText(String.format("%d/%d", num + 1, total));
                                        // Completion fires only when the count reaches the total
                                        // and the star animation is not already running; if it is
                                        // running, this increment does not trigger
                                        // onChipsComplete.
                                        if (num + 1 >= total) {
                                            if (!lottieChipStar.isAnimating()) {
                                                onChipsComplete();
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

                // This fade from 1 to 0.8 starts at 280 ms and lasts 40 ms, so it ends with the
                // 320 ms flight.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(chipImg, View.ALPHA, 1f, 0.8f).setDuration(40);
                alpha.setStartDelay(280);
                alpha.start();

            }
        });

    }

    public final void requestQuickPayDialog(String fromWhere) {
        App.retrofit.create(DollService.class).requestQuickPay(1).enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {
            @Override
            public void onCallback(BaseEntity<QuickPayInfo> result, int code) {
                if (code > 0 && result.data.fastAmountPriceVo != null && result.data.fastAmountPriceVo.amountPrice != null && result.data.fastAmountPriceVo.amountPrice.size() > 0) {

                    // The response can arrive after the game has started, so the dialog is dropped
                    // once the state has reached PLAY.
                    if (gameState.isAtLeast(GameState.GameStatus.PLAY)) {
                        return;
                    }

                    // At most one quick-pay dialog exists at a time; the field is cleared on
                    // dismiss so a later request can show a new one.
                    if (newUserQuickDialog == null) {
                        newUserQuickDialog = NewUserQuickDialog.newInstance(result.data.fastAmountPriceVo);
                        newUserQuickDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                newUserQuickDialog = null;
                            }
                        }).showAllowingLoss(getChildFragmentManager(), null);

                        // The flag is keyed per user and per fromWhere value, and is stored as
                        // false only after the dialog has been shown.
                        MMKV.defaultMMKV().encode("wawa_over_one_dialog" + Account.curUid() + fromWhere, false);
                    }
                }
            }
        });
    }

    public EnterRoomInfo info;


    public final void reqAdService() {
        DollService retrofit = App.adServiceRetrofit.create(DollService.class);
        retrofit.reqAdService2("ukk", AdLiteral.Position.Room.ordinal(),
                        AdLiteral.Scene.Page.ordinal(), info.roomInfo.roomId, info.roomInfo.dollId)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                        if (code > 0) {
                            AdServiceInfo data = result.data;
                            // Only the first float ad is used; a null or empty list hides the
                            // welfare container.
                            if (data.floatList != null && !data.floatList.isEmpty()) {
                                adServiceInfo = data.floatList.get(0);

                                showViews(clWelfare);

                                ImageUtil.loadImg(WaWaFragment.this, ivWelfare, adServiceInfo.adImage);
                            } else {
                                hideViewsAlt(clWelfare);
                            }

                        }
                    }
                });

    }

    public void reqBaodiData(int status) {
        DollService retrofit = App.retrofit.create(DollService.class);
        retrofit.reqBaoDiData(info.roomInfo.dollId, status).enqueue(new Tcallback<BaseEntity<BasicRewardEntity>>() {
            @Override
            public void onCallback(BaseEntity<BasicRewardEntity> result, int code) {
                if (code > 0) {
                    // guaranteedPending is set on success and also on the status-2 failure path.
                    guaranteedPending = true;
                    waitingFlag = false;
                    // onRewardCallback runs before info.user.guaranteed is replaced, while
                    // onRewardEntityCallback runs after it.
                    onRewardCallback(result.data);
                    info.user.guaranteed = result.data;
                    onRewardEntityCallback(result.data);
                } else {
                    if (status == 2) {
                        guaranteedPending = true;
                        ((WaWaLiveRoomActivity) getActivity2()).onBackPressed();
                    } else {
                        // The room ad is triggered at most once per pending wait, because the flag
                        // is cleared before the call.
                        if (waitingFlag) {
                            waitingFlag = false;
                            triggerLoadRoomAd();
                        }
                    }

                }
            }
        });
    }

    public final void requestSubscribeRank() {
        App.retrofit.create(DollService.class).reqSubscribeRankInfo().enqueue(new Tcallback<BaseEntity<YuyueInfo>>() {
            @Override
            public void onCallback(BaseEntity<YuyueInfo> result, int code) {
                if (code > 0) {
                    // For catchType 5 the subscription tip replaces the normal tip only while it
                    // has not been shown and the rank is non-negative.
                    if (currentRoomInfo.catchType == 5) {
                        if (!subscribeTipShown && result.data.subscribeRank >= 0) {
                            showSubscribeTip(result.data.subscribeDollName);
                            return;
                        }
                        showNormalTip();
                    } else {
                        showNormalTip();
                    }
                }
            }
        });
    }

    public final void requestSmallBaji() {
        App.retrofit.create(DollService.class).reqSmallBaji().enqueue(new Tcallback<BaseEntity<NoviceHoldMachine>>() {
            @Override
            public void onCallback(BaseEntity<NoviceHoldMachine> result, int code) {
                if (code > 0) {
                    // A failed request keeps the previous value.
                    noviceHoldMachine = result.data;
                }
            }
        });
    }

    public enum RoomType {
        TRTC,
        Self
    }

}
