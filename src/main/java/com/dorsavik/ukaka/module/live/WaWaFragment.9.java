package com.dorsavik.ukaka.module.live;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.dorsavik.ukaka.bean.BuyLimitInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.ControlIq;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.PurchaseEntity;
import com.dorsavik.ukaka.bean.other.WebShareParam;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.charge.ChargeActivity;
import com.dorsavik.ukaka.module.dialog.IdleRecommendDialog;
import com.dorsavik.ukaka.module.doll.CommitOrderActivity;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.guaka.SureCatchBaojiaDialog;
import com.dorsavik.ukaka.module.guaka.SureCatchDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.ALMd5;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.SoftInputHelper;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TrackUtil;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;
import java.util.Arrays;
import java.util.List;

/**
 * Live-room fragment for the claw machine. It answers the left and right buttons of the result and
 * confirm dialogs, runs the flip-card counters, builds share links and shows the idle prompt.
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {
    public V2TXLivePlayer player;
    public boolean catchFinished;
    public boolean canExitRoom;
    public GiftListDialog giftListDialog;
    public MessageDialog dollDialog;
    public boolean hasChosenDoll;

    /**
     * 游戏结果
     */
    public GameResultIq gameResult;
    public BaoDiDialog baoDiDialog;
    public boolean chatExpanded;
    public SoftInputHelper softInputHelper;
    public ExposedDialogFragment confirmDialog;
    public EnterRoomInfo.RoomInfo roomInfo;
    public int buttonEndSeconds;

    /**
     * 音效
     */
    public PressSoundPlayer pressSoundPlayer;
    public SuccessFailDialog successDialog;
    public SuccessFailDialog failDialog;
    public IdleRecommendDialog idleRecommendDialog;
    public SuccessFailDialog limitResultDialog;
    @BindView(com.dorsavik.ukaka.R.id.ae_loading)
    public LottieAnimationView aeLoading;
    @BindView(com.dorsavik.ukaka.R.id.cl_loading)
    public ConstraintLayout clLoading;
    public GameState gameState;
    public EnterRoomInfo info;
    public boolean isFirstCatch;
    @BindView(com.dorsavik.ukaka.R.id.iv_room_fpj)
    public ImageView ivRoomFpj;
    public WaWaLiveRoomActivity liveRoomActivity;
    public String cacheLogFlow;
    @BindView(com.dorsavik.ukaka.R.id.rv_chat)
    public RecyclerView rvChat;
    public PictureCatchDialog pictureCatchDialog;
    @BindView(com.dorsavik.ukaka.R.id.tv_fpj)
    public TextView tvFpj;
    @BindView(com.dorsavik.ukaka.R.id.tv_fpj_count)
    public AppCompatTextView tvFpjCount;
    @BindView(com.dorsavik.ukaka.R.id.tv_machine_down_tip)
    public ShapeText tvMachineDownTip;
    @BindView(com.dorsavik.ukaka.R.id.tv_yfs_prize_count)
    public AppCompatTextView tvYfsPrizeCount;
    @BindView(com.dorsavik.ukaka.R.id.tx_video_view)
    public TXCloudVideoView txVideoView;
    public boolean isPlaying;
    public boolean giveUpShareSent;
    /**
     * These names are handed unchanged to PressSoundPlayer in onCreate.
     */
    public final String[] soundFileNames = {"caozuodianji.mp3", "xiazhua.mp3",
            "readygo.mp3", "shibai.mp3", "shengli.mp3"};
    public final int soundTotal;
    public final int sizeLimit;
    public Handler handler;
    public List<PurchaseEntity> purchaseEntities;
    public Handler delayHandler;
    public Runnable delayRunnable;
    public long timestamp;
    public List<ControlIq> controlHistory;
    public boolean pendingFlag;
    public boolean fanShangMode;
    public boolean holdFlag;

    /**
     * Only TRTC rooms get their stream resumed when the user comes back from the idle prompt.
     */
    public enum RoomType {
        TRTC,
        Self
    }

    /**
     * Any doll-pick or baodi dialog still open is closed first, so the result dialog does not
     * stack on top of it.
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
        updateCatcherInfo(false, gameResultIq.hit.userid);
        int tradingCatch = gameResultIq.guaranteeCatch.tradingCatch;
        // 保夹或保底也算抓中
        if (tradingCatch == 1 || tradingCatch == 2 ? true : ret) {
            // This label goes to tracking: 1 gives 保夹, 2 gives 保底, and any other value counts as a
            // catch the player made.
            String catchWay = tradingCatch == 1 ? "保夹"
                    : tradingCatch == 2 ? "保底" : "主动抓中";
            // Only the exact string "1" marks a first catch. Null or any other value clears the
            // flag.
            if (TextUtils.equals(gameResultIq.hit.roomFirstCaught, "1")) {
                isFirstCatch = true;
            } else {
                isFirstCatch = false;
            }
            showResultDialog(true, gameResultIq);
            TrackUtil.INSTANCE.trackGameCatchSuccess(roomInfo.dollId, catchWay);
        } else {
            showResultDialog(false, gameResultIq);
        }
        // The check runs 500 ms later, so a game that has started by then is not reset to idle.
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
     * Does nothing unless catchType is 8. If notify is false, only the views refresh. If notify
     * and switchSet are both true, it always moves to the next set. If only notify is true, it
     * moves on only when the set is sold out.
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
                    // Only code > 0 counts as success. On failure the old flip info and views stay
                    // as they are.
                    if (code > 0) {
                        WaWaFragment.setFlipCardInfo(WaWaFragment.this, result.data);
                        if (!WaWaFragment.getGameState(WaWaFragment.this).isPlaying()) {
                            WaWaFragment fragment = WaWaFragment.this;
                            WaWaFragment.showPrizeCount(fragment, new View[]{fragment.tvYfsPrizeCount});
                            WaWaFragment fragment1 = WaWaFragment.this;
                            WaWaFragment.showFlipCount(fragment1, new View[]{fragment1.tvFpjCount});
                            WaWaFragment.this.ivRoomFpj.setImageResource(com.dorsavik.ukaka.R.drawable.ukk_fpj_zbj_icon_hyt);
                            // The set indicator shows only when there is more than one set.
                            if (WaWaFragment.getFlipCardInfo(WaWaFragment.this).getTotalSet() > 1) {
                                WaWaFragment fragment2 = WaWaFragment.this;
                                WaWaFragment.showFlipSet(fragment2, new View[]{fragment2.ivRoomFpj, fragment2.tvFpj});
                            } else {
                                WaWaFragment fragment2 = WaWaFragment.this;
                                WaWaFragment.hideFlipSet(fragment2, new View[]{fragment2.ivRoomFpj, fragment2.tvFpj});
                            }
                        } else {
                            // While a game is running, the flip views are hidden, but the texts
                            // below are still updated so they are current when shown again.
                            WaWaFragment fragment = WaWaFragment.this;
                            WaWaFragment.hideFlipViews(fragment,
                                    new View[]{fragment.ivRoomFpj, fragment.tvFpj, fragment.tvFpjCount,
                                    fragment.tvYfsPrizeCount});
                        }
                        WaWaFragment fragment = WaWaFragment.this;
                        // With curSet 2 and totalSet 5 this shows "2/5". With leftNum 3 and
                        // totalNum 10 the next line shows "奖品数量：3/10".
                        fragment.tvFpj.setText(String.format("%d/%d",
                                Integer.valueOf(WaWaFragment.getFlipCardInfo(fragment).getCurSet()),
                                Integer.valueOf(WaWaFragment.getFlipCardInfo(WaWaFragment.this).getTotalSet())));
                        WaWaFragment fragment1 = WaWaFragment.this;
                        fragment1.tvFpjCount.setText(String.format("奖品数量：%d/%d",
                                Integer.valueOf(WaWaFragment.getFlipCardInfo(fragment1).getLeftNum()),
                                Integer.valueOf(WaWaFragment.getFlipCardInfo(WaWaFragment.this).getTotalNum())));
                        if (notify) {
                            if (switchSet) {
                                WaWaFragment.switchToNextSet(WaWaFragment.this);
                            } else if (WaWaFragment.getFlipCardInfo(WaWaFragment.this).getLeftNum() == 0) {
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
     * Only one prompt at a time, only while attached to an activity, and never once the game has
     * reached START. Both callbacks clear the field so the prompt can be shown again.
     */
    public final void showIdleRecommendDialog() {
        if (idleRecommendDialog == null && isAdded() && liveRoomActivity != null) {
            if (gameState.isAtLeast(GameState.GameStatus.START)) {
                return;
            }
            (idleRecommendDialog = IdleRecommendDialog.newInstance(new IdleRecommendDialog.IIdleRecommendListener() {
                @Override
                public void onBackToRoom() {
                    WaWaFragment.setIdleRecommendDialog(WaWaFragment.this, null);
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
     * If the machine-down tip is visible, the room is changed and none of the reset below runs.
     */
    @Override
    public void onClickLeftBtn(int dialogType, DialogFragment df) {
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) {
            changeRoom(null, null);
            return;
        }

        // These references are cleared so that later checks such as successDialog != null do not
        // see a closed dialog.
        successDialog = null;
        failDialog = null;
        limitResultDialog = null;

        playStream(false);
        isPlaying = false;
        giveUpShareSent = false;
        if (df instanceof SuccessFailDialog) {
            SuccessFailDialog sfd = (SuccessFailDialog) df;
            if (sfd.isClickLimitCharge) {
                // With pay type None the user only gets a toast and no payment starts.
                if (Account.getPayType() == Account.PayType.None) {
                    ToastUtil.show("支付渠道暂时关闭，请联系客服处理！");
                } else {
                    PayReqV2 pr = new PayReqV2(App.limitActInfo.productId, "0", 0);
                    // WeChat pay is chosen only when it is open and firstPopFoldWechat is 0.
                    // Otherwise payType keeps the value PayReqV2 was built with.
                    if (Account.payWxOpen() && App.myAccount.data.switchData.firstPopFoldWechat == 0) {
                        // 跳转微信支付
                        pr.payType = 1;
                    }
                    ComposeManager.payV2(liveRoomActivity, pr, new PayAdapter() {
                        @Override
                        public void onPayDone(boolean success, @Nullable String orderId, @Nullable QueryOrderResp queryOrderResp) {
                            super.onPayDone(success, orderId, queryOrderResp);
                            // queryOrderResp is read without a null check, so a successful payment
                            // has to come with a response. The account is posted so listeners
                            // refresh the balance.
                            if (success) {
                                App.myAccount.data.amount = queryOrderResp.coin;
                                EventBus.getDefault().post(App.myAccount);
                                EventBus.getDefault().post(new BuyLimitInfo(2048));
                            }
                        }
                    });
                }
            } else if (sfd.isClickCommitDoll()) {
                CommitOrderActivity.start(activity, null, 2);
            } else {
                if (sfd.isSuccessChip) {
                    handler.sendEmptyMessageDelayed(201, TextUtils.isEmpty("") ? 0L : 400L);
                } else {
                    if (sfd.getDialogType() == 11) {
                        // Only offered when no gift list is open and nothing has been chosen yet.
                        // roomSupportSelect 0 lets the user pick now or take a random item.
                        if (giftListDialog == null && !hasChosenDoll) {
                            if (roomInfo.roomSupportSelect == 0) {
                                MessageDialog.newCleanIns().setMsg("放弃选款将分配随机款")
                                        .setButton("立即选款", "要随机款")
                                        .setOnClickListener(view -> onChooseNowClicked(view))
                                        .setNegativeListener(view -> showGiftListDialog(view))
                                        .showAllowingLoss(getChildFragmentManager(), null);
                            } else {
                                MessageDialog.newCleanIns().setMsg("还没选好，在过期时间内可以在我的娃娃去继续选款").singleButton().setButton("", "我知道了")
                                        .showAllowingLoss(getChildFragmentManager(), null);
                            }

                        }
                    } else {
                        if (sfd.isClickSwitch) {
                            giveUpShareSent = true;
                        }
                    }
                }
            }
        }

        // Reset only after the branches above have read it, so the next round starts with nothing
        // chosen.
        hasChosenDoll = false;

        afterResultDialog(giveUpShareSent);

        if (liveRoomActivity.pop) {
            liveRoomActivity.onEventMainThread(new BuyLimitInfo(2049, true));
        }
        showBottomBar(true);
        showControlPanel(true);
        // The chat list is shown again only when chat is not expanded.
        if(!chatExpanded){
            show(rvChat);
        }

        if (dialogType == 1) {
            canExitRoom = true;
        }
    }

    @Override
    public void onClickRightBtn(int dialogType, DialogFragment df) {
        if (dialogType == 5) {
            resumeCountDown(0);
        } else if (dialogType == 11) {
            // Once an item is chosen, a second pick is blocked.
            if (hasChosenDoll) {
                ToastUtil.show("您已选款成功，无需再次选款");
            } else {
                EnterRoomInfo.RoomInfo info = roomInfo;
                // gameResult must already be set, because its catchId is read here.
                giftListDialog = GiftListDialog.newInstance(info.dollId, false, gameResult.hit.catchId, String.valueOf(info.mixDollNum));
                giftListDialog.setOnDismissListening(di -> onGiftDialogDismissed(di));
                giftListDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else if (dialogType == 7 || dialogType == 8) {
            isPlaying = false;
            APPUtils.startActivity(activity, ChargeActivity.class);
        } else if (dialogType == 99 || dialogType == 98) {
            WebShareParam param = new WebShareParam();
            String img = roomInfo.icon;
            String[] shareList = {"weixin", "weixin_friend", "qzone"};

            // The last two values are the current Unix time in seconds and the platform string
            // "Android".
            String linkurl = String.format(AppConfig.H5_SHARE_BOX, Account.curUid(),
                    info.roomInfo.dollId, cacheLogFlow, System.currentTimeMillis() / 1000, "Android");

            String title = "这里有最潮最IN的玩具~";
            String content = "你也快来试试看！";
            // Links for type 98 are never signed. Only the type-99 path below adds sign.
            if (dialogType == 98) {
                if (df instanceof FanShangAnimationFragment) {
                    linkurl = String.format(AppConfig.H5_SHARE_FANSHANG, Account.curUid(),
                            ((FanShangAnimationFragment) df).getLotteryResultInfo().orderId);
                    img = ((FanShangAnimationFragment) df).getLotteryResultInfo().dollImg;
                } else {
                    linkurl = String.format(AppConfig.H5_SHARE_DOWNLOAD, Account.curUid());
                }

            } else {
                // The FanShang link is built before signing, so the signature covers it. Any
                // parameter added after signing would not match sign.
                if (df instanceof FanShangAnimationFragment) {
                    img = ((FanShangAnimationFragment) df).getLotteryResultInfo().dollImg;
                    linkurl = String.format(AppConfig.H5_SHARE_BOX, Account.curUid(),
                            ((FanShangAnimationFragment) df).getLotteryResultInfo().dollId,
                            ((FanShangAnimationFragment) df).getLotteryResultInfo().gameRecordId,
                            System.currentTimeMillis() / 1000, "Android");

                }
                // 分享链接签名
                linkurl += "&sign=" + ALMd5.encode(linkurl.split("client/share_box/index?")[1] + "SHARE_SIGN_SALT");
                title = "我在UKAKA抓到娃娃啦~";
                content = "快来免费开宝箱，手慢无";
            }

            param.setTitle(title);
            param.setContent(content);
            param.setLinkurl(linkurl);

            param.setSharelist(Arrays.asList(shareList));
            param.setShareClose(false);
            param.setDollId(roomInfo.dollId);

            // The share goes out whether the image loads or not. On failure the bitmap is null.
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
        } else if (dialogType == 998) {
            // Rooms with roomType > 0 must be full-screen (screenRoomType 1) to open manual
            // reward. Otherwise only a config-error toast shows.
            if (info.roomInfo.roomType > 0) {
                if (info.roomInfo.screenRoomType == 1) {
                    openManualReward(true);
                } else {

                    ToastUtil.show("配置出错：人工选赏应为全屏房间！");
                }
            } else if (info.roomInfo.catchType == 11) {
                if (pictureCatchDialog != null) {
                    // The remaining time is read before the dialog is dismissed and is carried
                    // into the picture result.
                    int timeLeft = (int) pictureCatchDialog.getButtonEndTime();
                    pictureCatchDialog.dismissAllowingStateLoss();

                    showPictureResult(99, timeLeft);
                }
            }
        } else if (dialogType == 997) {
            LogUtil.dx("刮卡机房间：发送结束指令");

            // The loading view is shown before the end command is sent.
            show(clLoading);
            aeLoading.playAnimation();

            if (confirmDialog != null) {
                // confirmDialog must be a SureCatchBaojiaDialog or a SureCatchDialog. Any other
                // type throws ClassCastException here.
                if (confirmDialog instanceof SureCatchBaojiaDialog) {
                    buttonEndSeconds = (int) ((SureCatchBaojiaDialog) confirmDialog).getButtonEndTime();
                } else {
                    buttonEndSeconds = (int) ((SureCatchDialog) confirmDialog).getButtonEndTime();
                }
            }
            finishScrapeGame();
        } else if (dialogType == 996) {
            showLoadingProgress();
            // Message 1000 fires after 3 s.
            handler.sendEmptyMessageDelayed(1000, 3000);
        } else {
            LogUtil.dx("结果弹窗-开始游戏");
            // A success chip is composed first, and the dialog-dismiss callback runs after that.
            if (successDialog != null && successDialog.isSuccessChip) {
                prepareChipCompose();
                composeChip(() -> onSuccessFailDismissed(df));
            } else {
                hasChosenDoll = false;
                catchFinished = true;
                if (df instanceof SuccessFailDialog) {
                    // The next game gets the dialog's remaining button time. Other dialog types
                    // get 10.
                    startNextGame(((SuccessFailDialog) df).getButtonLeftTime());
                } else {
                    startNextGame(10);
                }

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConnectivityFilter();
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        pressSoundPlayer = new PressSoundPlayer(App.mContext, soundFileNames, 1.0f);
    }

    @Override
    public void onDestroy() {
        // Cleanup order: game and scrape state end first, then the player stops before its view is
        // destroyed.
        controlHistory.clear();
        restartGame();
        sendScrapeEndIq();
        dismissResultDialogs();
        player.stopPlay();  // 停止 SDK 播放
        txVideoView.onDestroy(); // 释放播放 View
        purchaseEntities.clear();
        // Any use of purchaseEntities after this point throws NullPointerException.
        purchaseEntities = null;

        EventBus.getDefault().unregister(this);

        // Clearing both handlers drops queued messages such as 201 and 1000, so they never run on
        // a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        // Wrapped so that a failure while releasing timers or music still reaches
        // super.onDestroy().
        try {
            cancelTimer();
            cancelCountDownTimer();
            dismissIdleRecommend();
            handleMusicRelease();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onEnterRoom(long result) {
        // Only a positive result turns fanShangMode on. Zero or a negative result turns it off.
        if (result > 0) {
            fanShangMode = true;
            LogUtil.dx("腾讯直播：自己加入频道成功");
        } else {
            fanShangMode = false;
        }
    }
}
