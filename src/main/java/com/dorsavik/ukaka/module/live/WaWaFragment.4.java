package com.dorsavik.ukaka.module.live;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.chipCompose.ComposeSuccessDialog;
import com.dorsavik.ukaka.module.guaka.ReportDialog;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.main.LiveRoomPromptDialog;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.SensitiveWordsUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.PriceView2;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import org.json.JSONObject;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener, MyTRTCListener {

    @BindView(R.id.rv_chat)
    public RecyclerView rvChat;

    @BindView(R.id.cl_push_right)
    public ConstraintLayout clPushRight;
    @BindView(R.id.cl_detail)
    public ConstraintLayout clDetail;

    @BindView(R.id.baodi_frame)
    public ConstraintLayout baodiFrame;
    @BindView(R.id.cl_baojia)
    public ConstraintLayout clBaojia;
    @BindView(R.id.iv_highlight)
    public View ivHighlight;

    @BindView(R.id.price_view2)
    public PriceView2 priceView2;
    @Nullable
    @BindView(R.id.iv_run)
    public ImageView ivRun;
    @BindView(R.id.tv_can_play)
    public TextView tvCanPlay;
    @Nullable
    @BindView(R.id.tv_sure_second)
    public TextView tvSureSecond;
    @Nullable
    @BindView(R.id.tv_sure_tips)
    public TextView tvSureTips;
    @Nullable
    @BindView(R.id.st_gk_djs)
    public ShapeText stGkDjs;
    @Nullable
    @BindView(R.id.tv_end_game)
    public TextView tvEndGame;

    @BindView(R.id.rl_catch_doll)
    public ImageView rlCatchDoll;
    @BindView(R.id.rl_bottom2)
    public GameControlView rlBottom2;

    @BindView(R.id.settle_clock)
    public CircleClock settleClock;


    @Nullable
    @BindView(R.id.edit_message)
    public EditText editMessage;
    public enum RoomType {
        TRTC,
        Self
    }

    /**
     * 房间模式
     */
    public RoomType roomType;

    public EnterRoomInfo.RoomInfo roomInfo;
    public boolean isBusy;
    public long countdownMillis;
    public CountDownTimer countDownTimer;
    public Handler handler;
    public boolean isMuted;
    public int catchState;
    public GameState gameState;
    public RecyclerAdapter<Message> chatAdapter;
    public EnterRoomInfo info;
    /**
     * 日志流水号
     */
    public String cacheLogFlow;

    public V2TXLivePlayer livePlayer;

    public final int fragmentType;

    public boolean canExitRoom;

    public boolean chatExpanded;

    public boolean isGameReady;

    public MessageDialog messageDialog;

    public String[] soundFiles = {"delightful.mp3"};

    public Runnable pendingRunnable;

    private void showPutDollDialog() {
        int type;
        int imgRes = R.drawable.ukk_fj_tc_ct_fwbww;
        int title = R.drawable.ukk_fj_tc_tittle1;
        String titleTxt = "复位摆娃娃";
        String tv = "福利摆娃娃";
        String msg = roomInfo.resetTip;
        boolean playing = gameState.isWholePlaying();
        // Type codes: while playing, isPutDoll 3 gives 5, isPutDoll 2 gives 1, and any other value
        // gives 3. An onlooker always gives 2.
        if (playing) {
            if (roomInfo.isPutDoll == 3) {
                type = 5;
                // Only when showFwIcon is 0 does the welfare variant swap in its image, tip and
                // title. The title text becomes "福利摆娃娃" either way.
                if (roomInfo.showFwIcon == 0) {
                    imgRes = R.drawable.ukk_fj_tc_ct_flbww;
                    msg = roomInfo.welfareTip;
                    title = R.drawable.ukk_fj_tc_tittle2;
                }
                titleTxt = "福利摆娃娃";
            } else if (roomInfo.isPutDoll == 2) {
                type = 1;
                tv = "游戏中一次性摆娃娃";
            } else {
                tv = "摆娃娃";
                type = 3;
            }
        } else {
            tv = "观众端一次性摆娃娃";
            type = 2;
        }

        // From CATCHING onward the request goes out without a confirmation dialog.
        if (gameState.isAtLeast(GameState.GameStatus.CATCHING)) {
            requestPutDoll(type);
        } else {
            // The label is copied to a final local so the dialog lambdas can capture it.
            final String dollName = tv;
            messageDialog = MessageDialog.newInstance();
            MessageDialog dialog = messageDialog
                    .setType(MessageDialog.MessageType.SETDOLL).setLayoutRes(R.layout.dialog_settle_doll)
                    .setImageSrc(imgRes)
                    .setTitleBg(title)
                    .setTitle(titleTxt)
                    .setMsg(msg)
                    .setOnClickListener(
                            view -> onPutDollConfirmed(type, dollName, view))
                    .setNegativeListener(
                            view -> logCallCancelled(dollName, view));

            FragmentManager fm = getChildFragmentManager();
            dialog.show(fm, "PUT");
            LogService.writeLog(activity, "弹出召唤" + tv + "弹窗");
        }
    }

    private void showCompliancePrompt() {
        // A non-null countdown timer means a catch round is already under way, so the compliance
        // prompt is skipped and the join proceeds directly.
        if (countDownTimer != null) {
            tryJoinGame();
            return;
        }
        // The key is per user and per catchType. The value written below is epoch seconds, not
        // milliseconds.
        String last = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + "liveRoom" + info.roomInfo.catchType, "");
        EnterRoomInfo.ComplianceInfo complianceInfo = info.roomInfo.complianceInfo;
        LogUtil.dx("合规弹窗提醒：lastTime = " + last);
        try {
            // No compliance info, or a last showing still within the frequency window, means no
            // prompt.
            if (complianceInfo == null || !TransitionTime.needShowAct(last, complianceInfo.frequency, 2)) {
                tryJoinGame();
                return;
            }

            boolean first = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + "_first_liveRoom_" + info.roomInfo.catchType, true);
            LogUtil.dx("合规弹窗提醒：首次 = " + first);
            if (first) {
                //合规弹窗，首次提醒
                LiveRoomPromptDialog dialog = LiveRoomPromptDialog.newInstance(info.roomInfo);
                dialog.setOnclickListener((view, code) -> onPromptChoice(view, code));
                // The first-time dialog does not write the last-shown time; only the normal dialog
                // below records it.
                dialog.showAllowingLoss(getChildFragmentManager(), "");
            } else {
                String pic = complianceInfo.popePic;
                MessageDialog dialog = MessageDialog.newLiveRoom(pic).setOnClickListener(view -> onShareClicked(view));
                //普通合规弹窗
                dialog.showAllowingLoss(getChildFragmentManager(), "");
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + "liveRoom" + info.roomInfo.catchType, "" + System.currentTimeMillis() / 1000);
            }
        } catch (Exception e) {
            tryJoinGame();
        }
    }

    private void addSystemMessage() {
        Message message = new Message();
        message.message_id = APPUtils.getRandomCharAndNumr(8);
        message.body = getString(R.string.str_system_msg_tip);
        message.nick = "";
        message.newstype = "system";
        message.type = "system";
        chatAdapter.addOnly(message);
    }

    public long elapsedTime;

    private void sendChatMessage() {
        String content = editMessage.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容再发送哦");
        } else if (isMuted) {
            ToastUtil.show("由于您发布违规言论，已被禁言 ");
        } else if (SensitiveWordsUtils.contains(content)) {
            ToastUtil.show("不能输入非法词语");
        } else if (SystemClock.elapsedRealtime() - elapsedTime <= 2000) {
            ToastUtil.show("消息发送间隔不能小于2秒");
        } else {
            // The timestamp is taken only on an actual send, so rejected attempts do not restart
            // the 2 s wait.
            elapsedTime = SystemClock.elapsedRealtime();
            sendMessage("text", content);
            editMessage.setText("");
            setInputVisible(false);
        }
    }

    /**
     * 开启瓦瓦机空闲状态监测
     */
    private void startIdleCheck() {
        //支持trtc模式且未在游戏中的情况下使用
        if (roomType != RoomType.TRTC || gameState.isAtLeast(GameState.GameStatus.START)) {
            return;
        }

        //如果已经在计时中，则不再重复启动
        if (handler.hasMessages(1080)) {
            return;
        }

        LogUtil.dx("空闲检测：启动3分钟倒计时，当前状态=" + gameState.status);
        // 3 * 60 * 1000 = 180000 ms, which is three minutes.
        handler.sendEmptyMessageDelayed(1080, 3 * 60 * 1000L);
    }

    private void startCatchCountdown(long time) {
        hide(ivRun, tvCanPlay);
        rlCatchDoll.setEnabled(true);
        tvSureSecond.setText(time + "");
        tvSureTips.setText("秒后不点击继续抓，将会下机");
        stGkDjs.setText(time + "秒后不点击继续抓，将会下机");
        show(stGkDjs, tvEndGame);

        resetGameView();
        // Entering the continue-catch countdown moves the game back to IDLE.
        gameState.setStatus(GameState.GameStatus.IDLE);
        rlCatchDoll.setImageResource(R.drawable.sel_gk_jxz);

        // The old timer is cancelled first so two timers never write to the same countdown views.
        cancelCountDownTimer();
        ensureJtSelected();
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the seconds, so 9999 ms left shows 9.
                long timer = millisUntilFinished / 1000;
                tvSureSecond.setText(timer + "");
                stGkDjs.setText(timer + "秒后不点击继续抓，将会下机");
            }

            @Override
            public void onFinish() {
                MessageDialog msgDialog = getMessageDialog(WaWaFragment.this);
                if (msgDialog != null) {
                    msgDialog.dismissAllowingStateLoss();
                    setMessageDialog(WaWaFragment.this, null);
                }
                setMusicMuted(WaWaFragment.this, false);
            }
        };
        countDownTimer.start();
    }

    private void uploadScreenshot(String imgPath) {
        App.retrofit.create(DollService.class)
                .reqSendGamePicture(cacheLogFlow, imgPath)
                .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {
                        // The confirmation toast appears only for code 200; other codes stay
                        // silent.
                        if (code == 200)
                            ToastUtil.show("截图成功，已提交");
                    }
                }.acceptNullData(true));
    }

    private void startSettleClock() {

        // callLimitTime sets the clock's full span and callLeftTime the remaining seconds, so a
        // partly elapsed call resumes where it was.
        settleClock.setMax(roomInfo.callLimitTime);
        settleClock.setLeftSecs(roomInfo.callLeftTime);
        settleClock.setTimeFinishListener(() -> onSettleTimeout());
        settleClock.start();
    }

    private void callGuyToConfirm(boolean call) {
        rlCatchDoll.setEnabled(false);

        tvSureSecond.setText("");
        show(ivRun);
        hide(tvCanPlay);
        Glide.with(this).asGif().load(R.drawable.run).into(ivRun);

        resetGameView();
        rlCatchDoll.setImageResource(R.drawable.ukk_zbj_button_dd);
        tvSureTips.setText("小哥正火速前来，请稍等…");
        // true asks the server to send a staff member to confirm. false skips that and queries the
        // game result directly.
        if (call) {
            App.retrofit.create(DollService.class)
                    .reqGuySure(info.roomInfo.machineId)
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {
                            // Any positive code counts as accepted here, not only 200.
                            if (code > 0) {
                                ToastUtil.show("稍等片刻，小哥正飞速赶来确认出奖结果请不要离开直播间");
                                waitingBaodi(WaWaFragment.this,null);
                            }
                        }
                    }.acceptNullData(true));
        } else {
            queryGameResult(null);
        }
    }

    private void setBottomControlEnabled(boolean enabled) {
        // rlBottom2 is checked for null because it may not be bound yet.
        if (rlBottom2 != null) {
            rlBottom2.setControlEnabled(enabled);
        }
    }

    private void switchLiveStream(boolean isSelf) {
        // Only in Self mode does this player switch streams. It stops before starting so one
        // player never plays two streams. isSelf selects gameSid, otherwise sid1.
        if (roomType == RoomType.Self) {
            livePlayer.stopPlay();
            livePlayer.startLivePlay(isSelf ? roomInfo.gameSid : roomInfo.sid1);
        }
    }

    /**
     * 检测收到协议是否异常
     */
    private boolean hasWrongState() {
        try {
            if (TextUtils.isEmpty(info.user.flow) || TextUtils.isEmpty(cacheLogFlow)) {
                return false;
            } else {
                int flow = Integer.parseInt(info.user.flow);
                int cacheFlow = Integer.parseInt(cacheLogFlow);
                return flow > 0 && cacheFlow > 0 && flow < cacheFlow;
            }
        } catch (Exception e) {
            LogUtil.dx("hasWrongState: flow解析失败 - infos.user.flow=" + info.user.flow + ", cacheLogFlow=" + cacheLogFlow);
            return false;
        }
    }


    /**
     * The given width is used as the height, which keeps the panel square.
     */
    private void setDetailHeight(int width) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clDetail.getLayoutParams();
        layoutParams.height = width;
        clDetail.setLayoutParams(layoutParams);
    }

    private void showComposeSuccess() {
        EnterRoomInfo.RoomInfo room = info.roomInfo;

        ComposeSuccessDialog dialog = ComposeSuccessDialog.newInstance(room.name, room.icon);
        dialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    private void hideBaodiFrame() {
        hide(baodiFrame);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivHighlight.getLayoutParams();
        lp.topToBottom = clBaojia.getId();
    }

    private void setPushRightHeight(int width) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clPushRight.getLayoutParams();
        layoutParams.height = width;
        clPushRight.setLayoutParams(layoutParams);
    }

    private void showTrialPrice() {
        // The free-play count is shown only for dollType 2; other types keep the existing price
        // text.
        if (roomInfo.dollType == 2) {
            priceView2.setLeftText("免费：");
            priceView2.setCenterText(roomInfo.trialLimitNum+"");
        }
    }

    private void resetCatchUi() {
        // These views are @Nullable and may be absent from the layout. A missing tvSureTips stands
        // for the whole group, so the other setters are skipped as well.
        if (tvSureTips == null) return;

        tvSureSecond.setText("");
        tvSureTips.setText("");
        hide(ivRun, stGkDjs, tvEndGame);
    }


    private void setDetailWidthPercent(float percent) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) clDetail.getLayoutParams();
        lp.matchConstraintPercentWidth = percent;

        clDetail.setLayoutParams(lp);
    }
    private void initChatList() {

        if (chatExpanded) {
            chatAdapter = new RecyclerAdapter<Message>(activity, R.layout.item_room_msg_guaka) {
                @Override
                public void convert(BaseViewHolder helper, Message item) {

                    // The body is rewritten in place on the shared Message, so later binds see the
                    // already converted text.
                    item.body = APPUtils.toDBC(item.body);
                    ShapeText tvMsg = helper.getView(R.id.tv_msg);
                    String nick = APPUtils.handUserNick(item.from, item.nick);
                    String text = nick + "：" + item.body;

                    tvMsg.setTextColor(App.mContext.getResources().getColor(R.color.white));
                    int colorBg;
                    if (TextUtils.equals(item.newstype, "text") || TextUtils.equals(item.newstype, "oneHit") || TextUtils.equals(item.newstype, "pumpHit") || TextUtils.equals(item.newstype, "commonHit")) {
                        colorBg = 0x4D000000;
                        // The extra 1 makes the highlight span cover the nick plus the single
                        // full-width colon. For a nick "ab" the span is 0 to 3, which is "ab：".
                        int end = APPUtils.handUserNick(item.from, item.nick).length() + 1;
                        SpannableString spannable = new SpannableString(text);
                        spannable.setSpan(new ForegroundColorSpan(0xFFC0F1FF), 0, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tvMsg.setText(spannable);

                    } else {
                        colorBg = 0x8D000000;
                        int msgColor = 0xFFFFF975;
                        tvMsg.setTextColor(msgColor);
                        tvMsg.setText(item.body);

                    }
                    tvMsg.setColor(colorBg);

                    // 布局完成后再按行数设置圆角
                    tvMsg.post(() -> {
                        int lineCount = tvMsg.getLineCount();
                        tvMsg.setRadius((App.mContext.getResources().getDimension(lineCount == 1 ? R.dimen.s15 : R.dimen.s8)));
                    });

                    // Reporting is offered only for other users' "text" messages while no game is
                    // being played. Every branch returns false, so the long press is never
                    // consumed.
                    helper.setOnItemLongClickListener(v -> {
                        if (gameState.isPlaying() ||
                                // 自己的消息
                                TextUtils.equals(APPUtils.getUserIdFrom(item.from), App.myAccount.data.userId)
                                || TextUtils.equals(item.type, "system")) {

                            return false;
                        }
                        if (!TextUtils.equals(item.newstype, "text")) {

                            return false;
                        }
                        ReportDialog reportDialog = ReportDialog.newInstance(info.user.mutePermission > 0, item);
                        reportDialog.showAllowingLoss(getChildFragmentManager(), null);
                        return false;
                    });
                }
            };
        } else {
            chatAdapter = new RecyclerAdapter<Message>(activity, R.layout.item_room_msg) {
                @Override
                public void convert(BaseViewHolder holder, Message item) {
                    holder.setImageUrl(R.id.civ_avatar, item.avatar);
                    item.body = APPUtils.toDBC(item.body);
                    holder.setText(R.id.tv_nick, item.nick);
                    holder.setText(R.id.tv_msg, item.body);

                    int colorMsg = 0xFFFFBB00;
                    if (TextUtils.equals(item.newstype, "oneHit")) {
                        colorMsg = 0xFFFFEF28;
                    } else if (TextUtils.equals(item.newstype, "commonHit")) {
                        colorMsg = 0xFFFF80E6;
                    }
                    holder.setTextColor(R.id.tv_msg, colorMsg);
                }
            };
        }
        rvChat.setLayoutManager(new LinearLayoutManager(activity));
        rvChat.setAdapter(chatAdapter);

        // The expanded chat uses the smaller s4 gap between rows, the compact list uses s6.
        int hi = App.mContext.getResources().getDimensionPixelSize(R.dimen.s6);
        if (chatExpanded) {
            hi = App.mContext.getResources().getDimensionPixelSize(R.dimen.s4);
        }
        rvChat.addItemDecoration(new LinearDivider(0, hi, 0));

    }
}
