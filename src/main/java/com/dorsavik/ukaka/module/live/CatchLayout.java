/*
 * Overlay layer that shows one game result and then slides across the screen. The layer starts
 * fully transparent. fillDataAndPlay fills either the win panel (avatar, masked nickname, doll
 * name) or the fail panel (avatar and a fail message), then starts a 5 second slide. showing is
 * true from the start of the animation to its end. At the end the layer posts a CatchDismiss
 * event, which lets a coordinator feed in the next result.
 */
package com.dorsavik.ukaka.module.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.NickUtils;
import com.dorsavik.ukaka.view.CusImageView;

import de.greenrobot.event.EventBus;

import java.util.Random;

/**
 * 抓中的图层
 */
public class CatchLayout extends FrameLayout {

    public Context context;

    @BindView(R.id.cv_avatar)
    public CusImageView cvAvatar;

    @BindView(R.id.cv_avatar2)
    public CusImageView cvAvatar2;

    @BindView(R.id.tv_fail)
    public TextView tvFail;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_wawa_name)
    public TextView tvWawaName;

    @BindView(R.id.cl_catch)
    public ConstraintLayout clCatch;

    @BindView(R.id.cl_fail)
    public ConstraintLayout clFail;

    /**
     * Set true when the animation starts and false when it ends; isShowing() returns it.
     */
    public boolean showing = false;

    /**
     * Messages for a missed catch, loaded from resources when the layout is built.
     */
    public String[] failTexts;

    public CatchLayout(@NonNull Context context) {
        this(context, null);
    }

    public CatchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_catch,
                this, false);
        // Fields are bound against the inflated child view, which is then added with addView
        // because it was inflated with attachToRoot false.
        ButterKnife.bind(this, view);
        addView(view);
        hideInitially();
        failTexts=context.getResources().getStringArray(R.array.fail_result);
    }

    public final void hideInitially() {
        setAlpha(0);
    }

    public final void playDismissAnimation() {
        // Linear motion (a null interpolator means linear timing) from +width to -width over 5000
        // ms. With a width of 1080 px the layer moves from 1080 to -1080, which is 432 px per
        // second.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", getWidth(), -getWidth());
        objectAnimator.setInterpolator(null);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showing = false;
                EventTypes.CatchDismiss event = new EventTypes.CatchDismiss();
                EventBus.getDefault().post(event);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The layer becomes opaque only when the motion starts, so it stays invisible
                // until its first play.
                showAndFadeIn();
            }
        });
        objectAnimator.setDuration(5000);
        objectAnimator.start();
    }

    public final void showAndFadeIn() {
        showing = true;
        setAlpha(1);
    }

    /**
     * 加载结果数据，设置消失的动画
     */
    public void fillDataAndPlay(GameResultIq gameResultIq) {
            // The fail panel is used only when hit.ret is false and tradingCatch is not 1. When
            // tradingCatch is 1, the catch panel is shown even if ret is false.
            if (!gameResultIq.hit.ret && (!(gameResultIq.guaranteeCatch.tradingCatch==1))) {
                clCatch.setVisibility(GONE);
                clFail.setVisibility(VISIBLE);
                ImageUtil.loadImg(getContext(), cvAvatar2, gameResultIq.hit.avatar);

                String failText;
                if (failTexts!=null){
                    // Picks an index from 0 to 3 at random.
                    int index=new Random().nextInt(4);
                    failText=failTexts[index];
                } else {
                    failText="太可惜了，没抓中娃娃～";
                }

                tvFail.setText(failText);
            } else {
                clCatch.setVisibility(VISIBLE);
                clFail.setVisibility(GONE);
                ImageUtil.loadImg(getContext(), cvAvatar, gameResultIq.hit.avatar);
                tvName.setText(String.format("%s 抓中了", NickUtils.hideUserNick(gameResultIq.hit.userid,gameResultIq.hit.nick)));
                // A 20-character name becomes its first 15 characters plus "...", 18 characters in
                // all. The shortened name is written back into the result object.
                if (gameResultIq.hit.dollname.length()>15){
                    gameResultIq.hit.dollname=gameResultIq.hit.dollname.substring(0,15)+"...";
                }
                tvWawaName.setText(gameResultIq.hit.dollname);
            }
            playDismissAnimation();

    }

    public boolean isShowing() {
        return showing;
    }

}
