/*
 * Plays a frame-by-frame image animation by cycling through drawable resource ids, read from a
 * typed-array resource named in the view's layout attributes. startAnimation sets a deadline and
 * posts a runnable that shows the next frame and then reposts itself, aiming for one frame per
 * interval. A duration of zero loops until cancel or detach, and both of those remove the pending
 * post and clear the image.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorsavik.ukaka.R;

public class FrameAnimiImage extends AppCompatImageView {
    public int duration = 0;
    public int interval = 150;
    public int[] frameIds;
    public int frameIndex = 0;
    public long endTime;


    public FrameAnimiImage(Context context) {
        this(context, null);
    }

    public FrameAnimiImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAnimiImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrameAnimiImage);
        // Indexes 0, 1 and 2 are read positionally from the styleable; when an attribute is
        // absent, the defaults are no animation, duration 0 and interval 100.
        int animationId = typedArray.getResourceId(0, 0);
        duration = typedArray.getInt(1, 0);
        interval = typedArray.getInt(2, 100);
        typedArray.recycle();

        if (animationId == 0) {
            return;
        }
        TypedArray frames = getResources().obtainTypedArray(animationId);
        frameIds = new int[frames.length()];
        for (int i = 0; i < frames.length(); i++) {
            frameIds[i] = frames.getResourceId(i, 0);
        }
        frames.recycle();
    }

    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            long timeInterval = SystemClock.elapsedRealtime();
            // The modulo wraps the index, so with 4 frames the frames shown run 0, 1, 2, 3, 0, and
            // so on.
            FrameAnimiImage.this.setImageResource(frameIds[(frameIndex++) % frameIds.length]);
            timeInterval = SystemClock.elapsedRealtime() - timeInterval;
            // With a duration of 0 there is no deadline; otherwise the first run at or past
            // endTime stops and clears the image.
            if (0 != duration && (endTime - SystemClock.elapsedRealtime()) <= 0) {
                cancel();
            } else {
                // The delay subtracts the time spent setting the image: with interval 150 and 20
                // ms spent, the next frame is posted 130 ms later, and it is posted at once if
                // setting took longer than the interval.
                FrameAnimiImage.this.postDelayed(animationRunnable, timeInterval <= interval ? (interval - timeInterval) : 0);
            }
        }
    };

    public void cancel() {
        this.removeCallbacks(animationRunnable);
        this.setImageDrawable(null);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    public void setDuration(int time){
        if(time > 0){
            this.duration = time;
        }else{
            this.duration = 0;
        }
        // endTime is counted from this call, and startAnimation recomputes it again from its own
        // call time.
        endTime = SystemClock.elapsedRealtime() + duration;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void startAnimation() {
        endTime = SystemClock.elapsedRealtime() + duration;
        post(animationRunnable);
    }
}
