/*
 * Shows a short animated preview of a room's doll. The doll image drops in from above and its name
 * text rises from below; then a bubble fades in, the image wobbles, and the fragment removes
 * itself 3000 ms after the drops begin. Three signals feed delayRunner: the image load finishing,
 * and the first layout of each of the two views, each of which also builds that view's drop
 * animator. The drops start only once all three have been posted, because conditionRun uses both
 * animators. A failed image load skips the animation and just schedules removal.
 */
package com.dorsavik.ukaka.module.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ConditionRunner;

public class DollPreview extends CompatFragment {
    @BindView(R.id.iv_pv_doll)
    public ImageView ivPvDoll;
    @BindView(R.id.tv_pv_doll)
    public TextView tvPvDoll;
    @BindView(R.id.v_bubble)
    public View vBubble;
    public Handler handler = new Handler();
    // 图片加载完成且两个动画都准备好后才开始播放
    public ConditionRunner delayRunner = new ConditionRunner(3) {
        @Override
        public void conditionRun() {
            // Both views are made fully opaque right as their drops begin.
            tvPvDoll.setAlpha(1);
            ivPvDoll.setAlpha(1);
            tvDropAnimator.start();
            ivDropAnimator.start();
            // Removal is timed from the start of the drops, so the 600 ms drops and the 500 ms
            // fade or 900 ms wobble that follow fit inside the 3000 ms window.
            handler.postDelayed(this::removeAfterDelay, 3000);
        }

        private void removeAfterDelay(){removeSelf();}
    };

    /**
     * Room info travels in the arguments Bundle under "data", which onViewCreated reads back; a
     * null roomInfo would fail there on roomInfo.name.
     */
    public static DollPreview newInstance(EnterRoomInfo.RoomInfo roomInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", roomInfo);
        DollPreview fragment = new DollPreview();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing once detached from an activity; commitAllowingStateLoss lets the removal go
     * through even after the activity has saved its state, so the delayed posts can call it at any
     * time.
     */
    public final void removeSelf() {
        if (getActivity() == null) return;
        getActivity().getSupportFragmentManager().
                beginTransaction().
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                remove(this).commitAllowingStateLoss();
    }

    public ObjectAnimator tvDropAnimator;
    public ObjectAnimator ivDropAnimator;
    public Unbinder unbinder2;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending removal or runner posts so none runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_doll_preview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EnterRoomInfo.RoomInfo roomInfo = (EnterRoomInfo.RoomInfo) getArguments().getSerializable("data");
        tvPvDoll.setText(roomInfo.name);
        final String cover = roomInfo.dollCover;
        // Falls back to the room icon when dollCover is null or empty.
        final String url = TextUtils.isEmpty(cover) ? roomInfo.icon : cover;
        Glide.with(getContext()).load(APPUtils.getImgUrl(url)).into(new DrawableImageViewTarget(ivPvDoll) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure the runner never gets its image signal, so the drops are not started;
                // the fragment still removes itself after 3000 ms.
                handler.postDelayed(this::removeAfterDelay, 3000);
            }

            private void removeAfterDelay(){removeSelf();}
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                handler.post(delayRunner.add());
            }
        });
        tvPvDoll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first so the animator is built once, from the first layout only.
                v.removeOnLayoutChangeListener(this);
                // Animates Y from the root view's bottom edge up to the laid-out top, so the text
                // rises from below the fragment; its ready signal follows 200 ms after this
                // layout.
                tvDropAnimator = ObjectAnimator.ofFloat(v, View.Y, getView().getBottom(), top);
                tvDropAnimator.setInterpolator(new DecelerateInterpolator());
                tvDropAnimator.setDuration(600);
                handler.postDelayed(delayRunner.add(), 200);
            }
        });
        ivPvDoll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                // Starts one view-height above y = 0, so the image falls in from out of sight;
                // e.g. a 300 px tall image laid out at top 120 moves from -300 to 120 over 600 ms.
                ivDropAnimator = ObjectAnimator.ofFloat(v, View.Y, -v.getHeight(), top);
                ivDropAnimator.setDuration(600);
                ivDropAnimator.setInterpolator(new DecelerateInterpolator());
                // Bubble fade and wobble are chained to the end of the image drop, not started
                // with it.
                ivDropAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(vBubble, View.ALPHA, 0, 1);
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.setDuration(500);
                        anim.start();

                        // Keyframes swing the doll to -13 degrees, back to 0, to 13 and back to 0
                        // within each 300 ms cycle; a repeat count of 2 plays it three times, 900
                        // ms in all.
                        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                                Keyframe.ofFloat(0f, 0), Keyframe.ofFloat(.25f, -13f), Keyframe.ofFloat(.5f, 0), Keyframe.ofFloat(.75f, 13), Keyframe.ofFloat(1f, 0)
                        );
                        ValueAnimator bubbleAnimator = ObjectAnimator.ofPropertyValuesHolder(ivPvDoll, rotation);
                        bubbleAnimator.setDuration(300);
                        bubbleAnimator.setRepeatCount(2);
                        bubbleAnimator.setInterpolator(new LinearInterpolator());
                        bubbleAnimator.start();
                    }
                });

                handler.postDelayed(delayRunner.add(), 200);
            }
        });
    }
}
