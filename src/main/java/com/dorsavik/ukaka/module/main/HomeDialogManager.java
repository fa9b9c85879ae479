/*
 * Shows queued home-screen dialogs one at a time. run() takes the head of the queue, builds a
 * dialog from its winType and data, and each dismissal calls runNext, which schedules run() again
 * 200 ms later. Queue entries marked as tokens are placeholders. While such an entry is at the
 * head and still waiting, it blocks all others. fillToken turns it into a real entry; clearToken
 * makes run() drop it. Version data always shows the update dialog, and showingUpdate blocks
 * further dialogs until it closes. App-update events arrive through EventBus and push a Version
 * entry.
 */
package com.dorsavik.ukaka.module.main;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.dorsavik.ukaka.bean.ActInfo;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.CountDownInfo;
import com.dorsavik.ukaka.bean.DyGiftBaseInfo;
import com.dorsavik.ukaka.bean.LoginSignInfo;
import com.dorsavik.ukaka.bean.MainActInfo;
import com.dorsavik.ukaka.bean.im.RegisterPackage;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.other.GameRestoreMode;
import com.dorsavik.ukaka.bean.other.Version;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.charge.BuyLimitDialog;
import com.dorsavik.ukaka.module.charge.BuyPurchaseDialog;
import com.dorsavik.ukaka.module.dialog.UserRegisterCoinDialog;
import com.dorsavik.ukaka.module.home.ActivitiesDialog;
import com.dorsavik.ukaka.module.home.AddWxWelfareDialog;
import com.dorsavik.ukaka.module.home.BackGiftDialog;
import com.dorsavik.ukaka.module.home.SignDialog;
import com.dorsavik.ukaka.module.live.BaoDiDialog;
import com.dorsavik.ukaka.module.myinfo.RegisterPurchaseDialog;
import com.dorsavik.ukaka.module.settings.UpdateDialog;
import com.dorsavik.ukaka.module.young.YouthModeDialog;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Only Activiy, Charge, LimitCharge, BackGift, XinrenRegisterGift, AddWxWelfare, Youth,
 * GameRestore, NewUserSign, BaodiDialog and DouyinGift build a dialog in run(). Every other type
 * leaves it null and is skipped.
 */
public class HomeDialogManager implements Runnable {
    public static final int Activiy = 0;
    public static final int Coupon = 1;//优惠券
    public static final int Share = 2;//分享
    public static final int Charge = 3;//新人首冲弹窗
    public static final int LimitCharge = 4;//限时特惠
    public static final int InviteAward = 5;//实名邀请好友奖励
    public static final int XinrenRegisterGift = 6;//新人复购弹窗
    public static final int UserCoupon = 7;//优惠券过期弹窗
    public static final int Task = 8;//新人赠送游币
    public static final int TimeLimitWelfare = 9;//定时定量礼包
    public static final int BackGift = 10;//回馈好礼
    public static final int Youth = 11;//青少年模式弹窗
    public static final int GameGuide = 12;//游戏引导弹窗
    public static  final int AddWxWelfare  =  13  ;  //添加微信福利弹窗
    public static  final int SignPurchase  =  14  ; //次日签到组合包
          public static  final int SignPurchaseSuccess  =  15  ; //签到组合购买成功之后获得的道具弹窗
          public static  final int NewUserSign   =  16  ; //新人签到弹窗
    public static final int GameRestore = 17;//游戏补货
    public static final int BaodiDialog = 18; //抓住极速保底
    public  static final int  DouyinGift  =  19 ;//抖音礼包
    public BaseActivity activity;
    public Handler handler;
    /**
     * Set by stop or setIsStop; while true, run() does nothing and any posted retries simply
     * return.
     */
    public boolean stopped;
    public boolean showingUpdate;
    /**
     * True from the moment run() takes an entry until runNext clears it, so overlapping posts of
     * run() cannot open two dialogs.
     */
    public boolean busy;
    public Queue<DialogModel> dialogQueue = new LinkedList<>();

    public HomeDialogManager(BaseActivity parent) {
        handler = new Handler();
        activity = parent;
        busy = false;
        stopped = false;
        showingUpdate = false;
        // Sticky registration delivers an already posted sticky MsgEvent to onEventMainThread at
        // once.
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * Looks up the dialog by the tag run() uses, the type number as text; GameRestore dialogs are
     * shown under the tag "GameRestore" instead.
     */
    public final void dismissByType(int type) {
        DialogFragment dollGoalNoticeFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type + "");
        if (dollGoalNoticeFragment != null) {
            dollGoalNoticeFragment.dismiss();
        }
    }

    /**
     * 释放令牌锁，让队列中对应的弹窗不再等待
     */
    public void clearToken(Class clazz, int windowType) {
        // Only the first token matching both the class and the window type is released. The
        // placeholder's obj must be a non-null instance of the same class as the real data.
        for (DialogModel model : dialogQueue) {
            if (model.isToken && model.obj.getClass().equals(clazz) && model.winType == windowType) {
                model.shouldWait = false;
                return;
            }
        }
    }


