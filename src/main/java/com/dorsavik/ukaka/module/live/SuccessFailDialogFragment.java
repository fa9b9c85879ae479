/*
 * Shows a result or prompt dialog after a game round, chosen by the integer type passed to
 * newInstance. The setters must run before the view is created, because onViewCreated calls
 * applyDialogContent, which reads them once to pick the title, tip, image, button labels and
 * visible views, and then starts a TimeCount countdown. Each button click or the countdown's end
 * sets clickState, clickGiveUp, isTimeout or resultCode and usually dismisses the dialog. The
 * dismiss listener registered in onCreate then reads those fields to call the listener, send a
 * numeric game log action and stop the timer.
 */
package com.dorsavik.ukaka.module.live;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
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
import com.dorsavik.ukaka.view.ShapeText;

import de.greenrobot.event.EventBus;

/**
 * description：游戏结束后，成功失败弹框
 */

public class SuccessFailDialogFragment extends CompatDialog {
    /**
     * Dialog type codes. They select a branch in applyDialogContent and are passed back as the
     * first argument of the ITwoBtnClickListener callbacks.
     */
    public static final int DIALOG_SUCCESS = 0;
    public static final int DIALOG_FAIL = 1;
    public static final int DIALOG_BAOJIA_WANNA_GIVE_UP = 2;
    public static final int DIALOG_BAOJIA = 3;
    public static final int DIALOG_ONE_CATCH = 4;
    public static final int DIALOG_BAJI_BEGIN = 5;
    public static final int DIALOG_BAJI_SUCCESS = 6;
    public static final int DIALOG_BAJI_OVER_TIME = 7;

    /**
     * This type and DIALOG_BAJI_OVER_TIME are the two types that get no countdown timer in
     * onViewCreated.
     */
    public static final int DIALOG_NOT_MONEY = 8;
    /**
     * 保底弹框
     */
    public static final int DIALOG_BAODI = 9;
    public static final int DIALOG_TIYAN = 10;
    public static final int DIALOG_MIX = 11;



    /**
     * 分享按钮
     */
    public static final int DIALOG_SHARE = 99;

    public static final int DIALOG_SURE_CATCH = 998;

    /**
     * NONE means nothing has happened yet. FALSE makes the dismiss listener treat the close as
     * leaving: it calls onClickLeftBtn and sends a game log. TRUE means the positive button or a
     * give-up event handled the outcome, so the dismiss listener reports nothing.
     */
    public enum ClickState {
        NONE, TRUE, FALSE
    }

    /**
     * Set to FALSE at the start of every accepted click; some click branches and onFinish then
     * move it to TRUE.
     */
    public ClickState clickState = ClickState.NONE;

