package com.dorsavik.ukaka.module.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.TRTCStatistics;
import com.talrera.compose.bean.UploadType;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.live.AudienceBaseInfo;
import com.dorsavik.ukaka.bean.live.BajiResultInfo;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.PurchaseEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.module.tencent.TencentLiveManager;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.EasyDialog;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment
        implements ITwoBtnClickListener, MyTRTCListener {

    /**
     * Codes stored in MyContext.bajiRecord to mark which baji dialogs were involved.
     */
    public static final int RECORD_SHOWBOX = -5;
    public static final int RECORD_SMALLBAJI = -4;
    public static final int RECORD_SHOWBOX1 = 2;

    private static final int MSG_RESTORE_EXITING = 1040;

    public static final String PLAY_DIRECTION = "play_direction";
    public static final String MUSIC_CONTROL = "music_control";

    @BindView(R.id.cl_clock) public ConstraintLayout clClock;
    @BindView(R.id.cl_detail) public ConstraintLayout clDetail;

    @BindView(R.id.iv_room_fpj) public ImageView ivRoomFpj;
    @BindView(R.id.iv_coin) public ImageView ivCoin;
    @BindView(R.id.iv_jt) @Nullable public ImageView ivJt;
    @BindView(R.id.iv_chat) @Nullable public ImageView ivChat;
    @BindView(R.id.iv_detail_logo) @Nullable public ImageView ivDetailLogo;
    @BindView(R.id.tv_wawa_name) public TextView tvWawaName;
    @BindView(R.id.rv_chat) public RecyclerView rvChat;
    @BindView(R.id.rl_bottom2) public GameControlView rlBottom2;
    @BindView(R.id.tx_video_view) public TXCloudVideoView txVideoView;
    @BindView(R.id.rv_people) public RecyclerView rvPeople;
    @BindView(R.id.tv_end_game) @Nullable public TextView tvEndGame;
    @BindView(R.id.st_summer_tips) public ShapeText stSummerTips;
    @BindView(R.id.cl_push_right) public ConstraintLayout clPushRight;
    @BindView(R.id.tv_music) public TextView tvMusic;
    @BindView(R.id.tv_fpj) public TextView tvFpj;
    @BindView(R.id.tv_yg_change_name) public TextView tvYgChangeName;
    @BindView(R.id.cl_welfare) public ConstraintLayout clWelfare;
    @BindView(R.id.sv_bottom_detail) public ShapeView svBottomDetail;

    public CatchLayoutFragment catchLayoutFragment;
    public EnterRoomInfo.RoomInfo roomInfo;

    public EasyDialog easyDialog;
    public MessageDialog messageDialog;

    public BajiResultInfo bajiResultInfo;
    public MutableLiveData<Boolean> bajiShowing;

    public enum RoomType {TRTC, Self}

    public RoomType roomType;//当前播放流的类型

    public boolean autoCatch;

    public boolean fanShangMode;
    public boolean isCatching;
    public boolean isExiting;

    public AudienceAdapter audienceAdapter;
    public EnterRoomInfo info;
    public GameState gameState;

    public ValueAnimator animator;
    public boolean chatExpanded;
    public Handler handler;
    public Handler delayHandler;
    public Runnable periodicRunnable;

    public long startTime;
    public boolean waiting;

    public List<PurchaseEntity> purchaseList;

    public SmallBajiDialog smallBajiDialog;
    public ShowBoxBuyDialog showBoxBuyDialog;
    public SuccessFailDialog successDialog;
    public BajiQueryDialog bajiQueryDialog;
    public String bajiFlowId;

    public AdServiceInfo.AdServiceInnerInfo adServiceInfo;

    public V2TXLivePlayer livePlayer;

    public final void reqPutDoll(int type) {
        if (roomInfo != null) {
            DollService api = getApi();
            EnterRoomInfo.RoomInfo room = roomInfo;
            api.reqPutDoll(room.dollId, room.roomId, type).enqueue(new Tcallback<BaseEntity<Object>>() {
                @Override
                public void onCallback(BaseEntity<Object> result, int code) {
                    // A code above 0 means success. Types 1, 3 and 5 reset the remaining call time
                    // to its limit, and type 2 clears isPutDoll and hides the clock. Any other
                    // type changes nothing here.
                    if (code > 0) {
                        if (type == 1) {
                            getRoomInfo(WaWaFragment.this).callLeftTime = getRoomInfo(WaWaFragment.this).callLimitTime;
                            onOperationFinished(WaWaFragment.this);
                        } else if (type == 2) {
                            getRoomInfo(WaWaFragment.this).isPutDoll = 0;
                            hideViews(WaWaFragment.this, new View[]{clClock});
                        } else if (type == 3 || type == 5) {
                            getRoomInfo(WaWaFragment.this).callLeftTime = getRoomInfo(WaWaFragment.this).callLimitTime;
                            onOperationFinished(WaWaFragment.this);
                        }
                    } else if (result != null && result.code == 8007) {
                        hideViewsSecond(WaWaFragment.this, new View[]{clClock});
                    }
                    // The server message is shown on both success and failure, whenever a result
                    // body exists.
                    if (result != null) {
                        ToastUtil.show(result.msg);
                    }
                }
            }.acceptNullData(true));
        }
    }

    public final void initLivePlayer() {
        livePlayer = new V2TXLivePlayerImpl(mContext);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogUtil.dx("腾讯播放器：视频加载失败");
                // A player error only switches the stream while a game is in progress; outside a
                // game it is just logged.
                if (getGameState(WaWaFragment.this).isPlaying()) {
                    setPlayStream(WaWaFragment.this, false);
                }
            }

            @Override
            public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
                super.onSnapshotComplete(player, image);
                if (image != null) {
                    // The file name is the current time in milliseconds. The file is deleted only
                    // after a successful upload, so a failed upload leaves it in the compose
                    // folder.
                    File file = new File(App.mContext.getExternalFilesDir("compose").getAbsolutePath(), System.currentTimeMillis() + ".jpeg");
                    APPUtils.saveBitmapToFile(image, file);
                    UploadType uploadType = new UploadType(App.qiNiuUploadUrl, "PhotoServlet", "jpeg", "imeach", file.getAbsolutePath());
                    ComposeManager.upload(WaWaFragment.this, uploadType, new HttpAdapter() {
                        @Override
                        public void onHttpSuccess(@Nullable String url) {
                            super.onHttpSuccess(url);
                            LogUtil.dx("上传截图到七牛成功");
                            file.delete();
                            showGameResult(WaWaFragment.this,url);
                        }
                    });
                }
            }
        });
        // Allow up to 100 reconnect attempts, and keep the last frame on screen instead of
        // clearing it when the stream drops.
        livePlayer.setProperty("maxNumberOfReconnection", 100);
        livePlayer.setProperty("clearLastImage", false);
        livePlayer.setRenderView(txVideoView);
        if (roomType == RoomType.Self && info != null) {
            if (!TextUtils.isEmpty(info.roomInfo.sid1)) {
                //如果正在游戏中，使用gameSid
                String sid;
                if (info.isGaming()) {
                    sid = info.roomInfo.gameSid;
                } else {
                    sid = info.roomInfo.sid1;
                }
                // Fall back to sid1 when gameSid is empty, so playback never starts with an empty
                // stream id.
                if (TextUtils.isEmpty(sid)) {
                    sid = info.roomInfo.sid1;
                }
                // isPlaying returns an int, where 1 means playing; stop first so startLivePlay
                // does not start on top of a running stream.
                if (livePlayer.isPlaying() == 1) {
                    livePlayer.stopPlay();
                }
                livePlayer.startLivePlay(sid);
            }
        }
    }

    public final void adjustLayoutForMode() {
        if (chatExpanded) {
            show(rvChat, ivJt, ivChat);
            hide(ivDetailLogo);
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) svBottomDetail.getLayoutParams();
            param.matchConstraintPercentWidth = 0.328f;
            param.dimensionRatio = "123:60";

            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // underline.
            tvEndGame.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            ConstraintLayout.LayoutParams param1 = (ConstraintLayout.LayoutParams) rvChat.getLayoutParams();
            param1.matchConstraintPercentWidth = 0.656f;
            param1.matchConstraintMaxHeight = App.mContext.getResources().getDimensionPixelSize(R.dimen.s137);

            ((ConstraintLayout.LayoutParams) tvWawaName.getLayoutParams()).matchConstraintPercentWidth = 0.16f;

        }
    }

    public final void setupViews() {
        // MSG_RESTORE_EXITING reaches the handler 60 seconds after setup.
        handler.sendEmptyMessageDelayed(MSG_RESTORE_EXITING, 60 * DateUtils.SECOND_IN_MILLIS);
        // The key is userId plus MUSIC_CONTROL and defaults to true when unset. The same value
        // drives the music button's activated state.
        isExiting = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + MUSIC_CONTROL, true);
        tvMusic.setActivated(isExiting);

        // A negative extra line spacing of s2 pulls the tip lines closer together.
        stSummerTips.setLineSpacing(-getResources().getDimension(R.dimen.s2), 1);

        initRoomViews();
        initChatViews();
        initGameViews();
        requestSmallBaji();
        initDialogs();
        APPUtils.reqWxConfig();

        audienceAdapter = new AudienceAdapter(mContext, R.layout.fr_ww_audience_item);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvPeople.setLayoutManager(manager);
        rvPeople.setAdapter(audienceAdapter);

        rvPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the last gets a negative right offset of 4dp, so each avatar
                // overlaps its right neighbour by that much; the last item keeps its full width so
                // the row end is not clipped.
                if (parent.getChildAdapterPosition(view) != getAudienceAdapter(WaWaFragment.this).getDataSize() - 1) {
                    outRect.right = -UIUtil.dip2px(App.mContext, 4);
                }
            }
        });

        // The periodic task first runs 60 seconds after setup.
        delayHandler.postDelayed(periodicRunnable, 60000);

        catchLayoutFragment = CatchLayoutFragment.newInstance();
        // commitAllowingStateLoss avoids an exception if the activity state was already saved.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_catch, catchLayoutFragment, "catch").commitAllowingStateLoss();

        if (!TextUtils.isEmpty(App.myAccount.data.switchData.coinImgVo.roomCoinImg)) {
            ImageUtil.loadImg(this, ivCoin, App.myAccount.data.switchData.coinImgVo.roomCoinImg);
        }
        bajiShowing.observe(this, aBoolean -> onBajiShowingChanged(aBoolean));
        reqAdService();
        initControlListener();
    }

    public final void updateWelfareVisibility(boolean isGaming) {
        if (!isGaming || adServiceInfo == null) {
            hide(clWelfare);
        } else {
            Object tag = clWelfare.getTag();
            // The tag has three states. With no tag yet, the panel is shown and marked true. A
            // true tag shows it again. A false tag leaves it hidden.
            if (tag != null && tag instanceof Boolean) {
                if ((boolean) tag) {
                    show(clWelfare);
                }
            } else {
                show(clWelfare);
                clWelfare.setTag(true);
            }
        }
    }

    public final void restoreControlSettings() {
        // decodeBool defaults to false, so right-hand mode applies only when true was stored for
        // this uid.
        if (MMKV.defaultMMKV().decodeBool(PLAY_DIRECTION + Account.curUid())) {
            rlBottom2.setPositionMode(GameControlView.PositionMode.RIGHT);
        }

        if (MMKV.defaultMMKV().decodeBool(MyConstants.PLAY_JOYSTICK + Account.curUid())) {
            tvYgChangeName.setSelected(true);
            tvYgChangeName.setText("按键切换");
            rlBottom2.setControlMode(GameControlView.ControlMode.JOYSTICK);
        }
    }


    public final void onLeaveChannel() {
        LogUtil.dx("腾讯直播：准备离开频道");
        // The flag is cleared before leaving, so repeated calls leave the channel at most once.
        if (fanShangMode) {
            fanShangMode = false;
            TencentLiveManager.INSTANCE.leaveChannel(info.roomInfo.roomId);
        }
    }

    public final void handleBoxTimeout(long leftTime) {
        if (showBoxBuyDialog == null) {
            // Each timeout with no dialog open adds another RECORD_SHOWBOX1 entry.
            MyContext.bajiRecord.add(RECORD_SHOWBOX1);
            // The purchase list is fetched first when it is not loaded yet; otherwise the dialog
            // opens at once.
            if (purchaseList == null) {
                fetchHoldMachineItems(leftTime);
            } else {
                showBoxBuyDialog(leftTime);
            }
        } else {
            bajiResultInfo.shouldWait = false;//弹窗仍未关闭，只结束等待状态
        }
    }

    public final WaWaListInfo buildWaWaListInfo() {
        WaWaListInfo record = new WaWaListInfo();
        record.dollId = info.roomInfo.dollId;
        record.roomId = info.roomInfo.roomId;
        record.machineId = info.roomInfo.machineId;
        record.status = 2;

        return record;
    }

    public final void showBoxBuyDialog(long leftTime) {
        showBoxBuyDialog = ShowBoxBuyDialog.newInstance(purchaseList, roomInfo.machineId);
        // A restore time is passed only when positive; 0 or less leaves the dialog's own default.
        if (leftTime > 0) {
            showBoxBuyDialog.setRestoreTime(leftTime);
        }
        // The order counts as successful once bajiOrderId is non-empty.
        showBoxBuyDialog.setOrderSuccess(!TextUtils.isEmpty(bajiResultInfo.bajiOrderId))
                .setOnDismissListening(dialog -> {
                    onShowBoxDismissed(dialog);
                })
                .showAllowingLoss(getChildFragmentManager(), "showbox");
        // Set after the dialog is shown; the observer registered in setupViews reacts to it.
        bajiShowing.setValue(true);
    }

    public final void setupFpjView() {
        ConstraintLayout.LayoutParams fpjParam = (ConstraintLayout.LayoutParams) ivRoomFpj.getLayoutParams();
        fpjParam.matchConstraintPercentWidth = 0.080f;
        fpjParam.dimensionRatio = "30:43";
        ivRoomFpj.setLayoutParams(fpjParam);
        tvFpj.setTextColor(Color.WHITE);
        tvFpj.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.s8));
    }

    public final void animatePushRight(boolean visible) {
        // Stop any running push-right animation first, so two runs do not write the same layout
        // params at once.
        if (animator != null)
            animator.cancel();
        clPushRight.animate().cancel();

        float widthRatio = getPushRightWidthRatio();
        // The start width ratio depends on direction: 0.112 when showing, 0.064 when hiding.
        float beginRatio = visible ? 0.112f : 0.064f;


        ConstraintLayout.LayoutParams _lp = (ConstraintLayout.LayoutParams) clPushRight.getLayoutParams();
        int beginHeight, endHeight;
        // When showing from a collapsed state (height 0 in the layout params), start from 0
        // instead of the current measured height.
        beginHeight = visible && _lp.height == 0 ? 0 : clPushRight.getHeight();
        endHeight = visible ? measurePushRightHeight(0.112f) : 0;

        int arrowHeight = getDetailArrowHeight();
        int beginArrowHeight, endArrowHeight;
        int detailHeight = clDetail.getHeight();
        // Before clDetail has been laid out its height is 0, so the start height is built from the
        // arrow height plus the panel start height instead.
        beginArrowHeight = detailHeight <= 0 ? arrowHeight + beginHeight : detailHeight;
        endArrowHeight = visible ? endHeight + arrowHeight : arrowHeight;
        // The animator only drives a 0 to 1 fraction over 200 ms; the update callback maps it onto
        // the start and end values worked out above.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        animator.addUpdateListener(animation -> {
            onPushRightAnimUpdate(widthRatio, beginRatio, beginHeight, endHeight, beginArrowHeight, endArrowHeight, beginArrowHeight, animation);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so this flag keeps a cancelled run from
            // setting the final visibility; the run started after the cancel decides it instead.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The stored animator is cleared only while it still points at this run, so a
                // newer animator started by a later call is not dropped when the old one ends.
                if (getShakeAnimator(WaWaFragment.this) == animation) {
                    setShakeAnimator(WaWaFragment.this,null);
                }
                if (!cancelled) {
                    if (visible) {
                        clPushRight.setVisibility(View.VISIBLE);
                    } else {
                        clPushRight.setVisibility(View.GONE);
                    }
                }
            }
        });
        animator.start();
    }

    public final void logNetworkStats(TRTCStatistics trtcStatistics) {

        int rtt = trtcStatistics.getRtt();
        String greenColor;
        // Latency bands: 0 to 100 ms is green, 101 to 300 ms yellow, anything else red. For
        // example, 250 ms is yellow, and a negative rtt also falls to red.
        if (rtt >= 0 && rtt <= 100) {
            greenColor = "绿色";
        } else if (rtt > 100 && rtt <= 300) {
            greenColor = "黄色";
        } else
            greenColor = "红色";
        LogUtil.dx(String.format("当前网络为%s，网络延迟为%dms，网络质量为%s", trtcStatistics.getNetType(), rtt, greenColor));
    }


    public final void showBajiResult(boolean success, int score) {
        if (bajiQueryDialog != null) {
            bajiQueryDialog.dismissAllowingStateLoss();
        }
        if (smallBajiDialog != null) {
            smallBajiDialog.dismissAllowingStateLoss();
        }
        resetBajiState();
        // Pending temporary order ids are cleared on every result, success or failure.
        bajiResultInfo.tempOrderId.clear();
        if (success) {
            //巴矶成功
            gameState.setStatus(GameState.GameStatus.BAJIRESULT);
            // Only one result dialog is created while successDialog is non-null; repeated results
            // do not stack dialogs.
            if (successDialog == null) {
                sendGameLog(24, "");
                successDialog = SuccessFailDialog.newInstance(6, this);
                successDialog.setLeftTime(score);
                successDialog.showAllowingLoss(getChildFragmentManager(), "success");
            }
        } else {
            // A failure that arrives after the user has already clicked start is dropped: no log
            // and no dialog.
            if (gameState.isClickStarting()) {
                return;
            }
            //巴矶失败
            sendGameLog(25, "");
            if (successDialog == null) {
                successDialog = SuccessFailDialog.newInstance(7, this);
                successDialog.showAllowingLoss(getChildFragmentManager(), "success");
                // RECORD_SHOWBOX is added only when no small-baji record exists yet.
                if (!MyContext.bajiRecord.contains(RECORD_SMALLBAJI)) {
                    MyContext.bajiRecord.add(RECORD_SHOWBOX);
                }
            }
        }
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


}
