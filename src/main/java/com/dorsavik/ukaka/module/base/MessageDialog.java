/*
 * Builds and shows a configurable message dialog. Callers get an instance from a static factory,
 * configure it with chainable setters, and then show it; the values are only read when the view is
 * created, so every setter must run before that. onCreateView picks the layout, and onViewCreated
 * binds each configured value into whichever matching views that layout contains. Every button
 * routes through onClick, which runs the matching listener, dismisses the dialog and writes a log
 * line built from logTag. Either a CircleClock (nextTime) or a CountDownTimer (time) can dismiss
 * the dialog automatically through the negative listener, and onDestroy cancels both. It also
 * shares MyContext.isBjRestoreTimeOut: onViewCreated resets it to false, and the countdown sets it
 * to true on expiry.
 */
package com.dorsavik.ukaka.module.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.im.NextDollChangeIq;
import com.dorsavik.ukaka.bean.im.NextUserIq;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.CusImageView;

public class MessageDialog extends ExposedDialogFragment implements View.OnClickListener {

    /**
     * msg starts as an empty string, so an unconfigured dialog hides its message view. For OTHER
     * dialogs without a title, this also gives an empty logTag, so nothing is logged when the
     * dialog opens.
     */
    public CharSequence title, msg = "", positiveText, negativeText;
    public String imageUrl;
    public String imageRoundUrl;
    public String logTag;
    public int positiveColor;
    public int negativeColor;
    public View.OnClickListener positiveListener, closeListener;
    public View.OnClickListener negativeListener;
    /**
     * OTHER is the default, so close clicks are not logged and logTag is taken from the title or
     * the message.
     */
    public MessageType type = MessageType.OTHER;
    /**
     * Zero means no layout was chosen, and onCreateView then falls back to dialog_msg.
     */
    public int layoutRes = 0;
    public int imageRes = 0;
    /**
     * A boxed Integer, so null means the layout's own gravity is kept.
     */
    public Integer msgGravity;
    public ImageView picView;
    public CusImageView roundPicView;
    public CountDownTimer countDownTimer;
    /**
     * Seconds shown on the positive-button countdown. onTick overwrites it with the remaining
     * whole seconds, so getTime reports what is left and not the starting value.
     */
    public long time;
    public float lineSpace;
    /**
     * Seconds for the CircleClock. When it is positive it takes precedence over time, and no
     * CountDownTimer is started.
     */
    public long nextTime;
    public CircleClock clock;
    /**
     * Zero leaves the layout's own maximum line count in place.
     */
    public int maxLine = 0;
    public int titleBg;

    public boolean showCloseButton;

    public boolean useHtmlMsg = false;

    /**
     * Cleared on the first onResume, so the picture animation plays once and not every time the
     * dialog comes back to the foreground.
     */
    public boolean firstResume = true;

    public boolean singleButton;

    public boolean hidePositive;

    /**
     * Runs on the next onResume with the root view and is then set to null, so it fires at most
     * once per assignment.
     */
    public OneShotRunner oneShotRunner;