    /**
     * Null for DIALOG_BAJI_OVER_TIME and DIALOG_NOT_MONEY, since onViewCreated never creates it
     * for those types.
     */
    private TimeCount timer;
    /**
     * Log label chosen per type in applyDialogContent, which then appends a fixed suffix; used in
     * every LogService entry and debug line.
     */
    private String resultTitle;
    @BindView(R.id.iv_wawa)
    ImageView ivWawa;
    @BindView(R.id.iv_success_bg_star)
    ImageView ivSuccessBgStar;
    @BindView(R.id.iv_success_light)
    ImageView ivSuccessLight;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Bound to the left view id but named top; onTick rewrites its text as topText plus the
     * remaining seconds.
     */
    @BindView(R.id.sp_left)
    ShapeText spTop;
    @BindView(R.id.sp_right)
    ShapeText spBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_success_content)
    TextView tvSuccessContent;
    @BindView(R.id.iv_switch_doll)
    TextView ivSwitchDoll;

    private String headTitle;
    private String topText;
    private String bottomText;
    /**
     * Only the value "7" matters: together with isLight it turns the result into a fragment (chip)
     * result.
     */
    private String catchType;

    private int dialogType;
    /**
     * Seconds the countdown button still shows; set on every tick and zeroed in onFinish. Callers
     * read it through getButtonLeftTime.
     */
    private long buttonLeftTime;
    private boolean hasBaoJia;

    /**
     * Countdown length in seconds. applyDialogContent replaces 0 with 10 and halves it for
     * DIALOG_FAIL with hasBaoJia and for DIALOG_BAOJIA_WANNA_GIVE_UP.
     */
    private long leftTime;

    /**
     * True for the four win types; it drives the close icon, the star background and canGiveUp.
     */
    private boolean isSpecialResult;
    private boolean isSingleCatch;
    public boolean isSuccessChip;

    /**
     * Read and reset by the dismiss listener, which uses it to choose log action 23
     * (DIALOG_BAJI_BEGIN) or 21.
     */
    private boolean clickGiveUp;
    private boolean clickCommitDoll;
    private String dollName;
    private String imgPic;
    private String postage;

    /**
     * Defaults to true; when false the close icon is always hidden and the win bottom label
     * becomes a fixed text unless fanShang is set.
     */
    private boolean innerRoom = true;
    /**
     * A value of 1 relabels tvClose and makes the tv_close click set clickCommitDoll. A value of 0
     * hides ivClose for an in-room single catch.
     */
    private int closeCode = 0;
    private boolean isTimeout;

    /**
     * Copy of leftTime taken before any halving; sent in every BaoJiaWannaGiveUp event.
     */
    private long giveUpTime;

    private boolean fanShang;

    public boolean isClickSwitch;
    private boolean isTrial;

    private ITwoBtnClickListener listener;

    private boolean isFlagged;
    /**
     * Set to 1 by the give-up click on DIALOG_BAJI_SUCCESS and to 2 by onFinish; the dismiss
     * listener maps them to log actions 26 and 27.
     */
    private int resultCode = 0;

    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.iv_limit_charge)
    ImageView ivLimitCharge;
    @BindView(R.id.iv_success_limit_tail)
    ImageView ivSuccessLimitTail;
    @BindView(R.id.tv_limit_desc)
    AppCompatTextView tvLimitDesc;
    @BindView(R.id.v_success_dialog)
    View vSuccessDialog;
    @BindView(R.id.space_success)
    Space spaceSuccess;
    public boolean isClickLimitCharge;
    private String hitTitle;


    /**
     * The listener and type go into fields, not into the arguments bundle, which stays empty.
     */
    public static SuccessFailDialogFragment newInstance(int type, ITwoBtnClickListener listener) {
        Bundle args = new Bundle();
        SuccessFailDialogFragment fragment = new SuccessFailDialogFragment();
        fragment.listener = listener;
        fragment.dialogType = type;
        fragment.setArguments(args);
        return fragment;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setIsTrial(boolean isTrial) {
        this.isTrial = isTrial;
    }

    public long getButtonLeftTime() {
        return buttonLeftTime;
    }

    /**
     * Value in seconds; it must be set before the view is created, since applyDialogContent reads
     * it then.
     */
    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public void setInnerRoom(boolean innerRoom) {
        this.innerRoom = innerRoom;
    }

    public void setHasBaoJia(boolean hasBaoJia) {
        this.hasBaoJia = hasBaoJia;
    }

    public void setCloseCode(int closeCode) {
        this.closeCode = closeCode;
    }

    public void setCatchType(String catchType) {
        this.catchType = catchType;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public long getLeftTime() {
        return leftTime;
    }
    public boolean isFanShang() {
        return fanShang;
    }

    public void setFanShang(boolean fanShang) {
        this.fanShang = fanShang;
    }

    public void setImgPic(String imgPic) {
        this.imgPic = imgPic;
    }

    public void setHitTitle(String hitTitle) {
        this.hitTitle = hitTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_success_fail;
    }

    public void setClickGiveUp(boolean clickGiveUp) {
        this.clickGiveUp = clickGiveUp;
    }

    public boolean isClickCommitDoll() {
        return clickCommitDoll;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);

        // Runs on every dismiss, whatever caused it, so all reporting depends on the state fields
        // left by clicks, the timer or the confirm dialog.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtil.dx(resultTitle + ":  消失");
                // Only a FALSE state is reported; a TRUE state has already been handled by the
                // right-button callback or a posted event.
                if (clickState == ClickState.FALSE) {
                    if (listener != null) {
                        listener.onClickLeftBtn(dialogType, SuccessFailDialogFragment.this);
                    }

                    // Default action 21 is kept when no give-up flag or special case applies.
                    int action = 21;
                    String actionName = "";

                    if (clickGiveUp) {
                        clickGiveUp = false;
                        if (dialogType == DIALOG_BAJI_BEGIN) {
                            action = 23;
                            actionName = "点击放弃霸机,休息一下";
                        } else {
                            action = 21;
                            actionName = "点击玩不动了";
                        }
                    }

                    // Example: on DIALOG_BAJI_SUCCESS, a give-up click sets resultCode 1, so
                    // action 26 is sent; a timeout sets resultCode 2, giving 27.
                    int resultAction = action;
                    if (dialogType == DIALOG_BAJI_SUCCESS) {
                        if (resultCode == 1) {
                            resultAction = 26;
                        } else if (resultCode == 2) {
                            resultAction = 27;
                        }
                    }

                    // A timeout overrides the earlier choice. For example, DIALOG_FAIL sends 22
                    // and DIALOG_BAJI_BEGIN sends 25, each with the timeout log text.
                    if (isTimeout) {
                        if (dialogType == DIALOG_BAJI_BEGIN) {
                            resultAction = 25;
                        } else if (dialogType == DIALOG_BAJI_SUCCESS) {
                            resultAction = 27;
                        } else {
                            resultAction = 22;
                        }
                        actionName = "超时自动放弃";
                    }

                    APPUtils.sendGameLog(resultAction);

                    LogService.writeLog(getContext(), resultTitle + "：" + actionName);
                }

                // For DIALOG_BAJI_BEGIN with a TRUE state (recharge chosen), the timer keeps
                // running after dismissal and goes on posting UpdateCountDown events. onDestroy
                // makes the same exception.
                if (!(dialogType == DIALOG_BAJI_BEGIN && clickState == ClickState.TRUE)) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
                // 重置防快速点击的时间
                NoFastClickUtils.lastNoDelayClickTime = 0;
            }
        });
    }

    /**
     * applyDialogContent must run first, because it may replace or halve leftTime before the timer
     * length is computed from it. Example: a leftTime of 0 becomes 10, giving 10000 ms;
     * DIALOG_FAIL with baojia turns 10 into 5, giving 5000 ms.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyDialogContent();
        if (dialogType != DIALOG_BAJI_OVER_TIME && dialogType != DIALOG_NOT_MONEY) {
            timer = new TimeCount(leftTime * 1000, 1000);
            timer.start();
        }

        if (dialogType == DIALOG_BAJI_BEGIN) {
            APPUtils.uploadEvent("room_whether_holdMachine");
        }
    }

    /**
     * Stops the countdown on destruction except for DIALOG_BAJI_BEGIN, whose countdown is left
     * running.
     */
    @Override
    public void onDestroy() {
        if (dialogType != DIALOG_BAJI_BEGIN) {
            if (timer != null) {
                close();
            }
        }
        super.onDestroy();
    }

    /**
     * 重置弹框内容
     */
    private void applyDialogContent() {
        // A countdown of 0 seconds is never used; it defaults to 10.
        if (leftTime == 0) {
            leftTime = 10;
        }
        // giveUpTime must be captured here, before the switch halves leftTime for some types.
        giveUpTime = leftTime;
        topText = "";
        bottomText = "";
        resultTitle = "";
        String tip = "萌娃现在属于你了～";

        String typeTitle = "恭喜抓中";
        boolean isLight = true;
        int successResId = R.drawable.ukk_fj_tc_ct_zhuazhong;
        // These layout params are changed in place by some branches to resize the title image and
        // the dialog background.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
        ConstraintLayout.LayoutParams paramsBg = (ConstraintLayout.LayoutParams) vSuccessDialog.getLayoutParams();

        // Win results: they show the close icon and star background, get the fanShang and
        // hit-title overrides, and are excluded from canGiveUp.
        isSpecialResult = dialogType == DIALOG_SUCCESS
                || dialogType == DIALOG_BAOJIA
                || dialogType == DIALOG_ONE_CATCH || dialogType == DIALOG_MIX;

        // Single catches get the switch button, the tv_close exit and the limited-offer views.
        isSingleCatch = dialogType == DIALOG_SUCCESS
                || dialogType == DIALOG_ONE_CATCH;

        // Each branch replaces the defaults set above (title, win image, light on); a branch that
        // sets nothing keeps them, as DIALOG_MIX does for the tip and title.
        switch (dialogType) {
            case DIALOG_SUCCESS: {
                topText = "再抓1个 ";
                bottomText = "分享炫耀";
                resultTitle = "抓取成功";
                if (hasBaoJia) {
                    tip = "蓄满能量值，萌娃也能带回家哦～";
                }
                if (isTrial) {
                    tip = "免费抓中的娃娃不能让你带回家哟~";
                }
                break;
            }
            case DIALOG_ONE_CATCH: {
                topText = "再抓1个 ";
                bottomText = "分享炫耀";
                resultTitle = "一抓即中";
                if (isTrial) {
                    tip = "免费抓中的娃娃不能让你带回家哟~";
                }
                typeTitle = "哇哦，一抓即中";
                break;
            }
            case DIALOG_FAIL: {
                topText = "再战一局";
                bottomText = "下次再来";
                resultTitle = "抓取失败结果";
                if (hasBaoJia) {
                    // Example: leftTime 10 becomes 5 here; onTick then adds these 5 to the
                    // remaining seconds in buttonLeftTime.
                    leftTime /= 2;
                    tip = "蓄满能量值，萌娃也能带回家哦～";
                } else {
                    tip = "再试一次就抓到了~";
                }
                successResId = R.drawable.ukk_fj_tc_ct_meizhuazhong;
                typeTitle = "就差一点点！居然没抓到";

                // 结果视图重置
                params.matchConstraintPercentWidth = 0.627f;
                params.dimensionRatio = "235:44";
                isLight = false;
                break;
            }
            case DIALOG_BAOJIA_WANNA_GIVE_UP: {
                // Halved as in the fail case, while giveUpTime keeps the full value for the event.
                leftTime /= 2;
                topText = "继续挑战 ";
                bottomText = "不要了";
                resultTitle = "抓取成功";
                typeTitle = "能量值快满了，确定不要了？";
                tip = "其他用户开始游戏后，你的能量值\n就清零咯～";
                successResId = R.drawable.ukk_fj_tc_ct_nengliangzhi2;
                isLight = false;

                // 结果视图重置
                paramsBg.dimensionRatio = "271:348";
                params.matchConstraintPercentWidth = 0.659f;
                params.dimensionRatio = "247:44";
                break;
            }
            case DIALOG_BAOJIA: {
                topText = "继续挑战 ";
                bottomText = "分享炫耀";
                resultTitle = "保夹赠送";
                typeTitle = "能量值满了～";
                if (isTrial) {
                    tip = "免费抓中的娃娃不能让你带回家哟~";
                }
                successResId = R.drawable.ukk_fj_tc_ct_nengliangzhi1;
                break;
            }
            case DIALOG_NOT_MONEY: {
                topText = "去充值 ";
                bottomText = "先不玩了";
                resultTitle = "乐币不足提示";
                typeTitle = "小金库没钱了～";
                tip = "先去充值，再开始游戏吧";
                successResId = R.drawable.ukk_fj_tc_ct_baji;
                isLight = false;
                break;
            }
            case DIALOG_BAJI_BEGIN: {
                topText = "去充值 ";
                bottomText = "先不玩了";
                resultTitle = "霸机充值提示";
                typeTitle = "小金库钱不够咯～";
                tip = "60s内完成充值，等你来抓~";
                successResId = R.drawable.ukk_fj_tc_ct_baji;
                isLight = false;
                break;
            }
            case DIALOG_BAJI_OVER_TIME: {
                params.matchConstraintPercentWidth = 0.627f;
                params.dimensionRatio = "235:44";
                topText = "继续充值";
                bottomText = "先不玩了";
                resultTitle = "霸机充值超时";
                typeTitle = "好可惜，错过霸机时间了~";
                tip = "选择继续充值，开启新一轮游戏";
                successResId = R.drawable.ukk_fj_tc_ct_chaoguoshijian;
                isLight = false;
                break;
            }
            case DIALOG_BAODI: {
                topText = "继续挑战 ";
                bottomText = "玩不动了";
                resultTitle = "保底赠送";
                tip = isTrial ? "免费抓中的娃娃不能让你带回家哟~" : "系统赠送";
                typeTitle = "没抓到，送你一个";
                successResId = R.drawable.ukk_tc_bj_pt2;
                break;
            }
            case DIALOG_MIX: {
                topText = "继续游戏";
                bottomText = "立即选款";
                resultTitle = "选款商品抓取成功";
                successResId = R.drawable.ukk_fj_tc_ct_zhuazhong;
                isLight = true;
                break;
            }
            case DIALOG_BAJI_SUCCESS: {
                topText = "继续再战 ";
                bottomText = "玩不动了";
                resultTitle = "霸机充值成功";
                typeTitle = "充值成功啦～";
                tip = "U币已到账，再抓一把！";
                successResId = R.drawable.ukk_fj_tc_ct_chongzhichenggong;
                isLight = false;
                break;
            }
        }
        // Example: DIALOG_SUCCESS (light on) with catchType "7" makes isSuccessChip true;
        // DIALOG_FAIL (light off) never does.
        boolean showNum = TextUtils.equals(catchType, "7");
        isSuccessChip = isLight && showNum;

        if (isSpecialResult) {
            showView(ivClose);

            // fanShang replaces the button labels and tip and hides the close icon, ahead of the
            // hitTitle override.
            if (fanShang) {
                hideView(ivClose);
                topText = "继续挑战 ";
                bottomText = "下机，去开赏";
                tip = "您可继续抓娃娃，再一起开赏哦";
            } else if (!TextUtils.isEmpty(hitTitle)) {
                bottomText = hitTitle;
            }

            // Inside a room, the close icon stays visible only when closeCode is not 0.
            if (isSingleCatch) {
                if (innerRoom) {
                    if (!fanShang) {
                        showView(tvClose);
                    }
                    showView(ivSwitchDoll);
                    if (closeCode == 0) {
                        hideView(ivClose);
                    }
                }

                if (closeCode == 1) {
                    tvClose.setText("下机去发货");
                } else {
                    tvClose.setText("下机休息");
                }

                // The limited-offer views and their description are shown only when this check
                // passes; the close click later detects them by tvLimitDesc visibility.
                if (APPUtils.checkLimitDialogShow("winPop")) {
                    APPUtils.uploadEvent("room_result_Popup_exhibition");
                    showView(spaceSuccess, ivSuccessLimitTail, ivLimitCharge, tvLimitDesc);

                    tvLimitDesc.setText(App.limitActInfo.productDesc);
                }
            }

            // Runs after the fanShang and hitTitle choices and so overrides hitTitle outside a
            // room.
            if (!innerRoom && !fanShang) {
                bottomText = "下次再来";
            }
        } else {
            hideView(ivClose);
        }

        // Outside a room the close icon is hidden for every type, after any showView above.
        if (!innerRoom) {
            hideView(ivClose);
        }

        // A chip result replaces the tip, title and image and swaps the exit buttons for the close
        // icon. Example: a 15-character name becomes its first 12 characters plus "...".
        if (isSuccessChip) {
            if (dollName.length() > 12) {
                dollName = dollName.substring(0, 12) + "...";
            }
            tip = dollName + " 碎片";
            hideView(ivSwitchDoll);
            hideView(tvClose);
            showView(ivClose);
            typeTitle = "好棒啊～抓中了～";
            successResId = R.drawable.ukk_fj_tc_ct_zhuazhong_clip;
        }

        // 饭赏时展示娃娃图片
        if (fanShang && isSpecialResult) {
            ImageUtil.loadImg(this, ivWawa, imgPic);
        } else {
            ivWawa.setImageResource(successResId);
        }

        tvTitle.setText(typeTitle);
        tvSuccessContent.setText(tip);
        spTop.setText(topText);
        spBottom.setText(bottomText);

        // DIALOG_BAJI_SUCCESS gets the star background as the win types do.
        if (dialogType == DIALOG_BAJI_SUCCESS || isSpecialResult) {
            showView(ivSuccessBgStar);
        }
        // One full turn every 2000 ms at constant speed, repeated without end while the light is
        // shown.
        if (isLight) {
            showView(ivSuccessLight);
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivSuccessLight, "rotation", 0f, 360f);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(2000);
            animator.start();
        } else {
            hideView(ivSuccessLight);
        }

        // The suffix is added after the switch, so every type's label ends with it.
        resultTitle += "弹框";

        LogService.writeLog(getContext(), "弹出:" + resultTitle);
    }

    /**
     * Clicks within 500 ms of the last accepted one are ignored. Each accepted click starts from a
     * FALSE state, so a later dismiss counts as leaving unless the branch sets TRUE.
     */
    @OnClick({R.id.iv_close, R.id.tv_close, R.id.sp_left, R.id.sp_right, R.id.iv_switch_doll, R.id.iv_limit_charge})
    public void onViewClicked(View view) {
        if (NoFastClickUtils.isFastClickNoDelay(500)) {
            return;
        }
        clickState = ClickState.FALSE;
        switch (view.getId()) {
            // Switching and the limited-offer purchase are both reported as a give-up; the public
            // flags tell the caller which one it was.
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
            // With a give-up open, the close posts the event and suppresses the leave report;
            // otherwise it counts as giving up.
            case R.id.iv_close: {
                // 保夹放弃
                if (canGiveUp()) {
                    clickState = ClickState.TRUE;
                    EventBus.getDefault().post(new EventTypes.BaoJiaWannaGiveUp(giveUpTime));
                } else {
                    clickGiveUp = true;
                }
                if (dialogType == DIALOG_BAJI_BEGIN) {
                    APPUtils.uploadEvent("room_whether_holdMachine_close");
                }
                if (tvLimitDesc.getVisibility() == View.VISIBLE) {
                    APPUtils.uploadEvent("room_result_Popup_close");
                }
                dismissAllowingStateLoss();
                break;
            }
            // The exit button always counts as a give-up; closeCode 1 also marks that the prize is
            // to be committed.
            case R.id.tv_close: {
                clickGiveUp = true;
                if (closeCode == 1) {
                    clickCommitDoll = true;
                } else {
                    clickCommitDoll = false;
                }
                LogUtil.dx(resultTitle + "：点击下机");
                dismissAllowingStateLoss();
                break;
            }
            // The TRUE state keeps the dismiss listener from reporting. Only the three recharge
            // types dismiss here; the others leave the dialog open for the listener to handle.
            case R.id.sp_left: {
                clickState = ClickState.TRUE;

                if (dialogType == DIALOG_MIX) {
                    // 0代表继续游戏
                    if (listener != null)
                        listener.onClickRightBtn(0, this);
                } else {
                    if (listener != null)
                        listener.onClickRightBtn(dialogType, this);
                }
                String extInfo;
                if (dialogType == DIALOG_BAJI_BEGIN) {
                    dismissAllowingStateLoss();
                    extInfo = "：点击霸机充值";
                } else if (dialogType == DIALOG_BAJI_OVER_TIME) {
                    dismissAllowingStateLoss();
                    extInfo = "：点击超时的去充值";
                } else if (dialogType == DIALOG_NOT_MONEY) {
                    // 小金库余额不足弹窗
                    dismissAllowingStateLoss();
                    extInfo = "：点击乐币不足的去充值";
                } else {
                    extInfo = "：点击再来一局";
                    if (dialogType == DIALOG_BAJI_SUCCESS) {
                        recordBajiLog(200);
                    }
                }

                LogService.writeLog(getContext(), resultTitle + extInfo);
                break;
            }
            // For the share and DIALOG_MIX branches the state stays FALSE and the dialog stays
            // open, so a later dismiss is still reported as leaving.
            case R.id.sp_right: {
                if (dialogType == DIALOG_SUCCESS
                        || dialogType == DIALOG_BAOJIA
                        || dialogType == DIALOG_ONE_CATCH) {
                    // 立即分享
                    if (listener != null)
                        listener.onClickRightBtn(DIALOG_SHARE, this);
                } else if (dialogType == DIALOG_MIX) {
                    if (listener != null)
                        listener.onClickRightBtn(dialogType, this);
                } else if (canGiveUp()) {
                    // 保夹放弃
                    clickState = ClickState.TRUE;
                    EventBus.getDefault().post(new EventTypes.BaoJiaWannaGiveUp(giveUpTime));
                    dismissAllowingStateLoss();
                } else {
                    // DIALOG_BAJI_BEGIN asks for confirmation first and leaves this dialog open;
                    // onGiveUpCancelClick finishes the give-up.
                    if (dialogType == DIALOG_BAJI_BEGIN) {
                        showGiveUpConfirm();
                    } else {
                        // 放弃游戏
                        clickGiveUp = true;
                        if (dialogType == DIALOG_BAJI_SUCCESS) {
                            recordBajiLog(-7);
                            resultCode = 1;
                        }
                        dismissAllowingStateLoss();
                    }
                }
                break;
            }
        }
    }

    /**
     * True only for a non-win result while baojia is active; such a give-up is reported through
     * BaoJiaWannaGiveUp rather than the dismiss log.
     */
    private boolean canGiveUp() {
        return hasBaoJia && !isSpecialResult;
    }

    /**
     * Runs from the confirm dialog's negative button. It marks a give-up only when the state is
     * FALSE, then dismisses this dialog.
     */
    private void onGiveUpCancelClick(View view) {
        APPUtils.uploadEvent("room_reconfirmation_holdMachine_close");
        recordBajiLog(-1);
        if (clickState == ClickState.FALSE) {
            clickGiveUp = true;
        }
        dismissAllowingStateLoss();
    }

    /**
     * Adds the code to the shared list in MyContext, then posts SendBajiLog for another component
     * to send it.
     */
    private void recordBajiLog(int action) {
        MyContext.bajiRecord.add(action);
        EventBus.getDefault().post(new EventTypes.SendBajiLog());
    }

    /**
     * Shown on the child fragment manager, so it belongs to this dialog.
     */
    private void showGiveUpConfirm() {
        APPUtils.uploadEvent("room_reconfirmation_holdMachine");
        MessageDialog.newCleanIns()
                .setMsg("U币不足了，确定要放弃霸机充值机会吗？")
                .setButton("放弃并下机", "继续霸机充值")
                .setNegativeListener(v -> onGiveUpCancelClick(v))
                .showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * Inner class, so it reads and writes the dialog's fields directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * A timeout counts as leaving unless a click already set the state.
         */
        @Override
        public void onFinish() {
            //超时处理
            buttonLeftTime = 0;
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE;
            }

            // With a give-up open, the timeout posts the event and turns the report off; otherwise
            // isTimeout picks the timeout log action.
            if (canGiveUp()) {
                clickState = ClickState.TRUE;
                EventBus.getDefault().post(new EventTypes.BaoJiaWannaGiveUp(giveUpTime));
            } else {
                isTimeout = true;
            }

            // For DIALOG_BAJI_BEGIN the countdown event is zeroed; GiveUpKeep follows only if the
            // outcome is still FALSE.
            if (dialogType == DIALOG_BAJI_BEGIN) {
                EventTypes.UpdateCountDown event = new EventTypes.UpdateCountDown();
                event.time = 0;
                EventBus.getDefault().post(event);
                if (clickState == ClickState.FALSE) {
                    EventBus.getDefault().post(new EventTypes.GiveUpKeep());
                }
            } else if (dialogType == DIALOG_BAJI_SUCCESS) {
                ToastUtil.showToast(App.mContext, "手速太慢了，霸机时间已结束");
                recordBajiLog(-6);
                resultCode = 2;
            }
            dismissAllowingStateLoss();
        }

        /**
         * Example: 9400 ms left gives 9400 / 1000 + 1 = 10, so the button reads the label plus
         * "10s" rather than 9.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //显示剩余秒数，更新文字
            long time = millisUntilFinished / 1000 + 1;

            spTop.setText(String.format("%s %ds", topText, time));

            // For a baojia fail this adds back the halved leftTime. Example: 3 seconds left plus 5
            // gives 8.
            if (dialogType == DIALOG_FAIL && hasBaoJia) {
                buttonLeftTime = time + leftTime;
            } else {
                buttonLeftTime = time;
            }
            // The raw milliseconds are posted on each tick, and also after dismissal when
            // onDismiss kept the timer running.
            if (dialogType == DIALOG_BAJI_BEGIN) {
                EventTypes.UpdateCountDown event = new EventTypes.UpdateCountDown();
                event.time = millisUntilFinished;
                EventBus.getDefault().post(event);
                LogService.writeLog(App.mContext, "霸机倒计时:" + time);
            }
        }
    }

    /**
     * Stops the countdown if one was created; it is also called from onDestroy.
     */
    public void close() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
