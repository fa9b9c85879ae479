package com.dorsavik.ukaka.module.live;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ShareRespond;
import com.dorsavik.ukaka.bean.MiniPaySuccess;
import com.dorsavik.ukaka.bean.ShareSuccessInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.CoinEntity;
import com.dorsavik.ukaka.bean.im.ControlIq;
import com.dorsavik.ukaka.bean.im.FlipSoldOutIq;
import com.dorsavik.ukaka.bean.im.GameStatusIq;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.bean.im.NextDollChangeIq;
import com.dorsavik.ukaka.bean.im.RefreshRoomInfoIq;
import com.dorsavik.ukaka.bean.im.RoomReserveIq;
import com.dorsavik.ukaka.bean.live.MachineErrorIq;
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine;
import com.dorsavik.ukaka.bean.live.ShutUpIq;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.PurchaseEntity;
import com.dorsavik.ukaka.bean.other.ScNewBean;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.dialog.IdleRecommendDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardResultDialog;
import com.dorsavik.ukaka.module.guaka.InputCardAgainDialog;
import com.dorsavik.ukaka.module.guaka.InputCardDialog;
import com.dorsavik.ukaka.module.luckBag.LuckBagSuccessDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.SoftInputHelper;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.ShapeText;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.List;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    @BindView(com.dorsavik.ukaka.R.id.tv_coin)
    public TextView tvCoin;
    @BindView(com.dorsavik.ukaka.R.id.tv_machine_down_tip)
    public ShapeText tvMachineDownTip;
    @BindView(com.dorsavik.ukaka.R.id.rv_chat)
    public RecyclerView rvChat;

    public Handler handler;

    public EnterRoomInfo.RoomInfo roomInfo;
    public EnterRoomInfo info;
    public int count;

    public long elapsedTime;
    public int state;
    public int buttonEndSeconds;

    public boolean fanShangMode;

    public RoomType roomType;

    public boolean isPlaying;
    public boolean isBusy;

    public boolean hasChosenDoll;
    public List<PurchaseEntity> purchaseList;
    public FlipCardInfo flipCardInfo;
    public IdleRecommendDialog idleRecommendDialog;
    public FlipCardDialog flipCardDialog;
    public FanShangCatchDialog fanShangCatchDialog;
    public FanShangAnimationFragment fanShangAnimationFragment;
    public FlipCardResultDialog flipCardResultDialog;
    public GameState gameState;
    public boolean isQueueAhead;

    public ScNewBean scBean;
    public InputCardDialog inputCardDialog;
    public InputCardAgainDialog inputCardAgainDialog;
    public BaoDiDialog baoDiDialog;
    public CountDownTimer baoDiTimer;
    public LuckBagSuccessDialog luckBagSuccessDialog;
    public SmallBajiDialog smallBajiDialog;
    public NewUserQuickDialog newUserQuickDialog;
    public MessageDialog messageDialog;
    public boolean isExiting;

    public SuccessFailDialog successDialog;
    public SuccessFailDialog failDialog;
    public boolean isGameReady;

    public String bajiFlowId;
    public boolean catchFinished, catchPending, guaranteedPending;

    public List<ControlIq> controlHistory;
    public boolean hasExitedGame;

    public final int fragmentType;

    public TextView textView;

    public void onEventMainThread(EventTypes.SendBajiLog event) {
        sendBajiLog();
    }

    public void onEventMainThread(EventTypes.SendGameLog event) {
        sendGameLog(event.logType, "");

        // Log type 21 asks for share mode 4 and is allowed when shareFreePlay is 4 or 3. Types 23
        // and 26 ask for mode 5 and are allowed when it is 5 or 3. Only the type-21 path checks
        // giveUpShareSent. count always matches the mode passed.
        if (event.logType == 21) {
            if (roomInfo.shareFreePlay == 4 || roomInfo.shareFreePlay == 3) {
                if (giveUpShareSent) return;
                count = 4;
                this.getGiveUpShare(4);
            }
        } else if (event.logType == 23 || event.logType == 26) {
            if (roomInfo.shareFreePlay == 5 || roomInfo.shareFreePlay == 3) {
                count = 5;
                this.getGiveUpShare(5);
            }
        }
    }

    /**
     * 房间刷新
     */
    public void onEventMainThread(RefreshRoomInfoIq event) {
        // Refresh events for other rooms are ignored.
        if (!TextUtils.equals(event.roomid, roomInfo.roomId)) return;

        reloadRoomInfo();
    }

    public void onEventMainThread(EventTypes.LiveMusicState state) {
        if (state == null) return;
        // Each non-null event flips isExiting, so two events in a row return it to its earlier
        // value before autoEnterOrExitGame runs.
        isExiting = !isExiting;
        autoEnterOrExitGame();
    }

    public void onEventMainThread(EventTypes.BaoJiaWannaGiveUp event) {
        failDialog = SuccessFailDialog.newInstance(2, this);
        failDialog.setLeftTime(event.leftTime);
        failDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    public void onEventMainThread(RoomReserveIq event) {
        TextUtils.equals(event.roomid, info.roomInfo.roomId);
    }

    public void onEventMainThread(NextDollChangeIq event) {
        if (event == null) return;
        // Ignored during a whole play, while the machine-down tip is shown, or when catchType is
        // 8.
        if (gameState.isWholePlaying()) return;
        if(tvMachineDownTip.getVisibility() == View.VISIBLE) return;
        if (info.roomInfo.catchType == 8) return;
        BaseActivity a = (BaseActivity) activity;
        if (a.nextDollChangeDialog != null) a.nextDollChangeDialog.dismissAllowingStateLoss();
        // Any non-zero req sets the shared flag, even when the room or doll does not match.
        if (event.query.req != 0) MyContext.gameState.hasReceiveChangeDollIq = true;

        boolean sameUser = TextUtils.equals(event.query.roomId, info.roomInfo.roomId);
        boolean needReq = false;
        boolean needNotice = false;
        boolean keepDoll = false;
        // needReq is set only when both the room and the doll match the current ones. needNotice
        // is set when changeDollId is non-empty and differs from the current doll.
        if (sameUser &&
                TextUtils.equals(event.dollId, info.roomInfo.dollId)) {
            needReq = true;
            if (!TextUtils.isEmpty(event.query.changeDollId) && !TextUtils.equals(info.roomInfo.dollId, event.query.changeDollId)) {
                // The new doll id is written before refreshRoomInfo so that the refresh uses it.
                info.roomInfo.dollId = event.query.changeDollId;
                needNotice = true;
            }
        }
        if (needNotice) {
            // firstRefresh is cleared before the refresh so that call sees it as false.
            this.firstRefresh = false;
            this.refreshRoomInfo();
        }

        // keepDoll means same room and doll but no new doll id.
        if (needReq && !needNotice) {
            keepDoll = true;
        }

        // Only req values other than 0 and 1 reach showOtherChange.
        if (event.query.req != 0 && event.query.req != 1) {
            a.showOtherChange(event, needReq, keepDoll);
        }

        LogService.writeLog(App.mContext, event);
    }

    public void onEventMainThread(MiniPaySuccess iq) {

        App.retrofit.create(DollService.class)
                .getMyMoney()
                .enqueue(new com.talrera.compose.net.Tcallback<BaseEntity<CoinEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<CoinEntity> t, int code) {
                        // code > 0 means success. The Account handler is called again so tvCoin
                        // shows the new amount.
                        if (code > 0) {
                            App.myAccount.data.amount = t.data.coin;
                            onEventMainThread(App.myAccount);
                        }
                    }
                });
    }

    public void onEventMainThread(Integer event) {
        if (event == 1004) {
            if (info != null) {
                this.refreshRoomInfo();
            }
        }
    }

    public void onEventMainThread(ShareRespond event) {
        // 2052 is posted for every share result, including a null event.
        EventBus.getDefault().post(MsgEvent.obtain(2052));
        if (event != null) {
            switch (event.code) {
                case 1:
                    final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("share", "WeChatCircle");
                    // With a cached log flow, shareType is 1 and the flow is sent as shareValue.
                    // Otherwise shareType is 0.
                    if (!TextUtils.isEmpty(this.cacheLogFlow)) {
                        hashMap.put("shareValue", this.cacheLogFlow);
                        hashMap.put("shareType", 1);
                    } else hashMap.put("shareType", 0);

                    App.retrofit.create(DollService.class)
                            .shareSuccess(hashMap)
                            .enqueue(new com.talrera.compose.net.Tcallback<BaseEntity<ShareSuccessInfo>>() {

                                @Override
                                public void onCallback(BaseEntity<ShareSuccessInfo> t, int code) {
                                    if (code > 0) {
                                        // acceptNullData(true) lets a success come back without
                                        // data, so t and t.data are checked before hasAward.
                                        if (t == null || t.data == null || !t.data.hasAward) {
                                            ToastUtil.show("分享成功");
                                        } else ToastUtil.show("分享成功，奖励已发放～");
                                    }
                                }
                            }.acceptNullData(true));
                    break;
                case 2:
                    ToastUtil.show("分享取消");
                    break;
                case 3:
                    ToastUtil.show("分享失败");
                    break;
                case 4:
                case 5:
                    ToastUtil.show("分享出现错误");
                    break;
            }
        }

    }


    public void onEventMainThread(GameStatusIq event) {
        if (!TextUtils.equals(event.roomid, roomInfo.roomId)) return;

        // The change-doll dialog is dismissed before the isPlaying check, so it closes even while
        // playing.
        if (changeDollDialog != null) {
            changeDollDialog.dismissAllowingStateLoss();
        }

        if (gameState.isPlaying()) return;

        isQueueAhead = false;
        catchPending = false;
        WaWaListInfo cacheInfo = MyContext.gameState.liveInfo;
        // The cached live info is cleared only when it belongs to this room.
        if (null != cacheInfo && TextUtils.equals(cacheInfo.roomId, event.roomid)) {
            MyContext.gameState.clearLiveInfo();
        }
        resetQueueState();
        updateGameUser(false, event.query.userid);

        refreshGameButtons();
        // If the machine-down tip is still visible after the reset, the machine-down handling runs
        // again.
        if (tvMachineDownTip.getVisibility() == View.VISIBLE) onMachineDown();
        LogService.writeLog(App.mContext, event);
        updateRoomStatus();
    }

    @Override
    public void onEventMainThread(MsgEvent msg) {
        switch (msg.what) {
            case 2006:
                onInputCardResult(false);
                break;
            case 2059:
                if (successDialog != null) {
                    hasChosenDoll = true;
                }
                break;
            case 2054:
                noviceHoldMachine = null;
                break;
            case 1018:
                // The local isGameReady is the payload and hides the field. handleGameReady(false)
                // runs only when the stored field and the payload are both true. The field then
                // stores the opposite of the payload, so true followed by true calls it once and
                // leaves the field false.
                Boolean isGameReady = (Boolean) msg.obj;
                if (this.isGameReady && isGameReady) {
                    handleGameReady(false);
                }
                this.isGameReady = !isGameReady;
                break;
        }
    }

    public void onEventMainThread(com.talrera.compose.bean.MsgEvent event) {
        // Forwards the library MsgEvent to the app MsgEvent handler with the same what and obj.
        onEventMainThread(MsgEvent.obtain(event.what, event.obj));
    }

    public void onEventMainThread(Account event) {
        tvCoin.setText(App.myAccount.data.amount);
    }

    public void onEventMainThread(FlipSoldOutIq event) {
        if (!TextUtils.equals(event.roomId, info.roomInfo.roomId)) return;

        if (gameState.isWholePlaying()) return;
        // The sold-out flag is set before the sellout check, so it is set even when sellout is
        // false.
        liveRoomActivity.hasChangedDoll = true;
        if (event.sellout) {
            showSoldOut(true, false);
        }
    }

    public void onEventMainThread(Message msg) {
        if (!TextUtils.equals(msg.roomid, roomInfo.roomId))
            return;

        // A msgReplace updates the body of the first message with the same message_id and is never
        // appended.
        if (TextUtils.equals(msg.newstype, "msgReplace") && chatAdapter != null) {
            for (int i = 0; i < chatAdapter.getDataSize(); i++) {
                Message message = chatAdapter.getData().get(i);
                if (TextUtils.equals(message.message_id, msg.message_id)) {
                    message.body = msg.body;
                    chatAdapter.notifyItemChanged(i);
                    break;
                }
            }
            return;
        }

        // Expanded chat appends scrape, text and system messages. Collapsed chat appends only
        // oneHit, commonHit and pumpHit.
        if (this.chatExpanded) {
            if (TextUtils.equals(msg.newstype, "scrape")
                    || TextUtils.equals(msg.newstype, "text")
                    || TextUtils.equals(msg.newstype, "system")) {
                chatAdapter.addNotifyAll(msg);
                // Scrolls to the last index, which is size minus one.
                rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
            }
        } else {
            if (
                    TextUtils.equals(msg.newstype, "oneHit") ||
                            TextUtils.equals(msg.newstype, "commonHit") ||
                            TextUtils.equals(msg.newstype, "pumpHit")) {
                chatAdapter.addNotifyAll(msg);
                rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
            }
        }

    }

    public void onEventMainThread(MachineErrorIq event) {
        if (!TextUtils.equals(event.roomid, info.roomInfo.roomId)) return;
        // An empty reverseMsg hides the tip and clears hasChangedDoll. Any other text is shown and
        // sets hasChangedDoll.
        if (TextUtils.isEmpty(event.query.reverseMsg)) {
            hide(tvMachineDownTip);
            liveRoomActivity.hasChangedDoll = false;
        } else {
            liveRoomActivity.hasChangedDoll = true;
            show(tvMachineDownTip);
            tvMachineDownTip.setText(event.query.reverseMsg);
        }
        // onMachineDown runs only when the tip is visible and no whole play is in progress.
        if (tvMachineDownTip.getVisibility() == View.VISIBLE && !gameState.isWholePlaying()) {
            onMachineDown();
        }
    }

    public boolean isMuted;

    public void onEventMainThread(ShutUpIq event) {
        if (TextUtils.equals(event.query.userid, Account.curUid())) {
            // Applies only to the current user. Any isMuted value above 0 means muted.
            isMuted = event.query.isMuted > 0;
        }
    }

    public int catchCount;

    @SuppressLint("DefaultLocale")
    public void onEventMainThread(ControlIq message) {
        if (!TextUtils.equals(message.roomid, this.info.roomInfo.roomId)) return;
        if (message.query != null && TextUtils.equals(message.query.req, "scrapeEnd")) {
            onScrapeEnd();
            // The delay is 10 by default. A positive buttonEndSeconds replaces it once and is
            // reset to 0, so the next scrapeEnd goes back to 10.
            int delay = 10;
            if (buttonEndSeconds > 0) {
                delay = buttonEndSeconds;
                buttonEndSeconds = 0;
            }
            final android.os.Message msgTmp = android.os.Message.obtain();
            msgTmp.what = 1070;
            msgTmp.arg1 = delay;
            // Message 1070 carries the delay in arg1 and is sent 500 ms later.
            handler.sendMessageDelayed(msgTmp, 500);
        }

        String logMsg = "";
        // Removing from the list inside a for-each is only allowed because the loop breaks right
        // away. Going on after remove would throw ConcurrentModificationException. Only the first
        // entry with a matching id is used.
        for (ControlIq iq : this.controlHistory) {
            if (TextUtils.equals(iq.id, message.id)) {
                // The time difference is in milliseconds of elapsedRealtime. A timeStamp of 1000
                // read at 1250 logs 250ms.
                logMsg = String.format("游戏操作,IQ-id:%s，时差:%dms", iq.id, SystemClock.elapsedRealtime() - iq.timeStamp);
                this.controlHistory.remove(iq);
                break;
            }
        }
        if (!TextUtils.isEmpty(logMsg)) LogUtil.dx(logMsg);
    }

    public boolean giveUpShareSent;
    public SoftInputHelper softInputHelper;
    public boolean firstRefresh;
    public boolean chatVisible;
    public CountDownTimer countDownTimer;
    public ShowBoxBuyDialog showBoxBuyDialog;
    public MessageDialog dollDialog;
    public NoviceHoldMachine noviceHoldMachine;
    public String cacheLogFlow;
    public boolean chatExpanded;
    public RecyclerAdapter<Message> chatAdapter;
    public ExposedDialogFragment confirmDialog;
    public boolean pressSoundEnabled;
    public WaWaLiveRoomActivity liveRoomActivity;
    public MessageDialog endGameDialog;

    private void clearFlipCardResultDialog() {
        flipCardResultDialog = null;
    }

    /**
     * Drops the dialog reference so a later null check sees it as gone.
     */
    private void clearFlipCardDialog(DialogInterface dialog) {
        flipCardDialog = null;
    }

    private void clearFanShangCatchDialog(DialogInterface dialog) {
        fanShangCatchDialog = null;
    }

    private void clearFanShangAnimation(DialogInterface dialog) {
        fanShangAnimationFragment = null;
    }

    private void clearInputCardAgainDialog(DialogInterface dialog) {
        inputCardAgainDialog = null;
    }

    /**
     * Close, back and exit all finish the activity.
     */
    private void onCloseClicked(View view) {
        activity.finish();
    }

    private void onBackClicked(View view) {
        activity.finish();
    }

    private void onExitClicked(View view) {
        activity.finish();
    }

    private void clearExitDialog(DialogInterface dialog) {
        messageDialog = null;
    }

    public MessageDialog changeDollDialog;

    /**
     * The catch button requests the reservation rank.
     */
    private void onCatchClicked(View view) {
        reqReserveRank();
    }

    private void clearGameStatusDialog(DialogInterface dialog) {
        changeDollDialog = null;
    }

    private void clearExposedDialog() {
        confirmDialog = null;
    }

    /**
     * The share button calls tryJoinGame.
     */
    private void onShareClicked(View view) {
        tryJoinGame();
    }
}
