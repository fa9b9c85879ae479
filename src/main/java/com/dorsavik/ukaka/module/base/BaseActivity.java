/*
 * Provides the shared base for the app's activities: it sets up the window, content view, EventBus
 * registration and an optional model/presenter pair in onCreate, then reacts to app-wide events
 * such as game results, balance refreshes, login conflicts and stock changes. It also runs two
 * floating overlays whose timers live in static App fields so that they outlive any one screen: a
 * limited-offer badge driven by MyBuyCountDownTimer, and a task countdown owned by the activity
 * whose simple name is stored in the view's tag. Most event handlers first check
 * MyContext.isCurrentAct or isTopActivity, because every live instance is registered on EventBus
 * and would otherwise act on the same event. Loading dialogs are debounced against loadingMinTime,
 * and runnables queued with addPengingTask run at the next onResume.
 */
package com.dorsavik.ukaka.module.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.talrera.compose.bean.AliPayH5Resp;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.IMSignalInfo;
import com.talrera.compose.bean.LogInfo;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.BuyLimitInfo;
import com.dorsavik.ukaka.bean.CountDownInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.CoinEntity;
import com.dorsavik.ukaka.bean.im.BajiRestoreIq;
import com.dorsavik.ukaka.bean.im.ConflictInfo;
import com.dorsavik.ukaka.bean.im.FanShangGameResultIq;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.im.NextDollChangeIq;
import com.dorsavik.ukaka.bean.im.RefreshBalanceIq;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.live.GiveUpKeepEntity;
import com.dorsavik.ukaka.bean.live.ReserveInfo;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.other.ChargeAwardPopInfo;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.ErrorCode;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.GameRestoreMode;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.charge.BuyLimitDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.live.BaoDiDialog;
import com.dorsavik.ukaka.module.live.GameState;
import com.dorsavik.ukaka.module.live.SuccessFailDialog;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.module.main.DollGoalNoticeFragment;
import com.dorsavik.ukaka.module.main.GameRestoreDialog;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.module.task.TaskActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.im.MyIMReceiverHandler;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.AppUtilsForKt;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.InstanceUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.NoFastClickUtils;
import com.dorsavik.ukaka.util.QuietLoginRunner;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.MyCountDownTimer;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * M is the Retrofit interface type built by buildM, and P the presenter type; both are set up only
 * for subclasses that also implement EmptyMarker.
 */