    /**
     * Compares calendar days, counting the days of the years in between. Dec 31 to Jan 1 gives 1.
     */
    public int daysOfNum(Date date, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(date2);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        // Adds the length of every full year from date's year up to date2's year. From day 1 of a
        // leap year to day 1 of the next year, day2 becomes 1 + 366, giving 366.
        for (int y = year1; y < year2; y++) {
            calendar.set(Calendar.YEAR, y);
            day2 += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        return day2 - day1;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null obj is ignored, so the token keeps blocking until fillToken or clearToken is called
     * again. A filled entry then shows like any normal entry when it reaches the head.
     */
    public void fillToken(Object obj, int windowType) {
        if (obj == null) return;
        for (DialogModel model : dialogQueue) {
            if (model.isToken && model.obj.getClass().equals(obj.getClass()) && model.winType == windowType) {
                model.obj = obj;
                model.isToken = false;
                return;
            }
        }
    }

    public boolean isEmpty() {
        return dialogQueue.isEmpty();
    }

    public boolean isShowUpdate() {
        return showingUpdate;
    }

    /**
     * 向队列中添加一条要显示的弹窗
     */
    public void push(DialogModel dialogModel) {
        dialogQueue.add(dialogModel);
    }

    /**
     * The cast depends on dialogQueue still being the LinkedList it is created as.
     */
    public void pushFirst(DialogModel dialogModel) {
        ((LinkedList<DialogModel>) dialogQueue).add(0, dialogModel);
    }

    public void setIsStop(boolean isStop) {
        stopped = isStop;
    }


    /**
     * The guards run in a fixed order; any one of them ends the call without touching the queue.
     */
    @Override
    public void run() {
        if (stopped)
            return;

        if (busy)
            return;

        if (dialogQueue.isEmpty())
            return;

        if (showingUpdate)
            return;

        DialogModel first = dialogQueue.peek();
        busy = true;
        // A token at the head holds back everything behind it. While it waits, run() re-checks
        // every 300 ms with busy released.
        if (first.isToken) {
            if (first.shouldWait) {//锁仍在，等待
                busy = false;
                handler.postDelayed(this, 300);
                return;
            } else {//唤起第二个弹窗展示机制，拒绝展示这里的弹窗数据
                dialogQueue.poll();//移除数据
                runNext();//执行下一步操作
                return;
            }
        }

        DialogModel dialogModel = dialogQueue.poll();
        Object obj = dialogModel.obj;
        LogUtil.i(String.format("弹窗队列管理： 获取到一条数据显示弹窗,数据%s", dialogModel.toString()));

        // Version is tested before winType, so a Version entry shows the update dialog whatever
        // its type, including the default Activiy from the one-argument constructor.
        if (obj instanceof Version) {
            Version version = (Version) obj;
            if (activity == null) return;
            showingUpdate = true;
            UpdateDialog.newInstance(version).setOnDismissListening(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Cleared before runNext so the next run() is not stopped by the showingUpdate
                    // guard.
                    showingUpdate = false;
                    runNext();
                }
            }).showAllowingLoss(activity.getSupportFragmentManager(), "update");
        } else {
            ExposedDialogFragment dialog = null;
            // Each case casts obj to the class it expects; an entry whose data does not match its
            // winType throws ClassCastException here.
            switch (dialogModel.winType) {
                case InviteAward:
                    //这里没有被处理过
                    break;
                case Activiy:
                    MainActInfo mainActInfo = (MainActInfo) obj;
                    dialog = ActivitiesDialog.newInstance((ArrayList) mainActInfo.showActivityList);
                    break;
                case Share:
                    break;
                case Charge:
                    dialog = BuyPurchaseDialog.newInstance((ActInfo) obj);
                    break;
                case LimitCharge:
                    dialog = BuyLimitDialog.newInstance((CountDownInfo) obj);
                    break;
                case BackGift:
                    RegisterPackage data = (RegisterPackage) obj;
                    // awardType 2 with a purchase offer opens the purchase dialog; mode 1 here and
                    // 0 in XinrenRegisterGift.
                    if (data.awardType == 2 && data.purchaseFavor != null) {
                        dialog = RegisterPurchaseDialog.newInstance(data, 1);
                    } else {
                        dialog = BackGiftDialog.newInstance(data);
                    }
                    break;
                case XinrenRegisterGift:
                    data = (RegisterPackage) obj;
                    if (data.awardType == 2 && data.purchaseFavor != null) {
                        dialog = RegisterPurchaseDialog.newInstance(data, 0);
                    } else {
                        // A null or empty rewardList leaves the dialog null, so the entry is
                        // skipped. A single reward of type 0 gets the coin dialog; anything else
                        // gets the gift dialog.
                        if (data.rewardList != null && !data.rewardList.isEmpty()) {
                            if (data.rewardList.size() == 1 && data.rewardList.get(0).type == 0) {
                                dialog = UserRegisterCoinDialog.newInstance(data);
                            } else {
                                dialog = BackGiftDialog.newInstance(data);
                            }
                        }
                    }
                    break;
                case AddWxWelfare:
                    dialog = AddWxWelfareDialog.newInstance((AdServiceInfo.AdServiceInnerInfo) obj);
                    break;
                case Youth:
                    dialog = YouthModeDialog.newInstance();
                    break;
                case GameRestore://游戏补货
                    dialog = GameRestoreDialog.newInstance((GameRestoreMode) obj);
                    break;
                case NewUserSign:
                      dialog = SignDialog.newInstance((LoginSignInfo) obj);
                      break;
                case BaodiDialog://抓住极速保底弹窗
                    dialog=BaoDiDialog.newInstance((BasicRewardEntity) obj);
                    break;
                case DouyinGift://抖音礼包
                    dialog=DouyinGifgDialog.newInstance((DyGiftBaseInfo) obj);
                    break;
            }
            // Types without a dialog release busy and move on to the next entry.
            if (dialog == null) {
                runNext();
                return;
            }
            // Dismissal is the only thing that continues the queue once a dialog is shown.
            dialog.setOnDismissListening(this::onDialogDismissed);

            if (dialogModel.winType==GameRestore){
                dialog.showAllowingLoss(activity.getSupportFragmentManager(), "GameRestore");
            }else {
                dialog.showAllowingLoss(activity.getSupportFragmentManager(), dialogModel.winType + "");
            }

        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        runNext();
    }

    /**
     * 解除忙碌状态，并通过handler间隔指定时间后展示下一个弹窗
     */
    public void runNext() {
        // Clearing busy is what lets the posted run() proceed; the 200 ms delay spaces out
        // consecutive dialogs.
        busy = false;
        handler.postDelayed(this, 200);
        LogUtil.i(String.format("弹窗队列管理： 弹窗队列数据：%s", dialogQueue.toString()));

    }

    /**
     * Empties the queue and leaves stopped set, so nothing shows again until setIsStop(false) and
     * new entries are pushed.
     */
    public void stop() {
        stopped = true;
        dialogQueue.clear();
        busy = false;
    }

    /**
     * 首页弹泡队列组件模型
     */
    public static class DialogModel {
        /**
         * While true, a token entry at the head makes run() wait; clearToken sets it false, and
         * run() then drops the entry.
         */
        public boolean shouldWait;//令牌锁
        /**
         * Marks a placeholder whose real data is not known yet; fillToken swaps in the data and
         * clears this flag.
         */
        public boolean isToken;//令牌锁
        public int winType;//弹窗类型
        public Object obj;

        public DialogModel(Object obj) {
            this(obj, false, false, Activiy);
        }

        public DialogModel(Object obj, int winType) {
            this(obj, false, false, winType);
        }

        public DialogModel(Object obj, boolean shouldWait, boolean isToken, int winType) {
            this.obj = obj;
            this.shouldWait = shouldWait;
            this.isToken = isToken;
            this.winType = winType;
        }

        @Override
        public String toString() {
            return "DialogModel{" +
                    "obj=" + obj +
                    ", shouldWait=" + shouldWait +
                    ", isToken=" + isToken +
                    ", winType=" + winType +
                    '}';
        }
    }

    /**
     * The MainThread suffix makes EventBus call this on the main thread, where the queue and
     * handler are used.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.what == MyConstants.EVENT_APP_UPDATE) {
            EventBus.getDefault().removeStickyEvent(MsgEvent.obtain(MyConstants.EVENT_APP_UPDATE));
            boolean needNotice = true;
            Version version = (Version) msgEvent.obj;
            //更新提示文案提前保存（每次都是最新的文案）
            MMKV.defaultMMKV().encode("alwefjinfo", version.verIntro);
            if (TextUtils.isEmpty(version.newestVersion)) return;
            // Stored as milliseconds in text form; Long.parseLong below requires that form.
            String lastUpdateTime = MMKV.defaultMMKV().decodeString("last_update_time", "");
            //过强更新不走本地，其他选择更新走本地数据，1天弹一次
            if (!TextUtils.isEmpty(lastUpdateTime)) {
                long current = System.currentTimeMillis();
                long time = daysOfNum(new Date(Long.parseLong(lastUpdateTime)), new Date(current));
                // daysOfNum counts calendar days, so time < 1 means the same calendar day. A
                // prompt late in the evening can appear again after midnight.
                if (time < 1) {  //1天内不再弹窗
                    needNotice = false;
                }
            }
            // mustUpdate 2 bypasses both the once-a-day limit and the version comparison.
            if (version.mustUpdate == 2 || (APPUtils.needUpdate(version.newestVersion) && needNotice)) {
                push(new HomeDialogManager.DialogModel(version));
                // Called directly so the update dialog can show at once if nothing else is busy.
                run();
            }
            // Stored whether or not the dialog is queued, but only when newestVersion was
            // non-empty.
            MMKV.defaultMMKV().encode("apk_url", version.downloadAddr);
            MMKV.defaultMMKV().encode("versionDot", true);
        }
    }
}