    /**
     * Uses the dialog_clean_msg layout. Other factories chain on this one and may override the
     * layout again with setLayoutRes.
     */
    public static MessageDialog newCleanIns() {
        Bundle bundle = new Bundle();
        MessageDialog dialog = new MessageDialog();
        dialog.layoutRes = R.layout.dialog_clean_msg;
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The negative text is empty, and onViewCreated skips setText for an empty negative text, so
     * the negative button keeps whatever text the layout gives it.
     */
    public static MessageDialog newComposeDoll() {
        return newCleanIns()
                .setLayoutRes(R.layout.dialog_doll_compose_tip)
                .setTitle("碎片机玩法说明")
                .setMsg(App.mContext.getString(R.string.doll_compose))
                .setButton("", "已了解，弹窗退下");
    }

    /**
     * Leaves layoutRes at 0, so the dialog inflates dialog_msg unless setLayoutRes is called.
     */
    public static MessageDialog newInstance() {
        Bundle bundle = new Bundle();
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Both button texts are empty, so once the image URL loads, the R.id.view_click view (if the
     * layout has one) becomes clickable and counts as a positive click in onClick.
     */
    public static MessageDialog newLiveRoom(String imageUrl) {
        return newCleanIns()
                .setShowCloseButton(true)
                .setLayoutRes(R.layout.dialog_live_room)
                .setTitle("")
                .setImageUrl(imageUrl)
                .setButton("", "");
    }

    /**
     * False before the fragment has created its Dialog and false after dismissal. It is true only
     * while the Dialog is actually showing.
     */
    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * req == 0 produces the turn prompt. Any other value formats a recommendation from the query;
     * for example, dollPrice 20 and dollName "X" give "系统为您推荐20币X". No countdown is set here, so
     * callers add setNextTime or setTime themselves.
     */
    public static MessageDialog newNextDollChange(NextDollChangeIq iq) {
        MessageDialog dialog = newInstance();
        String m, t, n, p;
        NextUserIq q = iq.query;
        if (q.req == 0) {
            t = "到你上场了！";
            m = "倒数完之后还不点开始就算取消哦";
            n = "不抓了";
            p = "来了，我来抓";
        } else {
            m = String.format("系统为您推荐%s币%s", q.dollPrice, q.dollName);
            t = "娃娃都被带走了～";
            n = "放弃";
            p = "开始游戏";
        }

        dialog.setLayoutRes(R.layout.dialog_my_trun)
                .setTitle(t)
                .setMsg(m)
                .setButton(n, p);
        return dialog;
    }

    /**
     * Arguments are in negative-then-positive order. A null positive text leaves the layout's
     * label, but an empty string replaces it with blank text.
     */
    public MessageDialog setButton(CharSequence negative, CharSequence positive) {
        negativeText = negative;
        positiveText = positive;
        return this;
    }

    /**
     * Takes the negative colour first. A zero colour leaves the layout's text colour unchanged.
     */
    public MessageDialog setButtonColor(int negative, int positive) {
        positiveColor = positive;
        negativeColor = negative;
        return this;
    }

    public long getTime() {
        return time;
    }

    /**
     * Hides the positive button and widens the negative button to fill its slot in onViewCreated.
     */
    public MessageDialog hidePositiveButton() {
        hidePositive = true;
        return this;
    }

    public MessageDialog setImageRoundUrl(String imageSrc) {
        imageRoundUrl = imageSrc;
        return this;
    }

    public MessageDialog setImageSrc(int imageSrc) {
        imageRes = imageSrc;
        return this;
    }

    public MessageDialog setImageUrl(String imgUrl) {
        imageUrl = imgUrl;
        return this;
    }

    public MessageDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public MessageDialog setLineSpace(float lineSpaceMul) {
        lineSpace = lineSpaceMul;
        return this;
    }

    public MessageDialog setMsg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public MessageDialog setMsgGravity(int gravity) {
        msgGravity = gravity;
        return this;
    }

    public MessageDialog setMsgMaxLine(int maxLine) {
        this.maxLine = maxLine;
        return this;
    }

    public MessageDialog setNegativeListener(View.OnClickListener onClickListener) {
        negativeListener = onClickListener;
        return this;
    }

    public MessageDialog setNextTime(long nextTime) {
        this.nextTime = nextTime;
        return this;
    }

    public MessageDialog setOnClickListener(View.OnClickListener onClickListener) {
        positiveListener = onClickListener;
        return this;
    }

    public MessageDialog setOnCloseListener(View.OnClickListener onClickListener) {
        closeListener = onClickListener;
        return this;
    }

    public MessageDialog setOneShotRunner(OneShotRunner oneShotRunner) {
        this.oneShotRunner = oneShotRunner;
        return this;
    }

    public MessageDialog setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public MessageDialog setTime(long time) {
        this.time = time;
        return this;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MessageDialog setTitleBg(int titleBg) {
        this.titleBg = titleBg;
        return this;
    }

    public MessageDialog setType(MessageType type) {
        this.type = type;
        return this;
    }

    public MessageDialog setUseHtmlMsg(boolean isUseHtmlMsg) {
        useHtmlMsg = isUseHtmlMsg;
        return this;
    }

    /**
     * The mirror of hidePositiveButton: hides the negative button and widens the positive one.
     */
    public MessageDialog singleButton() {
        singleButton = true;
        return this;
    }

    /**
     * The listener always runs before dismissal. R.id.view_click counts as the positive button.
     * The log line is written only after dismissal, and only when a text was chosen; an OTHER-type
     * close produces no log line.
     */
    @Override
    public void onClick(View v) {
        String text = "";
        switch (v.getId()) {
            case R.id.close:
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
                if (type != MessageType.OTHER) {
                    text = logTag + "：点击关闭";
                }
                break;
            case R.id.view_click:
            case R.id.positive:
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                if (type == MessageType.SETDOLL) {
                    text = logTag + "：点击召唤小哥哥";
                } else if (type == MessageType.BAJI_OVER_TIME) {
                    text = logTag + "：点击购买乐币";
                } else if (positiveText != null) {
                    text = logTag + "：" + positiveText.toString();
                }
                break;
            case R.id.negative:
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                if (type == MessageType.BAJI_OVER_TIME) {
                    text = logTag + "：点击邀请好友";
                } else if (negativeText != null) {
                    text = logTag + "：" + negativeText.toString();
                }
                break;
        }
        // Uses the state-loss variant, so a click or timer arriving after the host has saved its
        // state still closes the dialog instead of throwing.
        dismissAllowingStateLoss();
        if (!TextUtils.isEmpty(text)) {
            LogService.writeLog(App.mContext, text);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layoutRes of zero means no layout was chosen, so the generic dialog_msg layout is
        // inflated.
        if (layoutRes == 0) {
            layoutRes = R.layout.dialog_msg;
        }
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancels both timers so their finish callbacks can no longer call the negative listener
        // or dismiss a fragment that is already destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (clock != null) {
            clock.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runner is dropped right after it is called, so later resumes do not repeat it.
        if (oneShotRunner != null) {
            oneShotRunner.onResume(getView());
            oneShotRunner = null;
        }
        if (firstResume) {
            firstResume = false;
            // picView is assigned in onViewCreated. A frame animation in it is started on the
            // first resume and stopped 2400 ms later.
            if (picView != null && picView.getDrawable() != null && picView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) picView.getDrawable()).start();
                picView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((AnimationDrawable) picView.getDrawable()).stop();
                    }
                }, 2400L);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every dialog's view creation resets the shared timeout flag. Only the CountDownTimer's
        // onFinish sets it back to true.
        MyContext.isBjRestoreTimeOut = false;
        TextView msgView = (TextView) view.findViewById(R.id.message);
        if (msgView != null) {
            // An empty message hides the view, but its text is still assigned below.
            if (TextUtils.isEmpty(msg)) {
                msgView.setVisibility(View.GONE);
            }
            if (useHtmlMsg) {
                msgView.setText(Html.fromHtml(msg.toString()));
            } else {
                msgView.setText(msg);
            }
            if (lineSpace > 0) {
                // lineSpace is a multiplier with no extra pixels added; for example, 1.5f gives
                // one and a half times the normal line height.
                msgView.setLineSpacing(0, lineSpace);
            }
            if (maxLine > 0) {
                msgView.setMaxLines(maxLine);
            }
            if (msgGravity != null) {
                msgView.setGravity(msgGravity);
            }
        }

        TextView titleView = (TextView) view.findViewById(R.id.title);
        if (title != null && titleView != null) {
            titleView.setText(title);
        }

        if (titleBg != 0 && titleView != null) {
            titleView.setBackgroundResource(titleBg);
        }

        TextView negativeButton = (TextView) view.findViewById(R.id.negative);
        TextView positiveButton = (TextView) view.findViewById(R.id.positive);
        ImageView closeButton = (ImageView) view.findViewById(R.id.close);

        // Any button the layout lacks is replaced by a new detached view. Those views are never
        // added to the hierarchy, and they let the setter calls below run without null checks.
        if (negativeButton == null) {
            negativeButton = new TextView(getContext());
        }
        if (positiveButton == null) {
            positiveButton = new TextView(getContext());
        }
        if (closeButton == null) {
            closeButton = new ImageButton(getContext());
        }

        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        closeButton.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);

        if (negativeColor != 0) {
            negativeButton.setTextColor(negativeColor);
        }
        if (positiveColor != 0) {
            positiveButton.setTextColor(positiveColor);
        }
        // The negative text is applied only when it is non-empty, but the positive text whenever
        // it is non-null, so "" blanks the positive label yet leaves the negative label untouched.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (positiveText != null) {
            positiveButton.setText(positiveText);
        }

