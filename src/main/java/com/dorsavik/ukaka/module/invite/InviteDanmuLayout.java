/*
 * A strip that shows one message at a time. setDataAndPlay colours part of the text, slides the
 * view in from the right, holds it for 800 ms and slides it out to the left, then posts
 * InviteDismiss on EventBus so the owner can supply the next message. showing is true from the
 * start of the slide-in until the slide-out ends, and callers check it before starting another
 * message.
 */
package com.dorsavik.ukaka.module.invite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.EventTypes;

import de.greenrobot.event.EventBus;

public class InviteDanmuLayout extends FrameLayout {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    public boolean showing = false;

    /**
     * Created with the looper of the thread that builds the view, and it runs the delayed
     * slide-out there.
     */
    public Handler handler = new Handler();

    public InviteDanmuLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public InviteDanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InviteDanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.invite_danmu,this);
        ButterKnife.bind(this,view);
        // The strip starts invisible and first becomes visible when a slide-in begins. After a
        // slide-out it is left translated off to the left, not hidden.
        makeInvisible();
    }

    public final void makeInvisible(){
        setVisibility(INVISIBLE);
    }

    public final void showView(){
        showing = true;
        setVisibility(VISIBLE);
    }

    public void setDataAndPlay(String data){
        SpannableString spannableString = new SpannableString(data);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4225"));
        // The coloured range runs from just after the last "了" up to the last "U币". For example,
        // with "了" at index 4 and "U币" at index 7, characters 5 and 6 are coloured. With no "了",
        // the range starts at 0, and with no "U币", nothing is coloured.
        int startIndex = data.lastIndexOf("了")+1;
        int endIndex = data.lastIndexOf("U币");
        if (endIndex>-1){
            spannableString.setSpan(foregroundColorSpan,startIndex,endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableString);
        animateIn();
    }

    public final void animateIn(){
        // Animates from one full width to the right back to the resting position. If the width is
        // still 0 because the view is not laid out, nothing visibly moves.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this,"translationX",getWidth(),0);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the slide-in ends, the message is held for 800 ms before it slides out.
                animateOutDelayed();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showView();
            }
        });
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    public final void animateOutDelayed(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateOut();
            }
        },800);
    }

    private void animateOut(){
        // Starts from the current offset and ends one width to the left, over 700 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this,"translationX",getTranslationX(),-getWidth());
        objectAnimator.setDuration(700);
        objectAnimator.setInterpolator(new FastOutLinearInInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // showing is cleared before posting, so the handler that runs in response finds
                // the layout free and plays the next string immediately instead of queuing it.
                showing = false;
                EventTypes.InviteDismiss inviteDismiss = new EventTypes.InviteDismiss();
                EventBus.getDefault().post(inviteDismiss);
            }
        });
        objectAnimator.start();
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
