/*
 * Shows a game-result or recharge-prompt dialog whose title, texts, images and buttons are chosen
 * by an integer dialog type, then reports how the user left it. Callers build it with newInstance
 * and fill the setters before it is shown; onViewCreated then runs setupContent and, for most
 * types, starts a TimeCount countdown that labels the sp_left button and dismisses the dialog as
 * an automatic give-up when it runs out. onViewClicked and the timer set clickState and flags such
 * as clickGiveUp, autoGiveUp, resultCode and clickCommitDoll. The dismiss listener registered in
 * onCreate reads those flags to call the listener, send a game log code and write a local log.
 * Some types also post EventBus events and append codes to MyContext.bajiRecord through
 * recordBajiCode.
 */
package com.dorsavik.ukaka.module.live;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.CompatDialog;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.NoFastClickUtils;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class SuccessFailDialog extends CompatDialog {

    /**
     * Dialog types passed to newInstance select a branch in setupContent and the button routing in
     * onViewClicked; DIALOG_SHARE_BAOJIA and DIALOG_SHARE are the types sp_right hands to the
     * listener in place of DIALOG_BAOJIA and DIALOG_SUCCESS or DIALOG_ONE_CATCH.
     */
    public static final int DIALOG_SUCCESS = 0;
    public static final int DIALOG_FAIL = 1;
    public static final int DIALOG_BAOJIA_WANNA_GIVE_UP = 2;

    public static final int DIALOG_BAOJIA = 3;
    public static final int DIALOG_ONE_CATCH = 4;

    public static final int DIALOG_BAJI_BEGIN = 5;
    public static final int DIALOG_BAJI_SUCCESS = 6;
    public static final int DIALOG_BAJI_OVER_TIME = 7;  //霸机超时
    public static final int DIALOG_NOT_MONEY = 8;  //欠费
    public static final int DIALOG_BAODI = 9;   //赠送
    public static final int DIALOG_TIYAN = 10;//体验结果
    public static final int DIALOG_MIX = 11; //立即选款
    public static final int DIALOG_SHARE_BAOJIA = 98;
    public static final int DIALOG_SHARE = 99;
    public static final int DIALOG_SURE_CATCH_BAOJIA = 996;
    public static final int DIALOG_SEND_END = 997;
    public static final int DIALOG_SURE_CATCH = 998;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.v_success_dialog)
    public View vSuccessDialog;
    @BindView(R.id.iv_success_bg_star)
    public ImageView ivSuccessBgStar;
    @BindView(R.id.iv_success_limit_tail)
    public ImageView ivSuccessLimitTail;
    @BindView(R.id.iv_wawa)
    public ImageView ivWawa;
    @BindView(R.id.tv_success_content)
    public TextView tvSuccessContent;
    @BindView(R.id.iv_success_light)
    public ImageView ivSuccessLight;
    /**
     * Bound to sp_right and shows bottomText; clicks on it go through the sp_right case of
     * onViewClicked.
     */
    @BindView(R.id.sp_right)
    public TextView spBottom;
    /**
     * Bound to sp_left and shows topText, followed by the remaining seconds while the countdown
     * runs.
     */
    @BindView(R.id.sp_left)
    public TextView spTop;
    @BindView(R.id.iv_baojia)
    public ImageView ivBaojia;
    @BindView(R.id.tv_baojia_tips)
    public TextView tvBaojiaTips;
    @BindView(R.id.tv_close)
    public TextView tvClose;  //下机休息或下机发货
    @BindView(R.id.iv_switch_doll)
    public TextView ivSwitchDoll; //换娃娃
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_limit_charge)
    public ImageView ivLimitCharge;
    @BindView(R.id.tv_limit_desc)
    public AppCompatTextView tvLimitDesc;
    @BindView(R.id.space_success)
    public Space spaceSuccess;
    /**
     * Created in onViewCreated for every type except DIALOG_BAJI_OVER_TIME and DIALOG_NOT_MONEY,
     * so it stays null for those two.
     */
    public TimeCount countDownTimer;
    /**
     * Kept only in this field and not in the arguments bundle, so an instance recreated by the
     * system has a null listener; every call site checks for null first.
     */
    public ITwoBtnClickListener listener;
    public int dialogType;
    public GameResultIq gameResultIq;
    public String headTitle;
    /**
     * Countdown length in seconds; setupContent turns 0 into 10 before the timer is built from it.
     */
    public long leftTime;
    public String catchType;
    public boolean isOpenType;
    public boolean isCatchType;
    /**
     * Seconds shown on the sp_left button, updated on each tick and set to 0 when the timer
     * finishes.
     */
    public long buttonLeftTime;
    public String topText;
    public String bottomText;
    public boolean clickCommitDoll;
    public String logTitle; //日志标题
    /**
     * Stays NONE until a click or timer expiry; only FALSE makes the dismiss listener call
     * onClickLeftBtn and send a game log.
     */
    public ClickState clickState = ClickState.NONE;
    /**
     * Set only by TimeCount.onFinish; when true it overrides the log text and code chosen in the
     * dismiss listener.
     */
    public boolean autoGiveUp;
    public boolean isTrial;
    public String baojiaTips;
    public int shareAwardNumber;
    /**
     * Marks a user-chosen exit; the dismiss listener reads it, clears it, and picks the log text
     * and code from it.
     */
    public boolean clickGiveUp;
    public int tradingCatch;
    public boolean hasBaoJia;
    /**
     * Defaults to true; when false, the open types stop forwarding sp_right to the listener, hide
     * the close icon and show a fixed bottom text.
     */
    public boolean innerRoom = true;
    public int closeCode = 0;  //判断下机后所跳转的状态 0 为休息 ，1 为发货
    public String imgPic;
    public String hitTitle; //抓中的小标题
    public String dollName;
    public String postage;
    public boolean isSuccessChip;
    /**
     * 1 after sp_right on DIALOG_BAJI_SUCCESS and 2 after its timeout; the dismiss listener maps
     * these to log codes 26 and 27.
     */
    public int resultCode = 0;
    public boolean isClickLimitCharge;
    public boolean isClickSwitch;
    /**
     * Copy of leftTime taken after the zero-to-10 default is applied.
     */
    public long initialLeftTime;

    /**
     * The listener and type go into fields while the arguments bundle stays empty, so neither
     * survives system recreation.
     */
    public static SuccessFailDialog newInstance(int dialogType, ITwoBtnClickListener listener) {
        Bundle bundle = new Bundle();
        SuccessFailDialog fragment = new SuccessFailDialog();
        fragment.listener = listener;
        fragment.dialogType = dialogType;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stops the countdown without dismissing; safe to call when no timer was created.
     */
    public void close() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_success_fail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
        // Runs on every dismissal, whatever caused it: button, confirmation dialog or timer.
        setOnDismissListening(dialog -> {
            LogUtil.dx(logTitle + ":  消失");
            // FALSE means a button other than sp_left was pressed or the timer expired with no
            // click, so the exit is reported to the listener and logged.
            if (clickState == ClickState.FALSE) {
                if (listener != null) listener.onClickLeftBtn(dialogType, this);
                String logContent = "";
                // Code 21 is used when none of the branches below apply, for example a plain close
                // of DIALOG_FAIL without clickGiveUp.
                int code = 21;
                if (clickGiveUp) {
                    clickGiveUp = false;
                    if (dialogType == DIALOG_BAJI_BEGIN) {
                        logContent = "点击放弃霸机,休息一下";
                        code = 23;
                    } else {
                        logContent = "点击玩不动了";
                    }
                }
                // For DIALOG_BAJI_SUCCESS, resultCode 1 (sp_right) gives 26 and resultCode 2
                // (timeout) gives 27.
                if (dialogType == DIALOG_BAJI_SUCCESS) { //充值的是否成功
                    if (resultCode == 1) {
                        code = 26;
                    } else if (resultCode == 2) {
                        code = 27;
                    }
                }

                // Checked last so a timeout wins over the click-based choices; for example,
                // DIALOG_BAJI_BEGIN expiring gives 25 even if clickGiveUp was set.
                if (autoGiveUp) {
                    logContent = "超时自动放弃";
                    if (dialogType == DIALOG_BAJI_BEGIN) {
                        code = 25;
                    } else if (dialogType != DIALOG_BAJI_SUCCESS) {
                        code = 22;
                    } else {
                        code = 27;
                    }
                }

                APPUtils.sendGameLog(code);
                LogService.writeLog(getContext(), logTitle + "：" + logContent);
            }
            // When DIALOG_BAJI_BEGIN is left through sp_left, the timer keeps running after
            // dismissal so it can keep posting UpdateCountDown events and finish later.
            if (!(dialogType == DIALOG_BAJI_BEGIN && clickState == ClickState.TRUE) && countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Resets the shared timestamp used by NoFastClickUtils when the dialog goes away.
            NoFastClickUtils.lastNoDelayClickTime = 0;
        });
    }

    @Override
    public void onDestroy() {
        // Same exception as the dismiss listener: the DIALOG_BAJI_BEGIN countdown is left running
        // past destruction.
        if (dialogType != DIALOG_BAJI_BEGIN) {
            if (countDownTimer != null)
                close();
        }
        super.onDestroy();
    }

    @OnClick({R.id.sp_left,
            R.id.sp_right,
            R.id.iv_close,
            R.id.tv_close,
            R.id.iv_switch_doll, R.id.iv_limit_charge})
    public void onViewClicked(View view) {
        // The throttle check comes before the state change, so an ignored rapid click leaves
        // clickState untouched.
        if (NoFastClickUtils.isFastClickNoDelay(500)) return;
        // Every accepted click starts as FALSE; only the sp_left case below turns it into TRUE.
        clickState = ClickState.FALSE;

        switch (view.getId()) {
            case R.id.sp_right:
                // Inside the room, the open types forward to the listener and return without
                // dismissing; outside the room they break out and fall through to the give-up path
                // below.
                switch (dialogType) {
                    case DIALOG_MIX:
                        if (innerRoom) {
                            if (listener != null)
                                listener.onClickRightBtn(dialogType, this);
                            return;
                        }
                        break;
                    case DIALOG_BAOJIA:
                        if (innerRoom) {
                            if (listener != null)
                                listener.onClickRightBtn(DIALOG_SHARE_BAOJIA, this);
                            return;
                        }
                        break;
                    case DIALOG_SUCCESS:
                    case DIALOG_ONE_CATCH:
                        if (innerRoom) {
                            if (listener != null)
                                listener.onClickRightBtn(DIALOG_SHARE, this);
                            return;
                        }
                        break;
                    case DIALOG_BAJI_BEGIN:
                        // DIALOG_BAJI_BEGIN asks for confirmation instead of leaving; onCloseClick
                        // does the dismissal if the user confirms.
                        showGiveUpDialog();
                        return;
                }
                // Reached by the types not handled above and by open types outside the room; the
                // dismiss listener then logs this as a give-up.
                clickGiveUp = true;
                if (dialogType == DIALOG_BAJI_SUCCESS) {
                    recordBajiCode(-7);
                    resultCode = 1;
                }
                dismissAllowingStateLoss();
                break;

            case R.id.tv_close:
                clickGiveUp = true;
                if (closeCode == 1) { //下机发货
                    // Read later through isClickCommitDoll; closeCode 1 shows the shipping label
                    // on tvClose in setupContent.
                    clickCommitDoll = true;
                } else {
                    clickCommitDoll = false;
                }
                LogUtil.dx(logTitle + "：点击下机");
                dismissAllowingStateLoss();
                break;

            case R.id.iv_close:
                clickGiveUp = true;
                if (dialogType == DIALOG_BAJI_BEGIN) {
                    APPUtils.uploadEvent("room_whether_holdMachine_close");
                }
                if (tvLimitDesc.getVisibility() == View.VISIBLE) {
                    APPUtils.uploadEvent("room_result_Popup_close");
                }
                dismissAllowingStateLoss();
                break;
            case R.id.sp_left:
                // TRUE keeps the dismiss listener from reporting a give-up, and for
                // DIALOG_BAJI_BEGIN it also keeps the timer running.
                clickState = ClickState.TRUE;
                int type = dialogType;
                String left = "";
                if (listener == null) {
                    // Recreated by the system without a listener; nothing to report.
                } else if (type == DIALOG_MIX) {
                    // DIALOG_MIX reports itself as DIALOG_SUCCESS for the play-again action.
                    listener.onClickRightBtn(DIALOG_SUCCESS, this);
                } else {
                    listener.onClickRightBtn(type, this);
                }

                // Only the three recharge types dismiss here; the other types leave the dialog
                // open, and the listener or the timer closes it.
                if (type == DIALOG_BAJI_BEGIN) {
                    left = "：点击霸机充值";
                    dismissAllowingStateLoss();
                } else if (type == DIALOG_BAJI_OVER_TIME) {
                    left = "：点击超时的去充值";
                    dismissAllowingStateLoss();
                } else if (type == DIALOG_NOT_MONEY) {
                    left = "：点击乐币不足的去充值";
                    dismissAllowingStateLoss();
                } else {
                    if (type == DIALOG_BAJI_SUCCESS) {
                        // 200 marks play-again after a DIALOG_BAJI_SUCCESS recharge.
                        recordBajiCode(200);
                    }
                    left = "：点击再来一局";
                }
                LogService.writeLog(getContext(), logTitle + left);
                break;

            case R.id.iv_switch_doll:
                clickGiveUp = true;
                isClickSwitch = true;
                dismissAllowingStateLoss();
                break;
            case R.id.iv_limit_charge:
                APPUtils.uploadEvent("room_result_Popup_buy");
                clickGiveUp = true;
                isClickLimitCharge = true;
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
        // setupContent must run first, because it turns a zero leftTime into 10 before the timer
        // length is computed; for example, 0 becomes 10 s, which is 10000 ms.
        if (dialogType != DIALOG_BAJI_OVER_TIME && dialogType != DIALOG_NOT_MONEY) {
            countDownTimer = new TimeCount(leftTime * 1000L, 1000L);
            countDownTimer.start();
        }
        if (dialogType == DIALOG_BAJI_BEGIN) {
            APPUtils.uploadEvent("room_whether_holdMachine");
        }
    }

    /**
     * Opens a child MessageDialog; only its negative button is wired, and it routes to
     * onCloseClick on this dialog.
     */
    public final void showGiveUpDialog() {
        APPUtils.uploadEvent("room_reconfirmation_holdMachine");
        final SuccessFailDialog dialog = SuccessFailDialog.this;
        MessageDialog.newCleanIns()
                .setMsg("U币不足了，确定要放弃霸机充值机会吗？")
                .setButton("放弃并下机", "继续霸机充值")
                .setNegativeListener(view -> dialog.onCloseClick(view))
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Records -1 and dismisses; clickState is already FALSE from the sp_right click, so
     * clickGiveUp is set and the dismiss listener logs code 23.
     */
    private void onCloseClick(View view) {
        APPUtils.uploadEvent("room_reconfirmation_holdMachine_close");
        recordBajiCode(-1);
        if (clickState == ClickState.FALSE) {
            clickGiveUp = true;
        }
        dismissAllowingStateLoss();
    }

    public final void setupContent() {
        // Resets every text and flag before the type switch, so later calls start from the same
        // defaults.
        if (leftTime == 0) leftTime = 10;
        initialLeftTime = leftTime;
        topText = "";
        bottomText = "";
        logTitle = "";
        int iconRes = R.drawable.ukk_fj_tc_ct_zhuazhong;
        String content = "萌娃现在属于你了～";
        boolean lightAnimate = true;
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
        ConstraintLayout.LayoutParams viewParam = (ConstraintLayout.LayoutParams) vSuccessDialog.getLayoutParams();
        // Open types show the remote image imgPic and the close icon; catch types additionally get
        // the switch button, tvClose and the limit-offer views.
        isOpenType = dialogType == DIALOG_SUCCESS || dialogType == DIALOG_BAOJIA || dialogType == DIALOG_ONE_CATCH || dialogType == DIALOG_MIX;
        isCatchType = dialogType == DIALOG_SUCCESS || dialogType == DIALOG_ONE_CATCH;
        String title = "恭喜抓中";
        // Types without a case, such as DIALOG_TIYAN, keep the default title, icon, content, light
        // animation and empty button texts.
        switch (dialogType) {
            case DIALOG_SUCCESS:
                topText = "再抓1个 ";
                bottomText = "分享炫耀";
                logTitle = "抓取成功";
                if (isTrial) {
                    content = "免费抓中的娃娃不能让你带回家哟~";
                }
                break;

            case DIALOG_ONE_CATCH:
                topText = "再抓1个 ";
                bottomText = "分享炫耀";
                logTitle = "一抓即中";
                if (isTrial) {
                    content = "免费抓中的娃娃不能让你带回家哟~";
                }
                title = "哇哦，一抓即中";
                break;

            case DIALOG_FAIL:
                title = "就差一点点！居然没抓到";
                iconRes = R.drawable.ukk_fj_tc_ct_meizhuazhong;
                lightAnimate = false;
                content = hasTradingCatch() ? "" : "再试一次就抓到了~";
                topText = "再战一局";
                bottomText = "下次再来";
                param.matchConstraintPercentWidth = 0.627f;
                param.dimensionRatio = "235:44";
                logTitle = "抓取失败结果";
                break;

            case DIALOG_BAJI_BEGIN:
                topText = "去充值 ";
                bottomText = "先不玩了";
                title = "小金库钱不够咯～";
                iconRes = R.drawable.ukk_fj_tc_ct_baji;
                content = "60s内完成充值，等你来抓~";
                lightAnimate = false;
                logTitle = "霸机充值提示";
                break;

            case DIALOG_BAJI_SUCCESS:
                topText = "继续再战 ";
                bottomText = "玩不动了";
                iconRes = R.drawable.ukk_fj_tc_ct_chongzhichenggong;
                title = "充值成功啦～";
                content = "U币已到账，再抓一把！";
                lightAnimate = false;
                logTitle = "霸机充值成功";
                break;

            case DIALOG_BAJI_OVER_TIME:
                title = "好可惜，错过霸机时间了~";
                iconRes = R.drawable.ukk_fj_tc_ct_chaoguoshijian;
                topText = "继续充值";
                bottomText = "先不玩了";
                param.matchConstraintPercentWidth = 0.627f;
                param.dimensionRatio = "235:44";
                logTitle = "霸机充值超时";
                content = "选择继续充值，开启新一轮游戏";
                lightAnimate = false;
                break;

            case DIALOG_NOT_MONEY:
                title = "小金库没钱了～";
                topText = "去充值 ";
                bottomText = "先不玩了";
                logTitle = "乐币不足提示";
                iconRes = R.drawable.ukk_fj_tc_ct_baji;
                content = "先去充值，再开始游戏吧";
                lightAnimate = false;
                break;
            case DIALOG_BAODI:
                topText = "继续挑战 ";
                bottomText = "玩不动了";
                logTitle = "保底赠送";
                iconRes = R.drawable.ukk_tc_bj_pt2;
                title = "没抓到，送你一个";
                if (isTrial) {
                    content = "免费抓中的娃娃不能让你带回家哟~";
                }
                break;
            case DIALOG_BAOJIA:
                topText = "继续挑战 ";
                bottomText = "分享炫耀";
                logTitle = "保夹赠送";
                iconRes = R.drawable.ukk_fj_tc_ct_nengliangzhi1;
                title = "没关系，系统赠送";
                if (isTrial) {
                    content = "免费抓中的娃娃不能让你带回家哟~";
                }
                break;
            case DIALOG_MIX:
                title = "恭喜抓中";
                topText = "继续游戏";
                bottomText = "立即选款";
                logTitle = "选款商品抓取成功";
                break;
        }
        // Needs both the light animation, which excludes the fail and recharge types, and
        // catchType "7".
        isSuccessChip = lightAnimate && TextUtils.equals(catchType, "7");
        if (isOpenType) {
            showView(ivClose);
            // A positive tradingCatch shows ivBaojia and keeps the type's bottom text; otherwise a
            // share award above zero replaces it, except for DIALOG_MIX.
            if (hasTradingCatch()) {
                showView(ivBaojia);
            } else if (shareAwardNumber > 0 && dialogType != DIALOG_MIX)
                bottomText = String.format("炫耀得%d币", shareAwardNumber);

            // A non-empty hitTitle overrides every bottom text chosen so far for open types.
            if (!TextUtils.isEmpty(hitTitle)) bottomText = hitTitle;
            if (isCatchType) {
                if (innerRoom) {
                    showView(ivSwitchDoll, tvClose, ivClose);
                }
                if (closeCode == 1) {
                    tvClose.setText("下机去发货");
                } else {
                    tvClose.setText("下机休息");
                }
                // The limit-offer views are shown only when
                // APPUtils.checkLimitDialogShow("winPop") returns true, and their text comes from
                // App.limitActInfo.
                if (APPUtils.checkLimitDialogShow("winPop")) {
                    APPUtils.uploadEvent("room_result_Popup_exhibition");
                    showView(spaceSuccess, ivSuccessLimitTail, ivLimitCharge, tvLimitDesc);
                    tvLimitDesc.setText(App.limitActInfo.productDesc);
                }
            }
        } else {
            hideView(ivClose);
            // Only DIALOG_FAIL with catchType "6" or "14" swaps in the alternate title, content
            // and button texts.
            if (dialogType == DIALOG_FAIL && (TextUtils.equals(catchType, "6") || TextUtils.equals(catchType, "14"))) {
                title = "差一点就获得赏品啦";
                content = "好多赏品在等你哦\n是否继续抓赏？";
                topText = "继续抓赏 ";
                bottomText = "玩不动了";
            }
        }
        if (isSuccessChip) {
            iconRes = R.drawable.ukk_fj_tc_ct_zhuazhong_clip;
            // Names longer than 12 characters are cut; a 15-character name becomes its first 12
            // characters plus "...", then " 碎片" is appended.
            if (dollName.length() > 12) {
                dollName = dollName.substring(0, 12) + "...";
            }
            content = dollName + " 碎片";
            title = "好棒啊～抓中了～";
            hideView(ivSwitchDoll);
            hideView(tvClose);
            showView(ivClose);
        }
        // Runs after the chip branch, so outside the room the close icon is hidden even when that
        // branch showed it.
        if (!innerRoom) {
            hideView(ivClose);
            bottomText = "下次再来";
        }
        // iconRes is only used for non-open types; open types always show imgPic, so a chip icon
        // chosen for them is not displayed.
        if (isOpenType) {
            ImageUtil.loadImg(this, ivWawa, imgPic);
        } else {
            ivWawa.setImageResource(iconRes);
        }
        tvTitle.setText(title);
        tvSuccessContent.setText(content);
        spTop.setText(topText);
        spBottom.setText(bottomText);
        if (dialogType == DIALOG_BAJI_SUCCESS || isOpenType) {
            showView(ivSuccessBgStar);
        }
        // One full turn every 2000 ms; a repeat count of -1 is ValueAnimator.INFINITE, so the
        // rotation runs until the view goes away.
        if (lightAnimate) {
            showView(ivSuccessLight);
            ObjectAnimator rotation = ObjectAnimator.ofFloat(ivSuccessLight, "rotation", 0f, 360f);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(-1);
            rotation.setDuration(2000);
            rotation.start();
        } else {
            hideView(ivSuccessLight);
        }
        if (dialogType == DIALOG_FAIL && !TextUtils.isEmpty(baojiaTips)) {
            tvBaojiaTips.setText(baojiaTips);
        }
        // The suffix stays on logTitle, so the dismiss listener's log lines also carry it.
        logTitle += "弹框";
        LogService.writeLog(getContext(), "弹出:" + logTitle);
    }

    /**
     * Any positive count counts as true; zero or a negative value gives false.
     */
    public final boolean hasTradingCatch() {
        return tradingCatch > 0;
    }

    /**
     * TRUE is set only by sp_left; FALSE by other buttons or by timer expiry; NONE means neither
     * has happened yet.
     */
    public enum ClickState {
        NONE, TRUE, FALSE
    }

    public long getButtonLeftTime() {
        return buttonLeftTime;
    }

    public int getDialogType() {
        return dialogType;
    }

    public GameResultIq getGameResultIq() {
        return gameResultIq;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public boolean isClickCommitDoll() {
        return clickCommitDoll;
    }

    /**
     * These setters feed setupContent and the timer, which run in onViewCreated, so they take
     * effect only if called before the view is created.
     */
    public void setBaojiaTips(String baojiaTips) {
        this.baojiaTips = baojiaTips;
    }

    public void setCatchType(String catchType) {
        this.catchType = catchType;
    }

    public void setClickGiveUp(boolean clickGiveUp) {
        this.clickGiveUp = clickGiveUp;
    }

    public void setCloseCode(int closeCode) {
        this.closeCode = closeCode;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public void setGameResultIq(GameResultIq gameResultIq) {
        this.gameResultIq = gameResultIq;
    }

    public void setHasBaoJia(boolean hasBaoJia) {
        this.hasBaoJia = hasBaoJia;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public void setHitTitle(String hitTitle) {
        this.hitTitle = hitTitle;
    }

    public void setImgPic(String imgPic) {
        this.imgPic = imgPic;
    }

    /**
     * Passing false changes button routing as well as layout: sp_right then dismisses as a give-up
     * for every type except DIALOG_BAJI_BEGIN.
     */
    public void setInnerRoom(boolean innerRoom) {
        this.innerRoom = innerRoom;
    }

    public void setIsTrial(boolean isTrial) {
        this.isTrial = isTrial;
    }

    /**
     * Value is in seconds; 0 is later replaced by 10.
     */
    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setShareAwardNumber(int shareAwardNumber) {
        this.shareAwardNumber = shareAwardNumber;
    }

    public void setTradingCatch(int tradingCatch) {
        this.tradingCatch = tradingCatch;
    }

    /**
     * Inner class, so it reads and writes the dialog's fields such as clickState, autoGiveUp and
     * resultCode directly.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            buttonLeftTime = 0;
            // A prior sp_left click (TRUE) is kept, so expiry after that click is not reported as
            // a give-up.
            if (clickState == ClickState.NONE) clickState = ClickState.FALSE;
            autoGiveUp = true;
            // Posts a zero-time UpdateCountDown, and posts GiveUpKeep only if the user had not
            // chosen to recharge.
            if (dialogType == DIALOG_BAJI_BEGIN) {
                EventTypes.UpdateCountDown event = new EventTypes.UpdateCountDown();
                event.time = 0;
                EventBus.getDefault().post(event);
                if (clickState == ClickState.FALSE) {
                    EventBus.getDefault().post(new EventTypes.GiveUpKeep());
                }
            } else if (dialogType == DIALOG_BAJI_SUCCESS) {
                ToastUtil.showToast(App.mContext, "手速太慢了，霸机时间已结束");
                recordBajiCode(-6);
                resultCode = 2;
            }

            // Dismisses for every type that has a timer; autoGiveUp set above makes the dismiss
            // listener log a timeout.
            dismissAllowingStateLoss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Adds 1 so the label counts down from the full length to 1 rather than to 0; for
            // example, 9980 ms gives 9 + 1 = 10 and 980 ms gives 1.
            long timeLeft = millisUntilFinished / 1000 + 1;
            spTop.setText(String.format("%s %ds", topText, timeLeft));
            buttonLeftTime = timeLeft;
            if (dialogType == DIALOG_BAJI_BEGIN) {
                EventTypes.UpdateCountDown event = new EventTypes.UpdateCountDown();
                event.time = millisUntilFinished;
                EventBus.getDefault().post(event);
                LogService.writeLog(App.mContext, "霸机倒计时:" + timeLeft);
            }
        }
    }

    /**
     * Appends to the shared MyContext.bajiRecord list, then posts SendBajiLog; this class passes
     * -1, -6, -7 and 200.
     */
    public final void recordBajiCode(int code) {
        MyContext.bajiRecord.add(code);
        EventBus.getDefault().post(new EventTypes.SendBajiLog());
    }

}