        picView = (ImageView) view.findViewById(R.id.pic);
        if (picView != null) {
            // imageRes wins over imageUrl. With neither set, the picture view is hidden.
            if (imageRes != 0) {
                picView.setVisibility(View.VISIBLE);
                picView.setImageResource(imageRes);
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageUtil.loadImg(getContext(), picView, imageUrl);
                    View clickView = view.findViewById(R.id.view_click);
                    // The whole-image click target is wired only when both button texts are empty,
                    // so an image-only dialog closes through a positive click on the image.
                    if (clickView != null && TextUtils.isEmpty(negativeText) && TextUtils.isEmpty(positiveText)) {
                        clickView.setOnClickListener(this);
                    }
                } else {
                    picView.setVisibility(View.GONE);
                }
            }
        }

        roundPicView = view.findViewById(R.id.pic_round);
        if (roundPicView != null) {
            if (!TextUtils.isEmpty(imageRoundUrl)) {
                showView(roundPicView);
                ImageUtil.loadImg(this, roundPicView, imageRoundUrl);
                if (msgView != null) {
                    // The message view must sit inside a ConstraintLayout for this cast to work.
                    // The layout params are changed in place before the first layout pass, which
                    // places the message below the round picture.
                    ConstraintLayout.LayoutParams lp =
                            (ConstraintLayout.LayoutParams) msgView.getLayoutParams();
                    lp.topToBottom = roundPicView.getId();
                }
            } else {
                hideView(roundPicView);
            }
        }

        if (hidePositive) {
            positiveButton.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                    negativeButton.getLayoutParams();
            // The button becomes 69.2% of the parent's width at a 194:38 aspect ratio. For
            // example, in a 1000 px parent it is 692 px wide and about 135 px tall.
            lp.matchConstraintPercentWidth = 0.692f;
            lp.dimensionRatio = "194:38";
            negativeButton.setLayoutParams(lp);
        }

        if (singleButton) {
            negativeButton.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) positiveButton.getLayoutParams();
            lp.matchConstraintPercentWidth = 0.692f;
            lp.dimensionRatio = "194:38";
            positiveButton.setLayoutParams(lp);
        }

        // The layout must contain settle_clock. The clock's maximum is 10, so a full ring stands
        // for ten seconds. When time runs out, the negative listener gets the clock view and the
        // dialog closes without writing a log line.
        if (nextTime > 0) {
            clock = view.findViewById(R.id.settle_clock);
            clock.setMax(10);
            clock.setLeftSecs((int) nextTime);
            clock.setTimeFinishListener(new CircleClock.TimeFinishListener() {
                @Override
                public void timeFinished() {
                    if (negativeListener != null) {
                        negativeListener.onClick(clock);
                    }
                    dismissAllowingStateLoss();
                }
            });
            clock.start();
        } else if (time > 0) {
            positiveButton.setText(String.format("%s（%ds）", positiveText, time));
            final TextView timerButton = positiveButton;
            final TextView cancelButton = negativeButton;
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onFinish() {
                    // The flag is set before the negative listener runs, so code reached from that
                    // listener reads it as true.
                    MyContext.isBjRestoreTimeOut = true;
                    if (negativeListener != null) {
                        negativeListener.onClick(cancelButton);
                    }
                    dismissAllowingStateLoss();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down, so 4999 ms left shows as 4s.
                    time = millisUntilFinished / 1000;
                    timerButton.setText(String.format("%s（%ds）", positiveText, time));
                }
            }.start();
        }

        // The two special types get fixed tags. OTHER uses the title, falls back to the message,
        // and the tag is reused by onClick's log text.
        switch (type) {
            case BAJI_OVER_TIME:
                logTag = "霸机超时提示弹窗";
                break;
            case SETDOLL:
                logTag = "召唤摆娃娃弹窗";
                break;
            case OTHER:
                if (title != null) {
                    logTag = title.toString();
                } else if (msg != null) {
                    logTag = msg.toString();
                }
                break;
        }
        if (!TextUtils.isEmpty(logTag)) {
            LogService.writeLog(App.mContext, "弹出" + logTag);
        }
    }

    /**
     * SETDOLL and BAJI_OVER_TIME get fixed log tags and their own positive and negative log texts
     * in onClick. OTHER logs the button labels instead.
     */
    public enum MessageType {SETDOLL, BAJI_OVER_TIME, OTHER}

    /**
     * Called once from onResume with the fragment's root view, after the view has been built.
     */
    public interface OneShotRunner {
        void onResume(View view);
    }

}
