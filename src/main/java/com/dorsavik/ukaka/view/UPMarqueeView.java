/*
 * Cycles through a list of child views with a ViewFlipper, using in and out animations loaded from
 * resources and the flip interval set in init. setViews replaces all children, detaches each view
 * from any earlier parent, wires each one to report its index to the OnItemClickListener, and
 * flips only when there are two or more views. flushView re-wires the click listeners on the
 * current children. The listener is read at click time, so setOnItemClickListener can be called
 * before or after either method.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dorsavik.ukaka.R;

import java.util.List;

/**
 * View Flipper
 */
public class UPMarqueeView extends ViewFlipper {

    public Context context;
    public boolean durationEnabled = false;
    public int flipInterval = 3000;
    public int animDuration = 500;

    /**
     * ItemView click listener
     */
    public OnItemClickListener itemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs during construction, so flipInterval, durationEnabled and animDuration apply
        // only with their initial field values; changing them later does not reload the
        // animations.
        init(context, attrs, 0);
    }




    /**
     * init
     */
    public final void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setFlipInterval(flipInterval);
        //TODO:自定义动画可以写在此处
        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (durationEnabled)
            animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (durationEnabled)
            animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    /**
     * re-binds the click listener of every current child
     */
    public void flushView() {
        final int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                final int index = i;
                getChildAt(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getChildAt is evaluated at click time, so the reported view is whichever
                        // child holds that index when the click happens.
                        if (null != itemClickListener)
                            itemClickListener.onItemClick(index, getChildAt(index));
                    }
                });
            }
        }
    }


    public void setViews(final List<View> views) {
        // A null or empty list returns early, keeping the current children and the flipping state.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int index = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener)
                        itemClickListener.onItemClick(index, views.get(index));
                }
            });
            // A View can have only one parent, or addView throws IllegalStateException. Only
            // this view is detached from its old parent; its siblings stay.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeView(views.get(i));
            }
            addView(views.get(i));
        }
        // With a single view there is nothing to flip between, so flipping is stopped.
        if (views.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
