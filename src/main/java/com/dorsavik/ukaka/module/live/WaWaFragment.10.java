package com.dorsavik.ukaka.module.live;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.StartNoticeIq;
import com.dorsavik.ukaka.bean.live.PlayTypeEntity;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.charge.ChargeActivity;
import com.dorsavik.ukaka.module.chipCompose.ComposeDollDialog;
import com.dorsavik.ukaka.module.common.ExchangeSmallForLargeDialog;
import com.dorsavik.ukaka.module.dialog.MixDetailDialog;
import com.dorsavik.ukaka.module.guaka.GuakaShangDetailsDialog;
import com.dorsavik.ukaka.module.hightlight.HighlightVideoActivity;
import com.dorsavik.ukaka.module.joystick.GameControlView;
import com.dorsavik.ukaka.module.luckBag.LuckBagDialog;
import com.dorsavik.ukaka.module.myinfo.DollsRecordActivity;
import com.dorsavik.ukaka.module.tencent.MyTRTCListener;
import com.dorsavik.ukaka.module.tencent.TencentLiveManager;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.NickUtils;
import com.dorsavik.ukaka.util.NoFastClickUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.CusImageView;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 描述：娃娃机房间
 */
@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment implements ITwoBtnClickListener,
		MyTRTCListener {

	public V2TXLivePlayer livePlayer;
	public PlayTypeEntity playType;
	public boolean catchFinished;
	public boolean chatExpanded;
	public MessageDialog endGameDialog;
	public EnterRoomInfo.RoomInfo roomInfo;
	public boolean catchPending;
	public MediaPlayer mediaPlayer;
	@BindView(R.id.cl_address)
	public ConstraintLayout clAddress;
	@BindView(R.id.cl_welfare)
	public ConstraintLayout clWelfare;
	@BindView(R.id.cv_avatar)
	public CusImageView cvAvatar;
	public GameState gameState;
	public boolean isCatching;
	public boolean catchEnabled;
	public StartNoticeIq.GamingUser gamingUser;
	public EnterRoomInfo info;
	public boolean isResume;
	@BindView(R.id.iv_address_button)
	public ImageView ivAddressButton;
	@BindView(R.id.iv_jt)
	@Nullable
	public ImageView ivJt;
	@BindView(R.id.iv_lock)
	public ImageView ivLock;
	public WaWaLiveRoomActivity liveRoomActivity;
	public boolean isUsingSecondStream;
	public boolean isDetailShown;
	public boolean experienceTipShown;
	public int extraState;
	public AdServiceInfo.AdServiceInnerInfo adServiceInfo;
	@BindView(R.id.rl_bottom2)
	public GameControlView rlBottom2;
	@BindView(R.id.rl_people_info)
	public ConstraintLayout rlPeopleInfo;
	@BindView(R.id.rv_chat)
	public RecyclerView rvChat;
	@BindView(R.id.settle_clock)
	public CircleClock settleClock;
	@BindView(R.id.tv_camera)
	public TextView tvCamera;
	@BindView(R.id.tv_people_name)
	public TextView tvPeopleName;
	@BindView(R.id.tv_yg_change_name)
	public TextView tvYgChangeName;
	@BindView(R.id.tx_video_view)
	public TXCloudVideoView txVideoView;
	public final int presetValue;
	public boolean isExiting;
	public Runnable pendingRunnable;
	public boolean fanShangMode;
	public boolean isBusy;
	public boolean isAudienceVisible;

	/**
	 * Optional lets the binding skip any listed id that is absent from the inflated layout, so one
	 * handler can serve several layouts.
	 */
	@OnClick({2131296805, 2131297610, 2131297781, 2131297751, 2131297587, 2131297258, 2131297467, 2131297963,
			2131296825, 2131297640, 2131297955, 2131297956, 2131296500, 2131296783, 2131296545, 2131296977, 2131296784,
			2131296381, 2131296499, 2131296924, 2131297990, 2131296885, 2131297742, 2131297684, 2131296829, 2131296873,
			2131296987, 2131297935, 2131297936})
	@Optional
	public void onViewClicked(View view) {
		// In rooms with roomType above 0, from PLAY onward, back, coin, share, play, apply and
		// highlight taps are refused with a toast, so that catching and waiting cannot be
		// disturbed before the result is judged.
		if (info.roomInfo.roomType > 0 && gameState.isAtLeast(GameState.GameStatus.PLAY) && (view.getId() == R.id.iv_back
				|| view.getId() == R.id.tv_coin
				|| view.getId() == R.id.iv_share
				|| view.getId() == R.id.tv_play
				|| view.getId() == R.id.tv_apply
				|| view.getId() == R.id.iv_highlight)) {
			ToastUtil.show("为了不影响结果判定，抓取和等待过程不能点击");
			return;
		}
		switch (view.getId()) {
			case R.id.sv_bottom_detail:
				if (APPUtils.isFastClick()) return;
				playPressSound(0);
				// With the chat panel expanded, the detail dialog opens whatever the catch type,
				// and the checks below are not reached.
				if(chatExpanded){
					GuakaShangDetailsDialog.newInstance(roomInfo, 0).showAllowingLoss(getChildFragmentManager(), "");
					return;
				}
				// catchType is tested before isMixDoll and dollToDoll, so a matching catch type
				// takes precedence over both.
				if (roomInfo.catchType == 11) {
					showPictureDetailDialog();
				} else if (roomInfo.catchType == 6 || roomInfo.catchType == 14) {
					resetToStart();
				} else if (roomInfo.catchType == 8) {
					showFlipCardDialog(-1,0,0);
				} else if (roomInfo.catchType == 9) {
					LuckBagDialog.newInstance(roomInfo).showAllowingLoss(getChildFragmentManager(), null);
				} else if(roomInfo.isMixDoll()){
					// roomAutoSelect 0 lets the player choose a style; any other value only shows
					// the mix details.
					if(roomInfo.roomAutoSelect == 0){
						ChooseStyleDialog.newInstance(info.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
					}else{
						MixDetailDialog.newInstance(info.roomInfo).showAllowingLoss(getChildFragmentManager(), null);
					}
				} else if(roomInfo.dollToDoll > 0){
					ExchangeSmallForLargeDialog.newInstance(roomInfo).showAllowingLoss(getChildFragmentManager(), "");
				} else {
					Intent intent = new Intent(activity, WaWaRoomDetailActivity.class);
					intent.putExtra("data", info.roomInfo);
					startActivity(intent);
				}
				break;
			case R.id.v_detail_click:
				if(NoFastClickUtils.isFastClickNoDelay(500)) return;
				showDetailPanel(!isDetailShown);
				playPressSound(0);
				break;
			case R.id.iv_change_room:
				// isCatching guards against repeat taps: while it is set, further taps here are
				// ignored.
				if (isCatching) return;
				isCatching = true;
				clearPendingState();
				break;
			case R.id.iv_chat:
				checkSpeakCondition();
				break;
			case R.id.iv_jt:
				// The click can only come from ivJt, so the Nullable view is present on this path.
				ivJt.setSelected(!ivJt.isSelected());
				if (ivJt.isSelected()) {
					hide(rvChat);
				} else {
					show(rvChat);
				}
				break;
			case R.id.iv_back:
				liveRoomActivity.onBackPressed();
				break;
			case R.id.tv_coin:
				// Charging opens only outside a whole-play session, but the event is uploaded in
				// both cases.
				if(!gameState.isWholePlaying()) APPUtils.startActivity(activity, ChargeActivity.class);
				APPUtils.uploadEvent("room_Top_buy");
				break;
			case R.id.tv_play:
				// catchType 11 shows its picture details even while playing, because it is handled
				// before the playing check.
				if (info.roomInfo.catchType == 11) {
					showPictureDetailDialog();
					playPressSound(0);
					break;
				}
				if(gameState.isWholePlaying()) return;
				playPressSound(0);
				if (roomInfo == null) {
					return;
				}
				if (playType != null && !TextUtils.isEmpty(playType.describe)) {
					LivePlayShowDialog.newInstance(playType.describe)
							.showAllowingLoss(getChildFragmentManager(), null);
				} else {
					ToastUtil.show("该台娃娃机尚未配置玩法说明!");
				}
				break;
			case R.id.iv_highlight:
				HighlightVideoActivity.start(getContext(),roomInfo.machineId);
				break;
			case R.id.tv_apply:
				if(roomInfo!=null){
					// dollType 2 is an experience machine, which refuses appeals before any sound
					// or navigation.
					if(roomInfo.dollType==2){
						ToastUtil.show("体验机器不支持申诉");
						return;
					}
				}
				playPressSound(0);
				DollsRecordActivity.startDollsSelectorActivity(activity, App.myAccount.data.userId, 1);
				break;
			case R.id.tv_camera:
				//切换直播流
				playPressSound(0);
				//切换至另外一根线路
				isUsingSecondStream = !isUsingSecondStream;
				// The current stream is stopped before the other line starts. The primary line
				// uses gameSid while playing and sid1 otherwise.
				livePlayer.stopPlay();
				if (isUsingSecondStream) {
					livePlayer.startLivePlay(info.roomInfo.sid2);
				} else {
					livePlayer.startLivePlay(gameState.isPlaying() ? info.roomInfo.gameSid : info.roomInfo.sid1);
				}
				// The activated state flips with every toggle, so it stays in step with
				// isUsingSecondStream only if both start in matching states.
				tvCamera.setActivated(!tvCamera.isActivated());
				break;
			case R.id.tv_end_game:
				endGameDialog = MessageDialog.newCleanIns();
				endGameDialog.setMsg("是否下机，结束游戏？")
						.setButton("取消", "下机")
						.setOnClickListener(this::onCancelClicked)
						.showAllowingLoss(getChildFragmentManager(), null);
				break;
			case R.id.iv_room_fpj:
				if (info.roomInfo.catchType == 14) {
					loadScPoolList();
				} else {
					requestFlipCardInfo(true,true);
				}
				break;
			case R.id.tv_message_send:
				sendChatMessage();
				break;
			case R.id.tv_music:
				// isExiting is the sound flag; onStart and onStop read it to resume or pause the
				// media player.
				isExiting = !isExiting;
				playPressSound(0);
				toggleMusic();
				break;
			case R.id.cl_welfare:
				if(adServiceInfo == null){
					return;
				}
				APPUtils.jumpUrl(activity, adServiceInfo.link);
				break;
			case R.id.iv_welfrare_close:
				clWelfare.setTag(false);
				updateWelfareVisibility(false);
				break;
			case R.id.iv_address_press://常玩地址
				ivAddressButton.setSelected(!ivAddressButton.isSelected());
				updateAddressButton();
				break;
			case R.id.iv_address_close://常玩地址
				clAddress.setTag(false);
				showAddressNotice(false);
				break;
			case R.id.iv_zk_name:
				postRoomTitleUpdate(false);
				break;
			case R.id.baodi_frame:
				if (gameState.isPlaying()) return;
				showBaoDiDialog(info.user.guaranteed);
				break;
			case R.id.cl_chip:
				if (gameState.isPlaying()) return;
				if (NoFastClickUtils.isFastClickNoDelay(1000)) return;
				ComposeDollDialog.newInstance(info.roomInfo.dollId)
						.showAllowingLoss(getChildFragmentManager(), null);
				break;
			case R.id.cl_clock:
				// Ignored while the clock counts or the lock is visible. From CATCHING onward,
				// placing a doll is refused.
				if (settleClock.isCounting() || ivLock.getVisibility() == View.VISIBLE) return;
				if (gameState.isAtLeast(GameState.GameStatus.CATCHING)) {
					ToastUtil.show("下爪期间禁止摆娃娃~");
				} else {
					showPutDollDialog();
				}
				break;
			case R.id.rl_catch_doll:
				if (catchEnabled) {
					if (roomInfo != null && roomInfo.dollType == 2) {
						// A trialLimitNum of 0 means no experience tries are left today; this is
						// the only path that plays no press sound.
						if (roomInfo.trialLimitNum == 0) {
							ToastUtil.show("您今日体验次数用完了，明天再玩吧");
							return;
						}
						//首次点击体验机先弹出提示
						if (experienceTipShown) {
							applyPlay();
						} else {
							ExperienceTipDialog.newInstance().setListener(new ButtonClickSimpleAdapter() {
								@Override
								public void clickRight(DialogFragment dialog) {
									WaWaFragment.showResultSummary(WaWaFragment.this);
								}
							}).showAllowingLoss(getChildFragmentManager(), null);
							experienceTipShown = true;
						}
					} else {
						applyPlay();
					}
					playPressSound(0);
				}
				break;
			case R.id.view_front:
				showFrontView(false);
				break;
			case R.id.v_bg_guide_click:
				dismissGuide();
				break;
			case R.id.tv_yg_switch:
				rlBottom2.switchPositionMode();
				// Stored per user id: true means the controls are on the RIGHT side.
				MMKV.defaultMMKV().encode("play_direction"+ Account.curUid(),rlBottom2.getPositionMode()==GameControlView.PositionMode.RIGHT);
				break;
			case R.id.tv_yg_change_name:
				tvYgChangeName.setSelected(!tvYgChangeName.isSelected());
				if(tvYgChangeName.isSelected()){
					tvYgChangeName.setText("按键切换");
					rlBottom2.setControlMode(GameControlView.ControlMode.JOYSTICK);
				}else{
					tvYgChangeName.setText("摇杆切换");
					rlBottom2.setControlMode(GameControlView.ControlMode.BUTTON);
				}
				// Stored per user id: selected means joystick mode, and the label then names the
				// mode a tap would switch to.
				MMKV.defaultMMKV().encode(MyConstants.PLAY_JOYSTICK+ Account.curUid(),tvYgChangeName.isSelected());
				break;
			default:
				break;
		}
	}

	public final void tryJoinGame() {
		// A pending catch blocks rejoining until a StartNoticeIq clears catchPending.
		if(catchPending){
			ToastUtil.show(App.mContext.getString(R.string.playing_game));
			return;
		}
		if(NoFastClickUtils.isFastClickNoDelay(1000)) return;

		if (gameState.isIdle()) {
			catchFinished = false;
			// When the machine is idle, catchFinished is reset before a new game starts.
			startGame(10L);
		} else {
			// The people-info tag holds the id of the player shown. Only that player, while the
			// panel is visible, gets the bottom panel updated.
			String tag = rlPeopleInfo.getTag().toString();
			//判断玩家是否已经在娃娃机下机
            if (rlPeopleInfo.getVisibility() == View.VISIBLE && TextUtils.equals(Account.curUid(),
					tag)) {
                updateBottomPanel(false);
            } else {
                ToastUtil.show("游戏者下机后才可以上机哦~");
            }
		}
	}

	public void onEventMainThread(StartNoticeIq event) {
		final String roomId = event.roomid;
		// Notices for other rooms are dropped.
		if (!TextUtils.equals(roomId, info.roomInfo.roomId)) {
			return;
		}

		if(!gameState.isPlaying()){
			int isPutDoll = roomInfo.isPutDoll;
		}
		catchPending = false;
		final String nowGamerId = event.query.gamingUser.userid;
		showPeopleInfo(true,nowGamerId);
		gamingUser = event.query.gamingUser;
		if (gamingUser != null) {
			if (!TextUtils.equals(gamingUser.userid, App.myAccount.data.userId)) {
				// The play button is updated only on the first switch into watching, not on every
				// later notice.
				if(!gameState.isWatching()){
					updatePlayButton(false);
				}
				gameState.setStatus(GameState.GameStatus.WATCH);
			}
			// An empty avatar falls back to the default image.
			if (TextUtils.isEmpty(gamingUser.avatar)) {
				cvAvatar.setImageResource(R.drawable.ukk_geren_touxiang);
			} else {
				ImageUtil.loadImg(this, cvAvatar, gamingUser.avatar);
			}
			tvPeopleName.setText(NickUtils.hideUserNick(gamingUser.userid, gamingUser.nick));
		}
	}
	/**监听是否退出房间*/
	@Override
	public void onExitRoom(int reason) {
		// Only a positive reason leaves the channel; a reason of 0 is only ignored.
		if(reason > 0){
			LogUtil.dx("腾讯直播：退出房间，原因id ="+reason);
			onLeaveChannel();
		}
	}

	/** 主播端视频首帧回调
	 * @param userId
	 * @param streamType
	 * @param width
	 * @param height
	 */
	@Override
	public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

		// The anchor joins under the room id as its user id, so these callbacks react only to that
		// id.
		if(TextUtils.equals(info.roomInfo.roomId, userId)){
			LogUtil.dx("腾讯直播：主播端视频第一帧解析成功");
		}
	}

	/** 监听主播是否进入房间
	 * @param userId
	 */
	@Override
	public void onRemoteUserEnterRoom(String userId) {
		if(TextUtils.equals(info.roomInfo.roomId, userId)){
			LogUtil.dx("腾讯直播：主播加入房间");
		}
	}

	/** 监听主播是否离线
	 * @param userId 表示用户uid
	 * @param reason 表示离开原因
	 */
	@Override
	public void onRemoteUserLeaveRoom(String userId, int reason) {
		if(TextUtils.equals(info.roomInfo.roomId, userId)){
			LogUtil.dx("腾讯直播：主播离线");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isResume = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		isResume = true;
		// isResume is set before the dialog check, so code that reads the flag sees the fragment
		// as resumed.
		showBajiQueryDialog(-1);
	}

	@Override
	public void onStart() {
		super.onStart();
		isAudienceVisible = true;
		if (isExiting) {
			playDelightfulSound();
		}
		// isBusy skips one video resume; it is always cleared afterwards, so the next start
		// resumes video.
		if (!isBusy) {
			setVideoPaused(false);
		}
		isBusy = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		isAudienceVisible = false;
		setVideoPaused(true);
		// The media player is paused only when the sound flag is on, which matches onStart
		// resuming it only then.
		if (isExiting && mediaPlayer != null && mediaPlayer.isPlaying()){
			mediaPlayer.pause();
		}
	}

	@Override
	public void onUserVideoAvailable(String userId, boolean available) {
		LogUtil.dx( "腾讯直播：游戏中视频开始： " + userId);
		if(TextUtils.equals(info.roomInfo.roomId, userId)){
			//开启可以播放主播端视频
			if(fanShangMode){
				LogUtil.dx( "腾讯直播：可以加载主播端视频");
				TencentLiveManager.INSTANCE.addAnchorVideo(userId,txVideoView);
			}
		}
	}
}
