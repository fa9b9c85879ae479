/*
 * Couples a LottieAnimationView to SmartRefreshLayout's header callbacks. The constructor reads
 * the asset names and adds the animation, 48 dp square and centred. onMoving scrubs its progress
 * by the pull fraction, onStartAnimator starts it looping, and onFinish stops it.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dorsavik.ukaka.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header of SmartRefreshLayout that shows a Lottie animation: the asset file
 * given by app:fileName (images from app:images), loading.json when none is given. While pulled,
 * the animation follows the pull; while refreshing it loops.
 */
public class RefreshLottieHeader extends SimpleComponent implements RefreshHeader {

    private final LottieAnimationView lottie;

    public RefreshLottieHeader(Context context) {
        this(context, null);
    }

    public RefreshLottieHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLottieHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshLottieHeader);
        String fileName = a.getString(R.styleable.RefreshLottieHeader_fileName);
        String images = a.getString(R.styleable.RefreshLottieHeader_images);
        a.recycle();

        lottie = new LottieAnimationView(context);
        // An images folder is set only when one is given, for animations that reference bitmap
        // assets.
        if (!TextUtils.isEmpty(images)) {
            lottie.setImageAssetsFolder(images);
        }
        lottie.setAnimation(TextUtils.isEmpty(fileName) ? "loading.json" : fileName);
        // Set once here, so each playAnimation in onStartAnimator loops until onFinish cancels it.
        lottie.setRepeatCount(LottieDrawable.INFINITE);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT);
        addView(lottie, lp);
        // Translate style makes the header move in with the pulled content rather than stay fixed
        // behind it.
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Progress is scrubbed only during a finger drag and while the animation is not playing,
        // so the looping refresh animation is not overridden. percent passes 1 when pulled beyond
        // the header height, so it is clamped; 1.4 becomes 1.
        if (isDragging && !lottie.isAnimating()) {
            lottie.setProgress(Math.min(1f, Math.max(0f, percent)));
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        lottie.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        lottie.cancelAnimation();
        // Returning 0 asks the layout to close the header without an extra delay.
        return 0;
    }
}