public abstract class BaseActivity<M, P extends BasePresenter>
        extends AppCompatActivity
        implements IUiListener, ITwoBtnClickListener {
    /**
     * Shortest time in milliseconds a loading dialog stays up before dismissLoadingProgress
     * removes it without a delay.
     */
    public static final long loadingMinTime = 500;
    /**
     * Request codes compared in onActivityResult; the one that matched is kept in
     * qShareRequestCode and decides the platform name sent by handleRespond.
     */
    private static final int QQ_SHARE_RETURN = 10103;
    private static final int QZONE_SHARE_RETURN = 10104;
    /**
     * Request code whose result posts an AliPayH5Resp event, whatever the result code is.
     */
    private static final int ALIPT_PAY = 9988;
    /**
     * Overlay views added with addContentView; taskView's tag holds the simple class name of the
     * activity that owns the running task timer.
     */
    public View buyLimitView, taskView;
    public boolean mThemeApplied;
    public M mModel;
    /**
     * Set in onPause when the task timer is paused, so that onResume knows it has to restart the
     * clock and the timer.
     */
    public boolean timerHasPause;
    public MessageDialog nextDollChangeDialog;
    /**
     * Last value passed to the task timer's onTick, fed back into the clock as its remaining
     * seconds in onResume.
     */
    public long countSecond;
    /**
     * Ticks spent in the current strategy step of the limited-offer countdown; MyBuyCountDownTimer
     * compares it to the step length and cancelBuyLimitTimer resets it to 0.
     */
    public int currentPassTime = 0;
    public CircleClock task_settle_clock;
    public ShapeText tv_countdown, tv_receive;
    /**
     * Cache used by getApi, which replaces it with a fresh service on every call while
     * App.retrofit is non-null.
     */
    private DollService mDollService;
    public P mPresenter;
    /**
     * elapsedRealtime when the current loading dialog was shown, the base for the debounce in
     * dismissLoadingProgress.
     */
    private long loadingStartTime;
    /**
     * Runnables queued by addPengingTask; onResume runs them in insertion order and removes each
     * one after it runs.
     */
    private List<Runnable> mPengingTask;
    /**
     * True while the offer badge is slid partly off screen; handleBuyLimitAnimation flips it after
     * each slide.
     */
    private boolean isOverHide;
    /**
     * Handler bound to the looper of the thread that builds the activity; used for delayed loading
     * dismissal and the delayed start of the offer timer, and fully cleared by showResultDialog.
     */
    private Handler handler = new Handler();
    /**
     * Working state of the offer countdown as [count (float), strategy index (int), step length
     * (int)], filled by AppUtilsForKt.computeLimitCount and updated on each tick.
     */
    private List<Object> limitCountList;
    private int qShareRequestCode;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that carries FLAG_ACTIVITY_BROUGHT_TO_FRONT ends this instance at once, before
        // any content, EventBus registration or App.addActivity, so onDestroy runs for an instance
        // that was never set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // A non-null bundle means the process or activity was rebuilt, so account and IM state are
        // restored before the rest of setup reads App.myAccount.
        if (savedInstanceState != null) {
            onCreateWithSavedState(savedInstanceState);
        }

        APPUtils.buildAccountIsNull();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout always extends under the status bar; on Xiaomi devices the navigation bar is
        // also hidden, with sticky immersive mode so that it comes back only briefly after a
        // swipe.
        int uiFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (APPUtils.isXiaoMi()) {
            uiFlag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiFlag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(uiFlag
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // From Android N on, reflection sets the hidden field mSemiTransparentStatusBarColor of
        // the platform DecorView to transparent; any failure, such as a missing field, is ignored
        // and the default tint stays.
        if (sdkVersion >= Build.VERSION_CODES.N) {
            try {
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }

        // Subclass themes are applied only when MyContext.mTheme is set; a getCusTheme result of 0
        // keeps the manifest theme but still marks mThemeApplied.
        if (MyContext.mTheme != null) {
            int cusTheme = getCusTheme();
            if (cusTheme != 0) {
                setTheme(cusTheme);
            }
            mThemeApplied = true;
        }
        // A subclass may return a ready view from getRoot; otherwise the layout id from
        // getContentView is inflated.
        if (getRoot() != null) {
            setContentView(getRoot());
        } else {
            setContentView(getContentView());
        }
        MyContext.init(this);
        ButterKnife.bind(this);
        App.addActivity(this);
        // The registration check is needed because onCreateWithSavedState may already have
        // registered this instance, and registering twice throws in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only activities that implement EmptyMarker get a model and presenter; the presenter
        // comes from InstanceUtil with index 1 and receives this activity twice, as view and as
        // context.
        if (this instanceof EmptyMarker) {
            mModel = buildM();
            mPresenter = (P) InstanceUtil.getInstance(this, 1);
            if (mPresenter != null) {
                mPresenter.setMV(this, mModel, this);
            }
        }
        // initData runs after binding and presenter setup, so subclasses can use bound views and
        // mPresenter in it.
        initData();
        isShowTaskCountDown();
        Toolbar tb = findViewById(R.id.toolbar);
        if (tb != null) {
            setSupportActionBar(tb);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        showDollCaughtNotice();
    }

    /**
     * 页面被系统回收后重建，恢复账号信息并重连IM
     */
    public void onCreateWithSavedState(Bundle savedInstanceState) {
        // Rebuilds session state from the bundle written by onSaveInstanceState, which uses the
        // same "imei" and "Account" keys, then injects the IM host, port and handler class names
        // and restarts the IM connection under QuietLoginRunner.lock.
        LogService.writeLogx("channel BaseActivity重建");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String imei = savedInstanceState.getString("imei");
        App.myAccount = (Account) savedInstanceState.getSerializable("Account");
        if (imei != null) {
            MyConstants.IMEI = imei;
        }
        App.mContext.onAfterHandler();
        ComposeManager.injectIM(MyConstants.IM_HOST, MyConstants.IM_PORT, MyIMReceiverHandler.class.getName(),
                Account.class.getName());
        ComposeManager.restartIM(QuietLoginRunner.lock);
    }

    /**
     * 展示娃娃被抓通知
     */
    private void showDollCaughtNotice() {
        // Shows the caught-doll notice only when MyContext holds pending hit records.
        if (!MyContext.getHitInfo().isEmpty()) {
            DollGoalNoticeFragment.showView(this);
        }
    }

    /**
     * 处理余量抓的任务分配
     */
    private void makeBuyLimitTaskNext(boolean hasDelay) {
        // Builds the shared offer timer; with no active offer it hides the badge and returns.
        if (App.limitActInfo == null) {
            if (buyLimitView != null) {
                hideView(buyLimitView);
            }
            return;
        }

        // Only one offer timer exists app-wide, so an existing one is kept rather than replaced.
        if (App.buyLimitTimer != null) {
            //拿不到之前的时间,也不好关闭上一个
            return;
        }

        // Converts timeOutSec into milliseconds for CountDownTimer; for example 90 seconds gives
        // 90000.
        long carryTimeOutSec = App.limitActInfo.timeOutSec * 1000;
        limitCountList = AppUtilsForKt.computeLimitCount(App.limitActInfo);

        // The delayed start applies only to an offer that has just begun (currentTime equals
        // startTime) and has a positive numSum.
        hasDelay = hasDelay && App.limitActInfo.numSum > 0
                && (App.limitActInfo.currentTime - App.limitActInfo.startTime) == 0;

        int delayMs = 0;
        if (hasDelay) {
            // Rounds numSum half-up (mode 4) and clamps it to 1..999, so 12.5 shows 13, 0.3 shows
            // 1 and 1500 shows 999.
            int rCount = new BigDecimal(App.limitActInfo.numSum + "").setScale(0, 4).intValue();

            if (rCount < 1) {
                rCount = 1;
            } else if (rCount > 999) {
                rCount = 999;
            }

            App.limitActInfo.currentCount = rCount;

            // Draws the starting count at once; the timer starts one second later.
            showLimitData();
            delayMs = 1000;
        }

        if (delayMs > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the delay, because another call may have created the
                    // shared timer in the meantime.
                    if (App.buyLimitTimer != null) {
                        return;
                    }
                    App.buyLimitTimer = new MyBuyCountDownTimer(carryTimeOutSec, 1000);
                    App.buyLimitTimer.start();
                }
            }, delayMs);
        } else {
            App.buyLimitTimer = new MyBuyCountDownTimer(carryTimeOutSec, 1000);
            App.buyLimitTimer.start();
        }
    }

    /**
     * 拿活动来重新计算余量数量
     */
    public void refreshLimitCharge() {
        // Drops the current offer and its timer before asking the server again, so a failed
        // request leaves no offer shown by later calls.
        App.limitActInfo = null;
        cancelBuyLimitTimer();

        App.retrofit.create(DollService.class).getLimitData().enqueue(new Tcallback<BaseEntity<CountDownInfo>>() {
            @Override
            public void onCallback(BaseEntity<CountDownInfo> dataBaseEntity, int code) {
                if (code > 0) {
                    App.limitActInfo = dataBaseEntity.data;

                    // An offer with fewer than 30 left between currentTime and endTime is dropped;
                    // for example endTime 1000 and currentTime 980 leaves 20, so no badge.
                    if (App.limitActInfo != null && App.limitActInfo.endTime - App.limitActInfo.currentTime < 30) {
                        App.limitActInfo = null;
                    }

                    showLimitActivity();
                }
            }
        });
    }

    public void cancelBuyLimitTimer() {
        // Resets currentPassTime only on the instance that calls this, while the timer itself may
        // belong to another activity.
        if (App.buyLimitTimer != null) {
            App.buyLimitTimer.cancel();
            App.buyLimitTimer = null;
            currentPassTime = 0;
        }
    }


    /**
     * Maps a restore result to a game-log status: code 666 with a timeout gives 27, code 666
     * without one gives 26, another code with a timeout gives 25, and any other case stays 23.
     * Nothing is sent when flow is empty.
     */
    public void sendGameLog(BajiRestoreIq.RestoreGame data) {
        if (!TextUtils.isEmpty(data.flow)) {
            int gameStatus = 23;
            if (data.code == 666) {
                if (MyContext.isBjRestoreTimeOut) {
                    LogService.writeLogx("霸机恢复现场:霸机成功了，但是超时放弃了");
                    gameStatus = 27;
                } else {
                    LogService.writeLogx("霸机恢复现场:霸机成功了，但是主动放弃了");
                    gameStatus = 26;
                }
            } else {
                if (MyContext.isBjRestoreTimeOut) {
                    LogService.writeLogx("霸机恢复现场:没霸机成功，霸机超时");
                    gameStatus = 25;
                } else {
                    LogService.writeLogx("霸机恢复现场:霸机放弃");
                }
            }
            APPUtils.sendGameLog(data.flow, gameStatus, "");
        }
    }

    //动画隐藏或显示活动框
    private void handleBuyLimitAnimation() {
        // Slide distance is half the badge image width plus the s17 dimension; for a 100 px image
        // that is 50 px plus s17. Sliding right tucks the badge in and the same distance back
        // brings it out.
        int distance = buyLimitView.findViewById(R.id.img).getWidth() / 2
                + getResources().getDimensionPixelSize(R.dimen.s17);
        ViewPropertyAnimator viewPropertyAnimator = buyLimitView.animate();
        if (!isOverHide) {
            viewPropertyAnimator.translationXBy(distance);
        } else {
            viewPropertyAnimator.translationXBy(-distance);
        }
        viewPropertyAnimator.setDuration(200).start();

        isOverHide = !isOverHide;
    }

    @SuppressLint("SuspiciousIndentation")
    private void showBuyLimitLayout(boolean pop) {
        // The first call with pop set and an active offer inflates the badge over the whole
        // content area; later calls only toggle its visibility.
        if (buyLimitView == null && App.limitActInfo != null && pop) {
            buyLimitView = LayoutInflater.from(this).inflate(R.layout.pop_buy_limit, null);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            addContentView(buyLimitView, layoutParams);

            View vBg = buyLimitView.findViewById(R.id.v_close);

            ImageView img = buyLimitView.findViewById(R.id.img);
            showLimitData();

            // The backdrop only toggles the slide; both listeners ignore taps that come within 500
            // ms of the previous one.
            vBg.setOnClickListener(v -> {
                if (NoFastClickUtils.isFastClickNoDelay(500)) {
                    return;
                }
                handleBuyLimitAnimation();
            });

            img.setOnClickListener(v -> {
                if (NoFastClickUtils.isFastClickNoDelay(500)) {
                    return;
                }

                // A tap on a tucked-in badge slides it back out; a tap on a visible badge hides it
                // and opens the offer dialog under tag "4", the tag showLimitActivity looks for.
                if (isOverHide) {
                    handleBuyLimitAnimation();
                } else {
                    APPUtils.uploadEvent("home_Time_limit_suspension");
                    showBuyLimitLayout(false);
                    BuyLimitDialog.newInstance(App.limitActInfo)
                            .showAllowingLoss(getSupportFragmentManager(), "4");
                }
            });
        } else {
            if (buyLimitView == null) {
                return;
            }

            // The badge stays hidden inside WaWaLiveRoomActivity while a game is playing, but its
            // text is still refreshed.
            if (pop && App.limitActInfo != null) {
                if (!MyContext.gameState.isPlaying()
                        || !TextUtils.equals(getClass().getSimpleName(), "WaWaLiveRoomActivity")) {
                    buyLimitView.setVisibility(View.VISIBLE);
                }
                showLimitData();
            } else {
                buyLimitView.setVisibility(View.GONE);
            }
        }
    }

    private void showLimitData() {
        if (buyLimitView == null) {
            return;
        }
        // Callers must make sure App.limitActInfo is non-null, as its fields are read here without
        // a check.
        ImageUtil.loadImg(this, buyLimitView.findViewById(R.id.img), App.limitActInfo.icon);

        TextView tvCount = buyLimitView.findViewById(R.id.tv_count);
        if (App.limitActInfo.numSum <= 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }

        // The offer's remaining time and count are read from App.limitActInfo, which
        // MyBuyCountDownTimer updates on each tick.
        showCountAndTime(App.limitActInfo.timeOutSec, App.limitActInfo.currentCount);
    }

    private void showCountAndTime(long time, int count) {
        if (buyLimitView == null) return;
        TextView tvTime = buyLimitView.findViewById(R.id.time);
        TextView tvCount = buyLimitView.findViewById(R.id.tv_count);

        // Formats seconds as HH:MM:SS when at least an hour remains, otherwise as MM:SS; 3725
        // gives "01:02:05" and 125 gives "02:05".
        long s1 = time / 60;
        long s0 = time % 60;

        long hh = time / 60 / 60;
        if (hh > 0) {
            long mm = time % 3600 / 60;
            tvTime.setText(String.format("%02d:%02d:%02d", hh, mm, s0));
        } else {
            tvTime.setText(String.format("%02d:%02d", s1, s0));
        }

        tvCount.setText(count + "份");
    }

    /**
     * Only four screens map to a placement type; any other activity returns without touching the
     * badge.
     */
    private void showLimitActivity() {
        String type = "";
        if (getClass().getSimpleName().equals("WaWaLiveRoomActivity")) {
            type = "room";
        } else if (getClass().getSimpleName().equals("DollActivity")) {
            type = "myDolls";
        } else if (getClass().getSimpleName().equals("ChargeActivity")) {
            type = "charge";
        } else if (getClass().getSimpleName().equals("HomeActivityV2")) {
            type = "first";
        }

        if (TextUtils.isEmpty(type)) return;
        // The home screen shows no badge while isFirst() reports true.
        if (TextUtils.equals(type, "first") && ((HomeActivityV2) this).isFirst()) return;

        boolean needShow = false;
        if (TextUtils.equals("room", type)) {
            // In the live room the badge is shown if either the "room" placement or the "winPop"
            // placement allows it.
            needShow = APPUtils.checkLimitDialogShow(type) ||
                    APPUtils.checkLimitDialogShow("winPop");
        } else {
            needShow = APPUtils.checkLimitDialogShow(type);
        }

        BuyLimitDialog cuLimitPayDialog = (BuyLimitDialog) getSupportFragmentManager()
                .findFragmentByTag("4");
        // The badge is hidden when needShow is false, and shown when the offer dialog with tag "4"
        // is not open; while that dialog is open and needShow is true, the badge is left as it is.
        if (cuLimitPayDialog == null || !needShow) {
            onEventMainThread(new BuyLimitInfo(MyConstants.EVENT_BUY_LIMIT_SHOWING, needShow));
        }

        if (needShow) {
            // Timer creation goes through makeBuyLimitTask, so only a HomeActivityV2 instance
            // builds it.
            makeBuyLimitTask(true);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try {
            // Read back from the same "Account" key written in onSaveInstanceState; a failed cast
            // or read is only printed.
            App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            LogUtil.d("--Login--get account-" + App.myAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // IMEI is saved only when it is non-empty, matching the null check on restore.
            if (!TextUtils.isEmpty(MyConstants.IMEI)) {
                outState.putString("imei", MyConstants.IMEI);
            }

            LogUtil.d("--Login--save account-" + App.myAccount);
            outState.putSerializable("Account", App.myAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default null, so onCreate falls back to the layout id from getContentView.
     */
    public View getRoot() {
        return null;
    }

    public int getStatusColor() {
        return getResources().getColor(R.color.accent);
    }

    public abstract void initData();

    public abstract int getContentView();

    @Override
    public void onDestroy() {
        // Stops the shared task timer only when this activity owns the overlay, as recorded in the
        // view's tag.
        if (App.taskCountDownInfo != null && App.taskTimer != null && taskView != null && TextUtils.equals((CharSequence) taskView.getTag(), getClass().getSimpleName())) {
            handTaskTimerNull();
        }
        EventBus.getDefault().unregister(this);
        App.remove(this);
        super.onDestroy();
    }

    public void hideView(View... vs) {
        for (View v : vs) {
            v.setVisibility(View.GONE);
        }
    }

    public void showView(View... vs) {
        for (View v : vs) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public boolean isThemeApplied() {
        return mThemeApplied;
    }

    public int getCusTheme() {
        return 0;
    }

    public void dismissLoadingProgress() {
        dismissLoadingProgress(false, null);
    }

    public void dismissLoadingProgress(boolean abandon) {
        dismissLoadingProgress(abandon, null);
    }


    /**
     * 关闭loading，加入防抖处理
     */
    public void dismissLoadingProgress(boolean abandon, DialogInterface.OnDismissListener listener) {
        // Dismisses at once when abandon is set or the dialog has been shown longer than
        // loadingMinTime; otherwise it waits the full 500 ms again, so a dialog shown 200 ms
        // earlier closes after about 700 ms in all.
        if (loadingDialog == null) return;

        // The listener is attached before either dismissal path, so it fires for the immediate and
        // the delayed case alike.
        loadingDialog.setOnDismissListening(listener);
        final long loadingEndTime = SystemClock.elapsedRealtime();
        if (abandon || loadingEndTime - loadingStartTime > loadingMinTime) {
            if (loadingDialog.isAdded()) {
                loadingDialog.dismissAllowingStateLoss();
            }
            setDialogNull();
            return;
        }

        final LoadingDialog dialogToDismiss = loadingDialog;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the dialog captured here is dismissed, and the field is cleared only if a
                // later showLoadingProgress has not replaced it.
                if (dialogToDismiss.isAdded()) {
                    dialogToDismiss.dismissAllowingStateLoss();
                }
                if (loadingDialog == dialogToDismiss) {
                    setDialogNull();
                }
            }
        }, loadingMinTime);
    }

    public void setDialogNull() {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Copies the title into a custom top_title view when the layout has one.
        TextView tv = findViewById(R.id.top_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void onEventMainThread(BuyLimitInfo timeLimitInfo) {
        // Timer-creation requests are handled by any HomeActivityV2 instance whether or not it is
        // in front, since other screens post this event to reach it.
        if (timeLimitInfo.what == MyConstants.EVENT_BUY_LIMIT_MAKE_TIMER) {
            if (TextUtils.equals(getClass().getSimpleName(), "HomeActivityV2")) {
                makeBuyLimitTaskNext(timeLimitInfo.pop);
            }
            return;
        }

        // All other offer events are handled only by the current activity, so that the badge
        // updates once.
        if (!MyContext.isCurrentAct(this)) {
            return;
        }

        switch (timeLimitInfo.what) {
            case MyConstants.EVENT_BUY_LIMIT_SHOWING:
                showBuyLimitLayout(timeLimitInfo.pop);
                break;
            case MyConstants.EVENT_REFRESH_LIMIT_CHARGE:
                refreshLimitCharge();
                break;
            case MyConstants.EVENT_BUY_LIMIT_TEXT:
                showLimitData();
                break;
        }
    }

    public void showOtherChange(final NextDollChangeIq nextUserIq, boolean stayRoom, boolean isReallySame) {
        // req 2 shows the changed-doll dialog; req 3 always shows the cannot-play dialog; req 4
        // and 5 show it only when the caller stays in the room; other values show nothing.
        switch (nextUserIq.query.req) {
            case 2:
                nextDollChangeDialog = showReserveChangeDollDialog(nextUserIq, stayRoom);
                break;
            case 3:
            case 4:
            case 5:
                if ((nextUserIq.query.req == 4 || nextUserIq.query.req == 5) && !stayRoom) {
                    return;
                }
                nextDollChangeDialog = showReserveCannotPlayDialog(nextUserIq, stayRoom, isReallySame);
                break;
            default:
                break;
        }

        // When staying in the room, the field is cleared once the dialog closes so that later
        // events do not dismiss a dialog that is already gone.
        if (stayRoom) {
            nextDollChangeDialog.setOnDismissListening(dialog -> {
                nextDollChangeDialog = null; // 弹窗关闭后置空
            });
        }
    }

    public void onEventMainThread(NextDollChangeIq nextUserIq) {
        // Ignored with an invalid session or when this is not the current activity; the live room
        // handles these events itself.
        if (nextUserIq == null || Account.isSidInvalid() || !MyContext.isCurrentAct(this)) {
            return;
        }

        if (getClass().equals(WaWaLiveRoomActivity.class)) {
            return;
        }

        // With no liveInfo stored, the event is treated as belonging to the current room.
        boolean currentRoom = MyContext.gameState.liveInfo == null ? true :
                TextUtils.equals(nextUserIq.query.roomId, MyContext.gameState.liveInfo.roomId);
        if (!currentRoom) {
            return;
        }

        // A dialog already open is dismissed before a new one may be shown.
        if (nextDollChangeDialog != null) {
            nextDollChangeDialog.dismissAllowingStateLoss();
        }

        // req 0 and 1 show no dialog here.
        if (nextUserIq.query.req != 0 && nextUserIq.query.req != 1) {
            showOtherChange(nextUserIq, false, false);
        }

        if (nextDollChangeDialog != null) {
            ((ExposedDialogFragment) nextDollChangeDialog)
                    .setOnDismissListening(dialog -> {
                        nextDollChangeDialog = null; // 弹窗关闭后置空
                    });
        }
    }

    /**
     * Clears the shared task info and timer; App.taskTimer must be non-null, as stop() is called
     * without a check.
     */
    private void handTaskTimerNull() {
        App.taskCountDownInfo = null;
        if (task_settle_clock != null) {
            task_settle_clock.cancel();
        }
        App.taskTimer.stop();
        App.taskTimer = null;
    }

    public void isShowTaskCountDown() {
        // The overlay is built only when a task has time left and no timer exists yet, so only one
        // activity hosts the countdown at a time.
        if (App.taskCountDownInfo != null && App.taskCountDownInfo.taskLeftTime > 0 && App.taskTimer == null) {
            taskView = LayoutInflater.from(this).inflate(R.layout.layout_task_countdown, null);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            addContentView(taskView, layoutParams);
            // The owner's simple name is stored as the tag so that onPause, onResume and onDestroy
            // act only in this activity.
            taskView.setTag(getClass().getSimpleName());

            task_settle_clock = taskView.findViewById(R.id.settle_clock);
            tv_countdown = taskView.findViewById(R.id.tv_countdown);
            tv_receive = taskView.findViewById(R.id.tv_receive);

            tv_countdown.setVisibility(View.VISIBLE);
            tv_receive.setVisibility(View.GONE);
            task_settle_clock.setMax(App.taskCountDownInfo.taskLeftTime);
            task_settle_clock.setLeftSecs(App.taskCountDownInfo.taskLeftTime);
            task_settle_clock.start();

            App.taskTimer = new MyCountDownTimer(App.taskCountDownInfo.taskLeftTime) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countSecond = millisUntilFinished;
                    tv_countdown.setText(countSecond + "s");
                }

                @Override
                public void finish() {
                    tv_countdown.setVisibility(View.GONE);
                    tv_receive.setVisibility(View.VISIBLE);
                }
            };
            App.taskTimer.start();

            // Receiving opens the task screen and ends the shared timer.
            tv_receive.setOnClickListener(v -> {
                TaskActivity.start(this);
                taskView.setVisibility(View.GONE);
                handTaskTimerNull();
            });
        }
    }

    public void makeBuyLimitTask(boolean pop) {
        // The home screen builds the timer itself; other screens post MAKE_TIMER so that a
        // HomeActivityV2 instance does it.
        if (TextUtils.equals(getClass().getSimpleName(), "HomeActivityV2")) {
            makeBuyLimitTaskNext(pop);
        } else {
            EventBus.getDefault().post(
                    new BuyLimitInfo(MyConstants.EVENT_BUY_LIMIT_MAKE_TIMER, pop));
        }
    }

    private void initProgressDialog() {
        loadingDialog = LoadingDialog.newInstance();
    }

    /**
     * 显示loading，准备防抖操作
     */
    public void showLoadingProgress() {
        // A dialog still shown is dismissed and replaced, and the start time is reset, so the
        // debounce always measures from the latest show.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        initProgressDialog();
        loadingDialog.showAllowingLoss(getSupportFragmentManager(), null);
        loadingStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public DollService getApi() {
        // Each call builds a new service from App.retrofit; when it is null, the last cached
        // service, which may be null, is returned.
        if (App.retrofit != null) {
            mDollService = App.retrofit.create(DollService.class);
        }
        return mDollService;
    }

    private void reEnterRoom(NextDollChangeIq nextUserIq) {
        // Opens the live room for the same room with the replacement doll id.
        WaWaListInfo info = new WaWaListInfo();
        info.roomId = nextUserIq.query.roomId;
        info.dollId = nextUserIq.query.changeDollId;
        WaWaLiveRoomActivity.start(this, info);
    }

    public MessageDialog showNextChangeDialog(final NextDollChangeIq nextUserIq) {
        // The negative button gives up the machine and then clears liveInfo; the positive one
        // enters the room with autoStart, using dollId for req 0 and changeDollId for any other
        // req.
        MessageDialog md = MessageDialog.newNextDollChange(nextUserIq)
                .setNextTime(10)
                .setNegativeListener(v -> {
                    getApi()
                            .giveUp(nextUserIq.query.machineId)
                            .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                                @Override
                                public void onCallback(BaseEntity<GiveUpKeepEntity> data, int code) {
                                    MyContext.gameState.clearLiveInfo();
                                }
                            });
                })
                .setOnClickListener(v -> {
                    // Reuses the stored live info when present, so its other fields carry over
                    // into the new room launch.
                    WaWaListInfo dollInfo = MyContext.gameState.liveInfo;
                    if (dollInfo == null) {
                        dollInfo = new WaWaListInfo();
                    }
                    dollInfo.dollId = nextUserIq.query.req == 0 ? nextUserIq.dollId : nextUserIq.query.changeDollId;
                    dollInfo.roomId = nextUserIq.query.roomId + "";
                    dollInfo.autoStart = true;
                    WaWaLiveRoomActivity.start(getContext(), dollInfo);
                    MyContext.gameState.clearLiveInfo();
                });
        md.showAllowingLoss(getSupportFragmentManager(), null);
        return md;
    }

    public MessageDialog showReserveChangeDollDialog(final NextDollChangeIq nextUserIq, boolean stayRoom) {
        // Only the give-up button has a listener here: it leaves the reservation queue for the
        // changed doll, then finishes the screen if it is staying in the room.
        MessageDialog md = MessageDialog.newCleanIns()
                .setMsg(String.format("预约房间的商品库存不足，房间已更换为\n%s币%s", nextUserIq.query.dollPrice,
                        nextUserIq.query.dollName))
                .setButton("放弃", "继续排队")
                .setNegativeListener(v -> {
                    getApi().reqReserveRank(nextUserIq.query.machineId, 0, nextUserIq.query.changeDollId)
                            .enqueue(new Tcallback<BaseEntity<ReserveInfo>>() {
                                @Override
                                public void onCallback(BaseEntity<ReserveInfo> reserveInfoBaseEntity, int code) {
                                    if (stayRoom) {
                                        finish();
                                    }
                                }
                            });
                });
        md.showAllowingLoss(getSupportFragmentManager(), null);
        return md;
    }

    public MessageDialog showReserveCannotPlayDialog(final NextDollChangeIq nextUserIq
            , boolean stayRoom, boolean isReallySame) {
        String message;
        // req 5 and a null event share the other-room message, req 4 names the doll about to
        // appear, and any other req reports a cancelled reservation.
        if (nextUserIq != null) {
            if (nextUserIq.query.req == 5) {
                message = "当前房间的商品库存不足\n请选择其他房间继续游戏";
            } else if (nextUserIq.query.req == 4) {
                message = String.format("娃娃都被抓光～别走开～\n%s即将上线", nextUserIq.query.dollName);
            } else {
                message = "您预约上机的商品库存不足\n系统已为您取消排队";
            }
        } else {
            message = "当前房间的商品库存不足\n请选择其他房间继续游戏";
        }
        MessageDialog md = MessageDialog.newCleanIns()
                .setMsg(message)
                .singleButton()
                .setButton("", "我知道了")
                .setOnClickListener(v -> {
                    // Outside the room the button only closes the dialog; inside it, req 4
                    // re-enters only when isReallySame is true, and any other req finishes the
                    // activity.
                    if (stayRoom) {
                        if (nextUserIq != null && nextUserIq.query.req == 4) {
                            if (isReallySame) {
                                reEnterRoom(nextUserIq);
                            }
                        } else {
                            finish();
                        }
                    }
                });
        md.showAllowingLoss(getSupportFragmentManager(), null);
        return md;
    }

    //抓中
    public void onEventMainThread(GameResultIq liveResultIq) {
        if (liveResultIq == null || liveResultIq.hit == null || !MyContext.isCurrentAct(this)) {
            return;
        }

        Object object = null;
        // WebViewActivity shows no caught-doll notices; the result dialog handling further down
        // still applies to it.
        Class[] filterActs = new Class[]{WebViewActivity.class};
        for (Class c : filterActs) {
            if (this.getClass().equals(c))
                object = this;
        }

        if (liveResultIq.hit.ret) {
            if (object != null) {
                return;
            }
            // A notice is pushed only for a non-trial catch (freeTrial "0") in a room and doll
            // other than the ones in the current game state.
            if (!TextUtils.equals(liveResultIq.hit.freeTrial, "0")) {
                //免费娃
            } else if (!(TextUtils.equals(MyContext.gameState.roomId, liveResultIq.hit.roomid) &&
                    TextUtils.equals(MyContext.gameState.dollId, liveResultIq.hit.dollId))) {
                DollGoalNoticeFragment.pushAndShow(this, liveResultIq.hit);
            }
        }

        // The rest applies only to results for the signed-in user, so App.myAccount.data must be
        // non-null.
        if (TextUtils.equals(liveResultIq.hit.userid, App.myAccount.data.userId)) {
            //房间由房间自己弹
            Class[] filterActs1 = new Class[]{WaWaLiveRoomActivity.class};
            object = null;
            for (Class c : filterActs1) {
                if (this.getClass().equals(c))
                    object = this;
            }

            if (object != null) {
                return;
            }

            // The game state is set to idle before deciding between the result dialog and giving
            // up.
            MyContext.gameState.setStatus(GameState.GameStatus.IDLE);
            // A result whose flow matches the local game key shows the dialog, unless the
            // "BajiRestore" dialog is showing; a mismatch gives up the machine stored in gameInfo.
            if (TextUtils.equals(liveResultIq.flow, MyContext.gameState.getFlowKey(liveResultIq))) {
                MessageDialog bajiRestore = (MessageDialog) getSupportFragmentManager()
                        .findFragmentByTag("BajiRestore");
                if (bajiRestore != null && bajiRestore.isShow()) {
                    return;
                }
                showResultDialog(liveResultIq);
            } else {
                giveUpGame(MyContext.gameState.gameInfo.machineId, null, null);
            }
        }
    }

    public void onEventMainThread(FanShangGameResultIq liveResultIq) {
        if (liveResultIq == null || liveResultIq.lotteryExtra == null) {
            return;
        }

        // Copies the fan-shang lottery fields into a Hit so that the shared notice view can show
        // it; unlike GameResultIq, no current-activity check is made.
        GameResultIq.Hit hit = new GameResultIq.Hit();
        hit.avatar = liveResultIq.lotteryExtra.avatar;
        hit.dollId = liveResultIq.lotteryExtra.dollId;
        hit.roomid = liveResultIq.lotteryExtra.roomId;
        hit.nick = liveResultIq.lotteryExtra.nickName;
        hit.fanShangType = liveResultIq.lotteryExtra.type;
        hit.userid = liveResultIq.lotteryExtra.userId;
        hit.dollname = liveResultIq.lotteryExtra.dollName;

        DollGoalNoticeFragment.pushAndShow(this, hit);
    }

    public void onEventMainThread(EventTypes.ClearNavigation bb) {
        // When APPUtils.sdk(23) holds, adds hidden navigation and sticky immersive flags to the
        // current flags rather than replacing them, and makes the navigation bar translucent.
        if (APPUtils.sdk(23)) {
            int uiFlags = getWindow().getDecorView().getSystemUiVisibility();
            uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(uiFlags);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_NETWORK_CHANGE) {
            // The event's obj must be a Boolean; only changes reported by the receiver trigger a
            // restore check.
            boolean fromReceive = (boolean) event.obj;
            if (!fromReceive) return;
            if (Account.isSidInvalid() || !MyContext.isCurrentAct(this)) {
                return;
            }

            if(this instanceof WaWaLiveRoomActivity) return;
            App.retrofit.create(DollService.class)
                    .reqGameRestore()
                    .enqueue(new Tcallback<BaseEntity<GameRestoreMode>>() {
                        @Override
                        public void onCallback(BaseEntity<GameRestoreMode> gameRestoreModeBaseEntity, int code) {
                            if (code > 0) {
                                // A restore dialog opens only for status 3, 4, 5, 7 or 8, and not
                                // while one tagged "GameRestore" is already attached.
                                if ((gameRestoreModeBaseEntity.data.status > 2 &&
                                        gameRestoreModeBaseEntity.data.status < 6)
                                        || gameRestoreModeBaseEntity.data.status == 7
                                        || gameRestoreModeBaseEntity.data.status == 8) {

                                    GameRestoreDialog md = (GameRestoreDialog) getSupportFragmentManager().findFragmentByTag("GameRestore");
                                    if (md != null) {
                                        return;
                                    }

                                    GameRestoreDialog.newInstance(gameRestoreModeBaseEntity.data)
                                            .showAllowingLoss(getSupportFragmentManager(), "GameRestore");
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        try {
            // An exception from the super call is printed and the rest of onResume still runs.
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resumes the task clock and timer paused in onPause, using countSecond as the clock's
        // remaining seconds.
        if (App.taskCountDownInfo != null && taskView != null && timerHasPause && TextUtils.equals((String) taskView.getTag(), getClass().getSimpleName())) {
            task_settle_clock.setLeftSecs(((int) countSecond));
            task_settle_clock.start();
            App.taskTimer.resume();
        }

        MyContext.onResume(this);
        if (mPengingTask != null) {
            // Each pending task runs and is then removed, so a task runs once, on the first resume
            // after it was queued.
            ListIterator<Runnable> it = mPengingTask.listIterator();
            while (it.hasNext()) {
                Runnable r = it.next();
                r.run();
                it.remove();
            }
        }

        // The offer badge is checked again on each resume, since the offer may have changed while
        // the screen was hidden.
        showLimitActivity();
        LogService.writeLog(this, getClass().toString() + "-onResume");
        LogUtil.i(getClass().toString() + "-onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (App.taskCountDownInfo != null && App.taskTimer != null && taskView != null && TextUtils.equals((String) taskView.getTag(), getClass().getSimpleName())) {
            // A countdown that already finished is removed on pause; one still running is paused
            // instead, so onResume can restart it.
            if (tv_receive.getVisibility() == View.VISIBLE) {
                taskView.setVisibility(View.GONE);
                handTaskTimerNull();
            } else {
                task_settle_clock.cancel();
                App.taskTimer.pause();
                timerHasPause = true;
            }
        }

        MyContext.onPause(this);
        LogService.writeLog(this, getClass().toString() + "-onPause");
        LogUtil.i(getClass().toString() + "-onPause");
    }

    private void showResultDialog(GameResultIq result) {
        // Clears every pending runnable on this handler, including a delayed loading dismissal or
        // a delayed offer timer start, before dismissing loading.
        handler.removeCallbacksAndMessages(null);
        dismissLoadingProgress();
        // A result counts as a win when tradingCatch is 1 or 2 or hit.ret is true.
        boolean bazhong = result.guaranteeCatch.tradingCatch == 1
                || result.guaranteeCatch.tradingCatch == 2
                || result.hit.ret;

        // Later checks override the type: roomFirstCaught "1" gives ONE_CATCH, then tradingCatch 1
        // gives BAOJIA and 2 gives BAODI; for example ret false with tradingCatch 2 gives BAODI.
        int resultType = !bazhong ? SuccessFailDialog.DIALOG_FAIL : SuccessFailDialog.DIALOG_SUCCESS;
        //本房间第一只
        if (TextUtils.equals(result.hit.roomFirstCaught, "1")) {
            resultType = SuccessFailDialog.DIALOG_ONE_CATCH;
        } else if (result.guaranteeCatch.tradingCatch == 1) {
            resultType = SuccessFailDialog.DIALOG_BAOJIA;
        } else if (result.guaranteeCatch.tradingCatch == 2) {
            resultType = SuccessFailDialog.DIALOG_BAODI;
        }

        if (bazhong) {
            // Wins with catchType "6" or "8" open their own dialogs and skip the common one.
            if (TextUtils.equals(result.hit.catchType, "6")) {
                EnterRoomInfo.RoomInfo mineRoomInfo = new EnterRoomInfo.RoomInfo();
                mineRoomInfo.dollId = result.hit.dollId;
                FanShangCatchDialog cd = FanShangCatchDialog.newInstance(mineRoomInfo, false);
                cd.setOutResult(true);
                cd.setTradingCatch(result.guaranteeCatch.tradingCatch);
                cd.showAllowingLoss(getSupportFragmentManager(), null);
                return;
            }
            // 翻牌
            if (TextUtils.equals(result.hit.catchType, "8")) {
                EnterRoomInfo.RoomInfo mineRoomInfo = new EnterRoomInfo.RoomInfo();
                mineRoomInfo.dollId = result.hit.dollId;
                mineRoomInfo.totalTradingValue = result.guaranteeCatch.totalTradingValue;
                FlipCardDialog cd = FlipCardDialog.newInstance(mineRoomInfo, result.leftTime
                        , result.guaranteeCatch.tradingCatch, 0);
                // This activity handles the flip-card buttons through onClickLeftBtn and
                // onClickRightBtn.
                cd.setBtnClick2Listener(this);
                cd.showAllowingLoss(getSupportFragmentManager(), null);
                return;
            }
        }

        SuccessFailDialog dialog = SuccessFailDialog.newInstance(resultType, this);
        dialog.setInnerRoom(false);
        dialog.setGameResultIq(result);
        dialog.setImgPic(result.hit.dollicon);
        dialog.setTradingCatch(result.guaranteeCatch.tradingCatch);
        //区分是否体验抓中成功
        boolean isTrialAway = bazhong && TextUtils.equals(result.hit.catchType, "-1");
        dialog.setIsTrial(isTrialAway);
        if (resultType == SuccessFailDialog.DIALOG_FAIL) {
            // On a loss, the tip appears once currentTradingValue reaches a positive
            // consecutiveCount; with consecutiveCount 3, current 5 and total 10, the tip starts
            // with the count 5 and "{x}" in the server text becomes "10".
            if (result.guaranteeCatch != null && result.guaranteeCatch.totalTradingValue > 0) {
                int minValue = App.myAccount.data.switchData.consecutiveCount;
                if (minValue > 0 && result.guaranteeCatch.currentTradingValue >= minValue) {
                    dialog.setBaojiaTips(String.format("您已连续抓了%d次。", result.guaranteeCatch.currentTradingValue)
                            + App.myAccount.data.switchData.guaranteedWinTipText.replace("{x}", result.guaranteeCatch.totalTradingValue + ""));
                }
            }
        }
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
    }

    public void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickLeftBtn(int sourceType, DialogFragment fragment) {
        // A result dialog gives up with the result's doll and room; any other dialog uses the
        // stored game info. Both then clear the local game info.
        if (fragment instanceof SuccessFailDialog) {
            SuccessFailDialog dialog = (SuccessFailDialog) fragment;
            GameResultIq result = dialog.getGameResultIq();
            giveUpGame(MyContext.gameState.gameInfo.machineId, result.hit.dollId, result.hit.roomid);
            MyContext.gameState.clearLocalGameInfo();
        } else {
            WaWaListInfo gameInfo = MyContext.gameState.gameInfo;
            giveUpGame(gameInfo.machineId, gameInfo.dollId, gameInfo.roomId);
            MyContext.gameState.clearLocalGameInfo();
        }
    }

    @Override
    public void onClickRightBtn(int type, DialogFragment fragment) {
        // The share type acts like the left button; any other type re-enters the room with
        // autoStart.
        if (type == SuccessFailDialog.DIALOG_SHARE) {
            onClickLeftBtn(type, fragment);
        } else {
            WaWaListInfo info = MyContext.gameState.gameInfo;
            info.autoStart = true;
            WaWaLiveRoomActivity.start(this, info);
            MyContext.gameState.clearLocalGameInfo();
        }
        fragment.dismissAllowingStateLoss();
    }

    public void giveUpGame(final String mId, final String dollId, final String roomId) {
        // Does nothing without a machine id.
        if (TextUtils.isEmpty(mId)) return;

        List<Integer> abandonList = new ArrayList<>();
        // Code 1313 is passed to setIgnoreCode, and null data is accepted, so the callback still
        // runs for those responses.
        abandonList.add(1313);

        getApi().giveUp(mId)
                .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> entity, int codeCallback) {
                        // The reward lookup runs only when both doll and room ids are known;
                        // fromHome false makes it show BaoDiDialog here.
                        if (TextUtils.isEmpty(dollId) || TextUtils.isEmpty(roomId)) return;
                        reqBaoDiData(false, dollId, roomId);
                    }
                }.acceptNullData(true).setIgnoreCode(abandonList));

    }

    public void addPengingTask(Runnable r) {
        if (mPengingTask == null) {
            mPengingTask = new ArrayList<>();
        }
        mPengingTask.add(r);
    }

    // 有MVP模式的页面需要实现EmptyMarker接口
    // 根据泛型参数创建Model对象
    public M buildM() {
        return App.retrofit.create((Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onComplete(Object o) {
        // Share results are mapped to codes: 1 complete, 2 cancel, 3 error, 4 warning.
        handleRespond(1, o.toString());
    }

    @Override
    public void onError(UiError uiError) {
        handleRespond(3, uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        handleRespond(2, "cancel");
    }

    @Override
    public void onWarning(int i) {
        handleRespond(4, "cancel");
    }

    public void handleRespond(int code, String msg) {
        ShareRespond respond = new ShareRespond();
        // The platform is "qq" only when the last request code was QZONE_SHARE_RETURN; any other
        // value reports "wx".
        respond.sharePlatform = qShareRequestCode == QZONE_SHARE_RETURN ? "qq" : "wx";
        respond.code = code;
        respond.msg = msg;
        EventBus.getDefault().post(respond);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QZONE_SHARE_RETURN || requestCode == QQ_SHARE_RETURN) {
            // Stored before Tencent dispatches the result, because the IUiListener callbacks it
            // triggers read it in handleRespond.
            qShareRequestCode = requestCode;
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        } else if (requestCode == ALIPT_PAY) {
            AliPayH5Resp aliPayResp = new AliPayH5Resp();
            EventBus.getDefault().post(aliPayResp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only the home item goes back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * An inner class, so it reads and writes limitCountList and currentPassTime of the activity
     * that created it, although it is stored in the app-wide App.buyLimitTimer.
     */
    public class MyBuyCountDownTimer extends CountDownTimer {

        public MyBuyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left; the countdown ticks every 1000 ms.
            long time = millisUntilFinished / 1000;

            float count = (float) limitCountList.get(0);
            int index = (int) limitCountList.get(1);
            int totalC = (int) limitCountList.get(2);

            if (App.limitActInfo == null) {
                return;
            }

            int realCount;
            // While the count is within leftSum it is only shown. Above it, each tick counts
            // toward the step length and lowers the count by the step's avgRatio.
            if (count <= App.limitActInfo.leftSum) {
                realCount = getLimitShowCount(count);
            } else {
                currentPassTime++;
                if (count < 1) {
                    count = 1;
                } else {
                    // When ticks pass the step length the next strategy step begins; with a step
                    // length of 3 and avgRatio 2, a count of 50 goes 48, 46, 44, and the fourth
                    // tick moves to the next step.
                    if (totalC > 0 && currentPassTime > totalC) {
                        index++;
                        currentPassTime = 0;
                    }
                    // With no strategy left, the index is saved and the count is only shown, not
                    // lowered, until the timer ends.
                    if (App.limitActInfo.strategyList == null ||
                            App.limitActInfo.strategyList.isEmpty()
                            || index >= App.limitActInfo.strategyList.size()) {
                        limitCountList.set(1, index);
                        realCount = getLimitShowCount(count);
                        BuyLimitInfo timeLimitInfo = new BuyLimitInfo(MyConstants.EVENT_BUY_LIMIT_TEXT);
                        timeLimitInfo.count = realCount;
                        timeLimitInfo.time = time;

                        App.limitActInfo.currentCount = realCount;
                        App.limitActInfo.timeOutSec = time;
                        EventBus.getDefault().post(timeLimitInfo);
                        return;
                    }
                    // At the start of a step the step length becomes that step's time.
                    if (currentPassTime == 0) {
                        int curTime = (int) App.limitActInfo.strategyList.get(index).time;
                        totalC = curTime;
                    }
                    count -= (App.limitActInfo.strategyList.get(index)).avgRatio;
                }

                realCount = getLimitShowCount(count);

                limitCountList.set(0, count);
                limitCountList.set(1, index);
                limitCountList.set(2, totalC);
            }

            App.limitActInfo.currentCount = realCount;
            App.limitActInfo.timeOutSec = time;

            BuyLimitInfo timeLimitInfo = new BuyLimitInfo(MyConstants.EVENT_BUY_LIMIT_TEXT);
            timeLimitInfo.count = realCount;
            timeLimitInfo.time = time;
            EventBus.getDefault().post(timeLimitInfo);
        }

        @Override
        public void onFinish() {
            // On expiry, the current activity fetches the offer again through refreshLimitCharge.
            EventBus.getDefault().post(new BuyLimitInfo(MyConstants.EVENT_REFRESH_LIMIT_CHARGE));
        }
    }

    private int getLimitShowCount(float count) {
        // Rounds half-up and clamps by the raw value, so 0.7 shows 1, 12.5 shows 13 and 999.6
        // shows 999.
        int rCount = new BigDecimal(count + "").setScale(0, 4).intValue();

        if (count < 1) {
            rCount = 1;
        } else if (count > 999) {
            rCount = 999;
        }
        return rCount;
    }

    public void onEventMainThread(ChargeAwardPopInfo info) {
        if (!MyContext.isCurrentAct(this)) {
            return;
        }
        if (info == null || info.awardPopInfo == null) {
            return;
        }
        Class[] filterActs = new Class[]{WaWaLiveRoomActivity.class};
        for (Class c : filterActs) {
            if (this.getClass().equals(c))
                return;
        }

        FragmentActivity ft = this;
        // From a web view, the dialog is shown on the activity below it in App.myActivities; none
        // when it is first or missing.
        if (getClass().equals(WebViewActivity.class)) {
            int index = App.myActivities.indexOf(this);
            if (index <= 0) {
                return;
            }
            ft = (FragmentActivity) App.myActivities.get(index - 1);
        }
        MessageDialog md = MessageDialog.newInstance()
                .setTitle(info.awardPopInfo.title)
                .setMsg(info.awardPopInfo.desc)
                .singleButton()
                .setButton("", "我知道啦");
        md.showAllowingLoss(ft.getSupportFragmentManager(), null);
        return;
    }

    public void onEventMainThread(ErrorCode e) {

        if (!isTopActivity(this)) return;
        if (e == null) return;
        // 304 signs the user out; 300 shows the server message; other codes are ignored.
        if (e.getCode() == 304) {
            handleKickOrInvalid("登录失效,请重新登录");
        } else if (e.getCode() == 300) {
            ToastUtil.showToast(this, e.msg);
        }
    }

    public void onEventMainThread(IMSignalInfo info) {
        if (!MyContext.isCurrentAct(this)) return;

        // Code 0 signs the user out, 1 logs in again quietly on the disk IO executor with the
        // current sid, and 2 asks to re-enter the room when a room id is set.
        if (info.code == 0) {
            handleKickOrInvalid("凭证已过期，请重新登录！");
        } else if (info.code == 1) {
            AppExecutors.diskIO().execute(new QuietLoginRunner(Account.curSid()));
        } else if (info.code == 2) {
            if (!TextUtils.isEmpty(MyContext.gameState.roomId)) {
                EventBus.getDefault().post(MyConstants.EVENT_ENTERROOM_AGAIN);
            }
        }
    }

    private void handleInvalid(String s) {
        handleKickOrInvalid(s);
    }

    public void onEventMainThread(RefreshBalanceIq balanceIq) {
        if (!MyContext.isCurrentAct(this)) {
            return;
        }
        App.retrofit.create(DollService.class).getMyMoney()
                .enqueue(new Tcallback<BaseEntity<CoinEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<CoinEntity> coinEntityBaseEntity, int code) {
                        if (code > 0) {
                            // Updates the cached coin balance and posts the account so that
                            // subscribers can redraw it.
                            App.myAccount.data.amount = coinEntityBaseEntity.data.coin;
                            EventBus.getDefault().post(App.myAccount);
                        }
                    }
                });
    }

    public void onEventMainThread(ConflictInfo conflictInfo) {
        if (!isTopActivity(this)) return;
        // A login conflict signs the user out with a message.
        if (conflictInfo != null && conflictInfo.isConflict()) {
            handleInvalid("您的帐号已在别处登录,请仔细检查登录环境");
        }
    }

    public void onEventMainThread(LogInfo logInfo) {
        // Only the current activity writes the message, so that it is logged once rather than by
        // every registered activity.
        if (!MyContext.isCurrentAct(this)) {
            return;
        }
        LogService.writeLog(this, logInfo.message);
    }

    public void onEventMainThread(ActivityCompat chanelIq) {
    }

    public static boolean isTopActivity(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
        // Uses only the first running task, and matches when the top class name contains this
        // class's simple name.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ComponentName componentName = tasks.get(0).topActivity;
        if (componentName == null) return false;
        return componentName.getClassName().contains(activity.getClass().getSimpleName());
    }

    public boolean checkActivityIsOnTop(Activity activity) {
        // The result depends only on whether the last element of App.myActivities equals the
        // activity.
        if (App.myActivities.size() > 0) {
            for (int i = 0; i < App.myActivities.size(); i++) {
                if (App.myActivities.get(App.myActivities.size() - 1).equals(activity)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handleKickOrInvalid(String msg) {
        // Only the top activity signs out, so one toast is shown and cleanup runs once.
        if (!isTopActivity(this)) return;

        ToastUtil.showToast(this, msg);
        APPUtils.exitAccount();
        App.cleanAndKick(this);
    }

    public void reqBaoDiData(final boolean fromHome, final String dollId, final String roomId) {
        App.retrofit.create(DollService.class)
                .reqBaoDiData(dollId, 1)
                .enqueue(new Tcallback<BaseEntity<BasicRewardEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<BasicRewardEntity> basicRewardEntityBaseEntity, int code) {
                        // On success the doll and room ids are filled in, then the data is shown
                        // as BaoDiDialog or handed to the home dialog manager under token 18; on
                        // failure token 18 is cleared.
                        if (code > 0) {
                            //保底数据查询
                            basicRewardEntityBaseEntity.data.dollId = dollId;
                            basicRewardEntityBaseEntity.data.roomId = roomId;
                            LogUtil.dx("保底数据存在，进入房间有保底提示");
                            if (!fromHome) {
                                BaoDiDialog.newInstance(basicRewardEntityBaseEntity.data)
                                        .showAllowingLoss(getSupportFragmentManager(), null);
                            } else {
                                HomeActivityV2.getSHomeDialogManager()
                                        .fillToken(basicRewardEntityBaseEntity.data, 18);
                            }
                        } else {
                            HomeActivityV2.getSHomeDialogManager().clearToken(BasicRewardEntity.class
                                    , 18);
                            LogUtil.dx("保底数据不存在存在，进入房间没有保底提示");
                        }
                    }
                });
    }
}
