package com.dorsavik.ukaka.module.live;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.im.ControlIq;
import com.dorsavik.ukaka.bean.im.GameStartQuery;
import com.dorsavik.ukaka.bean.im.GameStartSendIq;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.bean.im.NextDollChangeIq;
import com.dorsavik.ukaka.bean.live.BajiResultInfo;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.live.ReserveInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.WebShareParam;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.guaka.InputCardDialog;
import com.dorsavik.ukaka.module.guaka.SureCatchBaojiaDialog;
import com.dorsavik.ukaka.module.guaka.SureCatchDialog;
import com.dorsavik.ukaka.module.invite.ShareDialog;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureSureDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.im.RestartGameRunner;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.ExpandTextView;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Live room screen for one machine. It drives the start, reserve and catch flow over IM and REST,
 * and owns the result, baji and picture dialogs shown on top of the video.
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    @Inject
    public RestartGameRunner restartGameRunner;

    public NewUserQuickDialog newUserQuickDialog;
    public CountDownTimer baoDiTimer;
    public BaoDiDialog baoDiDialog;
    public FlipCardInfo flipCardInfo;
    public FanShangCatchDialog fanShangCatchDialog;
    public FanShangAnimationFragment fanShangAnimationFragment;
    public RecyclerAdapter<Message> messageAdapter;
    public CountDownTimer countDownTimer;
    public ExposedDialogFragment confirmDialog;
    public boolean isQueueAhead;
    public MessageDialog endGameDialog;
    public InputCardDialog inputCardDialog;
    public EnterRoomInfo.RoomInfo roomInfo;
    public boolean catchPending;
    public MediaPlayer mediaPlayer;
    public SuccessFailDialog successDialog;
    public SuccessFailDialog failDialog;
    public SuccessFailDialog limitResultDialog;
    public GameState gameState;
    public boolean guaranteedPending;
    public EnterRoomInfo info;
    public boolean isDetailShown;
    public MessageDialog messageDialog;
    public String cacheLogFlow;
    public PictureCatchDialog pictureCatchDialog;
    public PictureSureDialog pictureSureDialog;
    public NoviceHoldMachine noviceHoldMachine;
    public SmallBajiDialog smallBajiDialog;
    public MessageDialog changeDollDialog;
    public int count;
    public boolean bajiPaused;
    public final int fragmentType;
    public boolean isExiting;
    public int[] rankImageIds;
    public long elapsedTime;
    public BajiResultInfo bajiResultInfo;
    public MutableLiveData<Boolean> bajiShowing;
    public boolean waitingResult;
    public List<ControlIq> controlHistory;
    public long countdownMillis;
    public boolean chatVisible;

    @BindView(R.id.rl_catch_doll)
    public ImageView rlCatchDoll;

    @BindView(R.id.tv_rank)
    public TextView tvRank;

    @BindView(R.id.tv_yfs_prize_count)
    public AppCompatTextView tvYfsPrizeCount;

    @BindView(R.id.tv_can_play)
    public TextView tvCanPlay;

    @BindView(R.id.tv_begin_text)
    public TextView tvBeginText;

    @BindView(R.id.tv_fpj)
    public TextView tvFpj;

    @BindView(R.id.iv_room_fpj)
    public ImageView ivRoomFpj;

    @BindView(R.id.iv_qipao)
    public ImageView ivQipao;

    @BindView(R.id.iv_highlight)
    public View ivHighlight;

    @BindView(R.id.tv_fpj_count)
    public AppCompatTextView tvFpjCount;

    @BindView(R.id.tv_music)
    public TextView tvMusic;

    @BindView(R.id.tv_yg_switch)
    public TextView tvYgSwitch;

    @BindView(R.id.tv_yg_change_name)
    public TextView tvYgChangeName;

    @BindView(R.id.tv_announce)
    public ExpandTextView tvAnnounce;

    @BindView(R.id.rl_bottom2)
    public GameControlView rlBottom2;

    @BindView(R.id.ll_bottom1)
    public ConstraintLayout llBottom1;

    public final void showShareDialog(WebShareParam param, Bitmap bitmap) {
        ShareDialog shareDialog = ShareDialog.newInstance(activity, param, true);
        // The custom icon is optional. With a null bitmap, the dialog keeps its default.
        if (bitmap != null) {
            shareDialog.setCustomIcon(bitmap);
        }
        shareDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    public final void clickMusic() {
        // The stored preference and the button state both follow isExiting. When it is false, a
        // playing player is stopped, released and set to null so the released instance is not used
        // again.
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

    public final void dismissResultDialogs() {
        // The fields are cleared so the next result creates new dialogs instead of reusing
        // dismissed ones.
        if (successDialog != null) {
            successDialog.dismissAllowingStateLoss();
            successDialog = null;
        }
        if (failDialog != null) {
            failDialog.dismissAllowingStateLoss();
            failDialog = null;
        }
    }

    public final void showBajiDialog(long time) {
        // Zero or negative means no duration was given, so 60 is used. For example,
        // showBajiDialog(0) runs a 60 timer.
        if (time <= 0) { //没给多久则小霸王时间写死
            time = 60;
        }
        // A copy is needed because time may be reassigned above, and the callback below can only
        // capture an effectively final local.
        long bajiTime = time;
        //从接口获取信息
        if (noviceHoldMachine == null) {
            App.retrofit.create(DollService.class).reqSmallBaji().enqueue(new Tcallback<BaseEntity<NoviceHoldMachine>>() {
                @Override
                public void onCallback(BaseEntity<NoviceHoldMachine> rs, int code) {
                    // If the request fails or returns no data, an empty NoviceHoldMachine is
                    // stored instead. That keeps later calls off the request path, and the
                    // countdown still starts.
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
            startBajiWithTime(bajiTime);
        } else if (smallBajiDialog == null) { //出小霸王弹窗
            noviceHoldMachine.isEndTime = false;
            // The record restarts as [1] for each new baji round. uploadBajiRecord later sends and
            // clears it.
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            gameState.setStatus(GameState.GameStatus.BAJI);
            noviceHoldMachine.machineId = info.roomInfo.machineId;
            smallBajiDialog = SmallBajiDialog.newInstance(noviceHoldMachine);
            noviceHoldMachine.isEndTime = false;
            smallBajiDialog.setTime(time);
            smallBajiDialog.setOrderSuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId));
            smallBajiDialog.setDoCloseListener(new SmallBajiDialog.DoCloseThingListener() {
                @Override
                public void handleClose() {
                    // Clearing the field on close lets a later call open a fresh dialog. While it
                    // is set, further calls only reset shouldWait.
                    setSmallBajiDialog(WaWaFragment.this, null);
                }

            });
            smallBajiDialog.showAllowingLoss(getChildFragmentManager(), null);
            bajiShowing.setValue(true);

        } else {
            // The dialog is already open, so no second one is created.
            bajiResultInfo.shouldWait = false;
        }
    }

    public final void syncDollId() {
        if (flipCardInfo != null) {
            // The room's doll id is overwritten from the flip card before the doll info is
            // reloaded. Without flip-card info, nothing changes.
            roomInfo.dollId = flipCardInfo.getDollId();
            reloadDollInfo();
        }
    }

    public final void sendStartGameIq() {
        // Each IQ gets a new 8-character id. The sender is userId@mk and the target is
        // machineId@doll.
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

    public final void updateBottomPanel(boolean inPlay) {
        if (inPlay) {
            show(llBottom1, ivHighlight);
            hide(tvBeginText);

            // catchType 8 shows the flip-card counter, plus the set switch only when there is more
            // than one set. catchType 14 shows the prize pool instead.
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
                refreshPrizePool();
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

        updateSelectVisibility(inPlay);
        setPlayButtonTopMargin(inPlay);
        resetPushRightHeights();
        // The second control panel is shown only while not in play.
        rlBottom2.setVisibility(inPlay ? View.GONE : View.VISIBLE);

        String desc = !inPlay ? "游戏操作键盘" : "开始/预约键盘";
        LogService.writeLog(App.mContext, "监测键盘状态:" + desc);
    }

    public final void showNextDollDialog(NextDollChangeIq obj, boolean retain, boolean init, long time) {
        // When the user keeps their place, the pending catch and queue flags are reset and the
        // ready state is shown before the dialog opens.
        if (retain) {
            catchPending = false;
            isQueueAhead = false;
            showCatchReady();
            showPeopleInfo(false, "");
            showTrialPrice();
        }
        MyContext.gameState.clearLiveInfo();

        if (changeDollDialog != null) {
            changeDollDialog.dismissAllowingStateLoss();
        }

        // Live info is cleared and the old change dialog is dismissed even when this screen is no
        // longer the current activity. Only the new dialog is skipped in that case.
        if (activity == null || !MyContext.isCurrentAct(activity)) {
            return;
        }
        // Only one next-doll dialog exists while messageDialog is non-null.
        if (messageDialog == null) {
            (messageDialog = MessageDialog.newNextDollChange(obj).setNextTime(time)
                    .setNegativeListener(v -> onGiveUpClicked(v))
                    .setOnClickListener(v -> onNextDollConfirmClicked(retain, obj, init, v)))
                    .setOnDismissListening(di -> onMessageDialogDismissed(di));
            messageDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    public final void startBajiWithTime(long time) {
        // The baji timer is started only while no limit result dialog is open.
        if (limitResultDialog == null) {
            MyContext.bajiRecord.clear();
            MyContext.bajiRecord.add(1);
            gameState.setStatus(GameState.GameStatus.BAJI);
            handleBoxTimeout(time);
        }
    }

    public final void showCatchDialog() {
        if (confirmDialog == null) {
            // When chatVisible is true, the baojia variant is used and it carries the current flow
            // key.
            if (chatVisible) {
                confirmDialog = SureCatchBaojiaDialog.newInstance(this, cacheLogFlow);
            } else {
                confirmDialog = SureCatchDialog.newInstance(this);
            }
            confirmDialog.setDialogClickListener(() -> onSureCatchClicked());
            confirmDialog.showAllowingLoss(getChildFragmentManager(), null);
        }
    }

    public final void checkOverOneDialog() {
        if (roomInfo == null) {
            return;
        }
        if (gameState.isAtLeast(GameState.GameStatus.PLAY)) {
            return;
        }
        // Both values are parsed as decimals, so the amount and the price must be numeric strings.
        // No prompt is shown when the balance covers one play.
        if (Double.parseDouble(App.myAccount.data.amount) >= Double.parseDouble(roomInfo.price)) {
            return;
        }

        String today = TransitionTime.formartTime(System.currentTimeMillis());
        // The key includes the user id and today's date, and defaults to true. This allows at most
        // one prompt per user per day, once the flag is written false.
        if (!MMKV.defaultMMKV().decodeBool("wawa_over_one_dialog" + Account.curUid() + today, true)) {
            return;
        }

        requestQuickPayDialog(today);
    }

    public final void reqReserveRank() {
        // Replies with these codes are passed to the callback for the handling below, rather than
        // to the callback's default handling. Code 2102 has no branch of its own and ends in the
        // final else.
        List<Integer> ignoreCode = new ArrayList<>();
        ignoreCode.add(2101);
        ignoreCode.add(2102);
        ignoreCode.add(506);
        ignoreCode.add(1317);
        //未预约时传1，已预约时传0
        final int subscribeType = isQueueAhead ? 0 : 1;
        DollService api = getApi();
        // A local copy is taken so the request uses the room as it is now.
        EnterRoomInfo.RoomInfo roomInfo = this.roomInfo;
        api.reqReserveRank(roomInfo.machineId, subscribeType, roomInfo.dollId)
                .enqueue(new Tcallback<BaseEntity<ReserveInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<ReserveInfo> rs, int code) {
                        if (code > 0) {
                            setQueueAhead(WaWaFragment.this, subscribeType == 1);
                            ReserveInfo reserveInfo = rs.data;
                            // While a game is running, the live info is kept and the user's own
                            // rank is shown. Otherwise the live info is cleared and the total
                            // queue size is shown.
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

    public final void updateRankView(int i) {
        if (i <= 0) {
            // rankImageIds must hold at least three entries. Index 2 is used for an empty queue
            // and index 0 when people are waiting. For example, 3 gives "当前排队3人".
            rlCatchDoll.setImageResource(rankImageIds[2]);
            hide(tvRank);
        } else {
            rlCatchDoll.setImageResource(rankImageIds[0]);
            show(tvRank);
            tvRank.setText(String.format("当前排队%d人", i));
        }
        hide(tvCanPlay);
    }

    public final void showPictureDialog(int type, int flag) {
        // Types 0 and 1 open the catch dialog. Higher types open the confirm dialog, which
        // receives the type as its result. Each opens only if it is not already showing.
        if (type <= 1) {
            if (pictureCatchDialog == null) {
                pictureCatchDialog = PictureCatchDialog.newInstance(flag, this);
                pictureCatchDialog.setDialogClickListener(() -> onPictureCatchClicked());
                pictureCatchDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else {
            if (pictureSureDialog == null) {
                pictureSureDialog = PictureSureDialog.newInstance(flag, this);
                pictureSureDialog.setPictureResult(type);
                pictureSureDialog.setDialogClickListener(() -> onPictureSureClicked());
                pictureSureDialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        }
    }

    public final void uploadBajiRecord() {
        if (MyContext.bajiRecord != null && !MyContext.bajiRecord.isEmpty()) {

            //没抓取成功，进行弹窗提示抓取结束
            if (MyContext.bajiRecord.contains(-2) || MyContext.bajiRecord.contains(-4)
                    || MyContext.bajiRecord.contains(-5) || MyContext.bajiRecord.contains(-6)) {
                showBajiResult(false, 0);
            }

            //上传小霸王记录
            StringBuffer sb = new StringBuffer();
            // The entries are joined with commas and no trailing separator. For example, [1, -2,
            // 3] becomes "1,-2,3".
            for (int i = 0; i < MyContext.bajiRecord.size(); i++) {
                sb.append("" + String.valueOf(MyContext.bajiRecord.get(i)));
                if (i != MyContext.bajiRecord.size() - 1) {
                    sb.append(",");
                }
            }

            String str = sb.toString();
            // The record is uploaded only when a flow key exists, and the response is ignored.
            if (!TextUtils.isEmpty(cacheLogFlow)) { //上报小霸王抓取记录
                App.retrofit.create(DollService.class).sendHoldMachineLog(cacheLogFlow, str).enqueue(new Tcallback<BaseEntity<Data>>() {
                    @Override
                    public void onCallback(BaseEntity<Data> rs, int code) {
                    }
                }.acceptNullData(true));
            }
            // The record is cleared whether or not it was uploaded, so each round is reported at
            // most once.
            MyContext.bajiRecord.clear();
        }
    }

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

    public final void showAnnounce() {
        if (!TextUtils.isEmpty(roomInfo.userAddrNotice)) {
            tvAnnounce.setText(roomInfo.userAddrNotice);
            // The post defers work until the new text has been laid out.
            tvAnnounce.post(() -> onAnnouncePosted());
        } else {
            showAddressNotice(false);
        }
    }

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
        // The flow key comes from the current gameInfo, so this must be sent while that game is
        // still held in gameState.
        query.flow = gameState.getFlowKey(gameState.gameInfo);
        bean.query = query;
        IMClient.getIns().sendMessageV2(bean);
    }

    public final void startGame(long delay) {
        hide(ivQipao);
        cancelCountDownTimer();
        dismissIdleRecommend();

        // A delay of 0 is replaced by 10 before the loading view uses it.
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

        // The status is set to START before the dialogs are dismissed and the IQ is sent.
        gameState.setStatus(GameState.GameStatus.START);

        dismissAllDialogs();

        IMClient.getIns().sendMessageV2(bean);

        setLoadingVisible(true, delay);

        // The restart runner is armed after the start IQ is sent, so its task covers a start that
        // gets no reply.
        restartGameRunner.setTaskListener(() -> {
            onRestartTask();
        });
        restartGameRunner.execute();
        guaranteedPending = false;
    }

}
