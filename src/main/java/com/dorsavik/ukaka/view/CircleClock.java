/*
 * Draws a countdown as a filled pie wedge inside a centred square, with a centred seconds label on
 * top, both driven by currentValue. start() runs a linear ValueAnimator from leftSecs down to 0
 * over leftSecs seconds. Each frame updates currentValue, rebuilds the label layout only when the
 * whole-second part changes, and redraws. onSizeChanged sets the square rect that onDraw fills,
 * and buildLayout needs a non-zero width. A cancel through cancel(), a new start() or detaching
 * ends the run without calling the TimeFinishListener; only a natural end does.
 */
package com.dorsavik.ukaka.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.dorsavik.ukaka.R;

public class CircleClock extends View {
    /**
     * Full count in seconds; the wedge angle is currentValue over max, and the label is capped at
     * max.
     */
    public int max;
    public Paint paint = new Paint();
    public TextPaint textPaint;
    public AbsoluteSizeSpan sizeSpan;
    public DynamicLayout layout;
    /**
     * Whole seconds the label was last built for; each frame compares against it so the layout is
     * rebuilt only when it changes.
     */
    public int shownSecs = 0;
    public RectF rect = new RectF();
    public ValueAnimator animator;
    /**
     * Seconds still remaining as a fraction, animated from leftSecs to 0; a value of 0 also hides
     * the label.
     */
    public float currentValue;
    public int leftSecs;
    public TimeFinishListener listener;
    public boolean counting = false;
    /**
     * Set by a cancel so that the end callback that follows skips the listener; that callback
     * clears it again.
     */
    public boolean finished = false;

    public CircleClock(Context context) {
        this(context, null, 0);
    }

    public CircleClock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleClock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        paint.setAntiAlias(true);
        //获取自定义属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleClock);
        // Attribute indices: 0 text size, 1 text colour, 2 wedge colour (default translucent
        // black), 3 pixel size of the trailing unit character.
        paint.setColor(typedArray.getColor(2, 0x99000000));
        textPaint.setTextSize(typedArray.getDimension(0, 10));
        textPaint.setColor(typedArray.getColor(1, Color.BLACK));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        sizeSpan = new AbsoluteSizeSpan(typedArray.getDimensionPixelSize(3, 10));
        typedArray.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres a square of side min(w, h): for w 300 and h 200, differ is 50 and rect becomes
        // (50, 0, 250, 200).
        int differ = Math.abs(w - h) / 2;
        if (w >= h) {
            rect.set(differ, 0f, w - differ, h);
        } else {
            rect.set(0f, differ, w, h - differ);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sample values for the layout editor preview: a 144 degree wedge and an 11s label.
        if (isInEditMode()) {
            max = 50;
            leftSecs = 20;
            currentValue = 20f;
            shownSecs = 10;
        }
        // Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock and the wedge ends at
        // the top; with max 60 and currentValue 15, degree is 90 and the wedge fills the top-left
        // quarter.
        float degree = currentValue * 360 / max;
        canvas.drawArc(rect, 270 - degree, degree, true, paint);
        if (layout == null) {
            buildLayout();
        }
        if (currentValue != 0f) {
            int i = canvas.save();
            // Shifts the text down so it sits vertically centred; horizontal centring comes from
            // the full-width ALIGN_CENTER layout.
            canvas.translate(0f, (getHeight() - layout.getHeight()) / 2);
            layout.draw(canvas);
            canvas.restoreToCount(i);
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    public void setTimeFinishListener(TimeFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Stops any earlier run first; its cancel and end callbacks reset finished, so it never
        // fires the listener.
        if (animator != null) {
            animator.cancel();
        }
        // Nothing left: clear the wedge and label and return without animating or notifying the
        // listener.
        if (leftSecs <= 0) {
            currentValue = 0f;
            invalidate();
            return;
        }
        currentValue = leftSecs;
        animator = ValueAnimator.ofFloat(leftSecs, 0f);
        animator.setInterpolator(new LinearInterpolator());
        // One second of animation per remaining second, so with the linear interpolator the value
        // equals the real seconds left.
        animator.setDuration(leftSecs * 1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (Float) animation.getAnimatedValue();
                // Truncates the value: 14.3 becomes 14, and buildLayout then shows 15s.
                int secs = (int) currentValue;
                if (secs != shownSecs) {
                    shownSecs = secs;
                    buildLayout();
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                finished = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after a natural end and after a cancel; counting drops in both cases, and
                // the finished flag tells them apart.
                counting = false;
                if (!finished) {
                    if (listener != null) {
                        listener.timeFinished();
                    }
                } else {
                    finished = false;
                }
            }
        });
        // Reset so that the first frame, at leftSecs, differs from it and forces a fresh label.
        shownSecs = 0;
        animator.start();
        counting = true;
    }

    public void setLeftSecs(int leftSecs) {
        this.leftSecs = leftSecs;
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public boolean isCounting() {
        return counting;
    }

    public interface TimeFinishListener {
        void timeFinished();
    }

    @Override
    public void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public final void buildLayout() {
        // Skipped while the view has no width, since the layout wraps to getWidth().
        if (getWidth() != 0) {
            // The text is shownSecs + 1 capped at max, then the unit s; the span covers only that
            // last character and gives it the size from attribute 3.
            SpannableString spannableString = new SpannableString(Math.min(shownSecs + 1, max) + "s");
            spannableString.setSpan(sizeSpan, spannableString.length() - 1, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            layout = new DynamicLayout(spannableString, textPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        }
    }
}
