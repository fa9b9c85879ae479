/*
 * Requests room entry from the server and, on success, opens an activity that shows a WaWaFragment
 * for the returned EnterRoomInfo. The static start makes the request. The activity reads the info
 * from the intent or from saved state, mounts the fragment under the tag "wawa", and later looks
 * it up by that tag. Back presses pass through ordered checks on room type, the shared
 * MyContext.gameState and fragment state, which block, show a confirmation dialog or finish.
 * onDestroy calls exitRoom to release the fragment's music, tell the server the room was left and
 * reset the shared game state, then reports how long the room was open.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.NoFastClickUtils;
import com.dorsavik.ukaka.util.TrackUtil;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

@AndroidEntryPoint
public class WaWaLiveRoomActivity extends Hilt_WaWaLiveRoomActivity {

  public static void start(Context context, WaWaListInfo listInfo) {
    // Launches with autoStart skip the fast-click guard; other launches are dropped when they come
    // within 1000 ms of the previous click.
    if (!listInfo.autoStart && NoFastClickUtils.isFastClickNoDelay(1000)) {
      return;
    }

    List<Integer> blockList = new ArrayList<>();
    // 1317 is passed to setIgnoreCode and handled in the callback below.
    blockList.add(1317);

    Call<BaseEntity<EnterRoomInfo>> reqEnterRoom = App.retrofit.create(DollService.class).reqEnterRoom(listInfo.dollId,
        listInfo.roomId);
    if (reqEnterRoom.isExecuted()) {
      return;
    }
    reqEnterRoom.enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
      @Override
      public void onCallback(BaseEntity<EnterRoomInfo> t, int code) {
        // A positive code counts as success: the launch flags from listInfo are copied onto the
        // returned info, which goes into the "info" extra that initData reads.
        if (code > 0) {
          EnterRoomInfo info = t.data;
          info.autoStart = listInfo.autoStart;
          info.fromType = listInfo.jumpFrom;
          info.openFanShangRecord = listInfo.openFanShangRecord;
          Intent intent = new Intent(context, WaWaLiveRoomActivity.class);
          intent.putExtra("info", info);
          context.startActivity(intent);
        } else {
          if (t != null) {
            // 1317, 8106 and 8108 all post EVENT_MAIN_FLUSH_ONLY_CURRENT; only 1317 also shows the
            // reserve dialog, and only when the context is a BaseActivity.
            if (t.code == 1317) {
              if (context instanceof BaseActivity) {
                // True only when the caller is itself a room activity; the same value is passed as
                // both boolean arguments.
                boolean forReserve = context.getClass().equals(WaWaLiveRoomActivity.class);
                ((BaseActivity) context).showReserveCannotPlayDialog(null, forReserve, forReserve);
              }
              EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT));
            } else if (t.code == 8106 || t.code == 8108) {
              EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT));
            }
          }
        }
      }
    }.setIgnoreCode(blockList));
  }

  /**
   * When true, or when gameState.hasReceiveChangeDollIq is set, exitRoom posts the refresh event.
   */
  public boolean hasChangedDoll = false;

  public EnterRoomInfo info;
  /**
   * 退出原因为后退
   */
  public boolean isBackPress;
  /**
   * Holds the result of the limit checks in onResume.
   */
  public boolean pop;
  /**
   * Set by WaWaFragment when starting a game fails with code 20002.
   */
  public boolean isForce;

  @Override
  public int getContentView() {
    return R.layout.ac_wawa_room;
  }

  /**
   * Stays 0 unless initData finds info, so onDestroy reports time only for a room that was shown.
   */
  public long enterTimeMillis = 0;

  @Override
  public void initData() {
    // info restored from saved state in onCreate takes precedence over the intent extra.
    if (info == null) {
      info = (EnterRoomInfo) getIntent().getSerializableExtra("info");
    }
    if (info == null) {
      finish();
      return;
    }
    enterTimeMillis = System.currentTimeMillis();

    WaWaFragment wawaFragment = WaWaFragment.newInstance(info);

    // Allows the replace even after state is saved, at the cost that it may be lost if the
    // activity is recreated.
    getSupportFragmentManager().beginTransaction().replace(R.id.fr_content, wawaFragment, "wawa")
        .commitAllowingStateLoss();

  }

  @Override
  public void onBackPressed() {

    // Set before any check, so it stays true even when the press is blocked below.
    isBackPress = true;
    WaWaFragment waWaFragment = (WaWaFragment) getSupportFragmentManager().findFragmentByTag("wawa");
    if (waWaFragment == null) {
      beforeFinish();
      return;
    }

    // The checks run in order and the first match wins; with roomType 0 the first two are skipped.
    // Example: roomType 1 with the game at PLAY or beyond shows a toast and does not exit.
    if (info.roomInfo.roomType > 0 && MyContext.gameState.isAtLeast(GameState.GameStatus.PLAY)) {
      ToastUtil.show("为了不影响结果判定，抓取和等待过程不能点击");
      return;
    }

    // Confirming here goes through giveUpAndExit, which calls finish directly, so beforeFinish and
    // its welfare page are skipped.
    if (info.roomInfo.roomType > 0 && waWaFragment.stGkDjs != null && waWaFragment.stGkDjs.getVisibility() == View.VISIBLE) {
      MessageDialog.newCleanIns().setMsg("是否放弃继续抓取，退出房间？")
          .setButton("取消", "退出")
          .setNegativeListener(this::logExitCancel)
          .setOnClickListener(view -> giveUpAndExit(waWaFragment, view))
          .setOnCloseListener(this::logExitClose)
          .showAllowingLoss(getSupportFragmentManager(), null);
    } else if (waWaFragment.baodiFrame != null && waWaFragment.baodiFrame.getVisibility() == View.VISIBLE &&
        waWaFragment.info.user.guaranteed != null && waWaFragment.info.user.guaranteed.leftTime > 0 &&
        waWaFragment.info.user.guaranteed.clear) {
      // Shown only while the guaranteed activity has time left and clear is set; the first button,
      // wired to the negative listener, abandons and quits.
      MessageDialog.newCleanIns().setMsg("退出房间即放弃保底活动？是否继续游戏？")
          .setButton("放弃并退出", "继续游戏")
          .setNegativeListener(view -> abandonAndQuit(waWaFragment, view))
          .setOnClickListener(WaWaLiveRoomActivity::logContinuePlay)
          .showAllowingLoss(getSupportFragmentManager(), null);
    } else if (MyContext.gameState.isPlaying()) {
      // Here the first button, "退出", is wired to the negative listener and leaves via
      // quitFromGame.
      MessageDialog.newCleanIns().setMsg("游戏中退出会直接下爪哦")
          .setButton("退出", "取消")
          .setNegativeListener(view -> quitFromGame("游戏中退出房间提示弹窗", waWaFragment, view))
          .setOnClickListener(view -> logCancelClick("游戏中退出房间提示弹窗", view))
          .showAllowingLoss(getSupportFragmentManager(), null);
      LogService.writeLog(App.mContext, "弹出" + "游戏中退出房间提示弹窗");
    } else if (!waWaFragment.guaranteedPending) {
      // The exit is handed to the fragment's reqBaodiData(2) instead of finishing here; once
      // guaranteedPending is true, a back press reaching this point finishes.
      waWaFragment.reqBaodiData(2);
    } else {
      beforeFinish();
    }
  }

  /**
   * Static so it can be passed as a click listener without the activity.
   */
  public static void logCancelClick(String log, View view) {
    LogService.writeLog(App.mContext, log + "：点击取消");
  }

  /**
   * 放弃并退出
   */
  private void abandonAndQuit(WaWaFragment waWaFragment, View view) {
    // The catch is ended with false only when a game is running and the fragment's timer exists.
    if (MyContext.gameState.isPlaying() && waWaFragment.timer != null) {
      waWaFragment.finishCatch(false);
    }
    beforeFinish();
    LogService.writeLogx("保底游戏中退出房间提示弹窗：点击放弃并退出");
  }

  /**
   * 退出提示弹窗点击取消，仅记录日志
   */
  private void logExitCancel(View view) {
    LogService.writeLog(this, "游戏中退出房间提示弹窗：点击取消");
  }

  /**
   * 退出提示弹窗点击关闭，仅记录日志
   */
  private void logExitClose(View view) {
    LogService.writeLog(this, "游戏中退出房间提示弹窗：点击关闭");
  }

  /**
   * 放弃抓取并退出房间
   */
  private void giveUpAndExit(WaWaFragment waWaFragment, View view) {
    waWaFragment.giveUpForNull();
    finish();
    LogService.writeLog(this, "游戏中退出房间提示弹窗：点击退出");
  }

  /**
   * 游戏中退出房间
   */
  private void quitFromGame(String log, WaWaFragment waWaFragment, View view) {
    LogService.writeLog(App.mContext, log + "：点击退出");
    // The catch is ended with true, then the fragment's cached log flow is sent with type 20
    // before leaving.
    waWaFragment.finishCatch(true);
    APPUtils.sendGameLog(waWaFragment.cacheLogFlow, 20, "");
    beforeFinish();
  }

  /**
   * 保底弹窗点击继续游戏，仅记录日志
   */
  public static void logContinuePlay(View view) {
    LogService.writeLogx("保底退出房间提示弹窗：继续游戏");
  }

  public void beforeFinish() {
    // fromType is copied from listInfo.jumpFrom in start; with 1 and a non-empty H5NewWelfare, the
    // page opens before finishing.
    if (info.fromType == 1 && !TextUtils.isEmpty(AppConfig.H5NewWelfare)) {
      WebViewActivity.toWebView(this, AppConfig.H5NewWelfare);
    }
    finish();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Recreation path: restores info and the account from the bundle, pushes the room and doll ids
    // back into the shared gameState and posts event 2099 after 1000 ms. All of this runs before
    // super.onCreate.
    if (savedInstanceState != null) {
      if (savedInstanceState.getSerializable("info") != null) {
        this.info = (EnterRoomInfo) savedInstanceState.getSerializable("info");
      }

      if (info != null) {
        MyContext.gameState.roomId = info.roomInfo.roomId;
        MyContext.gameState.dollId = info.roomInfo.dollId;
      }

      App.myAccount = (Account) savedInstanceState.getSerializable("Account");

      LogService.writeLogx("channel 直播间页面被重建,开始恢复页面");
      AppExecutors.mainThread().post(WaWaLiveRoomActivity::postReconnectEvent, 1000);
    }
    getWindow().addFlags(134217728);
    super.onCreate(savedInstanceState);
  }

  public static void postReconnectEvent() {
    EventBus.getDefault().post(
        MsgEvent.obtain(2099));
  }

  @Override
  public void onDestroy() {
    // Leaves the room before clearing liveRoomReachLimit and reporting the time.
    exitRoom();
    App.liveRoomReachLimit = false;
    if (enterTimeMillis > 0 && info != null) {
      // Elapsed milliseconds become whole seconds by integer division, e.g. 65400 ms gives 65.
      long l = System.currentTimeMillis() - enterTimeMillis;
      l = l / 1000;
      TrackUtil.INSTANCE.trackPageView(l, info.roomInfo.roomId);
    }
    super.onDestroy();
  }

  public WaWaFragment getWaWaFragment() {
    return (WaWaFragment) getSupportFragmentManager().findFragmentByTag("wawa");
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // An intent with "open" true keeps the current room; otherwise a new fragment for the new info
    // replaces the old one.
    boolean open = intent.getBooleanExtra("open", false);
    if (open) {
      return;
    }
    info = (EnterRoomInfo) intent.getSerializableExtra("info");
    WaWaFragment wawaFragment = WaWaFragment.newInstance(info);

    getSupportFragmentManager().beginTransaction().replace(R.id.fr_content, wawaFragment, "wawa")
        .commitAllowingStateLoss();
  }

  /**
   * Releases the fragment's music, sends outRoom for the current room with its result ignored, and
   * posts a refresh when a doll changed. The refresh condition is read before resetRoom clears the
   * shared room state.
   */
  public final void exitRoom() {
    WaWaFragment findFragmentByTag = (WaWaFragment) getSupportFragmentManager().findFragmentByTag("wawa");
    if (findFragmentByTag != null) {
      findFragmentByTag.handleMusicRelease();
    }

    if (info != null) {
    App.retrofit.create(DollService.class).outRoom(info.roomInfo.dollId, info.roomInfo.roomId)
        .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
          @Override
          public void onCallback(BaseEntity<JSONObject> t, int code) {
          }
        }.acceptNullData(true));
    }

    if (MyContext.gameState.hasReceiveChangeDollIq || hasChangedDoll) {
      EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT));
    }
    MyContext.gameState.resetRoom();

  }

  @Override
  public void onResume() {
    super.onResume();
    pop = APPUtils.checkLimitDialogShow("room");
    // The "winPop" check runs only when the "room" check returns false.
    if (!pop) {
      pop = APPUtils.checkLimitDialogShow("winPop");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // info is written before super so onCreate can read it back; any exception during saving is
    // swallowed.
    try {
      outState.putSerializable("info", info);
      super.onSaveInstanceState(outState);
    } catch (Exception e) {
    }
  }
}
